package com.easemob.redpacketui.recyclerview.widget;

/**
 * The support library's default item animator, under the red-packet UI's package.
 */
public class DefaultItemAnimator extends android.support.v7.widget.DefaultItemAnimator {
}
