/*
 * Holds the views of one MessageAdapter message row. They are found by id once when the holder is
 * created, so each later bind can reuse them.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

class MessageViewHolder extends RecyclerView.ViewHolder {

    final MessageAdapter adapter;
    TextView tvName;
    ImageView ivHeadImg;
    TextView tvCommentContent;
    TextView tvCommentTime;
    ImageView ivContentImg;
    RelativeLayout rlMessListItem;
    ImageView ivLike;
    TextView tv_content;

    public MessageViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Each cast assumes the view type used in the layout, so a different type fails here with
        // a ClassCastException when the holder is built. An absent id leaves its field null.
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        rlMessListItem = (RelativeLayout) itemView.findViewById(R.id.rl_mess_list_item);
        ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
        tvCommentContent = (TextView) itemView.findViewById(R.id.tv_comment_content);
        tvCommentTime = (TextView) itemView.findViewById(R.id.tv_comment_time);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        ivContentImg = (ImageView) itemView.findViewById(R.id.iv_content_img);
        ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
    }
}
