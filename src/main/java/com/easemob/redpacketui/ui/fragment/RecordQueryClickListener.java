/*
 * On click, resets the record activity's list and requests records again with the fragment's
 * current offset and pageSize; it passes 20 as the first argument, where the scroll listener
 * passes 30.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;

class RecordQueryClickListener implements View.OnClickListener {
    final RecordListFragment fragment;

    RecordQueryClickListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 重置列表
        ((RPRecordActivity)fragment.getActivity()).resetRecords();
        // 加载数据
        ((RPRecordContract.Presenter) fragment.presenter).getRecordList(20, fragment.offset, fragment.pageSize);
    }
}
