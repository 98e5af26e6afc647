/*
 * Shows or hides the unread-feedback badge on the Me screen, using the unread count that
 * MeFragment fetches on every resume.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.Intent;
import android.view.View;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

class FeedbackUnreadListener implements SubscriberOnNextListener<CountResult> {
    final MeFragment fragment;

    FeedbackUnreadListener(MeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNext(CountResult countResult) {
        // The count arrives as text and is parsed into the fragment's readCount.
        fragment.readCount = Integer.parseInt(countResult
                .getCount());
        if (fragment.readCount > 0) {
            fragment.tvHontHint.setVisibility(View.VISIBLE);
        } else {
            // When nothing is unread, the badge is hidden and a "main_me_hot_hint" broadcast goes
            // out through the fragment's LocalBroadcastManager to any receiver registered for that
            // action.
            fragment.tvHontHint.setVisibility(View.GONE);
            Intent intent = new Intent("main_me_hot_hint");
            fragment.instance.sendBroadcast(intent);
        }
    }
}
