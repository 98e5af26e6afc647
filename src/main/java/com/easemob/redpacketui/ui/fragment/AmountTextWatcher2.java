/*
 * Keeps the amount field within shape and in range as the user types. Before each edit it reloads
 * the limits and resets the label colors. On each change it sorts the text into empty, lone dot,
 * zero, below minimum, above maximum or valid, and updates the hint, send button and popup tip
 * through the SendPacketFragment2 it holds. After each change it trims the text to at most five
 * integer digits or two decimal places.
 */
package com.easemob.redpacketui.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.easemob.redpacketui.ColorRes;
import com.easemob.redpacketui.StringRes;

/**
 * Amount text watcher handling format validation, limits checking, and UI state updates.
 */
class AmountTextWatcher2 implements TextWatcher {
    final SendPacketFragment2 fragment;

    AmountTextWatcher2(SendPacketFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

        String text = s.toString();
        int indexOfDot = text.indexOf(".");

        // Each pass removes only the one character just past the limit, for example "123456" has
        // length 6, 6 - 1 = 5 > 4, so delete(5, 6) leaves "12345"; with a dot, "1.234" gives 5 - 1
        // - 1 = 3 > 2, so delete(4, 5) leaves "1.23".
        if (indexOfDot < 0) {
            if (text.length() - 1 > 4) {
                s.delete(5, 6);
            }
        } else if (text.length() - indexOfDot - 1> 2) {
            s.delete(indexOfDot + 3, indexOfDot + 4);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before every edit so that onTextChanged compares the new amount against limits
        // loaded just now, with all labels back at the default color.
        fragment.loadLimits();
        fragment.amountEdit.setTextColor(ContextCompat.getColor(fragment.context, ColorRes.text_default));
        fragment.amountLabel.setTextColor(ContextCompat.getColor(fragment.context, ColorRes.text_default));
        fragment.greetingLabel.setTextColor(ContextCompat.getColor(fragment.context, ColorRes.text_default));
        fragment.hintView.setTextColor(ContextCompat.getColor(fragment.context, ColorRes.text_default));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            fragment.hintView.setText("");
            fragment.setSendEnabled(false);
            fragment.dismissPopup();
        } else if (s.length() == 1 && s.toString().indexOf(".") == 0) {
            fragment.setSendEnabled(false);
            fragment.dismissPopup();
        } else {
            try {
                double amount = Double.valueOf(s.toString());
                int indexOfDot = s.toString().indexOf(".");
                if (amount == 0) {
                    // Zero with a dot and more than two characters: "0.00" splits into "0" and
                    // "00" and shows the zero tip popup, while "0.0" splits into "0" and "0" and
                    // only sets the zero hint without a popup.
                    if (indexOfDot >= 0 && s.length() > 2) {
                        String[] partials = s.toString().split("\\.");
                        if (partials.length == 2 && partials[1].equals("00")) {
                            fragment.hintView.setText(fragment.getString(StringRes.amount_hint_zero));
                            fragment.hintView.setTextColor(fragment.getResources().getColor(ColorRes.text_default));
                            fragment.setSendEnabled(false);
                            fragment.resetTextColors();
                            fragment.showPopupTip(fragment.anchorView, fragment.popupTitle,
                                    fragment.context.getString(StringRes.amount_zero_tip));
                        } else {
                            fragment.dismissPopup();
                            fragment.hintView.setText(fragment.getString(StringRes.amount_hint_zero));
                            fragment.setSendEnabled(false);
                        }
                    } else {
                        // Reached for zero without a dot or with at most two characters, such as
                        // "0" or "0."; the zero hint is set only when countDecimalPlaces returns
                        // less than 5.
                        fragment.dismissPopup();
                        if (fragment.countDecimalPlaces(s.toString()) < 5) {
                            fragment.hintView.setText(fragment.getString(StringRes.amount_hint_zero));
                            fragment.setSendEnabled(false);
                        }
                    }
                } else if (indexOfDot < 0 && s.toString().startsWith("0") && amount > 1
                    && fragment.countDecimalPlaces(s.toString()) == 5) {
                    // A dotless amount above 1 that starts with "0" and for which
                    // countDecimalPlaces returns 5 leaves the hint, button and popup untouched.
                    return;
                } else {
                    // Below the minimum the hint keeps its old text but turns to the error color,
                    // and the tip shows the formatted minimum.
                    if (amount < fragment.minAmount) {
                        fragment.setSendEnabled(false);
                        fragment.resetTextColors();
                        fragment.hintView.setTextColor(fragment.getResources().getColor(ColorRes.text_error));
                        String tip = String.format(fragment.getString(StringRes.amount_below_min_tip),
                                fragment.formatAmount(fragment.minAmount));
                        fragment.showPopupTip(fragment.anchorView, fragment.popupTitle, tip);
                    } else if (amount > fragment.maxAmount) {
                        fragment.setSendEnabled(false);
                        fragment.resetTextColors();
                        fragment.hintView.setText(String.format("\uffe5%s", fragment.formatDisplayAmount(amount)));
                        String tip = String.format(fragment.context.getString(StringRes.amount_above_max_tip),
                                fragment.formatAmount(fragment.maxAmount));
                        fragment.showPopupTip(fragment.anchorView, fragment.popupTitle, tip);
                    } else {
                        // Only an amount between minAmount and maxAmount, both ends included,
                        // enables sending.
                        fragment.setSendEnabled(true);
                        fragment.hintView.setText(String.format("\uffe5%s", fragment.formatDisplayAmount(amount)));
                        fragment.dismissPopup();
                    }
                }
            } catch (NumberFormatException e) {
                // Text that does not parse skips every update, so only the color reset from
                // beforeTextChanged has taken effect.
                e.printStackTrace();
            }
        }
    }
}
