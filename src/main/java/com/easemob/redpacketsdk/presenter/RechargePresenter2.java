/*
 * Loads wallet data for a recharge screen. loadWallet posts a WalletRequest, and RechargeCallback
 * either casts the reply to PayInfo and passes it to the RechargeView or passes on the error code
 * and message. Both paths skip the view when isDetached() reports true.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.WalletRequest;

public class RechargePresenter2 extends BasePresenter2<RechargePresenter2.RechargeView> {
    public void loadWallet() {
        WalletRequest request = new WalletRequest();
        request.setCallback(new RechargeCallback(this));
        // RedPacketPresenter3.loadWallet posts the same request type, but its reply goes to
        // onPayInfoSuccess instead.
        request.post("https://rpv2.redpacket.example/api/hongbao/wallet");
    }

    public interface RechargeView {
        void onRechargeSuccess(PayInfo payInfo);

        void onRechargeError(String error, String errMsg);
    }

    public class RechargeCallback implements RPValueCallback {
        final RechargePresenter2 rechargePresenter;

        public RechargeCallback(RechargePresenter2 presenter) {
            this.rechargePresenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            deliverPayInfo((PayInfo) result);
        }
        
        @Override
        public void onError(String error, String errMsg) {
            if (!rechargePresenter.isDetached()) {
                rechargePresenter.view.onRechargeError(error, errMsg);
            }
        }

        /**
         * The detach check is the only guard here, so a null payInfo reaches onRechargeSuccess as
         * null.
         */
        public void deliverPayInfo(PayInfo payInfo) {
            if (!rechargePresenter.isDetached()) {
                rechargePresenter.view.onRechargeSuccess(payInfo);
            }
        }
    }
}
