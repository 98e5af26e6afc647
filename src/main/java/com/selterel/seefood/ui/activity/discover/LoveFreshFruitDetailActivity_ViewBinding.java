/*
 * ButterKnife binder for LoveFreshFruitDetailActivity. After the base binder runs, its constructor
 * looks up five views by id in source and assigns each one to the matching field. Each lookup
 * throws if the id is missing or the view has another type. unbind calls the base unbind and then
 * clears those same fields.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.ScrollWebView;

public class LoveFreshFruitDetailActivity_ViewBinding<T extends LoveFreshFruitDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T>{
  @UiThread
  public LoveFreshFruitDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.konwDetail = Utils.findRequiredViewAsType(source, R.id.konwDetail, "field 'konwDetail'", ScrollWebView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after the base unbind has
    // run.
    T target = this.target;
    super.unbind();

    target.flLayout = null;
    target.ivLike = null;
    target.konwDetail = null;
    target.rlLeftBack = null;
    target.llRootView = null;
  }
}
