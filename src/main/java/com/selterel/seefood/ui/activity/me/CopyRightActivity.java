package com.selterel.seefood.ui.activity.me;

import android.content.Intent;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

public class CopyRightActivity extends MyBaseAppCompatActivity{
    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("版权信息");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_copy_right;
    }
}
