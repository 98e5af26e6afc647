/*
 * Reports the outcome of LogPresenter.uploadLog, either the raw reply string or an error code and
 * message, to LogView while the view is still attached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class LogCallback implements RPValueCallback<String> {

    final LogPresenter presenter;

    public LogCallback(LogPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleLog(String data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onLogSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onLogError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleLog(data);
    }

}
