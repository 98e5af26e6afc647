package com.selterel.seefood.ui.beforelogin;

import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

/**
 * Answer to the SMS-code login: code 0 logs the user into the chat server (logout first), any
 * other code shows the message.
 */
class ShortcutLoginCallback implements Observer<UserInfoBean> {
    final LoginActivity activity;

    ShortcutLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.pd.dismiss();
        activity.progressShow = false;
        UiUtils.showErrorNetMessageToast(e, activity);
    }

    @Override
    public void onNext(UserInfoBean userInfoBean) {
        if (!activity.progressShow) {
            activity.pd.dismiss();
            return;
        }
        if (userInfoBean.getCode() == 0) {
            activity.mUserInfoBean = userInfoBean;
            activity.toLogout(userInfoBean, 0);
        } else {
            activity.pd.dismiss();
            UiUtils.showToast(userInfoBean.getMessage(), activity);
        }
    }
}
