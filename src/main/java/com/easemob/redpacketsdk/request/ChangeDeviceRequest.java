/*
 * Copies all data fields as strings; a JSON null field stays null in the map, so billRef or
 * phoneNo may be null.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

import java.util.HashMap;

/**
 * Asks for an SMS code to pay from a new device: "billRef" and "phoneNo".
 */
public class ChangeDeviceRequest extends BaseRequest<HashMap<String, String>> {

    @Override
    protected HashMap<String, String> parseData(Object data) throws JSONException {
        return stringMap(data);
    }
}
