/*
 * Connects RecodeRechargeActivity's view fields to views looked up by id under the given root,
 * after the base binding has set up its own fields. Each lookup fails if the view is missing or
 * has the wrong type. rvRecodeRecharge is bound as the custom MyEmptyRecyclView type, next to an
 * empty-state layout and image. unbind clears all six fields to null after the base unbind runs.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.MyEmptyRecyclView;

public class RecodeRechargeActivity_ViewBinding<T extends RecodeRechargeActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public RecodeRechargeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_leftBack, "field 'rlLeftBack'", RelativeLayout.class);
    // The view with this id must be a MyEmptyRecyclView, not a plain RecyclerView, or the typed
    // lookup fails.
    target.rvRecodeRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recodeRecharge, "field 'rvRecodeRecharge'", MyEmptyRecyclView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
    target.ivNoRecode = Utils.findRequiredViewAsType(source, R.id.iv_noRecode, "field 'ivNoRecode'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy of the target so its fields can still be cleared after the base unbind.
    RecodeRechargeActivity target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.rvRecodeRecharge = null;
    target.tvTitleRight = null;
    target.llRootView = null;
    target.ivNoRecode = null;
    target.rlEmpty = null;
  }
}
