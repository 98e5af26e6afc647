/*
 * Assigns the game row holder's nine view fields from the item view and releases them on unbind.
 * Both the history and the ranking sections are looked up at construction, so the item layout must
 * contain every listed ID in either adapter mode.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class GameHistoryAdapter$historyHoldView_ViewBinding<T extends GameHistoryAdapter$historyHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public GameHistoryAdapter$historyHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or names a view of another type, and the quoted
    // field text identifies the failing field in that exception.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.llHistoryList = Utils.findRequiredViewAsType(source, R.id.ll_history_list, "field 'llHistoryList'", LinearLayout.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.rlTopList = Utils.findRequiredViewAsType(source, R.id.rl_Top_list, "field 'rlTopList'", RelativeLayout.class);
    target.ivTopGameImg = Utils.findRequiredViewAsType(source, R.id.iv_Top_game_img, "field 'ivTopGameImg'", ImageView.class);
    target.tvTopGameName = Utils.findRequiredViewAsType(source, R.id.tv_Top_game_name, "field 'tvTopGameName'", TextView.class);
    target.tvTopGameIssuse = Utils.findRequiredViewAsType(source, R.id.tv_Top_game_issuse, "field 'tvTopGameIssuse'", TextView.class);
    target.tvTopGameStore = Utils.findRequiredViewAsType(source, R.id.tv_Top_game_store, "field 'tvTopGameStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.rl_root = null;
    target.llHistoryList = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.rlTopList = null;
    target.ivTopGameImg = null;
    target.tvTopGameName = null;
    target.tvTopGameIssuse = null;
    target.tvTopGameStore = null;

    // Clearing target is what makes a later unbind hit the guard above.
    this.target = null;
  }
}
