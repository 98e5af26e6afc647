/*
 * Resets the payment password and refreshes settings over the network. resetPayPwd posts the SMS
 * captcha and new password taken from a BankInfo, and PayPwdCallback routes the reply to the
 * PayPwdView unless the presenter is detached. updateSettings logs a line and posts, with nothing
 * set to receive the reply.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.ResetPayPwdRequest;
import com.easemob.redpacketsdk.request.SettingsRequest;
import com.easemob.redpacketsdk.utils.LogUtil;

import java.util.HashMap;

public class PayPwdPresenter extends BasePresenter2<PayPwdPresenter.PayPwdView> {

    /**
     * info must be non-null. Its smsCode goes under Captcha and its payPassword under PayPwd. A
     * null field is still put, because HashMap accepts null values.
     */
    public void resetPayPwd(BankInfo info) {
        ResetPayPwdRequest request = new ResetPayPwdRequest();
        request.setCallback(new PayPwdCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("Captcha", info.smsCode);
        params.put("PayPwd", info.payPassword);
        request.post("https://rpv2.redpacket.example/api/hongbao/payment/reset-paypwd",params);
    }

    // Requests the settings endpoint without a callback
    public void updateSettings() {
        LogUtil.log("SetPayPwdModel","update setting");
        SettingsRequest request = new SettingsRequest();
        request.post("https://rpv2.redpacket.example/api/hongbao/settings");
    }

    public class PayPwdCallback implements RPValueCallback {
        final PayPwdPresenter payPwdPresenter;

        public PayPwdCallback(PayPwdPresenter payPwdPresenter) {
            this.payPwdPresenter = payPwdPresenter;
        }

        @Override
        public void onSuccess(Object object) {
            // The reply is cast to String before delivery. Another type throws ClassCastException
            // before the detach check.
            deliverPayPwd((String) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!payPwdPresenter.isDetached()) {
                payPwdPresenter.view.onPayPwdError(error,errMsg);
            }
        }

        /**
         * This method is public, so a result can be delivered directly. It reaches onPayPwdSuccess
         * only while the presenter is not detached.
         */
        public void deliverPayPwd(String result) {
            if (!payPwdPresenter.isDetached()) {
                payPwdPresenter.view.onPayPwdSuccess(result);
            }
        }
    }

    public interface PayPwdView {
        void onPayPwdSuccess(String response);

        void onPayPwdError(String error, String errMsg);
    }
}
