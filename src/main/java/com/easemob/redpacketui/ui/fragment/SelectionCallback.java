package com.easemob.redpacketui.ui.fragment;

/**
 * Notified, with no arguments, when a selection is made.
 */
public interface SelectionCallback {
    void onSelected();
}
