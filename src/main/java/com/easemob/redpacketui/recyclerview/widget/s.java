package com.easemob.redpacketui.recyclerview.widget;

import android.content.Context;

/**
 * Linear layout manager, under the name the record and pay lists construct.
 */
public class s extends as {

    public s(Context context) {
        super(context);
    }
}
