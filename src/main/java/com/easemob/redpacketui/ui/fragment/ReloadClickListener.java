/*
 * Click handler on the card list that opens the bank card page through the owner fragment.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final CardListFragment owner;

    ReloadClickListener(CardListFragment cardListFragment) {
        owner = cardListFragment;
    }

    @Override
    public void onClick(View view) {
        owner.openBankCardPage();
    }
}
