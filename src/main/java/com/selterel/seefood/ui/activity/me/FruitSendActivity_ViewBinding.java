/*
 * Links FruitSendActivity's rlSend field to the R.id.rl_send RecyclerView of the inflated layout
 * after the parent binding runs, and clears it on unbind so the activity no longer holds the view.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitSendActivity_ViewBinding<T extends FruitSendActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FruitSendActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rlSend = null;
  }
}
