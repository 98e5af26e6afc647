/*
 * Same billRef extraction as RechargeRequest; a numeric billRef is turned into its text.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Finishes a recharge with the SMS code; answers the payment's "billRef".
 */
public class RechargeVerifyRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "billRef");
    }
}
