/*
 * Returns data.ID as text; data that is a plain string is taken as the id.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Sends (pays) a red packet; answers its "ID".
 */
public class SendPacketRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "ID");
    }
}
