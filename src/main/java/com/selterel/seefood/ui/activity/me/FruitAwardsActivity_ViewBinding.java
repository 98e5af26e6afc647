/*
 * Binds the awards screen's RecyclerView field from the inflated layout when created, and clears
 * it on unbind after the base binding has handled its own views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * 颁奖
 */
public class FruitAwardsActivity_ViewBinding<T extends FruitAwardsActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FruitAwardsActivity_ViewBinding(T target,View source)
  {
    super(target,source);

      target.rlAwards= Utils.findRequiredViewAsType(source, R.id.rl_awards, "field 'rlAwards'", RecyclerView.class);


  }

  @Override
  public void unbind(){
    // Kept in a local so the field below can still be cleared after super.unbind(), which may
    // release this.target.
    T target=this.target;
    super.unbind();
      target.rlAwards=null;

  }
}
