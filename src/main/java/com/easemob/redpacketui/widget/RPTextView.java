/*
 * Plain TextView subclass with no behaviour of its own. Its constructors only pass through, and
 * the two-argument one lets layouts inflate it from XML.
 */
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text buttons of the advertising packet page.
 */
public class RPTextView extends TextView {

    public RPTextView(Context context) {
        super(context);
    }

    public RPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
