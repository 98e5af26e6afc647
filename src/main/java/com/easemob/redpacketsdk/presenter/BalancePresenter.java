/*
 * Starts two independent fetches, balance and card info, each with its own callback so results
 * land on separate BalanceView methods, both typed WithdrawInfo.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.BalanceRequest;
import com.easemob.redpacketsdk.request.CardInfoRequest;

/**
 * 获取余额
 */
public class BalancePresenter extends BasePresenter2<BalanceView> {


    public void requestBalance() {
        BalanceRequest request = new BalanceRequest();
        // Each call builds its own request and callback, so replies are not shared between calls.
        RPValueCallback callback = new BalanceCallback(this);
        request.setCallback(callback);
        request.start("https://rpv2.easemob.com/api/hongbao/payment/money");
    }

    public void requestCardInfo() {
        CardInfoRequest request = new CardInfoRequest();
        RPValueCallback callback = new CardInfoCallback(this);
        request.setCallback(callback);
        request.start("https://rpv2.easemob.com/api/hongbao/payment/card");
    }

}
