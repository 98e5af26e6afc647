/*
 * Connects RepertoryDetailMeActivity's four view fields to views found by id under the given root:
 * a back button, a RecyclerView and two layouts. The base binding runs first, and each required
 * lookup fails if the id is absent or the view has the wrong type. unbind sets all four fields
 * back to null.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class RepertoryDetailMeActivity_ViewBinding<T extends RepertoryDetailMeActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public RepertoryDetailMeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_leftBack, "field 'rlLeftBack'", RelativeLayout.class);
    target.rvMeShopDetail = Utils.findRequiredViewAsType(source, R.id.rv_meShopDetail, "field 'rvMeShopDetail'", RecyclerView.class);
    target.rlGetGoods = Utils.findRequiredViewAsType(source, R.id.rl_getGoods, "field 'rlGetGoods'", RelativeLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy of the target so its fields can still be cleared after the base unbind.
    RepertoryDetailMeActivity target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.rvMeShopDetail = null;
    target.rlGetGoods = null;
    target.rlSend = null;
  }
}
