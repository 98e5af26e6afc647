/*
 * Binds GameCenterActivity's list, avatar and hint views from the inflated layout into the
 * activity's fields, on top of the base class's bindings, and clears them again in unbind().
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class GameCenterActivity_ViewBinding<T extends GameCenterActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public GameCenterActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlGame = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'rlGame'", RecyclerView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.hotHint = Utils.findRequiredViewAsType(source, R.id.hot_hint, "field 'hotHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() so the three fields can still be nulled
    // after the base class has done its own teardown.
    T target = this.target;
    super.unbind();

    target.rlGame = null;
    target.ivUserIcon = null;
    target.hotHint = null;
  }
}
