/*
 * Receives a page of records as a map, or an error code and message.
 */
package com.easemob.redpacketsdk.presenter;

import java.util.Map;

public interface RecordListView {

    void onRecordListSuccess(Map<String, Object> resultMap);

    void onRecordListError(String code, String msg);

}
