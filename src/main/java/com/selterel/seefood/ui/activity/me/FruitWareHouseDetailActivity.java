/*
 * Shows the warehouse detail screen as tabbed pages. initView gives the ViewPager a
 * ViewPageAdapter built on the support fragment manager and ties the fixed-mode XTabLayout to it,
 * so tabs and pages switch together. Both the layout's rl_left_back view and the base title's left
 * icon close the screen, and the title's right icon is hidden.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.ViewPageAdapter;

public class FruitWareHouseDetailActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;


    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPageAdapter viewPageAdapter;

    @BindView(R.id.activity_fruit_due_notice)
    LinearLayout activityFruitDueNotice;

      @Override
    protected int returnRelayout() {
        return R.layout.fragment_fruit_house_detail;
    }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          ButterKnife.bind(this);

      }

      @Override
      protected void initOnclick() {
        }

    @Override
    protected void initData(Intent intent) {
        BaseApplication.userSqliteDao.getUser().getUserId();

    }

    @Override
    protected void initView() {
        //初始化viewPager
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPageAdapter);
        // MODE_FIXED spreads the tabs across the bar instead of scrolling them. setupWithViewPager
        // then takes the tab titles from the adapter's page titles and keeps the selected tab in
        // step with swipes.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // 关联ViewPager
        tabLayout.setupWithViewPager(viewPager);
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("仓库明细");
        // Uses INVISIBLE rather than GONE, so the icon keeps its space and the title stays where
        // the layout places it.
        ivTitleRight.setVisibility(View.INVISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
