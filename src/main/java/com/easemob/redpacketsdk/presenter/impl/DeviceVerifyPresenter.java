/*
 * Verifies a device change by SMS in two steps through an SmsCodePresenter helper. applySmsCode
 * asks for a code, and the token delivered to onApplySmsCodeSuccess is handed to the view. The
 * view must pass that token back, together with the user's code, to verifySmsCode. Each step has
 * its own success and error callback, and both forward to the view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.SmsCodePresenter;
import com.easemob.redpacketsdk.contract.DeviceVerifyContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class DeviceVerifyPresenter extends BasePresenter<DeviceVerifyContract.View> implements com.easemob.redpacketsdk.presenter.SmsCodeView, DeviceVerifyContract.Presenter<DeviceVerifyContract.View> {
    private SmsCodePresenter mDeviceVerifyModel = new SmsCodePresenter();

    public DeviceVerifyPresenter() {
        mDeviceVerifyModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mDeviceVerifyModel.release();
    }

    @Override
    public void applySmsCode() {
        mDeviceVerifyModel.requestChangeDevice();
    }

    @Override
    public void verifySmsCode(String smsCode, String token) {
        // The token should be the one from the latest onApplySmsCodeSuccess; this presenter does
        // not keep it.
        mDeviceVerifyModel.verifyChangeDevice(smsCode, token);
    }

    @Override
    public void onApplySmsCodeSuccess(String token) {
        mView.onApplySmsSuccess(token);
    }

    @Override
    public void onApplySmsCodeError(String code, String msg) {
        mView.onApplySmsError(code, msg);
    }

    @Override
    public void onVerifySmsCodeSuccess() {
        mView.onVerifySmsSuccess();
    }

    @Override
    public void onVerifySmsCodeError(String code, String msg) {
        mView.onVerifySmsError(code, msg);
    }
}
