package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Sends (pays) a transfer; answers its "ID".
 */
public class TransferRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "ID");
    }
}
