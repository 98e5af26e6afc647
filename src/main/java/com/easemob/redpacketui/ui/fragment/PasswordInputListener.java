/*
 * Submits the withdrawal as soon as all password digits are entered, sending the dialog's card id
 * and amount to its presenter and then showing loading.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.contract.WithdrawContract;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketsdk.utils.SHA256Util;

class PasswordInputListener implements com.easemob.redpacketui.gridpasswordview.PasswordInputListener {

    final WithdrawPwdDialog owner;

    PasswordInputListener(WithdrawPwdDialog withdrawPwdDialog) {
        owner = withdrawPwdDialog;
    }

    @Override
    public void onChanged(String s) {

    }

    @Override
    public void onComplete(String s) {
        // The password is hashed with SHA-256 only when the preferences enable it; otherwise the
        // raw digits are sent.
        String password = RPPreferenceManager.getInstance().getSHA256() ? SHA256Util.SHA256(s) : s;
        ((WithdrawContract.Presenter) owner.presenter).withdrawToAccount(owner.cardId, password, owner.amount);
        owner.showLoading();
    }
}
