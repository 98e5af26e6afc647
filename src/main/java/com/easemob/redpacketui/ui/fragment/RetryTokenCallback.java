/*
 * Handles the result of a retried token fetch, reaching ChangeFragment through the chain
 * RetryTokenClickListener, then ChangeTokenCallback, then the fragment (owner.owner.owner).
 * Success loads the balance. An error hides the progress and shows the message instead of the
 * error layout. A setting success goes to the subtitle listener when one is set.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.RPTokenCallback;
import com.easemob.redpacketsdk.contract.ChangeContract;

/**
 * Callback about retry get RPToken
 */
class RetryTokenCallback implements RPTokenCallback {

    final RetryTokenClickListener owner;

    RetryTokenCallback(RetryTokenClickListener retryTokenClickListener) {
        owner = retryTokenClickListener;
    }

    @Override
    public void onTokenSuccess() {
        ((ChangeContract.Presenter) owner.owner.owner.presenter).getBalance();
    }

    @Override
    public void onError(String code, String message) {
        owner.owner.owner.changeActivity.hideProgress();
        owner.owner.owner.showMessage(message);
    }

    @Override
    public void onSettingSuccess() {
        if (owner.owner.owner.subTitleListener != null) {
            owner.owner.owner.subTitleListener.onSettingSuccess();
        }
    }
}
