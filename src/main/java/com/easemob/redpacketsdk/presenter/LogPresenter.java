/*
 * Uploads a caller-built JSON string as the request body, unlike RedPacketPresenter.logEvent,
 * which builds its own JSON and attaches no callback.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.UploadLogRequest;

public class LogPresenter extends BasePresenter2<LogView>{

    public void uploadLog(String logJson) {
        UploadLogRequest request = new UploadLogRequest();
        RPValueCallback callback = new LogCallback(this);
        request.setCallback(callback);
        request.startWithBody("https://rpv2.easemob.com/log", logJson);
    }

}
