/*
 * Uses the invite-activity reply to decide whether the share row on the Me screen is shown. On a
 * tap it also opens the invite page with the activity's details. MeFragment creates this listener
 * with isClick false while loading its data, which only sets the row's visibility. It creates it
 * with isClick true when the share row is tapped.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.me.InviteGiftActivity;
import com.selterel.seefood.utils.UiUtils;

class InviteActivityListener implements SubscriberOnNextListener<InviteActivityInfoResult> {
    final MeFragment fragment;
    /**
     * True only when the request came from a tap on the share row; it decides whether a reply also
     * navigates or shows a toast.
     */
    final boolean isClick;

    InviteActivityListener(MeFragment fragment,boolean isClick){
        this.fragment = fragment;
        this.isClick = isClick;
    }

    @Override
    public void onNext(InviteActivityInfoResult inviteActivityInfoResult) {
        if (inviteActivityInfoResult.getCode() == 0) {
            String endTime = inviteActivityInfoResult.getEndTime();
            String startTime = inviteActivityInfoResult.getStartTime();
            String activityInviteId = inviteActivityInfoResult.getActivityInviteId();

            fragment.rlMyFruitShareApp.setVisibility(View.VISIBLE);
            //活动开启
            String rewardDescription = inviteActivityInfoResult.getRewardDescription();
            if (isClick) {
                // The details are put into the fragment's shared bundle next to the user. They
                // stay there until onResume replaces the bundle, so they also reach any other
                // activity opened with it in the meantime.
                fragment.bundle.putString("invtecontent", rewardDescription);
                fragment.bundle.putString(MeFragment.END_TIME, endTime);
                fragment.bundle.putString(MeFragment.STAR_TTIME, startTime);
                fragment.bundle.putString(MeFragment.ACTIVITY_INVITEID, activityInviteId);
                UiUtils.openActivity(fragment.getActivity(), InviteGiftActivity.class, fragment
                        .bundle);
            }

        } else {
            // A non-zero code hides the share row, and a tap then only gets a toast saying the
            // activity is not open.
            fragment.rlMyFruitShareApp.setVisibility(View.GONE);
            if (isClick) {
                UiUtils.showToast("此活动未开启", fragment.getContext());
            }
        }
    }
}
