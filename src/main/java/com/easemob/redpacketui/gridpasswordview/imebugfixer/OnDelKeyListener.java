/*
 * Callback run once for each delete key-down caught by the edit text's input connection.
 */
package com.easemob.redpacketui.gridpasswordview.imebugfixer;

public interface OnDelKeyListener {
    public void onDelete();
}
