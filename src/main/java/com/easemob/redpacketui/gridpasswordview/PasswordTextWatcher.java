/*
 * Turns typing in GridPasswordView's hidden EditText into cell entries. The EditText holds at most
 * cell 0's character, so a new key makes its text two characters long. The second character goes
 * into the first empty cell, and the EditText is reset to cell 0's character.
 */
package com.easemob.redpacketui.gridpasswordview;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final GridPasswordView passwordView;

    PasswordTextWatcher(GridPasswordView gridPasswordView) {
        this.passwordView = gridPasswordView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence password, int start, int before, int count) {
        if (password != null) {
            String text = password.toString();
            // A single character means cell 0 was just typed into or rewritten by setPassword;
            // e.g. typing "7" into an empty view sets passwordChars[0] to "7".
            if (text.length() == 1) {
                this.passwordView.passwordChars[0] = text;
                this.passwordView.notifyPasswordChanged();
            } else if (text.length() == 2) {
                text = text.substring(1);

                // When every cell is already filled, no null entry is found and the key is
                // dropped.
                for (int index = 0; index < this.passwordView.passwordChars.length; ++index) {
                    if (this.passwordView.passwordChars[index] == null) {
                        this.passwordView.passwordChars[index] = text;
                        this.passwordView.textViews[index].setText(text);
                        this.passwordView.notifyPasswordChanged();
                        break;
                    }
                }

                // The watcher is detached while the text is reset; otherwise setText would
                // re-enter this method with one character and notify again.
                this.passwordView.hiddenEditText.removeTextChangedListener(this);
                this.passwordView.hiddenEditText.setText(this.passwordView.passwordChars[0]);
                // The caret goes after the single character, so the next key lands at index 1 and
                // makes the text two characters again.
                if (this.passwordView.hiddenEditText.getText().length() >= 1) {
                    this.passwordView.hiddenEditText.setSelection(1);
                }

                this.passwordView.hiddenEditText.addTextChangedListener(this);
            }
        }
    }
}
