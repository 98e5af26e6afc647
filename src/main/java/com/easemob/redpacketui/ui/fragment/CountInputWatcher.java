/*
 * Validates the packet count field of SendRedPacketFragment on each edit, reading the amount field
 * and applying the same minimum, maximum and total rules as the amount watcher. The parsed count
 * is stored in the owner's packetCount, so it holds the latest parseable count even when that
 * count is rejected as zero or over the limit.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

class CountInputWatcher implements TextWatcher {
    final SendRedPacketFragment owner;

    CountInputWatcher(SendRedPacketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only text colors are reset here; the label styles are cleared by the amount watcher's
        // beforeTextChanged.
        owner.applyTextColors(owner.context);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Unlike the amount field, an empty count is treated as an error rather than a neutral
        // state.
        if (text.length() == 0) {
            owner.markSecondGroupInvalid();
            owner.showError(owner.context.getString(StringRes.count_zero_error));
        } else {
            try {

                // An empty amount is read as 0, which only disables sending further down.
                double money = Double.valueOf(TextUtils.isEmpty(owner.etAmount.getText()
                        .toString().trim()) ? "0" : owner.etAmount.getText().toString()
                        .trim());
                owner.packetCount = Integer.valueOf(TextUtils.isEmpty(text.toString().trim
                        ()) ? "0" : text.toString().trim());

                if (owner.packetCount == 0) {
                    owner.markSecondGroupInvalid();
                    owner.showError(owner.context.getString(StringRes.count_zero_error));
                } else {
                    owner.hideError();
                    // The limit comes from RPPreferenceManager, and the same value is inserted
                    // into the error text.
                    if (owner.packetCount > RPPreferenceManager.getInstance().getMaxPacketCount()) {
                        owner.markSecondGroupInvalid();
                        owner.showError(String.format(owner.context.getString(StringRes
                                .count_over_max_format), RPPreferenceManager.getInstance().getMaxPacketCount() + ""));
                    } else {

                        // With no amount yet, sending stays off but no error is shown, since the
                        // count itself is valid.
                        if (money == 0) {
                            owner.setSendEnabled(false);
                        } else {

                            double compareAmount = money;
                            if (owner.isRandomMode) {
                                // Random mode divides the total by the count, so an amount of 1
                                // over 3 packets compares about 0.33 with minAmount.
                                compareAmount = money / owner.packetCount;
                            }

                            if (compareAmount < owner.minAmount) {
                                owner.markFirstGroupInvalid();
                                String str = String.format(owner.getString(StringRes
                                        .amount_below_min_format), owner.formatAmount(owner.minAmount));
                                owner.showError(str);
                            } else if (compareAmount > owner.maxAmount) {
                                owner.markFirstGroupInvalid();
                                if (owner.isRandomMode) {
                                    owner.tvTipLabel.setText(String.format("\uffe5%s",
                                            owner.formatMoney(money)));
                                } else {
                                    owner.tvTipLabel.setText(String.format("\uffe5%s",
                                            owner.formatMoney(money * owner
                                            .packetCount)));
                                }
                                String str = String.format(owner.context.getString(StringRes
                                        .amount_over_max_format), owner.formatAmount(owner.maxAmount));
                                owner.showError(str);
                            } else {
                                // The amount text is non-empty whenever money is non-zero, so this
                                // enables sending. The tip shows the amount in random mode, or the
                                // amount times the count otherwise.
                                if (!TextUtils.isEmpty(owner.etAmount.getText().toString())) {
                                    owner.setSendEnabled(true);
                                }
                                if (owner.isRandomMode) {
                                    owner.tvTipLabel.setText(String.format("\uffe5%s",
                                            owner.formatMoney(money)));
                                } else {
                                    owner.tvTipLabel.setText(String.format("\uffe5%s",
                                            owner.formatMoney(money * owner
                                            .packetCount)));
                                }
                                owner.hideError();
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Unparsable amount or count text is only logged and leaves packetCount and the
                // views unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
