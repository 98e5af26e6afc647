/*
 * Names the two dialog size dimensions through one class; a dimension renamed in XML must be
 * renamed here too, or the build fails.
 */
package com.easemob.redpacketui;

/**
 * Dimensions of the red-packet UI. Each field is the id aapt links for the
 * dimen resource of the same name (com.easemob.redpacketui.R).
 */
public final class DimenRes {
    public static final int packet_dialog_height = R.dimen.packet_dialog_height;
    public static final int packet_dialog_width = R.dimen.packet_dialog_width;
}
