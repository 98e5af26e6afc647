/*
 * Callback for item checkbox clicks and item clicks, identified by position.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

public interface OnItemListener {
    void checkBoxClick(int pos);

    void onItemClick(View view, int pos);
}
