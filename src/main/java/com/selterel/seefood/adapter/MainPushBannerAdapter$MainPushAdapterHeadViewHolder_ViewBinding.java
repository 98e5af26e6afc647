/*
 * Binding class that ButterKnife builds for the banner head holder. The constructor looks up the
 * banner and the search row in the given view and stores them on the holder, and unbind clears
 * them; unbinding is allowed only once.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Fills the banner head of MainPushBannerAdapter by id, for ButterKnife.bind in its view holder.
 */
public class MainPushBannerAdapter$MainPushAdapterHeadViewHolder_ViewBinding<T extends MainPushBannerAdapter.MainPushAdapterHeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainPushBannerAdapter$MainPushAdapterHeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, with the quoted field name in the message, if the id is missing or the view has
    // another type.
    target.bannerGood = Utils.findRequiredViewAsType(source, R.id.banner_good, "field 'bannerGood'", MZBannerView.class);
    target.rlSearchList = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rlSearchList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerGood = null;
    target.rlSearchList = null;

    this.target = null;
  }
}
