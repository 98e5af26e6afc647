/*
 * Withdraws a balance to a card. withdraw posts the amount, card id and payment password.
 * WithdrawCallback passes either the reply string or the error code and message to the
 * WithdrawView, skipping the view whenever isDetached() reports true.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.WithdrawRequest;

import java.util.HashMap;

public class WithdrawPresenter3 extends BasePresenter2<WithdrawPresenter3.WithdrawView> {

    /**
     * Arguments arrive as cardId, pwd, amount and are put under CardId, PayPwd and Amount. They
     * are sent as given with no checks, so an amount such as "10.00" goes out unchanged.
     */
    public void withdraw(String cardId, String pwd, String amount) {
        WithdrawRequest request = new WithdrawRequest();
        request.setCallback(new WithdrawCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("Amount", amount);
        params.put("CardId", cardId);
        params.put("PayPwd", pwd);
        request.post("https://rpv2.redpacket.example/api/hongbao/payment/withdraw",params);
    }

    public interface WithdrawView {
        void onWithdrawSuccess(String msg);
        
        void onWithdrawError(String error, String errMsg);
    }
    
    public class WithdrawCallback implements RPValueCallback {
        final WithdrawPresenter3 withdrawPresenter3;
        
        public WithdrawCallback(WithdrawPresenter3 withdrawPresenter3){
            this.withdrawPresenter3 = withdrawPresenter3;
        }
        
        @Override
        public void onSuccess(Object object) {
            // The reply is cast to String. Another type throws ClassCastException here, before the
            // detach check.
            deliverWithdraw((String) object);
        }
        
        @Override
        public void onError(String error, String errMsg) {
            if(!withdrawPresenter3.isDetached()){
                withdrawPresenter3.view.onWithdrawError(error,errMsg);
            }
        }
        
        /**
         * This method is public, so a result can be pushed directly. It reaches onWithdrawSuccess
         * only while the presenter is not detached.
         */
        public void deliverWithdraw(String result){
            if(!withdrawPresenter3.isDetached()){
                withdrawPresenter3.view.onWithdrawSuccess(result);
            }
        }
    }
}
