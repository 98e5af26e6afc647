/*
 * A password transformation that shows every character as the first character of the given mask
 * string, by wrapping the text in a MaskedCharSequence.
 */
package com.easemob.redpacketui.gridpasswordview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformationMethod extends PasswordTransformationMethod {
    String mask;

    public MaskTransformationMethod(String mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(this, source);
    }
}
