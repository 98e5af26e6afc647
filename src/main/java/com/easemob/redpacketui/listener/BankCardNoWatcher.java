/*
 * Every edit is handled in afterTextChanged. The text is regrouped when its spacing is off; the
 * rewrite happens with this watcher removed and the caret at the end. The grouped text is then
 * re-read as bare digits, and lastBin lets a bank lookup fire only when the first six digits
 * change. The length test uses hasRule and cardLength from CardLengthRule, so those must be set
 * before the number reaches that length.
 */
package com.easemob.redpacketui.listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.easemob.redpacketui.watcher.CardLengthRule;

/**
 * Watches a bank card number field. It shows the number in groups of four digits, asks for the
 * card's bank (onCardNumberChanged) once six digits are typed and again whenever those first six
 * change, clears the bank (onClear) below six digits, and moves on (onFocusChanged(true)) when
 * the number has the length the bank's rule asks for. Leaving the field reports
 * onFocusChanged(false). onInputComplete follows every change.
 */
public abstract class BankCardNoWatcher extends CardLengthRule implements View.OnFocusChangeListener {

    private static final int BIN_LENGTH = 6;

    private final EditText editText;
    /**
     * The first six digits the bank was last asked for; null when none is pending.
     */
    private String lastBin;

    public BankCardNoWatcher(EditText editText) {
        this.editText = editText;
        // Only the focus listener is registered here; the caller must add this watcher to editText
        // itself.
        editText.setOnFocusChangeListener(this);
    }

    public abstract void onClear();

    public abstract void onCardNumberChanged(String cardNo);

    public abstract void onFocusChanged(boolean isFocus);

    public abstract void onInputComplete();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The spaces added by group are stripped so every check below works on bare digits.
        String digits = s.toString().replace(" ", "");
        String grouped = group(digits);
        if (!grouped.equals(s.toString())) {
            // Rewritten without this watcher, so the rewrite is not handled twice.
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            // The caret goes to the end even when the edit was in the middle, since the rewritten
            // text may shift positions.
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(this);
            // Digits are re-read from the field after the rewrite, so the checks see what the
            // field now holds.
            digits = editText.getText().toString().replace(" ", "");
        }

        if (digits.length() < BIN_LENGTH) {
            // Resetting lastBin means that retyping the same six digits later asks for the bank
            // again.
            lastBin = null;
            onClear();
        } else {
            String bin = digits.substring(0, BIN_LENGTH);
            // "622202" asks once; further digits keep that prefix and ask nothing, while changing
            // one of the first six asks again with the whole number.
            if (!bin.equals(lastBin)) {
                lastBin = bin;
                onCardNumberChanged(digits);
            }
            // Only an exact match counts, so a number longer than cardLength never reports;
            // deleting back to the length reports again.
            if (hasRule && digits.length() == cardLength) {
                onFocusChanged(true);
            }
        }
        // Runs after every edit, including the one that rewrote the spacing.
        onInputComplete();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus reports nothing; only losing it is passed on.
        if (!hasFocus) {
            onFocusChanged(false);
        }
    }

    /**
     * "6222021234" gives "6222 0212 34".
     */
    static String group(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth index after the start, so "12345678" becomes "1234
            // 5678", with no trailing space.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
