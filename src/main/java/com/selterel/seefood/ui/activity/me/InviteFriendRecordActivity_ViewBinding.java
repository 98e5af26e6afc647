/*
 * Links each view field of InviteFriendRecordActivity to its view by id after the base binding
 * runs, and clears those fields on unbind. Only hintDoat is bound without a type check, because
 * its field is a plain View.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class InviteFriendRecordActivity_ViewBinding<T extends InviteFriendRecordActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public InviteFriendRecordActivity_ViewBinding(T target, View source) {
        super(target, source);

        // A missing id makes the lookup fail with an exception that names the quoted field, so the
        // layout must contain every one of these views.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
        target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.activityFruitDueNotice = Utils.findRequiredViewAsType(source, R.id.activity_fruit_due_notice, "field 'activityFruitDueNotice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Holds the target locally so the fields can still be cleared after super.unbind runs.
        T target = this.target;

        super.unbind();

        // Clearing every bound field lets the views and pager be released along with the activity.
        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.hintDoat = null;
        target.tvImgRight = null;
        target.rlHeadBackground = null;
        target.llRootView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.activityFruitDueNotice = null;
    }
}
