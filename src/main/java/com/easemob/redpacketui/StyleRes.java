/*
 * Holds three fixed integer constants named for theme variants.
 */
package com.easemob.redpacketui;

public final class StyleRes {
    public static final int themeDefault = 2131689472;
    public static final int themeDark = 2131689473;
    public static final int themeLight = 2131689474;
}
