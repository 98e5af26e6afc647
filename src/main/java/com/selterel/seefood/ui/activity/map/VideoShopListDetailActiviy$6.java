/*
 * Response listener for an advertisement list. When the list has entries, it passes a fresh view
 * list, the entry count and the entries to setUPMarqueeView, then hands that list to the vertical
 * scrolling text view.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class VideoShopListDetailActiviy$6 implements SubscriberOnNextListener<AdvertiseInfosResult> {
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$6(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onNext(AdvertiseInfosResult advertiseInfosResult) {
        List<AdvertiseInfoResult> array = advertiseInfosResult.getArray();
        // An empty list leaves the scrolling text view untouched.
        if (!CommonUtils.isListEmpty(array)) {
            advertiseInfosResult.toString();
            ArrayList<View> arrayList = new ArrayList<>();
            // The same list object built here is passed to setViews right after, so
            // setUPMarqueeView must run first.
            this.this$0.setUPMarqueeView(arrayList, array.size(), array);
            this.this$0.rxTextviewVertical.setViews(arrayList);
        }
    }
}
