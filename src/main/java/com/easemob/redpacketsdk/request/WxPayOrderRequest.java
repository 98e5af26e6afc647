/*
 * Copies the order fields into a string map under the names the server gives them; numeric fields
 * become their text.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

import java.util.HashMap;

/**
 * WeChat order for an amount: the WeChat pay request fields and "billRef".
 */
public class WxPayOrderRequest extends BaseRequest<HashMap<String, String>> {

    @Override
    protected HashMap<String, String> parseData(Object data) throws JSONException {
        return stringMap(data);
    }
}
