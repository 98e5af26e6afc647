/*
 * Message detail screen; it gives the base activity its layout and title and overrides every other
 * hook with no action.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

public class MessageDetail extends MyBaseAppCompatActivity {
    @Override
    protected int returnRelayout() {
        return R.layout.message_detail;
    }

    @Override
    protected void initTitleView() {
        // tvTitle comes from the base activity.
        tvTitle.setText("消息详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initOnclick() {

    }
}
