/*
 * Routes the reply of SmsCodePresenter.requestChangeDevice to its view, dropping results once the
 * view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.HashMap;

public class ApplySmsCodeCallback implements RPValueCallback<HashMap<String, String>> {

    final SmsCodePresenter presenter;

    public ApplySmsCodeCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleApplySmsCode(HashMap<String, String> data) {
        if (!presenter.isViewDetached()) {
            // The billRef value becomes the id the view must pass back to verifyChangeDevice,
            // which sends it as BillRef; a missing key yields null.
            String nextVerifyId = data.get("billRef");
            presenter.view.onApplySmsCodeSuccess(nextVerifyId);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onApplySmsCodeError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(HashMap<String, String> data) {
        handleApplySmsCode(data);
    }

}
