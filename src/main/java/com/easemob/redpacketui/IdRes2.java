/*
 * Holds two fixed integer identifier constants as compile-time values.
 */
package com.easemob.redpacketui;

public final class IdRes2 {
    public static final int idPrimary = 2131362344;
    public static final int idSecondary = 2131362345;
}
