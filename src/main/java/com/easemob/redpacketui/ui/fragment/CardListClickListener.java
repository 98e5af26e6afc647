/*
 * Retry handler for the card list: shows the host RPChangeActivity's progress and asks the
 * presenter for the card list again; the cast throws ClassCastException if the fragment sits in
 * any other activity.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketsdk.contract.CardListContract;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;

/**
 * Reloads the card list on click.
 */
class CardListClickListener implements View.OnClickListener {

    final CardListFragment owner;

    CardListClickListener(CardListFragment cardListFragment) {
        owner = cardListFragment;
    }

    @Override
    public void onClick(View view) {
        RPChangeActivity host = (RPChangeActivity) owner.getActivity();
        host.showProgress();
        ((CardListContract.Presenter) owner.presenter).getCardList();
    }
}
