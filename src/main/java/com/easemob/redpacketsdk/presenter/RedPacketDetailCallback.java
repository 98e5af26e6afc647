/*
 * Delivers the packet details requested by RedPacketPresenter.requestDetail to onDetailSuccess, or
 * the error to onDetailError; replies arriving after the view detaches are ignored.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

class RedPacketDetailCallback implements RPValueCallback<RedPacketInfo> {

    final RedPacketPresenter presenter;

    RedPacketDetailCallback(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleDetail(RedPacketInfo data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onDetailSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onDetailError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(RedPacketInfo data) {
        handleDetail(data);
    }
}
