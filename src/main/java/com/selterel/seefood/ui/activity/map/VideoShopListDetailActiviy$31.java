/*
 * Sends the current goods straight to checkout. Playback is stopped first. When UiUtils.reLogin
 * returns false, a one-item list holding goodsResult goes under the key "shop_list" to
 * PainicPayActivity for flash goods, or to NormalOrderPayActivity otherwise.
 */
package com.selterel.seefood.ui.activity.map;

import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class VideoShopListDetailActiviy$31 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$31(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.stopVideo();
        if (!UiUtils.reLogin(this.this$0.user, this.this$0)) {
            List<GoodsResult> shoppingCartBeen = new ArrayList();
            // This writes quantity 1 into the shared goodsResult itself, so a later add-to-cart
            // click reads a count of 1 in its flash-sale limit check.
            this.this$0.goodsResult.setNumber(1);
            boolean isFlashSale = this.this$0.goodsResult.isFlashGoods();
            shoppingCartBeen.add(this.this$0.goodsResult);
            Bundle bundle;
            if (isFlashSale) {
                bundle = new Bundle();
                bundle.putSerializable("shop_list", (Serializable) shoppingCartBeen);
                UiUtils.openActivity(this.this$0, PainicPayActivity.class, bundle);
                return;
            }
            bundle = new Bundle();
            bundle.putSerializable("shop_list", (Serializable) shoppingCartBeen);
            UiUtils.openActivity(this.this$0, NormalOrderPayActivity.class, bundle);
        }
    }
}
