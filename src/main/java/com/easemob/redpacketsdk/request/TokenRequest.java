/*
 * Reads data.token, or uses data that is a plain string as the token; any other shape is a parse
 * error.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Red-packet token of the user ("token").
 */
public class TokenRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "token");
    }
}
