/*
 * Works on the login screen's state: it reads progressShow and alertDialogBindVerify and writes
 * mUserInfoBean. Success hands on to toLogout with the registerStatus computed here, and every
 * failure closes the progress dialog.
 */
package com.selterel.seefood.ui.beforelogin;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

/**
 * Answer to the password login. Code 0 logs the user into the chat server (logout first). -1 is
 * a plain failure with its message. Any other code means the account must be confirmed by SMS on
 * this device: the unbind dialog asks for the code and logs in again with it, and that login is
 * then followed by the offer to bind the device (registerStatus 1).
 */
class LoginCallback implements Observer<UserInfoBean> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.pd.dismiss();
        // Marks the progress dialog as gone, the same state that a cancel leaves.
        activity.progressShow = false;
        UiUtils.showErrorNetMessageToast(e, activity);
    }

    @Override
    public void onNext(UserInfoBean userInfoBean) {
        if (!activity.progressShow) {
            // The progress dialog was cancelled meanwhile.
            activity.pd.dismiss();
            return;
        }
        if (userInfoBean.getCode() == 0) {
            activity.mUserInfoBean = userInfoBean;
            // registerStatus() is evaluated before the chat logout starts, and it closes the
            // unbind dialog as a side effect.
            activity.toLogout(userInfoBean, registerStatus());
        } else {
            activity.pd.dismiss();
            UiUtils.showToast(userInfoBean.getMessage(), activity);
            // Example: code 5 with the unbind dialog closed opens it. A wrong code typed in the
            // open dialog returns a non -1 code again and leaves that same dialog up.
            if (userInfoBean.getCode() != -1) {
                onConfirmNeeded();
            }
        }
    }

    /** 1 after a login from the unbind dialog (it closes; the offer to bind follows), else 0. */
    int registerStatus() {
        if (activity.alertDialogBindVerify != null && activity.alertDialogBindVerify.isShowing()) {
            // A showing dialog means this answer belongs to a login that was started from it.
            activity.alertDialogBindVerify.dismiss();
            return 1;
        }
        return 0;
    }

    /** The account must be confirmed by SMS: the unbind dialog asks for the code. */
    void onConfirmNeeded() {
        if (activity.alertDialogBindVerify == null || !activity.alertDialogBindVerify.isShowing()) {
            activity.showUnbindDialog();
        }
    }
}
