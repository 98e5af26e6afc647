/*
 * Card-number watcher for the bind-card form. Clearing the number hides and empties the bank name,
 * each changed number asks the presenter for the card BIN, and completed input refreshes the
 * submit state. Focus changes move focus on to the real-name or phone field and reveal the bank
 * name and bank info views.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.easemob.redpacketsdk.contract.BindCardContract;
import com.easemob.redpacketui.listener.BankCardNoWatcher;

class BindCardTextWatcher extends BankCardNoWatcher {

    final BindCardFragment owner;

    BindCardTextWatcher(BindCardFragment bindCardFragment, EditText view) {
        super(view);
        owner = bindCardFragment;
    }

    @Override
    public void onClear() {
        owner.bankNameView.setVisibility(View.GONE);
        owner.bankNameView.setText("");
    }

    @Override
    public void onCardNumberChanged(String cardNo) {
        ((BindCardContract.Presenter) owner.presenter).getCardBin(cardNo);
    }

    @Override
    public void onFocusChanged(boolean isFocus) {
        // Gaining focus hands it to the real-name field when the user has no real name yet, and
        // otherwise to the phone field; the setFocusable calls come first because requestFocus
        // does nothing on an unfocusable view.
        if (isFocus) {
            if (!owner.hasRealName) {
                owner.realNameInput.setFocusable(true);
                owner.realNameInput.setFocusableInTouchMode(true);
                owner.realNameInput.requestFocus();
            } else if (owner.hasRealName) {
                owner.phoneInput.setFocusable(true);
                owner.phoneInput.setFocusableInTouchMode(true);
                owner.phoneInput.requestFocus();
            }
        } else if (!isFocus) {
            if(owner.bankNameView.getVisibility() == View.GONE){
                owner.bankNameView.setVisibility(View.VISIBLE);
            }
        }

        if(owner.bankInfoLayout.getVisibility() == View.GONE){
            owner.bankInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInputComplete() {
        owner.refreshSubmitState();
    }
}
