/*
 * Every data field becomes a string entry, extra fields included; data that is not an object
 * reports ERROR_CODE_PARSE.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

import java.util.HashMap;

/**
 * Alipay order for an amount: "order" (the order string for the Alipay SDK) and "billRef".
 */
public class AliPayOrderRequest extends BaseRequest<HashMap<String, String>> {

    @Override
    protected HashMap<String, String> parseData(Object data) throws JSONException {
        return stringMap(data);
    }
}
