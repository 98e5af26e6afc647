/*
 * Loads paged red packet records through a RecordListPresenter model and hands the result to the
 * view either as a full reload or as an appended page. getRecordList stores the event tag before
 * it queries, and both callbacks read that single stored tag. A response is therefore routed by
 * the tag of the most recent request.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.RecordListPresenter;
import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class RPRecordPresenter extends BasePresenter<RPRecordContract.View> implements com.easemob.redpacketsdk.presenter.RecordListView, RPRecordContract.Presenter<RPRecordContract.View> {

    private RecordListPresenter mRecordModel;
    private int mEventTag;

    public RPRecordPresenter(int type) {
        // The type given to this constructor is passed on to the model.
        mRecordModel = new RecordListPresenter(type);
        mRecordModel.setCallback(this);
    }

    @Override
    public void detach(boolean isClearData) {
        super.detach(isClearData);
        mRecordModel.release();
    }

    @Override
    public void getRecordList(int event_tag, int direction, int offset) {
        mEventTag = event_tag;
        // direction and offset go to the model unchanged.
        mRecordModel.queryRecordList(direction, offset);
    }

    // event tag 20 reloads the list, any other tag loads more
    @Override
    public void onRecordListError(String error_code, String error) {
        if (mEventTag == 20) {
            // The model's error_code is dropped, and the view receives "20" or "30" as the code
            // instead.
            mView.onLoadError(String.valueOf(20), error);
        } else {
            mView.onLoadError(String.valueOf(30), error);
        }
    }

    @Override
    public void onRecordListSuccess(Map<String, Object> data) {
        if (mEventTag == 20) {
            // Only a reload reads the "head" entry. The raw casts throw ClassCastException if the
            // map holds values of other types.
            ArrayList data_list = (ArrayList) data.get("list");
            RedPacketInfo head = (RedPacketInfo) data.get("head");
            PageInfo page = (PageInfo) data.get("page");
            mView.refreshListData(data_list, head, page);
        } else {
            ArrayList list = (ArrayList) data.get("list");
            PageInfo page = (PageInfo) data.get("page");
            mView.addMoreListData(list, page);
        }
    }
}
