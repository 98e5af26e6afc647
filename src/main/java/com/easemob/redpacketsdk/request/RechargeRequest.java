/*
 * billRef is taken from data, or is data itself when that is a string; anything else fails
 * parsing.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Starts a recharge from a bank card; the SMS code is sent, the answer is its "billRef".
 */
public class RechargeRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "billRef");
    }
}
