/*
 * Callback for the share-content request that stores the share content, title, image and URL in
 * the fragment. When all four are non-empty it starts loading the image and shows the share
 * dialog. A non-zero code shows the server message as a toast.
 */
package com.selterel.seefood.ui.mianfragment;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$57 implements SubscriberOnNextListener<ShareInfoResult> {
    final FruitMapFragment fragment;

    FruitMapFragment$57(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(ShareInfoResult shareInfoResult) {
        UiUtils.showLog(shareInfoResult.toString());
        if (shareInfoResult.getCode() == 0) {
            this.fragment.shareContent = shareInfoResult.getShareContent();
            this.fragment.shareTitle = shareInfoResult.getShareTitle();
            this.fragment.shareImage = shareInfoResult.getShareImage();
            this.fragment.shareUrl = shareInfoResult.getShareUrl();
            if (!TextUtils.isEmpty(this.fragment.shareContent) && !TextUtils.isEmpty(this.fragment.shareTitle) && !TextUtils.isEmpty(this.fragment.shareUrl) && !TextUtils.isEmpty(this.fragment.shareImage)) {
                // Glide loads asynchronously and showShareDailog is called at once, so the bitmap
                // field may be filled only after the dialog is already visible.
                Glide.with(this.fragment.getActivity()).load(this.fragment.shareImage).asBitmap().into(new FruitMapFragment$57$1(this));
                this.fragment.showShareDailog();
                return;
            }
            // If any of the four values is empty, they are still stored, but no dialog and no
            // message appear.
            return;
        }
        UiUtils.showToast(shareInfoResult.getMessage(), this.fragment.getContext());
    }
}
