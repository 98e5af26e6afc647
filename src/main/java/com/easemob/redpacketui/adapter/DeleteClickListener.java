/*
 * Turns a tap on a card into CardSelectAdapter.selectPosition for the position captured at bind
 * time, expanding or collapsing that card.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CardSelectAdapter adapter;
    final int position;

    DeleteClickListener(CardSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectPosition(position);
    }
}
