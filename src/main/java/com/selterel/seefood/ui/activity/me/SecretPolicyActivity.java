/*
 * Shows the privacy policy screen: it sets the title and reuses an existing layout, and it loads
 * no data, wires no clicks and builds no extra views.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

/**
 * 隐私政策
 */

public class SecretPolicyActivity extends MyBaseAppCompatActivity {

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
            tvTitle.setText("隐私政策");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int returnRelayout() {
        // This is the layout shared with the advertising or news screen, not a layout of its own.
        return R.layout.activity_advertising_or_news;
    }

}
