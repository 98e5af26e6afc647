/*
 * Relays an Alipay order reply from the request layer to the view held by PaymentOrderPresenter,
 * and drops both success and error once the presenter reports its view detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.Map;

public class AliPayOrderCallback implements RPValueCallback {

    final PaymentOrderPresenter presenter;

    public AliPayOrderCallback(PaymentOrderPresenter presenter) {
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
        presenter.view.onAliPayOrderSuccess(orderParams);
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }
        presenter.view.onAliPayOrderError(code,msg);
    }
}
