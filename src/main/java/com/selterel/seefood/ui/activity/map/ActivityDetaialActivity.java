/*
 * A screen built on MyBaseAppCompatActivity that supplies its layout and styles the shared title
 * bar with a white header, dark title text and a back arrow that closes the screen. The data, view
 * and click hooks the base class declares do no work here, so the screen shows only what its
 * layout and title bar hold.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

public class ActivityDetaialActivity extends MyBaseAppCompatActivity {



    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("活动详情");
        // The whole left-hand back area, not just the arrow icon, takes the tap and closes the
        // screen.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivTitleLeft.setImageResource(R.drawable.go_back);
        // Color.parseColor reads "#rrggbb" hex, so the header background is pure white and the
        // title below is dark grey.
        rlHeadBackground.setBackgroundColor(Color.parseColor("#ffffff"));
        tvTitle.setTextColor(Color.parseColor("#333333"));

    }

    @Override
    protected void initData(Intent mIntent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOnclick() {

    }

}
