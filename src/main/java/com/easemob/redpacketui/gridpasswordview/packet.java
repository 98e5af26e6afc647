/*
 * A holder for one static helper that cannot be instantiated.
 */
package com.easemob.redpacketui.gridpasswordview;

import android.content.Context;

/**
 * Size conversion for the password grid.
 */
class packet {

    private packet() {
    }

    /**
     * dp to whole pixels at the screen's density, rounded: 1dp at density 3.0 is 3px.
     */
    static int dpToPx(Context context, float dp) {
        // Adding 0.5f before the cast rounds halves up: 1dp at density 1.5 gives 2px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
