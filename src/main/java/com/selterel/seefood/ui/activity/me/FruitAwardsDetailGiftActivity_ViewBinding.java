/*
 * Binds the activity's view fields to the layout and clears them again on unbind, on top of the
 * parent binding for the shared title views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitAwardsDetailGiftActivity_ViewBinding<T extends FruitAwardsDetailGiftActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FruitAwardsDetailGiftActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.rvSendFruit = Utils.findRequiredViewAsType(source, R.id.rv_send_fruit, "field 'rvSendFruit'", RecyclerView.class);
    target.tvshareNext = Utils.findRequiredViewAsType(source, R.id.tv_shareNext, "field 'tvshareNext'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llFudai = Utils.findRequiredViewAsType(source, R.id.ll_fudai, "field 'llFudai'", LinearLayout.class);
    target.flBanjaing = Utils.findRequiredViewAsType(source, R.id.fl_banjaing, "field 'flBanjaing'", FrameLayout.class);
    target.tvThem = Utils.findRequiredViewAsType(source, R.id.tv_Them, "field 'tvThem'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_shareNumber, "field 'tvShareNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the parent unbind runs, so this same target's fields
    // are nulled afterwards even if the parent clears its reference.
    T target = this.target;
    super.unbind();

    // Dropping the view references lets the views be freed once the activity no longer holds them.
    target.tvView = null;
    target.rvSendFruit = null;
    target.tvshareNext = null;
    target.tvName = null;
    target.llFudai = null;
    target.flBanjaing = null;
    target.tvThem = null;
    target.ivLogo = null;
    target.tvShareNumber = null;
  }
}
