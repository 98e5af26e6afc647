/*
 * Connects FriendListActivity's four bound fields to their views by id, after the base binding has
 * run, and sets them back to null on unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FriendListActivity_ViewBinding<T extends FriendListActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FriendListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rvFavoriteDivision = Utils.findRequiredViewAsType(source, R.id.rv_FavoriteDivision, "field 'rvFavoriteDivision'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can still be cleared after the base unbind.
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.query = null;
    target.searchClear = null;
    target.rvFavoriteDivision = null;
  }
}
