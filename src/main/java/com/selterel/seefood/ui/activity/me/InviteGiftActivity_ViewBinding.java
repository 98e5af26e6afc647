/*
 * Binds the invite-gift screen's header, invite statistics, tab strip and pager views onto an
 * InviteGiftActivity after the base binding has run, and clears the same fields again on unbind.
 * The constructor and unbind() touch the same fifteen fields, so adding a bound view means editing
 * both.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class InviteGiftActivity_ViewBinding<T extends InviteGiftActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public InviteGiftActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so the views it binds are set before these lookups.
    super(target, source);

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view is not of the given class. Each of these ids must therefore exist in
    // the inflated layout with this type.
    target.rlLeftBacks = Utils.findRequiredViewAsType(source, R.id.rl_left_backs, "field 'rlLeftBacks'", RelativeLayout.class);
    target.tvTitleRights = Utils.findRequiredViewAsType(source, R.id.tv_title_rights, "field 'tvTitleRights'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    // This field is bound to iv_title_right as an ImageView. The declared class, not the field's
    // prefix, decides the cast.
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvInviteIntegration = Utils.findRequiredViewAsType(source, R.id.tv_invite_integration, "field 'tvInviteIntegration'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvInviteIntegrationTotal = Utils.findRequiredViewAsType(source, R.id.tv_invite_integration_total, "field 'tvInviteIntegrationTotal'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_to_invite = Utils.findRequiredViewAsType(source, R.id.tv_to_invite, "field 'tv_to_invite'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layout'", FrameLayout.class);
    target.tvInviteRank = Utils.findRequiredViewAsType(source, R.id.tv_invite_rank, "field 'tvInviteRank'", TextView.class);
    target.tvInviteRecord = Utils.findRequiredViewAsType(source, R.id.tv_invite_record, "field 'tvInviteRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below works from that
    // reference whatever the base does with its own fields.
    InviteGiftActivity target = (InviteGiftActivity) this.target;
    super.unbind();

    // Nulling each field releases the activity's hold on its views; after unbind any access to
    // them yields null.
    target.rlLeftBacks = null;
    target.tvTitleRights = null;
    target.tvTitles = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.tvInviteIntegration = null;
    target.tvInviteNum = null;
    target.tvInviteIntegrationTotal = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_to_invite = null;
    target.layout = null;
    target.tvInviteRank = null;
    target.tvInviteRecord = null;
  }
}
