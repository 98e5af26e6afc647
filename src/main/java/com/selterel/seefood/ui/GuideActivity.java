/*
 * Decides on launch whether to show the intro pager. When the first_start preference is already
 * true, it opens FirstLoginActivity and finishes at once. Otherwise it inflates three guide pages
 * into viewList and attaches a GuideAdapter that reads that list directly, so the list must be
 * filled before setAdapter is called.
 */
package com.selterel.seefood.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.selterel.seefood.R;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MySuperAppCompatActivity {

    private ViewPager viewPager;
    /**
     * Package-private because GuideAdapter reads it directly; it stays null when the guide is
     * skipped.
     */
    List<View> viewList;
    private static final String FIRST_START = "first_start";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.a(false);
        // Defaults to false, so the guide keeps showing until GuideAdapter stores true when the
        // start button is tapped.
        boolean isFirstStart = PrefUtils.getBoolean(FIRST_START, false, this);
        if (isFirstStart) {
            UiUtils.openActivity(this, FirstLoginActivity.class, null);
            finish();
        } else {
            setContentView(R.layout.content_main);
            View linGuide01 = LayoutInflater.from(this).inflate(R.layout.home_guide_01,
                    null);
            View linGuide02 = LayoutInflater.from(this).inflate(R.layout.home_guide_02,
                    null);
            View linGuide03 = LayoutInflater.from(this).inflate(R.layout.home_guide_03,
                    null);
            viewList = new ArrayList<>();
            viewList.add(linGuide01);
            viewList.add(linGuide02);
            viewList.add(linGuide03);
            viewPager = (ViewPager) findViewById(R.id.vp_viewpager);
            GuideAdapter viewPagerAdapter = new GuideAdapter(this);
            viewPager.setAdapter(viewPagerAdapter);

        }
    }
}
