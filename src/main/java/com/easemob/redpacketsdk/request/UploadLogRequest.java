/*
 * Any data shape succeeds; the callback gets it as text, or "" when there is none.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Uploads the local log.
 */
public class UploadLogRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
