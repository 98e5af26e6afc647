/*
 * Forwards a tap on a contact row to the adapter's listener with the user at the position captured
 * at bind time; with no listener set, the tap does nothing.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final ContactSelectAdapter owner;
    final int position;

    ContactClickListener(ContactSelectAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onContactClick(owner.users.get(position), position);

        }
    }
}
