/*
 * Two no-argument notifications for a password dialog's confirm and cancel outcomes.
 */
package com.easemob.redpacketui.ui.fragment;

public interface PasswordDialogCallback {
    void onConfirm();

    void onCancel();
}
