/*
 * The result is data as text, "" when absent; only the code decides success.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Uploads the two ID card photos for verification.
 */
public class IdPhotoRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
