package com.easemob.redpacketui.ui.fragment;

/**
 * Implemented by WithdrawFragment; WithdrawPwdDialog calls it after a successful withdrawal.
 */
public interface WithdrawCallback {

    void onWithdrawSuccess();
}
