package com.selterel.seefood.ui.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

class FavoriteGuideViewHolder extends RecyclerView.ViewHolder {
    final FavoriteGuideAdapter adapter;
    public CircleImageView avatar;
    public TextView unreadMsgNumber;
    public TextView name;
    public TextView signature;
    public ImageView iv_video;

    /**
     * Only avatar, name, message and iv_video are looked up, so unreadMsgNumber stays null.
     * item_guide must contain these four ids for binding to work.
     */
    public FavoriteGuideViewHolder(FavoriteGuideAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        name = (TextView) itemView.findViewById(R.id.name);

        signature = (TextView) itemView.findViewById(R.id.message);
        iv_video = (ImageView) itemView.findViewById(R.id.iv_video);

    }
}
