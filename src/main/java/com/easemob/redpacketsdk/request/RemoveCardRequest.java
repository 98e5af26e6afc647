/*
 * Only the code decides success; data is passed on as text, or "".
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Removes a bound card.
 */
public class RemoveCardRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
