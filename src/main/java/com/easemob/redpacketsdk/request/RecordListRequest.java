/*
 * pageMap builds the map: the summary row gets itemType 0, each packet itemType 1, and a missing
 * page a default PageInfo.
 */
package com.easemob.redpacketsdk.request;

import org.json.JSONException;

import java.util.HashMap;

/**
 * Sent packets: summary ("head"), "page" and the packets ("list").
 */
public class RecordListRequest extends BaseRequest<HashMap<String, Object>> {

    @Override
    protected HashMap<String, Object> parseData(Object data) throws JSONException {
        return pageMap(data);
    }
}
