/*
 * Uploads a log string through LogModel. After a successful upload it calls the FileUtil
 * singleton's deleteFile, and after a failed upload it does nothing. Unlike the other presenters,
 * it has no view and no detach.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.model.impl.LogModel;
import com.easemob.redpacketsdk.contract.LogContract;
import com.easemob.redpacketsdk.utils.FileUtil;

public class LogPresenter implements LogModel.LogView, LogContract.Presenter {
    private LogModel mLogModel = new LogModel();

    public LogPresenter() {
        mLogModel.setView(this);
    }

    @Override
    public void uploadLog(String log) {
        mLogModel.uploadLog(log);
    }

    @Override
    public void onLogSuccess(String msg) {
        FileUtil.getInstance().deleteFile();
    }

    @Override
    public void onLogError(String code, String msg) {}
}
