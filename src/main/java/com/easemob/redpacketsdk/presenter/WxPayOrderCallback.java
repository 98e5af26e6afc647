/*
 * Relays a WeChat Pay order reply to the view held by PaymentOrderPresenter, the order parameters
 * on success or the code and message on failure, unless the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.Map;

public class WxPayOrderCallback implements RPValueCallback {

    final PaymentOrderPresenter presenter;

    public WxPayOrderCallback(PaymentOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast, so a result that is not a map throws ClassCastException here.
        notifySuccess((Map<String,String>)object);
    }

    public void notifySuccess(Map<String,String> orderParams){
        if(presenter.isViewDetached()){
            return;
        }
        presenter.view.onWxPayOrderSuccess(orderParams);
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }
        presenter.view.onWxPayOrderError(code,msg);
    }
}
