/*
 * Pages the views that GuideActivity keeps in viewList, adding and removing those same View
 * objects rather than building new ones. The last page's start button stores first_start as true
 * and moves on to FirstLoginActivity, which is how later launches skip the guide.
 */
package com.selterel.seefood.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selterel.seefood.R;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

class GuideAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuideAdapter(GuideActivity activity) {
        this.activity=activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.viewList.get(position));
    }

    @Override
    public int getCount() {
        return activity.viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.viewList.get(position));
        // Only the last page gets the listener; with three pages that is position 2.
        if (position == activity.viewList.size() - 1) {
            ImageView btn_start = (ImageView)
                    activity.viewList.get(position).findViewById(R.id.btn_start);
            btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefUtils.putBoolean("first_start", true, activity);
                    UiUtils.openActivity(activity, FirstLoginActivity.class, null);
                    activity.finish();
                }
            });
        }
        return activity.viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return view == object;
    }

}
