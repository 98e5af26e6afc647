/*
 * Answers data.transferTime as text, with a number turned into its digits; data that is a plain
 * string is the time itself.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Sends (pays) a transfer; answers the time it was made ("transferTime"), which the transfer
 * screen hands to the chat.
 */
public class TransferRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "transferTime");
    }
}
