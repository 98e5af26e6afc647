/*
 * Adds nothing of its own; the three constructors mirror the support class's, so it can be built
 * in code or inflated from XML with or without a default style.
 */
package com.easemob.redpacketui.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The red-packet UI's RecyclerView: the support RecyclerView under the red-packet UI's package.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
