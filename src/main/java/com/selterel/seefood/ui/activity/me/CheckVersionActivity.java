/*
 * Shows a screen whose one button asks the Bugly upgrade module to check for a newer app version.
 * The overridden hooks supply the layout id, set the title text and attach the click listener; the
 * data and view hooks are empty.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.tencent.bugly.beta.Beta;

public class CheckVersionActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.btn_check_update)
    Button btnCheckUpdate;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_check_version;
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("检查版本信息");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initOnclick() {
        btnCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查更新
                Beta.checkUpgrade();
            }
        });
    }
}
