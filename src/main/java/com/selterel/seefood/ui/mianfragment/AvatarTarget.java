/*
 * Receives the avatar bitmap that Glide loads in MeFragment.initData and stores a thumbnail of it
 * in the fragment's inBitmap, which the QR-code dialog later draws in its centre.
 */
package com.selterel.seefood.ui.mianfragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selterel.seefood.utils.UiUtils;

class AvatarTarget extends SimpleTarget<Bitmap> {
    final MeFragment fragment;

    AvatarTarget(MeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        fragment.inBitmap = UiUtils.createBitmapThumbnail(resource, false);
    }
}
