/*
 * Enables RechargeFragment's confirm button as soon as the text holds a character; nothing here
 * disables it again when the text is cleared.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;

import com.easemob.redpacketui.callback.SimpleTextWatcher;

class EnableButtonWatcher extends SimpleTextWatcher {
    final RechargeFragment owner;

    EnableButtonWatcher(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (s.length() >= 1 && !owner.confirmButton.isEnabled()) {
            owner.confirmButton.setEnabled(true);
        }
    }
}
