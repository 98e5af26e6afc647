/*
 * Watches a bind-card field and, once the base InputFinishWatcher reports the input complete, has
 * the owner fragment recheck whether submit is allowed.
 */
package com.easemob.redpacketui.ui.fragment;

import android.widget.EditText;

import com.easemob.redpacketui.listener.InputFinishWatcher;

class CardNumberTextWatcher extends InputFinishWatcher {

    final BindCardFragment owner;

    CardNumberTextWatcher(BindCardFragment bindCardFragment, EditText view) {
        super(view);
        owner = bindCardFragment;
    }

    @Override
    public void onInputComplete() {
        owner.refreshSubmitState();
    }
}
