/*
 * Click listener that opens InviteGiftActivity. It passes the static reward description plus the
 * invite activity's start time, end time and id.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.ui.activity.me.InviteGiftActivity;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$2 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    FruitMapFragment$2(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // The values are read from the fragment when the tap happens, not when the listener is
        // built, so they reflect the latest loaded data.
        Bundle bundle = new Bundle();
        bundle.putString("invtecontent", FruitMapFragment.rewardDescription);
        bundle.putString(MeFragment.END_TIME, this.this$0.endTime);
        bundle.putString(MeFragment.STAR_TTIME, this.this$0.startTime);
        bundle.putString(MeFragment.ACTIVITY_INVITEID, this.this$0.activityInviteId);
        UiUtils.openActivity(this.this$0.getActivity(), InviteGiftActivity.class, bundle);
    }
}
