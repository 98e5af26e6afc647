/*
 * Callback for a document request that stores the returned title in the fragment's
 * sendFriendContent field, replacing any earlier value.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.DefaultDocumentResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

class FruitMapFragment$11 implements SubscriberOnNextListener<DefaultDocumentResult> {
    final /* synthetic */ FruitMapFragment this$0;

    FruitMapFragment$11(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onNext(DefaultDocumentResult defaultDocumentResult) {
        this.this$0.sendFriendContent = defaultDocumentResult.getTitle();
    }
}
