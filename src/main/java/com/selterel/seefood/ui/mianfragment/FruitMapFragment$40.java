/*
 * Receives the version check result, stores it in versionNumResult and then calls
 * initHomeActivity; the advertisement observer later reads that field to decide whether the
 * version dialog comes first.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.VersionNumResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

class FruitMapFragment$40 implements SubscriberOnNextListener<VersionNumResult> {
    final FruitMapFragment this$0;

    FruitMapFragment$40(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onNext(VersionNumResult versionNumResult) {
        this.this$0.versionNumResult = versionNumResult;
        this.this$0.initHomeActivity();
    }
}
