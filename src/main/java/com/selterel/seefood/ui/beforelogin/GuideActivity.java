/*
 * Shows a three-page introductory pager the first time the app runs, and goes straight to the main
 * screen on later runs. onCreate reads a stored boolean flag. If the flag is set, it opens
 * MainActivity and finishes. Otherwise it inflates three page layouts into viewList and hands them
 * to a PagerAdapter. The adapter shows those same View instances, adding them to and removing them
 * from the pager container. On the last page it wires the finish button to store the flag and move
 * on to MainActivity.
 */
package com.selterel.seefood.ui.beforelogin;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MySuperAppCompatActivity;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MySuperAppCompatActivity {
    /**
     * Shared with MyAdapter, which reads it for every page; it is filled only on the first-run
     * branch of onCreate.
     */
    List<View> viewList;
    private ViewPager viewPager;
    private final static String FIRST_START = "first_start";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.a(false);
        // Defaults to false, so a fresh install with no stored key shows the guide.
        boolean flag = PrefUtils.getBoolean(FIRST_START, false, this);
        if (flag) {
            UiUtils.openActivity(this, MainActivity.class, null);
            // Finishing here keeps this screen out of the back stack, so Back from MainActivity
            // does not return to it.
            this.finish();
        } else {
            setContentView(R.layout.activity_guide);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent because instantiateItem attaches each page to the pager
            // container later.
            View view1 = inflater.inflate(R.layout.guide_one, null);
            View view2 = inflater.inflate(R.layout.guide_two, null);
            View view3 = inflater.inflate(R.layout.guide_three, null);
            viewList = new ArrayList<>();// 将要分页显示的View装入数组中
            viewList.add(view1);
            viewList.add(view2);
            viewList.add(view3);

            viewPager = (ViewPager) findViewById(R.id.vp);
            MyAdapter adapter = new MyAdapter(this);
            viewPager.setAdapter(adapter);
        }
    }

    class MyAdapter extends PagerAdapter {
        private final GuideActivity activity;

        MyAdapter(GuideActivity activity) {
            this.activity = activity;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page for this position from the container; the View stays in viewList
            // and is added again if the user swipes back.
            container.removeView(activity.viewList.get(position));
        }


        @Override
        public int getCount() {
            return activity.viewList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(activity.viewList.get(position));
            // With three pages, only position 2 looks up the finish button, so the other layouts
            // need not contain it.
            if (position == activity.viewList.size() - 1) {
                ImageView mStart = (ImageView) activity.viewList.get(position).findViewById(R.id.btn_guide_finish);

                mStart.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //设置已经引导
                        PrefUtils.putBoolean(FIRST_START, true, activity);
                        Bundle bundle = new Bundle();
                        bundle.putString("Regist", "Regist");
                        UiUtils.openActivity(activity, MainActivity.class, null);
                        activity.finish();
                    }
                });
            }
            // Returns the page View itself as the key object, which isViewFromObject then matches
            // by identity.
            return activity.viewList.get(position);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
