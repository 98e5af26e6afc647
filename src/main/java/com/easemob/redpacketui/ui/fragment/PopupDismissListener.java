/*
 * Sets the owner's window alpha back to 1 whenever the popup is dismissed, so any lower alpha
 * applied for the popup is undone.
 */
package com.easemob.redpacketui.ui.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final VerifyIDFragment owner;

    PopupDismissListener(VerifyIDFragment verifyIDFragment) {
        owner = verifyIDFragment;
    }

    @Override
    public void onDismiss() {
        owner.setWindowAlpha(1f);
    }
}
