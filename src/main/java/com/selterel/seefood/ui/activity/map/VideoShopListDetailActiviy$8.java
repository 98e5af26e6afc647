/*
 * Response listener for the cart contents. It replaces the activity's cart list with the server
 * array, reconciles it through UiUtils.updateShopCart with allGoods and the cart DAO, and then
 * refreshes the cart count.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;

class VideoShopListDetailActiviy$8 implements SubscriberOnNextListener<GoodsResultList> {
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$8(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onNext(GoodsResultList goodsResultList) {
        // A non-zero code leaves the existing cart list unchanged.
        if (goodsResultList.getCode() != 0) {
            return;
        }
        this.this$0.goodsResultListList = goodsResultList.getArray();
        if (this.this$0.goodsResultListList != null) {
            this.this$0.goodsResultListList = UiUtils.updateShopCart(this.this$0.goodsResultListList, this.this$0.allGoods, this.this$0.shoppCartDao);
            this.this$0.toCalculateShoppingCarNum();
            UiUtils.showLog("shopping_cart" + this.this$0.goodsResultListList.toString());
            return;
        }
        // A null array becomes an empty list so later cart code, such as the size check in the
        // add-to-cart broadcast, finds a list; the count isn't recalculated in this case.
        this.this$0.goodsResultListList = new ArrayList();
    }
}
