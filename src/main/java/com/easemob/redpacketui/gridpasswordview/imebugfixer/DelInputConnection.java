/*
 * Wraps an edit text's input connection so that backspaces from an input method reach the owning
 * edit text's delete listener. A deleteSurroundingText(1, 0) request is turned into a DEL key down
 * and up pair, and sendKeyEvent hands any DEL key-down to the listener and consumes it when one is
 * set.
 */
package com.easemob.redpacketui.gridpasswordview.imebugfixer;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DelInputConnection extends InputConnectionWrapper {

    final ImeDelBugFixedEditText editText;

    public DelInputConnection(ImeDelBugFixedEditText editText, InputConnection target,
            boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // treat deleteSurroundingText(1, 0) as a backspace key press
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_DEL));
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down triggers onDelete, so one press gives one callback. The matching
        // key-up, and every key when no listener is set, fall through to the wrapped connection.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (editText.listener != null) {
                editText.listener.onDelete();
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }
}
