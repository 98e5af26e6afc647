/*
 * Reads data.ID as text, as GenerateIdRequest does; a missing ID is a parse error.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * A new transfer id ("ID").
 */
public class GenerateTransferIdRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return value(data, "ID");
    }
}
