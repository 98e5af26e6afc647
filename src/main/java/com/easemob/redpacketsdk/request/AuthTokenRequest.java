/*
 * Takes data.signature as text; data that is a plain string is used as the signature itself.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Signature of the user for the token service ("signature").
 */
public class AuthTokenRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "signature");
    }
}
