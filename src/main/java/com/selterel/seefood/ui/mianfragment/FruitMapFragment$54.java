/*
 * Callback for the invite-activity list that adds one row per reward tier to the LinearLayout
 * given at construction. Each row comes from MainActivity$viewGroupUntil.addItemView. Its two text
 * views get the tier's invite scale and reward description, and its image view gets a picture. A
 * non-zero code shows the server message as a toast and adds no rows.
 */
package com.selterel.seefood.ui.mianfragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.InviteActivityInfoList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity$viewGroupUntil;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class FruitMapFragment$54 implements SubscriberOnNextListener<InviteActivityInfoList> {
    final FruitMapFragment fragment;
    final LinearLayout llInvitationFriendList;

    FruitMapFragment$54(FruitMapFragment fragment, LinearLayout linearLayout) {
        this.fragment = fragment;
        this.llInvitationFriendList = linearLayout;
    }

    public void onNext(InviteActivityInfoList goodsAllListObject) {
        UiUtils.showLog(goodsAllListObject.toString());
        if (goodsAllListObject.getCode() == 0) {
            List<InviteActivityInfoResult> inviteActivityInfoResultList = goodsAllListObject.getInviteActivityInfoList();
            // Rows are appended, never replaced: nothing here clears llInvitationFriendList, so a
            // second successful onNext on the same container adds every tier again. An empty list
            // adds nothing.
            for (int i = 0; i < inviteActivityInfoResultList.size(); i++) {
                View itemView = MainActivity$viewGroupUntil.addItemView(this.llInvitationFriendList);
                TextView tvInvitationFriendDetail = (TextView) itemView.findViewById(R.id.tv_invitation_friend_detail);
                TextView tvInvitationFriendDetailNum = (TextView) itemView.findViewById(R.id.tv_invitation_friend_detail_num);
                ImageView ivInvitationFriend = (ImageView) itemView.findViewById(R.id.iv_invitation_friend);
                // The label is fixed text wrapped around getInviteScale(); for a scale of 3 the
                // number 3 sits between the fixed prefix and the suffix that ends in a full-width
                // colon.
                tvInvitationFriendDetail.setText("成功邀请" + ((InviteActivityInfoResult) inviteActivityInfoResultList.get(i)).getInviteScale() + "名好友：");
                tvInvitationFriendDetailNum.setText(((InviteActivityInfoResult) inviteActivityInfoResultList.get(i)).getRewardDescription());
                // A null or empty image URL falls back to the bundled R.drawable.friend resource;
                // any other value is loaded as a URL into the row's ImageView.
                if (TextUtils.isEmpty(((InviteActivityInfoResult) inviteActivityInfoResultList.get(i)).getInviteImage())) {
                    ImageLoaderUtils.loadImageIntResource(this.fragment.getActivity(), R.drawable.friend, ivInvitationFriend);
                } else {
                    ImageLoaderUtils.loadImage(this.fragment.getActivity(), ((InviteActivityInfoResult) inviteActivityInfoResultList.get(i)).getInviteImage(), ivInvitationFriend);
                }
            }
            return;
        }
        UiUtils.showToast(goodsAllListObject.getMessage(), this.fragment.getContext());
    }
}
