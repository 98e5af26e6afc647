/*
 * Binds the row holder's seven view fields to views found in an inflated row, and clears them
 * again. The constructor looks up each id under the source view and casts it to the expected
 * widget type, storing the results straight into the holder. unbind nulls those same fields and
 * then drops the target, so the binding can be undone only once.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

public class MyExpandViewAdapter$ExpandHoldView_ViewBinding<T extends MyExpandViewAdapter.ExpandHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MyExpandViewAdapter$ExpandHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or the view has another type, an exception is
    // raised that names the field given in the string.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", CircleImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.llVertical = Utils.findRequiredViewAsType(source, R.id.ll_vertical, "field 'llVertical'", LinearLayout.class);
    target.llHorizontal = Utils.findRequiredViewAsType(source, R.id.ll_horizontal, "field 'llHorizontal'", LinearLayout.class);
    target.ivGameImgs = Utils.findRequiredViewAsType(source, R.id.iv_game_imgs, "field 'ivGameImgs'", ImageView.class);
    target.tv_game_names = Utils.findRequiredViewAsType(source, R.id.tv_game_names, "field 'tv_game_names'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_root = null;
    target.ivGameImg = null;
    target.tv_game_name = null;
    target.llVertical = null;
    target.llHorizontal = null;
    target.ivGameImgs = null;
    target.tv_game_names = null;

    // Dropping the target is what makes any later unbind hit the check above.
    this.target = null;
  }
}
