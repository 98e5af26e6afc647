/*
 * The answer carries no value that is needed; data is handed over as text, empty when missing.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Sets the pay password (with the SMS code of the card binding).
 */
public class ResetPayPwdRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
