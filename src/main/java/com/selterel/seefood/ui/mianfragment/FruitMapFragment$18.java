/*
 * Callback for an activity-info request. It puts the returned ActivityInfo into a Bundle under the
 * key activityInfo and opens ActivityRuleActivity from the fragment's host activity.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.ActivityInfo;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.map.ActivityRuleActivity;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$18 implements SubscriberOnNextListener<ActivityInfo> {
    final /* synthetic */ FruitMapFragment this$0;

    FruitMapFragment$18(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onNext(ActivityInfo activityInfo) {
        Bundle bu = new Bundle();
        // The object goes in as a Serializable, so the rule screen gets its data only through this
        // Bundle entry.
        bu.putSerializable("activityInfo", activityInfo);
        UiUtils.openActivity(this.this$0.getActivity(), ActivityRuleActivity.class, bu);
    }
}
