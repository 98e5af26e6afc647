/*
 * Click handler that closes dialog_regist and opens InviteGiftActivity with the reward
 * description, end time, start time and invite id. It then schedules sendBrocast for two seconds
 * later.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selterel.seefood.ui.activity.me.InviteGiftActivity;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$51 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$51(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.dialog_regist.dismiss();
        Bundle bundle = new Bundle();
        // These values come from the invite-activity observer; if no code-0 response has arrived,
        // they are whatever the fragment held before.
        bundle.putString("invtecontent", FruitMapFragment.rewardDescription);
        bundle.putString(MeFragment.END_TIME, this.fragment.endTime);
        bundle.putString(MeFragment.STAR_TTIME, this.fragment.startTime);
        bundle.putString(MeFragment.ACTIVITY_INVITEID, this.fragment.activityInviteId);
        UiUtils.openActivity(this.fragment.getActivity(), InviteGiftActivity.class, bundle);
        // postDelayed runs the Runnable 2000 ms later on the looper of the thread that built this
        // Handler, here the UI thread handling the click.
        new Handler().postDelayed(new FruitMapFragment$51$1(this), 2000);
    }
}
