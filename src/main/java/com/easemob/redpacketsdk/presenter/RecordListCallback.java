/*
 * Delivers a page of records, as a map of field values, or the error code and message to
 * RecordListPresenter's view, and drops replies after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.Map;

public class RecordListCallback implements RPValueCallback {

    final RecordListPresenter presenter;

    public RecordListCallback(RecordListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Both record list request kinds share this callback, so the view sees the same two
        // methods whichever list was asked for.
        notifySuccess((Map<String, Object>) object);
    }

    public void notifySuccess(final Map<String, Object> map) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onRecordListSuccess(map);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onRecordListError(code, msg);
    }
}
