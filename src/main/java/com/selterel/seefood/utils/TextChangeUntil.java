/*
 * A TextWatcher that trims an input back to maxLength characters. The constructor does not
 * register it, so the caller must add it to the EditText. Only afterTextChanged acts; the other
 * two callbacks exist because the interface requires them.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text of an input at most maxLength characters: longer input is cut back and the user
 * told the limit.
 */
public class TextChangeUntil implements TextWatcher {

    /**
     * The limit of a nickname, when none is given.
     */
    private static final int DEFAULT_MAX_LENGTH = 10;

    private final EditText editText;
    private final Context context;
    private final int maxLength;

    public TextChangeUntil(EditText editText, Context context) {
        this(editText, context, DEFAULT_MAX_LENGTH);
    }

    public TextChangeUntil(EditText editText, Context context, int maxLength) {
        this.editText = editText;
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length counts chars. For example, with the default limit of 10, pasting 15 chars keeps
        // the first 10 and deletes the last 5.
        if (s.length() > maxLength) {
            // Changing the text here calls this method again, with text within the limit.
            s.delete(maxLength, s.length());
            // Places the cursor after the kept text, so typing continues at the end.
            editText.setSelection(s.length());
            // The toast names the limit in use, so it is correct for a custom maxLength as well.
            UiUtils.showToast("最多输入" + maxLength + "个字", context);
        }
    }
}
