/*
 * Connects NewMessageListActivity's view fields to the views in its layout and clears them again
 * on unbind, using ButterKnife's Utils lookups. The constructor fills every field from the source
 * view, and unbind sets each one back to null.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class NewMessageListActivity_ViewBinding<T extends NewMessageListActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public NewMessageListActivity_ViewBinding(T target, View source) {
    // The superclass binds the fields it declares before the ones below are filled.
    super(target, source);

    // Each lookup searches source by id, and ButterKnife's required lookup fails with an error
    // that names the field. The layout must therefore contain all nine ids.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    // hintDoat and bottomLine are plain View fields, so they are looked up without a type check.
    target.hintDoat = Utils.findRequiredView(source, R.id.hintDoat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tvImgRight, "field 'tvImgRight'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rlHeadBackground, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.rlMessageList = Utils.findRequiredViewAsType(source, R.id.rl_Message_List, "field 'rlMessageList'", RecyclerView.class);
    target.messageSwipresh = Utils.findRequiredViewAsType(source, R.id.Message_swipresh, "field 'messageSwipresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, and the fields below are cleared
    // through this local.
    T target = this.target;
    super.unbind();

    // After unbinding, the activity no longer references these views, and any later use of these
    // fields sees null.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.rlMessageList = null;
    target.messageSwipresh = null;
  }
}
