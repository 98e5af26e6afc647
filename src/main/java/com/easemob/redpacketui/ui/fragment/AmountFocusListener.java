/*
 * Checks the amount field of SendRedPacketFragment when it loses focus. A lone point, or any text
 * that parses to zero, marks the first input group invalid and shows the zero-amount error. Empty
 * text is ignored, and unparsable text is only logged.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketui.StringRes;

class AmountFocusListener implements View.OnFocusChangeListener {
    final SendRedPacketFragment owner;

    AmountFocusListener(SendRedPacketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String money = owner.etAmount.getText().toString();
            if (!TextUtils.isEmpty(money)) {
                // A lone "." would throw in Double.valueOf, so it is caught here and treated as
                // zero.
                if (money.length() == 1 && money.indexOf(".") == 0) {
                    owner.markFirstGroupInvalid();
                    owner.showError(owner.context.getString(StringRes.amount_zero_error));
                } else {
                    try {
                        if (Double.valueOf(money) == 0) {
                            owner.markFirstGroupInvalid();
                            owner.showError(owner.context.getString(StringRes.amount_zero_error));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
