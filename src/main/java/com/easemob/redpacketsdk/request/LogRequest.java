/*
 * Succeeds on SUCCESS_CODE whatever data holds; the callback gets it as text.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Sends one statistics event.
 */
public class LogRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
