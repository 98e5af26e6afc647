/*
 * Holds the grid it belongs to and, on a click of whatever view it is set on, calls that grid's
 * showKeyboard.
 */
package com.easemob.redpacketui.gridpasswordview;

import android.view.View;

/**
 * A tap anywhere on the grid focuses its input and opens the keyboard.
 */
class GridPasswordClickListener implements View.OnClickListener {

    final GridPasswordView passwordView;

    GridPasswordClickListener(GridPasswordView gridPasswordView) {
        this.passwordView = gridPasswordView;
    }

    @Override
    public void onClick(View v) {
        passwordView.showKeyboard();
    }
}
