/*
 * Observer for the request that uploads the user's location: a result is only logged, completion
 * closes the progress dialog, and an error logs, shows a network-error toast and closes the
 * progress and location-prompt dialogs.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$MyLocationListenner$1 implements Observer<CountResult> {
     final FruitMapFragment$MyLocationListenner listener;

     FruitMapFragment$MyLocationListenner$1(FruitMapFragment$MyLocationListenner myLocationListenner) {
        this.listener = myLocationListenner;
    }

    @Override
    public void onCompleted() {
        // This dismiss has no null check, so progressAlertDialog must be set while the request
        // runs.
        listener.fragment.progressAlertDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        UiUtils.showLog("onError:sendMyLoctionParam:" + e.getMessage());
        UiUtils.showErrorNetMessageToast(e, listener.fragment.getContext());
        listener.fragment.progressAlertDialog.dismiss();
        // The location prompt may never have been created, hence the null check.
        if (listener.fragment.alertDialog_popu_location != null) {
            listener.fragment.alertDialog_popu_location.dismiss();
        }
    }

    @Override
    public void onNext(CountResult countResult) {
        UiUtils.showLog("onNext_location:sendMyLoctionParam:" + countResult.getMessage());
    }
}
