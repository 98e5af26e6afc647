package com.easemob.redpacketui.recyclerview.widget;

import android.content.Context;

/**
 * The layout manager type the pay chooser keeps its list's manager in.
 */
public class as extends LinearLayoutManager {

    public as(Context context) {
        super(context);
    }
}
