/*
 * Refresh button handler: shows the owner activity's progress indicator, then asks the
 * ChangeContract presenter for the balance again.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketsdk.contract.ChangeContract;

/**
 * Refresh balance button click listener.
 */
class BalanceRefreshClickListener implements View.OnClickListener {

    final ChangeFragment owner;

    BalanceRefreshClickListener(ChangeFragment changeFragment) {
        owner = changeFragment;
    }

    @Override
    public void onClick(View view) {
        owner.changeActivity.showProgress();
        ((ChangeContract.Presenter) owner.presenter).getBalance();
    }
}
