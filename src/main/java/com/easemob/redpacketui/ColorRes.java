/*
 * Collects the colour ids the UI uses under one class, so a colour that is renamed or removed in
 * XML fails the build at its field.
 */
package com.easemob.redpacketui;

/**
 * Colours of the red-packet UI. Each field is the id aapt links for the
 * color resource of the same name (com.easemob.redpacketui.R).
 */
public final class ColorRes {
    public static final int balance_disabled_text = R.color.balance_disabled_text;
    public static final int cert_status_0 = R.color.cert_status_0;
    /**
     * Colour names live inside values XML, not in file names, so this camelCase name is the
     * resource's own name and gets no rp_ mapping.
     */
    public static final int disabledText = R.color.disabledText;
    public static final int rp_color_text_link = R.color.rp_color_text_link;
    public static final int rp_password_dialog_orange = R.color.rp_password_dialog_orange;
    public static final int text_default = R.color.text_default;
    public static final int text_error = R.color.text_error;
}
