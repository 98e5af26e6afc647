/*
 * pageMap marks the head as row type 0 and each taker as row type 1; a missing head is a parse
 * error.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

import java.util.HashMap;

/**
 * A red packet ("head") and one page ("page") of its takers ("list").
 */
public class PacketDetailRequest extends BaseRequest<HashMap<String, Object>> {

    @Override
    protected HashMap<String, Object> parseData(Object data) throws JSONException {
        return pageMap(data);
    }
}
