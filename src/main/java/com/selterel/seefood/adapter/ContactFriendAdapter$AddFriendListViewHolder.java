/*
 * Holds the views of one contact row for ContactFriendAdapter: the avatar, the name, the
 * phone-contact label, the selection checkbox and the clickable row container. The constructor
 * binds all of them from the item view.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.CircleImageView;

class ContactFriendAdapter$AddFriendListViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131756039)
    CircleImageView avatar;
    @BindView(2131756038)
    RelativeLayout avatarContainer;
    @BindView(2131756041)
    TextView name;
    @BindView(2131756343)
    CheckBox cbSelect;
    @BindView(2131756590)
    TextView tvTelName;
    @BindView(2131756589)
    RelativeLayout rlSelectItem;

    final ContactFriendAdapter adapter;

    public ContactFriendAdapter$AddFriendListViewHolder(ContactFriendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // ButterKnife.bind finds the matching _ViewBinding class, which assigns every annotated
        // field. Until this runs, the view fields are null.
        ButterKnife.bind(this, itemView);
    }
}
