// Stand-in for VerificationCodeEditText (com.jkb.vcedittext): used only as a field type bound
// from a layout, so a plain EditText.
package com.jkb.vcedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeEditText extends EditText {

    public VerificationCodeEditText(Context context) {
        super(context);
    }

    /**
     * attrs go only to EditText, so the library's own XML attributes (digit count, colors) are
     * never read, and no per-digit boxes are drawn.
     */
    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
