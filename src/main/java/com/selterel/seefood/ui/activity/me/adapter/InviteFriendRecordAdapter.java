/*
 * Shows invite records in a RecyclerView, one row per record with nickname, mobile number and
 * formatted invite time, on alternating backgrounds. onCreateViewHolder inflates the row layout,
 * the holder binds its views through ButterKnife, and onBindViewHolder fills them from the record
 * at that position. The list is held by reference and can be swapped with setList, after which the
 * caller has to notify the RecyclerView itself.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.InviteActivityRecord;
import com.selterel.seefood.utils.CommonUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 邀请注册好友记录Adapter
 */

public class InviteFriendRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<InviteActivityRecord> list = null;

    public InviteFriendRecordAdapter(Context context, List<InviteActivityRecord> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return list != null ? list.size() : 0;
    }

    public List<InviteActivityRecord> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteRecordHolder inviteRecordHolder = (InviteRecordHolder) holder;

        InviteActivityRecord inviteActivityRecord = list.get(position);
        inviteRecordHolder.tvName.setText(inviteActivityRecord.getUserNickname());
        inviteRecordHolder.tvAccount.setText(inviteActivityRecord.getUserMobile());

        String date = inviteActivityRecord.getInviteTime();
        // A null or empty invite time leaves the date blank; only a non-empty value is passed to
        // CommonUtils.GetTimeYear.
        String s="";
        if(!TextUtils.isEmpty(date)){
            s=CommonUtils.GetTimeYear(date);
        }
        inviteRecordHolder.tvDate.setText(s);
        // Even positions (0, 2, 4) get the gray background and odd ones the plain one, giving
        // striped rows; both branches set it because holders are recycled across positions.
        if (position % 2 == 0) {
            inviteRecordHolder.rlInviteRecordItem.setBackgroundResource(R.drawable.data_summary_gray_bg);
        } else {
            inviteRecordHolder.rlInviteRecordItem.setBackgroundResource(R.drawable.data_summary_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_register_friends_record_item, parent, false);

        return new InviteRecordHolder(view);
    }

    /**
     * Only replaces the reference; the adapter shows the new data after the caller calls one of
     * the notify methods.
     */
    public void setList(List<InviteActivityRecord> list) {
        this.list = list;
    }

    /**
     * 邀请好友记录
     */
    class InviteRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rl_invite_friend_record_item)
        RelativeLayout rlInviteRecordItem;

        public InviteRecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
