/*
 * Only the context constructor is offered, which takes the support class's defaults: vertical and
 * not reversed.
 */
package com.easemob.redpacketui.recyclerview.widget;

import android.content.Context;

/**
 * Vertical linear layout manager: the support library's, under the red-packet UI's package.
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
