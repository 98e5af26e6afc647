/*
 * Click listener that closes the login screen by finishing the LoginActivity it was built with,
 * which it holds only for that call.
 */
package com.selterel.seefood.ui.beforelogin;

import android.view.View;

/**
 * The back arrow of the title bar closes the login screen.
 */
class TitleLeftClickListener implements View.OnClickListener {
    final LoginActivity activity;

    TitleLeftClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
