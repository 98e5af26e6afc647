/*
 * Handles the result of fetching the token for the change screen. Success loads the balance. An
 * error hides loading and shows the error layout, with a RetryTokenClickListener wrapping this
 * callback as its click handler. A setting success is forwarded to the subtitle listener when one
 * is set.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.RPTokenCallback;
import com.easemob.redpacketsdk.contract.ChangeContract;

/**
 * Callback about get RPToken result
 */
class ChangeTokenCallback implements RPTokenCallback {

    final ChangeFragment owner;

    ChangeTokenCallback(ChangeFragment changeFragment) {
        owner = changeFragment;
    }

    @Override
    public void onTokenSuccess() {
        ((ChangeContract.Presenter) owner.presenter).getBalance();
    }

    @Override
    public void onError(String code, String message) {
        owner.hideLoading();
        owner.showErrorLayout(true, "", new RetryTokenClickListener(this));
    }

    @Override
    public void onSettingSuccess() {
        if (owner.subTitleListener != null) {
            owner.subTitleListener.onSettingSuccess();
        }
    }
}
