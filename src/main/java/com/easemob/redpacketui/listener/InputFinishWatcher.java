/*
 * afterTextChanged strips spaces, regroups the digits, and rewrites the field only when the
 * spacing differs. The rewrite is made with this watcher removed and the caret put at the end, so
 * it is not handled again. The caller must add this watcher to editText; the constructor only
 * stores the field.
 */
package com.easemob.redpacketui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a phone number field: shows the number as 3-4-4 digits ("138 1234 5678") and calls
 * onInputComplete after every change, once the text is in that form.
 */
public abstract class InputFinishWatcher implements TextWatcher {

    private final EditText editText;

    public InputFinishWatcher(EditText editText) {
        this.editText = editText;
    }

    public abstract void onInputComplete();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String grouped = group(s.toString().replace(" ", ""));
        // Rewriting only when the text differs keeps an already grouped number untouched; the
        // caret is left where the user put it.
        if (!grouped.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            // The caret goes to the end, so an edit in the middle of the number jumps it there.
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(this);
        }
        onInputComplete();
    }

    /**
     * "13812345678" gives "138 1234 5678"; the digits after the eleventh stay in the last group.
     */
    static String group(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before indexes 3 and 7 only, so "1381" gives "138 1" and longer input
            // never gets a third space.
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
