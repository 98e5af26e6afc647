/*
 * Does the same job as AvatarTarget for an avatar changed in the profile editor: when Glide
 * delivers the new bitmap, its thumbnail replaces the fragment's inBitmap for later QR codes.
 */
package com.selterel.seefood.ui.mianfragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selterel.seefood.utils.UiUtils;

class AvatarUpdateTarget extends SimpleTarget<Bitmap> {

    final MeFragment fragment;

    AvatarUpdateTarget(MeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        fragment.inBitmap = UiUtils.createBitmapThumbnail(resource, false);
    }
}
