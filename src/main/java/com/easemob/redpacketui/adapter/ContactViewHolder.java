/*
 * Caches the name, avatar and divider views of one contact row so that ContactSelectAdapter can
 * bind them without repeated lookups.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class ContactViewHolder extends RecyclerView.ViewHolder {

    final ContactSelectAdapter owner;
    TextView nameText;
    ImageView avatar;
    View sectionHeader;

    ContactViewHolder(ContactSelectAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        nameText = (TextView) itemView.findViewById(IdRes3.contact_name);
        avatar = (ImageView) itemView.findViewById(IdRes3.contact_avatar);
        // bindContactViewHolder makes this view visible when the next user shares this user's
        // sortLetters.
        sectionHeader = itemView.findViewById(IdRes3.contact_divider);



    }
}
