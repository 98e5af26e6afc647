/*
 * Sends a confirm tap on an expanded card to the adapter's OnCardSelectListener, with the card
 * taken from the adapter's list at the captured position.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final CardSelectAdapter adapter;
    final int position;

    SelectClickListener(CardSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onCardSelected(adapter.cards.get(position), position);
        }
    }
}
