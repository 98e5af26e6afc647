/*
 * Validates the transfer amount as it is typed. Each change enables or disables the owner's send
 * button and shows or hides a tip, checking against the owner's minAmount and maxAmount. After
 * each change the text is trimmed to two decimal places. The owner's loadLimits is called before
 * every edit.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.easemob.redpacketui.StringRes;

class AmountTextWatcher implements TextWatcher {

    final TransferFragment owner;

    AmountTextWatcher(TransferFragment transferFragment) {
        owner = transferFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        owner.loadLimits();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty input disables sending and clears any tip; a lone dot also disables sending but
        // leaves the current tip in place.
        if (charSequence.length() == 0) {
            owner.sendButton.setEnabled(false);
            owner.dismissTips();
        } else if (charSequence.length() == 1 && charSequence.toString().indexOf(".") == 0) {
            owner.sendButton.setEnabled(false);
        } else {
            try {
                double amount = Double.valueOf(charSequence.toString());
                // A zero value keeps sending off, but the minimum tip appears only for 0.00, .00
                // or an eight-character zero, so partial entries such as 0. or 0.0 show no tip.
                if (amount == 0.0) {
                    owner.sendButton.setEnabled(false);
                    if (charSequence.toString().equals("0.00") || charSequence.toString().equals(".00") || charSequence.length() == 8) {
                        owner.showTip(owner.anchorView, owner.tipsText, owner.context.getString(StringRes.rp_send_amount_min_tip));
                    }
                    return;
                }

                // Example with minAmount 0.01 and maxAmount 200: 250 shows the maximum tip
                // formatted by the owner, 0.005 shows the minimum tip, and 12.5 enables sending.
                if (amount > 0) {
                    if (amount < owner.minAmount) {
                        owner.sendButton.setEnabled(false);
                        owner.showTip(owner.anchorView, owner.tipsText, owner.context.getString(StringRes.rp_send_amount_min_tip));
                        return;
                    } else if (amount > owner.maxAmount) {
                        owner.sendButton.setEnabled(false);
                        String tips = String.format(owner.context.getString(StringRes.cash_snd_amount_max_tip), owner.formatMoney(owner.maxAmount));
                        owner.showTip(owner.anchorView, owner.tipsText, tips);
                        return;
                    }
                }
                owner.sendButton.setEnabled(true);
                owner.dismissTips();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        int dotPos = str.indexOf(".");
        // Example: 12.345 has its dot at 2 and three decimals, so delete(5, 6) drops the 5 to give
        // 12.34; likewise .123 becomes .12.
        if (dotPos == 0 && str.length() - 1 > 2) {
            editable.delete(dotPos + 3, dotPos + 4);
        }

        if (dotPos > 0) {
            if (str.length() - dotPos - 1 > 2) {
                editable.delete(dotPos + 3, dotPos + 4);
            }
        }
    }
}
