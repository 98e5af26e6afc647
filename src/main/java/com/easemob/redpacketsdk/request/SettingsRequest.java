/*
 * Writes the whole data object through RPPreferenceManager.saveSettings on OkHttp's thread and
 * answers with the stored greetings.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.utils.RPPreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of the red-packet service (greetings, amount limits, owner name, images); they are
 * stored in RPPreferenceManager, and the callback gets the greetings.
 */
public class SettingsRequest extends BaseRequest<String[]> {

    @Override
    protected String[] parseData(Object data) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("not an object: " + data);
        }
        // The settings are stored here, in parseData, before delivery, so they are saved even when
        // no callback is set.
        RPPreferenceManager.getInstance().saveSettings((JSONObject) data);
        return RPPreferenceManager.getInstance().getGreetings();
    }
}
