/*
 * On click, shows the host activity's loading state and requests the record list again at the
 * current offset and page length. The host must be an RPRecordActivity for the cast to succeed.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;

class RecordRefreshClickListener implements View.OnClickListener {
    final RPRecordFragment owner;

    RecordRefreshClickListener(RPRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((RPRecordActivity) owner.getActivity()).showLoading();
        ((RPRecordContract.Presenter) owner.presenter).getRecordList(20, owner.offset, owner
                .pageLength);
    }
}
