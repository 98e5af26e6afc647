/*
 * Holds the views of one friend-request row. ButterKnife binds them from the row layout that the
 * adapter inflates. The adapter and the agree and refuse handlers restyle the agree and userState
 * buttons directly through this holder.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_newfriend_item)
    RelativeLayout rlNewfriendItem;
    @BindView(R.id.avatar_container)
    RelativeLayout avatarContainer;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.msg_state)
    ImageView msgState;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.message)
    TextView message;
    /**
     * Serves as both the refuse button and the status label, depending on the request status.
     */
    @BindView(R.id.user_state)
    Button userState;
    @BindView(R.id.agree)
    Button agree;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.group_name)
    TextView tvGroupName;
    /**
     * Kept so the holder can reach the adapter that created it.
     */
    final NewFriendsMsgActivity.MyAdapter adapter;
    public MyViewHolder(NewFriendsMsgActivity.MyAdapter adapter, View inflate) {
        super(inflate);
        this.adapter = adapter;
        // Binding runs after super(), so all annotated fields are set before the adapter's
        // onBindViewHolder uses them.
        ButterKnife.bind(this,inflate);
    }
}
