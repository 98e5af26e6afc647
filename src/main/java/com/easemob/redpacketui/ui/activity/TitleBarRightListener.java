/*
 * Forwards the title bar's right action to the bank card list page, but only while that page is
 * the one on screen.
 */
package com.easemob.redpacketui.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.easemob.redpacketui.ui.fragment.CardListFragment;

/**
 * The "add" action of the change screen's title bar, shown on the bank card list: opens the page
 * that binds a new card.
 */
class TitleBarRightListener implements View.OnClickListener {

    final RPChangeActivity activity;

    TitleBarRightListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("tag_card_list");
        // The tag lookup may find nothing, or a page that is hidden; in both cases the tap does
        // nothing.
        if (fragment instanceof CardListFragment && fragment.isVisible()) {
            ((CardListFragment) fragment).openBankCardPage();
        }
    }
}
