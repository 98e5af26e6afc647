/*
 * Only the code decides success; data reaches the callback as text.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

/**
 * Completes the branch data of the withdraw card.
 */
public class UpdateCardInfoRequest extends BaseRequest<String> {

    @Override
    protected String parseData(Object data) throws JSONException {
        return text(data);
    }
}
