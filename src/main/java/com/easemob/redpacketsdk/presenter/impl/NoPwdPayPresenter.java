/*
 * Requests payment orders for a packet id through one PaymentOrderPresenter helper, using either
 * its AliPay or its Wx order request. Each route has its own success and error callbacks. Both
 * forward to matching view methods, after unpacking the reply map on success.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.PaymentOrderPresenter;
import com.easemob.redpacketsdk.contract.NoPwdPayContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.Map;

/**
 * 免密支付
 */
public class NoPwdPayPresenter extends BasePresenter<NoPwdPayContract.View> implements com.easemob.redpacketsdk.presenter.PaymentOrderView, NoPwdPayContract.Presenter<NoPwdPayContract.View> {
    private PaymentOrderPresenter mNoPwdPayModel = new PaymentOrderPresenter();

    public NoPwdPayPresenter() {
        mNoPwdPayModel.setView(this);
    }

    @Override
    public void getAliPayOrderInfo(String packetId) {
        mNoPwdPayModel.requestAliPayOrder(packetId);
    }

    @Override
    public void getWxPayOrderInfo(String packetId) {
        mNoPwdPayModel.requestWxPayOrder(packetId);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mNoPwdPayModel.release();
    }

    @Override
    public void onAliPayOrderSuccess(Map<String, String> map) {
        // The AliPay reply is reduced to its "order" and "billRef" entries; the rest of the map is
        // not passed on.
        String orderInfo = map.get("order");
        String billRef = map.get("billRef");
        mView.onAliPayOrderSuccess(orderInfo, billRef);
    }

    @Override
    public void onAliPayOrderError(String code, String msg) {
        mView.onAliPayOrderError(code, msg);
    }

    @Override
    public void onWxPayOrderSuccess(Map<String, String> map) {
        // The Wx reply goes to the view whole, with "billRef" also pulled out as a separate
        // argument.
        String billRef = map.get("billRef");
        mView.onWxPayOrderSuccess(map, billRef);
    }

    @Override
    public void onWxPayOrderError(String code, String msg) {
        mView.onWxPayOrderError(code, msg);
    }
}
