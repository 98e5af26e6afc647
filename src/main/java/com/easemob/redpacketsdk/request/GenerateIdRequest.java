/*
 * Reads data.ID and turns a number into its text; data that is a plain string is the id itself.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * A new red packet id ("ID").
 */
public class GenerateIdRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "ID");
    }
}
