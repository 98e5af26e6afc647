/*
 * Broadcast receiver that routes four actions to the activity. A goods video request loads the top
 * goods info and plays it with the flip view on its back side. An add-to-cart request either
 * increments a matching cart entry or inserts a new one, then saves it through the DAO. A store
 * info request turns the flip view to its front and plays the store video, and a finish action
 * closes the activity. Every branch reads and changes the activity's fields directly, so the flip
 * view, app bar, cart list and DAO must already be set up.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;

class VideoShopListDetailActiviy$5 extends BroadcastReceiver {
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$5(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onReceive(Context context, Intent intent) {
        GoodsResult goodsResult;
        String action = intent.getAction();
        // The flip state is read once before any branch, so the video branch's later check sees
        // the side as it was when the broadcast arrived, not after its own flip.
        EasyFlipView.FlipState currentFlipState = this.this$0.easyFlipView.getCurrentFlipState();
        if (VideoShopListDetailActiviy.VideoFilter.equals(action)) {
            // The same video is already playing on the back side
            if (!(this.this$0.goodsResult == null || (goodsResult = (GoodsResult) intent.getSerializableExtra(VideoShopListDetailActiviy.VideoBean)) == null || !goodsResult.getBarcodeId().equals(this.this$0.goodsResult.getBarcodeId()))) {
                // Only a repeat of the same barcode while already on the back side is refused; the
                // same barcode on the front side falls through and plays again.
                if (currentFlipState.equals(EasyFlipView.FlipState.BACK_SIDE)) {
                    UiUtils.showToast("该视频正在播放", this.this$0);
                    return;
                }
            }
            this.this$0.goodsResult = (GoodsResult) intent.getSerializableExtra(VideoShopListDetailActiviy.VideoBean);
            UiUtils.showLog(this.this$0.goodsResult.toString());
            // Both players are stopped before the new goods info is loaded, so only the video
            // started below plays.
            this.this$0.stopVideo();
            this.this$0.stopVideoBottom();
            this.this$0.initTopGoodsInfo(this.this$0.goodsResult);
            // Flip only when not already on the back side, so a goods video always ends up on the
            // back; flipping is switched on before the flip call.
            if (!currentFlipState.equals(EasyFlipView.FlipState.BACK_SIDE)) {
                this.this$0.easyFlipView.setFlipEnabled(true);
                this.this$0.easyFlipView.flipTheView();
            }
            // The app bar is expanded before playback starts.
            this.this$0.layoutAppbar.setExpanded(true);
            this.this$0.startShopVideo();
        } else if (VideoShopListDetailActiviy.AddShoppingCartFilter.equals(action)) {
            GoodsResult goodsResult2 = (GoodsResult) intent.getSerializableExtra(VideoShopListDetailActiviy.AddShoppingCartBean);
            String barcodeId = goodsResult2.getBarcodeId();
            // An empty barcode is rejected before the cart is touched, because matching below
            // depends on barcode equality.
            if (TextUtils.isEmpty(barcodeId)) {
                UiUtils.showToast("商品barcodeId为空", this.this$0);
                return;
            }
            // An empty cart skips the search: the item goes in with quantity 1 and is saved.
            if (this.this$0.goodsResultListList.size() == 0) {
                goodsResult2.setNumber(1);
                this.this$0.goodsResultListList.add(goodsResult2);
                this.this$0.shoppCartDao.saveGoods(goodsResult2);
                UiUtils.showLog(goodsResult2.toString());
            } else {
                // Look for the goods already in the cart
                int i = 0;
                boolean found = false;
                // The scan doesn't stop at the first match, so if a barcode appears twice the last
                // index wins; e.g. matches at 0 and 2 give i = 2.
                for (int i2 = 0; i2 < this.this$0.goodsResultListList.size(); i2++) {
                    if (barcodeId.equals(((GoodsResult) this.this$0.goodsResultListList.get(i2)).getBarcodeId())) {
                        i = i2;
                        found = true;
                    }
                }
                // A match increments the stored entry's number, keeping one entry per barcode; the
                // broadcast object itself is added only when no match exists.
                if (found) {
                    GoodsResult goodsResult3 = (GoodsResult) this.this$0.goodsResultListList.get(i);
                    goodsResult3.setNumber(goodsResult3.getNumber() + 1);
                    this.this$0.shoppCartDao.saveGoods(goodsResult3);
                } else {
                    goodsResult2.setNumber(1);
                    this.this$0.goodsResultListList.add(goodsResult2);
                    this.this$0.shoppCartDao.saveGoods(goodsResult2);
                }
                UiUtils.showLog(goodsResult2.toString());
            }
            // The cart count is recalculated on every add path that wasn't rejected for an empty
            // barcode.
            this.this$0.toCalculateShoppingCarNum();
        } else if (VideoShopListDetailActiviy.StoreInfoFilter.equals(action)) {
            this.this$0.layoutAppbar.setExpanded(true);
            this.this$0.stopVideo();
            this.this$0.stopVideoBottom();
            // Unlike the video branch, this reads the flip state fresh and flips away from the
            // back side, so the store branch always ends on the front.
            if (this.this$0.easyFlipView.getCurrentFlipState().equals(EasyFlipView.FlipState.BACK_SIDE)) {
                this.this$0.easyFlipView.flipTheView();
            }
            this.this$0.storeInfoResult = (StoreInfoResult) intent.getSerializableExtra(VideoShopListDetailActiviy.StoreInfoBean);
            this.this$0.initTopStoreInfo(this.this$0.storeInfoResult);
            this.this$0.startShopVideoBottom();
        } else if (VideoShopListDetailActiviy.VideoShopListDetailActiviyFINISH.equals(action)) {
            this.this$0.finish();
        }
    }
}
