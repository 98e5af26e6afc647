/*
 * Loads paged record lists for a RecordListView, choosing the request kind and URL builder from
 * the type fixed at construction. Both paths send only a URL and report through
 * RecordListCallback.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.RecordListAltRequest;
import com.easemob.redpacketsdk.request.RecordListRequest;
import com.easemob.redpacketsdk.utils.RequestBuilder;

public class RecordListPresenter extends BasePresenter2<RecordListView> {

    /**
     * Set only in the constructor, so one presenter always queries the same list.
     */
    private int type;

    public RecordListPresenter(int type) {
        this.type = type;
    }

    public void queryRecordList(int pageIndex, int pageSize) {
        // Only type 1 picks the primary list; any other value, for example 0 or 2, falls through
        // to the alternate request.
        if (type == 1) {
            RecordListRequest recordListRequest = new RecordListRequest();
            recordListRequest.setCallback(new RecordListCallback(this));

            RequestBuilder requestBuilder = RequestBuilder.getInstance();
            String url = requestBuilder.buildRecordListUrl(pageIndex, pageSize);
            recordListRequest.sendUrlRequest(url);
        } else {
            RecordListAltRequest recordListAltRequest = new RecordListAltRequest();
            recordListAltRequest.setCallback(new RecordListCallback(this));

            RequestBuilder requestBuilder = RequestBuilder.getInstance();
            String url = requestBuilder.buildAltRecordListUrl(pageIndex, pageSize);
            recordListAltRequest.sendUrlRequest(url);
        }
    }

}
