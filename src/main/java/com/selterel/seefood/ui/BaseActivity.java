package com.selterel.seefood.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that set their layout themselves in onCreate (SplashActivity even before
 * super.onCreate, which a FragmentActivity allows) and find or bind their views by hand.
 */
public class BaseActivity extends FragmentActivity {
}
