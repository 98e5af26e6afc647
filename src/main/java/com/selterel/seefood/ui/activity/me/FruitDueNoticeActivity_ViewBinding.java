/*
 * Binds the expired-list view fields and clears them on unbind, on top of the parent binding.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitDueNoticeActivity_ViewBinding<T extends FruitDueNoticeActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FruitDueNoticeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view is of another type, naming the field.
    target.rvFruitDueNotice = Utils.findRequiredViewAsType(source, R.id.rv_fruit_due_notice, "field 'rvFruitDueNotice'", RecyclerView.class);
    target.ivDueListNull = Utils.findRequiredViewAsType(source, R.id.iv_due_list_null, "field 'ivDueListNull'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulls both views after the parent unbind so they can be freed.
    target.rvFruitDueNotice = null;
    target.ivDueListNull = null;
  }
}
