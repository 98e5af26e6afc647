/*
 * Binds the back button and the message list onto a MessageActivity after the base binding, and
 * clears both fields on unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields below can still be
    // cleared.
    MessageActivity target = (MessageActivity) this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.rvMessage = null;
  }
}
