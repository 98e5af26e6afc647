/*
 * Receives broadcasts for the main screen and turns each action string into a change of the main
 * activity's views, fragments or tabs. Each check is a separate if rather than else-if, so the
 * action is compared against every string, though since they are distinct literals at most one
 * matches. The receiver writes straight into fields of the activity it was built with, so it
 * should only be registered while that activity's views exist. Apart from the action checks, the
 * current tab's list fragment is refreshed on every broadcast.
 */
package com.selterel.seefood.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.activity.friend.GroupsActivity;
import com.selterel.seefood.utils.UiUtils;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    MainActivityReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast overwrites isActivityStart, and an intent without this extra sets it to
        // false.
        boolean booleanExtra = intent.getBooleanExtra("index_activity", false);
        this.mainActivity.isActivityStart = booleanExtra;
        Log.d("MainActivity", "onReceive: " + this.mainActivity.isActivityStart);
        String action = intent.getAction();
        if (action.equals("main_read_number")) {
            // A missing count extra is read as 0.
            this.mainActivity.updateUnreadLabel(intent.getIntExtra("circle_numbers", 0));
        }
        if (action.equals("com.selterel.seefood.ui.MainActivity.broadcast")) {
            this.mainActivity.ivGuideView.setVisibility(View.GONE);
            this.mainActivity.ll_main_guide_buttom.setVisibility(View.GONE);
            this.mainActivity.iv_main_bottom_friend.setVisibility(View.VISIBLE);
        }
        if (action.equals("main_guide_view")) {
            this.mainActivity.iv_main_bottom_friend.setVisibility(View.INVISIBLE);
            mainActivity.ll_main_guide_buttom.setVisibility(View.VISIBLE);
        }
        if (action.equals("main_change_warehouse")) {
            mainActivity.openWareHouseFragment();
        }
        if (action.equals("main_change_index")) {
            mainActivity.openFruitmapFragment();
        }
        if (action.equals("main_me_hot_hint")) {
            mainActivity.myRemaindNumber.setVisibility(View.GONE);
        }
        // This refresh runs for every action, not only contact-related ones: tab 0 refreshes
        // conversations, tab 1 contacts, any other tab nothing, and a fragment not yet created is
        // skipped.
        if (mainActivity.currentTabIndex == 0) {
            if (mainActivity.conversationListFragment != null) {
                mainActivity.conversationListFragment.refresh();
            }
        } else if (mainActivity.currentTabIndex == 1) {
            if (mainActivity.contactListFragment != null) {
                mainActivity.contactListFragment.refresh();
            }
        }
        if (action.equals("action_group_changed")) {
            // GroupsActivity is only re-resumed when it is the top activity, compared by class
            // name.
            if (EaseCommonUtils.getTopActivity(mainActivity).equals(GroupsActivity.class.getName())) {
                GroupsActivity.instance.onResume();
            }
        }
        // Refreshes conversations whatever the current tab is, so on tab 0 they are refreshed
        // twice for this action.
        if (action.equals("refresh_group_money_action")) {
            if (mainActivity.conversationListFragment != null) {
                mainActivity.conversationListFragment.refresh();
            }
        }
        // Unlike main_friend_circle below, this calls initBottom first; fruitMapFragment is not
        // null-checked, so it must exist when this action arrives.
        if (action.equals("main_duo_yu")) {
            mainActivity.initBottom();
            mainActivity.iv_main_bottom_map.setBackgroundResource(R.drawable.ic_duoyu);
            mainActivity.tv_main_bottom_map.setTextColor(UiUtils.getColor(R.color.green_bottom));
            mainActivity.selectBottom(0);
            mainActivity.fruitMapFragment.setSelect(3);
        }
        if (action.equals("main_friend_circle")) {
            mainActivity.selectBottom(0);
            mainActivity.iv_main_bottom_map.setBackgroundResource(R.drawable.ic_duoyu);
            mainActivity.tv_main_bottom_map.setTextColor(UiUtils.getColor(R.color.green_bottom));
            // fruitFriendFragment is used without a null check, so it must already exist.
            mainActivity.fruitFriendFragment.setSelect(1);
        }
        if (action.equals("action_contact_changed")) {
            if (mainActivity.conversationListFragment != null) {
                mainActivity.conversationListFragment.refresh();
            }
        }
        if (action.equals("action_contact_changed_test")) {
            if (mainActivity.conversationListFragment != null) {
                mainActivity.conversationListFragment.refresh();
            }
        }
        if (action.equals("re_login")) {
            UiUtils.showToast("re_login", mainActivity);
        }
        // A user_offline broadcast closes the main screen outright.
        if (action.equals("user_offline")) {
            mainActivity.finish();
        }
    }
}
