/*
 * Same extraction as BindCardRequest: billRef from the object, or the string data itself.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Finishes binding a card with the SMS code; answers "billRef".
 */
public class BindCardVerifyRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "billRef");
    }
}
