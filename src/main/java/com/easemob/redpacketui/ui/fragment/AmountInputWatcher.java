/*
 * Validates the amount field of SendRedPacketFragment on each edit, reading the count field
 * alongside it and writing to the owner's tip label, error display, input-group markers and send
 * button. beforeTextChanged clears the previous markers so that onTextChanged can apply fresh
 * ones. afterTextChanged trims excess digits, which edits the text again and reruns the
 * validation. In random mode the amount is a total and is divided by the count before the min and
 * max checks; otherwise it is a per-packet amount, and the tip shows it multiplied by the count.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

class AmountInputWatcher implements TextWatcher {
    final SendRedPacketFragment owner;

    AmountInputWatcher(SendRedPacketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Resetting styles and colors first stops an invalid mark from a previous keystroke from
        // lingering once the text becomes valid.
        owner.clearLabelStyles();
        owner.applyTextColors(owner.context);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int changed) {
        // Empty text clears the tip and the error and disables sending.
        if (text.length() == 0) {
            owner.tvTipLabel.setText("");
            owner.setSendEnabled(false);
            owner.hideError();
        } else if (text.length() == 1 && text.toString().indexOf(".") == 0) {
            owner.setSendEnabled(false);
            owner.hideError();
        } else {
            try {

                double money = Double.valueOf(text.toString());
                // An empty count field counts as 0, which takes the count error branch below.
                int count = Integer.valueOf(TextUtils.isEmpty(owner.etCount.getText().toString()
                        .trim()) ? "0" : owner.etCount.getText().toString().trim());

                if (count == 0) {
                    owner.markSecondGroupInvalid();
                    owner.tvTipLabel.setText(String.format(owner.getString(StringRes
                            .money_amount_format), owner.formatMoney(money)));
                    owner.showError(owner.context.getString(StringRes.count_zero_error));
                } else {
                    owner.hideError();
                    if (count > RPPreferenceManager.getInstance().getMaxPacketCount()) {
                        owner.markSecondGroupInvalid();
                        owner.showError(String.format(owner.context.getString(StringRes
                                .count_over_max_format), RPPreferenceManager.getInstance().getMaxPacketCount() + ""));
                    } else {

                        int pointId = text.toString().indexOf(".");
                        if (money == 0) {

                            // Cases like "0", "00" or "0." land here and show the zero hint rather
                            // than an error. The hint and the disabled button are applied only
                            // while countDecimalPlaces returns less than 5.
                            if (pointId < 0 || text.length() <= 2) {
                                owner.markAmountHint();
                                if (owner.countDecimalPlaces(text.toString()) < 5) {
                                    owner.tvTipLabel.setText(owner.getString(StringRes.amount_zero_hint));
                                    owner.setSendEnabled(false);
                                }
                            } else {
                                String[] array = text.toString().split("\\.");
                                // Exactly two zero decimals, as in "0.00", raise the zero error,
                                // while "0.0" only shows the hint.
                                if (array.length == 2 && array[1].equals("00")) {
                                    owner.markFirstGroupInvalid();
                                    owner.showError(owner.context.getString(StringRes.amount_zero_error));
                                } else {
                                    owner.markAmountHint();
                                    owner.tvTipLabel.setText(owner.getString(StringRes.amount_zero_hint));
                                    owner.setSendEnabled(false);
                                }
                            }
                        } else {
                            // The range checks are skipped entirely when the text has no point,
                            // starts with 0, is above 1 and countDecimalPlaces returns 5.
                            if (!(pointId < 0 && text.toString().startsWith("0") && (money > 1)
                                    && owner.countDecimalPlaces(text.toString()) == 5)) {
                                double compareAmount = money;
                                if (owner.isRandomMode) {
                                    // For example, 10 split over 4 random packets compares 2.5
                                    // against minAmount and maxAmount.
                                    compareAmount = money / count;
                                }

                                if (compareAmount < owner.minAmount) {
                                    owner.markFirstGroupInvalid();
                                    String str = String.format(owner.getString(StringRes.amount_below_min_format),
                                            owner.formatAmount(owner.minAmount));
                                    owner.showError(str);
                                } else if (compareAmount > owner.maxAmount) {
                                    owner.markFirstGroupInvalid();
                                    if (owner.isRandomMode) {
                                        owner.tvTipLabel.setText(String.format("\uffe5%s",
                                                owner.formatMoney(money)));
                                    } else {
                                        owner.tvTipLabel.setText(String.format("\uffe5%s",
                                                owner.formatMoney(money * count)));
                                    }
                                    String str = String.format(owner.context.getString(StringRes
                                            .amount_over_max_format), owner.formatAmount(owner.maxAmount));
                                    owner.showError(str);
                                } else {
                                    // Passing the range checks enables sending. In fixed mode the
                                    // tip shows the total, e.g. 2 per packet times 5 packets gives
                                    // 10.
                                    if (!TextUtils.isEmpty(owner.etCount.getText().toString())) {
                                        owner.setSendEnabled(true);
                                    }
                                    if (owner.isRandomMode) {
                                        owner.tvTipLabel.setText(String.format("\uffe5%s",
                                                owner.formatMoney(money)));
                                    } else {
                                        owner.tvTipLabel.setText(String.format("\uffe5%s",
                                                owner.formatMoney(money * count)));
                                    }
                                    owner.hideError();
                                }
                            }
                        }

                    }
                }
            } catch (NumberFormatException e) {
                // Unparsable text, such as a count too large for an int, is only logged and leaves
                // the views as they were.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // at most five integer digits, or two digits after the point
        String content = editable.toString();
        int index = content.indexOf(".");
        if (index < 0) {
            // Without a point, a sixth character is removed at index 5 wherever it was typed, so
            // "123456" becomes "12345".
            if (content.length() - 1 > 4) {
                editable.delete(5, 6);
            }
        } else {
            // With a point, the third decimal is removed: "1.234" has the point at index 1 and
            // three decimals, so index 4 is deleted to give "1.23".
            if (content.length() - index - 1 > 2) {
                editable.delete(index + 3, index + 4);
            }
        }
    }
}
