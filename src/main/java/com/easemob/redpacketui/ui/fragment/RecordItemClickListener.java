package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.easemob.redpacketui.callback.ItemClickListener;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;

class RecordItemClickListener implements ItemClickListener {
    final PacketDetailFragment owner;

    RecordItemClickListener(PacketDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only items whose getItemViewType(position) is 3 open the record screen, passing the peer's nickname
        // and avatar. Other clicks do nothing.
        if (owner.detailAdapter.getItemViewType(position) == 3) {
            Intent it = new Intent(owner.getActivity(), RPRecordActivity.class);
            it.putExtra("user_name", owner.toNickname);
            it.putExtra("user_to_avatar", owner.toAvatar);
            owner.startActivity(it);
        }
    }
}
