/*
 * A static screen: the layout carries the message, the title shows the withdrawal heading, and the
 * only action is back, which finishes the activity.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

/**
 * After a withdrawal has been asked for (ToCashActivity): tells the user that it waits to be
 * handled. Back closes it.
 */
public class WaitOrderActivity extends MyBaseAppCompatActivity {

    @Override
    protected int returnRelayout() {
        return R.layout.activity_wait_order;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("提现");
    }

    /**
     * Nothing to prepare here beyond the title.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
