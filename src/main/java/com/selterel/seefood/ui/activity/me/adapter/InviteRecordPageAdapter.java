/*
 * Supplies a two-page pager: page 0 is the current-period record list and page 1 the history list,
 * both created for the same activityInviteid. The page count and titles both come from str_arr, so
 * getItem must cover every index of that array.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selterel.seefood.ui.activity.me.fragment.InviteCurrentRecordListFragment;
import com.selterel.seefood.ui.activity.me.fragment.InviteHistoryRecordListFragment;

/**
 * 邀请好友Adapter
 */

public class InviteRecordPageAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles, in page order: current-period records, then history records.
     */
    private String[] str_arr= new String[]{"本期记录","历史记录"};

    private String activityInviteid;

    public InviteRecordPageAdapter(FragmentManager fm, String activityInviteid) {
        super(fm);
        this.activityInviteid = activityInviteid;
    }

    @Override
    public int getCount() {
        return str_arr.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the history fragment.
        if(position == 0) {
            return InviteCurrentRecordListFragment.newInstance(activityInviteid);
        }else {
         return InviteHistoryRecordListFragment.newInstance(activityInviteid);
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return str_arr[position];
    }

}
