/*
 * Observer for the map-activity query. It closes the location popup if one exists, then acts on
 * the result. A non-zero code shows the message, and an activity that is off shows its formatted
 * start time. Otherwise the result goes to checkMapActivityShopList.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.MapActivityInfo;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$28 implements Observer<MapActivityInfo> {
    final /* synthetic */ FruitMapFragment this$0;

    FruitMapFragment$28(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onNext(MapActivityInfo t) {
        UiUtils.showLog("toQueryMapActivity onNext:", t.toString());
        if (this.this$0.alertDialog_popu_location != null) {
            this.this$0.alertDialog_popu_location.dismiss();
        }
        // A non-zero code shows the same message twice, once through showMapInfo and once as a
        // toast.
        if (t.getCode() != 0) {
            this.this$0.showMapInfo(t.getMessage());
            this.this$0.progressAlertDialog.dismiss();
            UiUtils.showToast(t.getMessage(), this.this$0.getContext());
        } else if (t.getOnOffType().equals("off")) {
            this.this$0.progressAlertDialog.dismiss();
            // The start time string is parsed to a long and formatted as hours and minutes, then
            // shown after the activity start-time label.
            String startTime = CommonUtils.transferLongToDateHM(Long.valueOf(CommonUtils.str2Long(t.getStartTime())));
            this.this$0.showMapInfo("活动开启时间" + startTime);
        } else {
            // On this path the progress dialog is not dismissed here.
            this.this$0.checkMapActivityShopList(t);
        }
    }

    /**
     * The popup is dismissed again on completion, which covers a stream that completes without
     * calling onNext.
     */
    public void onCompleted() {
        if (this.this$0.alertDialog_popu_location != null) {
            this.this$0.alertDialog_popu_location.dismiss();
        }
    }

    public void onError(Throwable t) {
        // Both dialogs are null-checked here, so an error that arrives before either dialog exists
        // does not dereference null.
        if (this.this$0.progressAlertDialog != null) {
            this.this$0.progressAlertDialog.dismiss();
        }
        if (this.this$0.alertDialog_popu_location != null) {
            this.this$0.alertDialog_popu_location.dismiss();
        }
        UiUtils.showErrorNetMessageToast(t, this.this$0.getContext());
        UiUtils.showLog("toQueryMapActivity onError:", t.toString());
    }
}
