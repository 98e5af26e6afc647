/*
 * Handles the delete key for GridPasswordView by removing the last filled cell. It walks the cells
 * from the end, clears the first non-null entry and its text, notifies listeners and stops. Empty
 * cells passed on the way also have their text cleared.
 */
package com.easemob.redpacketui.gridpasswordview;

import com.easemob.redpacketui.gridpasswordview.imebugfixer.OnDelKeyListener;

class DeleteKeyHandler implements OnDelKeyListener {
    final GridPasswordView passwordView;

    DeleteKeyHandler(GridPasswordView gridPasswordView) {
        this.passwordView = gridPasswordView;
    }

    @Override
    public void onDelete() {
        for (int index = passwordView.passwordChars.length - 1; index >= 0; --index) {
            if (passwordView.passwordChars[index] != null) {
                passwordView.passwordChars[index] = null;
                passwordView.textViews[index].setText((CharSequence) null);
                passwordView.notifyPasswordChanged();
                return;
            }

            passwordView.textViews[index].setText((CharSequence) null);
        }

    }
}
