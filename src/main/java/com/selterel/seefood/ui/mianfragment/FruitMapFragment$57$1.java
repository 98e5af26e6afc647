/*
 * Glide target for the share image. When the bitmap is ready, it stores
 * UiUtils.createBitmapThumbnail(bitmap, false) in the fragment's bitmap field, which WbShare
 * receives. Until then the field keeps its earlier value.
 */
package com.selterel.seefood.ui.mianfragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$57$1 extends SimpleTarget<Bitmap> {
    final FruitMapFragment$57 outer;

    FruitMapFragment$57$1(FruitMapFragment$57 outer) {
        this.outer = outer;
    }

    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        this.outer.fragment.bitmap = UiUtils.createBitmapThumbnail(bitmap, false);
    }
}
