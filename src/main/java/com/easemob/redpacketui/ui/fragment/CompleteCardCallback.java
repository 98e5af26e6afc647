/*
 * Implemented by WithdrawFragment, where showPwdDialog marks the card complete and opens the
 * withdraw password dialog.
 */
package com.easemob.redpacketui.ui.fragment;

public interface CompleteCardCallback {

    void showPwdDialog();
}
