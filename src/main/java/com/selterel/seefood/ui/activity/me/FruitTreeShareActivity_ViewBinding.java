/*
 * Binds FruitTreeShareActivity's rlShare field to the R.id.rl_share RelativeLayout after the
 * parent binding, and nulls it on unbind. initOnclick dereferences this field, so the binding must
 * happen before initOnclick runs.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitTreeShareActivity_ViewBinding<T extends FruitTreeShareActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FruitTreeShareActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rlShare = null;
  }
}
