/*
 * Opens the in-app moment sharing screen for whatever easyFlipView currently shows: the store on
 * the front side and the goods item on the back. Each branch tags the result object with its
 * MomentShareType and serializes it into the bundle along with the user id and the side name. It
 * then opens ShareToFriendCircleActivity.
 */
package com.selterel.seefood.ui.activity.map;

import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.modle.enumeration.type.MomentShareType;
import com.selterel.seefood.ui.activity.discover.ShareToFriendCircleActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView.FlipState;

class ShareClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    ShareClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.easyFlipView.getCurrentFlipState().equals(FlipState.FRONT_SIDE)){
            //门店
            if (activity.storeInfoResult != null && activity.user != null) {
                Bundle bundle = new Bundle();
                // The type is set on the shared object before serialization, so the copy in the
                // bundle carries it.
                activity.storeInfoResult.setMomentShareType(MomentShareType.storeType);
                bundle.putSerializable("storeInfoResult", activity.storeInfoResult);
                bundle.putString("userId", activity.user.getUserId());
                bundle.putString("FlipState", FlipState.FRONT_SIDE.toString());
                UiUtils.openActivity(activity, ShareToFriendCircleActivity.class, bundle);
            }
        }else {
            //商品
            if (activity.goodsResult != null && activity.user != null) {
                Bundle bundle = new Bundle();
                activity.goodsResult.setMomentShareType(MomentShareType.goodsType);
                // The store id is copied onto the goods item because the bundle carries no
                // separate store object on this side.
                activity.goodsResult.setStoreId(activity.storeInfoResult.getStoreId());
                bundle.putSerializable("goodsResult", activity.goodsResult);
                bundle.putString("userId", activity.user.getUserId());
                bundle.putString("FlipState", FlipState.BACK_SIDE.toString());
                UiUtils.openActivity(activity, ShareToFriendCircleActivity.class, bundle);
            }
        }
        // The dialog closes on every tap, whether or not a share screen opened.
        activity.dialog.dismiss();
    }
}
