/*
 * Routes the recharge request reply to RedPacketPresenter2's view as onApplySuccess with the
 * request ID, or as onApplyError, and ignores replies once the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class RechargeCallback implements RPValueCallback {
    
    final RedPacketPresenter2 presenter;

    public RechargeCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(Object object) {
        // The result is cast to String, so another type throws ClassCastException.
        notifySuccess((String)object);
    }

    public void notifySuccess(String requestID) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onApplySuccess(requestID);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }
        presenter.view.onApplyError(code, msg);
    }
}
