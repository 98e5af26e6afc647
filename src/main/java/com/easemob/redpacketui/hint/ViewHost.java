/*
 * Lets the hint views be placed without knowing the host; inflate and getContext let the caller
 * build the views that show then puts in place.
 */
package com.easemob.redpacketui.hint;

import android.content.Context;
import android.view.View;

/**
 * The place where HintController shows its loading and message views: show puts a view there,
 * clear brings back what was there before.
 */
public interface ViewHost {

    View inflate(int layoutId);

    void show(View view);

    void clear();

    Context getContext();
}
