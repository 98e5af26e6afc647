/*
 * Response listener for the goods share classification list. On code 0 it stores the list on the
 * activity, builds the tab pager adapter from it, binds the tab layout to the pager, and only then
 * requests the notice list. The notice response goes to the listener passed in at construction.
 * The two requests are therefore chained: the notice request is sent only after classifications
 * load successfully.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.GoodsShareClassificationList;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$7 implements SubscriberOnNextListener<GoodsShareClassificationList> {
    final VideoShopListDetailActiviy this$0;
    final SubscriberOnNextListener noticeListener;

    VideoShopListDetailActiviy$7(VideoShopListDetailActiviy videoshopListDetailActiviy, SubscriberOnNextListener subscriberOnNextListener) {
        this.this$0 = videoshopListDetailActiviy;
        this.noticeListener = subscriberOnNextListener;
    }

    public void onNext(GoodsShareClassificationList goodsShareClassificationList) {
        UiUtils.showLog("goodsShareClassificationList:" + goodsShareClassificationList.toString());
        if (goodsShareClassificationList.getCode() == 0) {
            this.this$0.goodsShareClassification_list = goodsShareClassificationList.getGoodsShareClassificationList();
            // The adapter reads goodsShareClassification_list from the activity, so the list must
            // be assigned before the adapter is created and set.
            this.this$0.testViewPageAdapter = new VideoShopListDetailActiviy$TestViewPageAdapter(this.this$0, this.this$0.getSupportFragmentManager());
            this.this$0.viewPager.setAdapter(this.this$0.testViewPageAdapter);
            // The offscreen limit equals the tab count, so every classification page stays alive
            // once created; e.g. 5 classifications keep all 5 fragments.
            this.this$0.viewPager.setOffscreenPageLimit(this.this$0.goodsShareClassification_list.size());
            this.this$0.tabLayout.setxTabDisplayNum(this.this$0.goodsShareClassification_list.size());
            this.this$0.tabLayout.setupWithViewPager(this.this$0.viewPager);
            MarketingCenterHttpUtils.getInstance();
            // The notice request is sent with a progress subscriber tied to the activity, and its
            // result goes to noticeListener.
            MarketingCenterHttpUtils.noticelist(new ProgressSubscriber(this.noticeListener, this.this$0));
            return;
        }
        // Any non-zero code shows the server message and skips both the pager setup and the notice
        // request.
        UiUtils.showToast(goodsShareClassificationList.getMessage(), this.this$0);
    }
}
