/*
 * Runs a two-step pay password entry for SetPayPasswordFragment, keeping its state in the
 * fragment's firstStep and inputPassword. The first complete entry stores the password and moves
 * to the confirm step; the second is compared with it. A match hashes the password with SHA-256
 * and sends it with bankInfo to the presenter, and a mismatch shows the error and restarts at step
 * one.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketsdk.contract.SetPayPwdContract;
import com.easemob.redpacketsdk.utils.SHA256Util;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;

class PayPwdInputListener implements com.easemob.redpacketui.gridpasswordview.PasswordInputListener {
    final SetPayPasswordFragment fragment;

    PayPwdInputListener(SetPayPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String content) {
        // 输入时清空错误提示
        if (fragment.firstStep && content.length() == 1) {
            if (fragment.errorView.getVisibility() == View.VISIBLE) {
                fragment.errorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete(String password) {
        if (fragment.firstStep) {
            fragment.firstStep = false;
            fragment.inputPassword = password;
            fragment.titleView.setText(fragment.getString(StringRes.pay_pwd_confirm_title));
            // The grid is cleared so the confirm entry starts empty, and the activity's step
            // display moves to 2.
            fragment.passwordView.clear();
            ((RPBankCardActivity)fragment.getActivity()).setStep(2);
        } else {
            if (fragment.inputPassword.equals(password)) {
                // 提交设置的支付密码
                String sha256Password = SHA256Util.SHA256(password);
                fragment.bankInfo.payPassword = sha256Password;
                ((SetPayPwdContract.Presenter) fragment.presenter).setPayPwd(fragment.bankInfo);
                fragment.showLoading();
            } else {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.titleView.setText(fragment.getString(StringRes.pay_pwd_mismatch_title));
                ((RPBankCardActivity)fragment.getActivity()).setStep(1);
                fragment.firstStep = true;
                fragment.passwordView.clear();
                // Clearing the stored password makes the next complete entry a new first step.
                fragment.inputPassword = "";
            }
        }
    }
}
