/*
 * All data fields become strings, so MyAmount arrives as text even when the server sends a number;
 * without an advertising packet, LandingPage is absent or null.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

import java.util.Map;

/**
 * Takes a red packet: "ID", "MyAmount" and, for an advertising packet, "LandingPage".
 */
public class ReceivePacketRequest extends BaseRequest<Map<String, String>> {

    @Override
    protected Map<String, String> parseData(Object data) throws JSONException {
        return stringMap(data);
    }
}
