/*
 * Once all digits are in SmsVerifyDialog's grid, passes the code with the dialog's billRef to the
 * presenter for verification and clears the grid; the dialog itself stays open.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.contract.DeviceVerifyContract;

class SmsCodeInputListener implements com.easemob.redpacketui.gridpasswordview.PasswordInputListener {
    final SmsVerifyDialog owner;

    SmsCodeInputListener(SmsVerifyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(String value) {
    }

    @Override
    public void onComplete(String paySmsCode) {

        ((DeviceVerifyContract.Presenter) owner.presenter).verifySmsCode(paySmsCode, owner.billRef);
        owner.resetPasswordView(owner.passwordView);

    }
}
