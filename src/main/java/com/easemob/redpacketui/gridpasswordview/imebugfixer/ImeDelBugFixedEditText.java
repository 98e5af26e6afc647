/*
 * Edit text that installs a DelInputConnection, so delete presses from a soft keyboard go to the
 * listener set by setOnDelKeyListener while one is present, and delete text as usual when it is
 * null.
 */
package com.easemob.redpacketui.gridpasswordview.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * 输入法删除键bug的解决方案。
 * <p>
 * 使用自定义 InputConnection 捕捉删除键，并通知 OnDelKeyListener。
 */

public class ImeDelBugFixedEditText extends EditText {
    /**
     * DelInputConnection reads this directly; null means delete keys are handled normally.
     */
    OnDelKeyListener listener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDelKeyListener(OnDelKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper gets the connection the superclass built from outAttrs, so the base editor
        // setup still applies underneath it.
        return new DelInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }
}
