/*
 * Fills the fields of a LoveFreshFruitViewHolder from a list item's view tree and empties them on
 * unbind. The holder is kept in target between the two calls; a second unbind finds it null and
 * throws.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selterel.seefood.R;

/**
 * Binds the views of LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder (as ButterKnife's generated binding does).
 */
public class LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder_ViewBinding<T extends LoveFreshHotFruitFragment.LoveFreshFruitAdapter.LoveFreshFruitViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoveFreshHotFruitFragment$LoveFreshFruitAdapter$LoveFreshFruitViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // All eleven lookups are required: a missing id or a wrong view class stops construction with
    // an error naming the field, so the item layout must have every one, from the picture and
    // texts to the two counter rows and llRootView.
    target.ivFruit = Utils.findRequiredViewAsType(source, R.id.iv_fruit, "field 'ivFruit'", ImageView.class);
    // tv_title is searched within source, so this is the item's own title view, not a screen title
    // bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    target.ivLow = Utils.findRequiredViewAsType(source, R.id.iv_low, "field 'ivLow'", ImageView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.rlLow = Utils.findRequiredViewAsType(source, R.id.rl_low, "field 'rlLow'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, then each field, so the holder keeps no reference to the item's
    // views after unbind.
    this.target = null;
    target.ivFruit = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.ivGood = null;
    target.tvGood = null;
    target.rlGood = null;
    target.ivLow = null;
    target.tvLow = null;
    target.rlLow = null;
    target.llRootView = null;
  }
}
