/*
 * Handles the share-info response. On code 0 it stores the content, title, image URL and link in
 * the activity; when all four are non-empty it starts loading a picture and shows the share
 * dialog. The picture depends on the flip side: the front side loads shareImage if storeInfoResult
 * exists, and any other side loads the goods image if goodsResult exists. Any other code shows the
 * server message as a toast.
 */
package com.selterel.seefood.ui.activity.map;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;

class VideoShopListDetailActiviy$47 implements SubscriberOnNextListener<ShareInfoResult> {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$47(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onNext(ShareInfoResult shareInfoResult) {
        UiUtils.showLog(shareInfoResult.toString());
        if (shareInfoResult.getCode() == 0) {
            this.this$0.shareContent = shareInfoResult.getShareContent();
            this.this$0.shareTitle = shareInfoResult.getShareTitle();
            this.this$0.shareImage = shareInfoResult.getShareImage();
            this.this$0.shareUrl = shareInfoResult.getShareUrl();
            // If any of the four is null or empty, the method returns without a dialog or a toast.
            if (!(TextUtils.isEmpty(this.this$0.shareContent) || TextUtils.isEmpty(this.this$0.shareTitle) || TextUtils.isEmpty(this.this$0.shareUrl) || TextUtils.isEmpty(this.this$0.shareImage))) {
                if (this.this$0.easyFlipView.getCurrentFlipState().equals(EasyFlipView.FlipState.FRONT_SIDE)) {
                    if (this.this$0.storeInfoResult != null) {
                        Glide.with(this.this$0).load(this.this$0.shareImage).asBitmap().into(new VideoShopListDetailActiviy$47$1(this));
                    }
                } else if (this.this$0.goodsResult != null) {
                    Glide.with(this.this$0).load(this.this$0.goodsResult.getGoodsImage()).asBitmap().into(new VideoShopListDetailActiviy$47$2(this));
                }
                this.this$0.showShareDailog();
                return;
            }
            return;
        }
        UiUtils.showToast(shareInfoResult.getMessage(), this.this$0);
    }
}
