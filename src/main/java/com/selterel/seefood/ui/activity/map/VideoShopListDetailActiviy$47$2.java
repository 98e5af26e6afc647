/*
 * Glide target for the goods image, which behaves like the share-image target: the loaded bitmap
 * is thumbnailed and stored in the activity's bitmap field, so whichever load finishes last sets
 * the field.
 */
package com.selterel.seefood.ui.activity.map;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$47$2 extends SimpleTarget<Bitmap> {
    final /* synthetic */ VideoShopListDetailActiviy$47 this$1;

    VideoShopListDetailActiviy$47$2(VideoShopListDetailActiviy$47 this$1) {
        this.this$1 = this$1;
    }

    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        this.this$1.this$0.bitmap = UiUtils.createBitmapThumbnail(resource, false);
    }
}
