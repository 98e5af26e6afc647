/*
 * Enables the captcha page's confirm button only while the typed code has a non-blank character;
 * it reads the owner's button field directly.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;

import com.easemob.redpacketui.callback.SimpleTextWatcher;

/**
 * Confirm on the captcha page can be pressed only while a code is typed.
 */
class CaptchaTextWatcher extends SimpleTextWatcher {

    final PhoneCaptchaFragment owner;

    CaptchaTextWatcher(PhoneCaptchaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means "   " gives length 0, which keeps the button disabled.
        owner.confirmButton.setEnabled(s.toString().trim().length() > 0);
    }
}
