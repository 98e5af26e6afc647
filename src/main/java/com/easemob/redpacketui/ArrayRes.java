/*
 * Lets UI code name its two string-array resources through one class; removing or renaming either
 * resource breaks the build at its field.
 */
package com.easemob.redpacketui;

/**
 * String arrays of the red-packet UI. Each field is the id aapt links for the
 * array resource of the same name (com.easemob.redpacketui.R).
 */
public final class ArrayRes {
    public static final int default_amounts = R.array.default_amounts;
    public static final int default_greetings = R.array.default_greetings;
}
