/*
 * When the amount field loses focus, rejects an amount that is zero: a lone "." or any text that
 * parses to 0 sets the zero hint, disables sending, resets the text colors and shows the zero tip
 * on the fragment's anchor view. It reads and writes the views and helpers of the
 * SendPacketFragment2 passed in, so those must be set before focus can change.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketui.StringRes;

/**
 * Amount Input Focus Change Listener
 */
class AmountFocusListener2 implements View.OnFocusChangeListener {
    final SendPacketFragment2 fragment;

    AmountFocusListener2(SendPacketFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String amount = fragment.amountEdit.getText().toString();
            if (!TextUtils.isEmpty(amount)) {
                // Double.valueOf cannot parse a lone ".", so that case is treated as zero here
                // instead of reaching the parse below.
                if (amount.length() == 1 && amount.indexOf(".") == 0) {
                    fragment.hintView.setText(fragment.getString(StringRes.amount_hint_zero));
                    fragment.setSendEnabled(false);
                    fragment.resetTextColors();
                    fragment.showPopupTip(fragment.anchorView, fragment.popupTitle,
                            fragment.context.getString(StringRes.amount_zero_tip));
                } else {
                    try {
                        // For example "0", "00" and "0.00" all parse to 0.0 and take the zero
                        // branch, while "0.5" passes through with no change.
                        double amountValue = Double.valueOf(amount);
                        if (amountValue == 0) {
                            fragment.hintView.setText(fragment.getString(StringRes.amount_hint_zero));
                            fragment.setSendEnabled(false);
                            fragment.resetTextColors();
                            fragment.showPopupTip(fragment.anchorView, fragment.popupTitle,
                                    fragment.context.getString(StringRes.amount_zero_tip));
                        }
                    } catch (NumberFormatException e) {
                        // Text that does not parse leaves the hint, button and popup exactly as
                        // they were.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
