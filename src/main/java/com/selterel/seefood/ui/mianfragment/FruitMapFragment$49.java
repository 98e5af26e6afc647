/*
 * Observer for the invite-activity request. On code 0 it copies the end time, start time, invite
 * id and reward description into the fragment, shows rlInvitationFriend with the activity content
 * and sets isActivityStart. Any other code hides the row and clears the flag. Only onCompleted and
 * onError dismiss the progress dialog.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$49 implements Observer<InviteActivityInfoResult> {
    final FruitMapFragment fragment;

    FruitMapFragment$49(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(InviteActivityInfoResult inviteActivityInfoResult) {
        if (inviteActivityInfoResult.getCode() == 0) {
            String inviteContent = inviteActivityInfoResult.getActivityContent();
            this.fragment.endTime = inviteActivityInfoResult.getEndTime();
            this.fragment.startTime = inviteActivityInfoResult.getStartTime();
            this.fragment.activityInviteId = inviteActivityInfoResult.getActivityInviteId();
            // rewardDescription is static on FruitMapFragment, so the last successful response is
            // shared by every instance. The invite-gift click handler reads it from there.
            FruitMapFragment.rewardDescription = inviteActivityInfoResult.getRewardDescription();
            this.fragment.rlInvitationFriend.setVisibility(View.VISIBLE);
            this.fragment.tvInvitationFriend.setText(inviteContent);
            this.fragment.isActivityStart = true;
            return;
        }
        this.fragment.rlInvitationFriend.setVisibility(View.GONE);
        this.fragment.isActivityStart = false;
    }

    public void onCompleted() {
        this.fragment.progressAlertDialog.dismiss();
    }

    public void onError(Throwable e) {
        UiUtils.showErrorNetMessageToast(e, this.fragment.getContext());
        this.fragment.progressAlertDialog.dismiss();
    }
}
