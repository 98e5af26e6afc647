/*
 * The callback gets data as text; only a non-success code or an HTTP error makes it fail.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Confirms the new device with the SMS code.
 */
public class VerifyDeviceRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
