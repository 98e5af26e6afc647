/*
 * Supplies the two tabs of a ViewPager. Position 0 gets the warehousing list fragment and any
 * other position gets the outbound one, each as a new instance, with titles read from str_arr by
 * the same index.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selterel.seefood.ui.activity.me.fragment.OutboundListFragment;
import com.selterel.seefood.ui.activity.me.fragment.WarehouseingListFragment;

public class ViewPageAdapter extends FragmentPagerAdapter {
    private String[] str_arr = {"入库", "出库"};

    public ViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed at two to match str_arr, which getPageTitle indexes by position.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? WarehouseingListFragment.newInstance() : OutboundListFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return str_arr[position];
    }
}
