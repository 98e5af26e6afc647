package com.selterel.seefood.ui.activity.map;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.d;
import com.bumptech.glide.request.b.g;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$47$1 extends g<Bitmap> {
    final /* synthetic */ VideoShopListDetailActiviy$47 this$1;

    VideoShopListDetailActiviy$47$1(VideoShopListDetailActiviy$47 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Replaces the activity's bitmap with a thumbnail of the loaded share image. It runs only if
     * the load succeeds.
     */
    public void onResourceReady(Bitmap resource, d<? super Bitmap> transition) {
        this.this$1.this$0.bitmap = UiUtils.createBitmapThumbnail(resource, false);
    }
}
