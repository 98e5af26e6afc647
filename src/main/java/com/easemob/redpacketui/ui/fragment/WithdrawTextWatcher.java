/*
 * Amount watcher for WithdrawFragment that holds the owner reference and leaves all behaviour to
 * SimpleTextWatcher.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;

import com.easemob.redpacketui.callback.SimpleTextWatcher;

class WithdrawTextWatcher extends SimpleTextWatcher {

    final WithdrawFragment owner;

    WithdrawTextWatcher(WithdrawFragment withdrawFragment) {
        owner = withdrawFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
    }
}
