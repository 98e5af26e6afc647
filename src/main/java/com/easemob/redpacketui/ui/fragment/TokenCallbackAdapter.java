/*
 * Every outcome hides SendPacketFragment's loading view. An error also toasts the second argument,
 * and a token success goes on to showRandomGreeting.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.RPTokenCallback;

class TokenCallbackAdapter implements RPTokenCallback {
    final SendPacketFragment owner;

    TokenCallbackAdapter(SendPacketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String s, String s1) {
        owner.hideLoading();
        owner.showToast(s1);
    }

    @Override
    public void onTokenSuccess() {
        owner.hideLoading();
        owner.showRandomGreeting();
    }

    @Override
    public void onSettingSuccess() {
        owner.hideLoading();
    }
}
