/*
 * Reports the result of a claim request as a toast: code 0 shows a fixed success message, and any
 * other code shows the message from the response. Completion and errors show nothing.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoShopListDetailActiviy$46 implements Observer<CountResultObject> {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$46(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void onNext(CountResultObject countResultObject) {
        if (countResultObject.getCode() == 0) {
            UiUtils.showToast("领取成功", this.this$0);
        } else {
            UiUtils.showToast(countResultObject.getMessage(), this.this$0);
        }
    }
}
