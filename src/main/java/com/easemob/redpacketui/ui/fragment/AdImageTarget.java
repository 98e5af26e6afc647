/*
 * Glide target that shows a loaded ad image in its ImageView and then sends an ad-view statistic
 * through the owning fragment's presenter, keyed by the fragment's red packet id.
 */
package com.easemob.redpacketui.ui.fragment;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easemob.redpacketsdk.contract.ADPacketContract;

/**
 * Reports an ad view once the ad image has been loaded.
 */
class AdImageTarget extends GlideDrawableImageViewTarget {

    final AdPacketFragment fragment;

    AdImageTarget(AdPacketFragment fragment, ImageView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // The super call sets the drawable on the view first, so the statistic is sent only after
        // the image has actually been shown.
        super.onResourceReady(resource, glideAnimation);
        ((ADPacketContract.Presenter) fragment.presenter).sendADStatistics("rp.hb.ad.view_ad", fragment.redPacketInfo.redPacketId);
    }
}
