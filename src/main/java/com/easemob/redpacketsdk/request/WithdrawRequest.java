/*
 * The answer holds no value that is needed; data is passed on as text.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Withdraws an amount to a card.
 */
public class WithdrawRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
