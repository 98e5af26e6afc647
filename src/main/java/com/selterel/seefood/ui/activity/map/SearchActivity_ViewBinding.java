/*
 * Connects SearchActivity's view fields to views found under a source view, and undoes that on
 * unbind. The constructor looks up each field by id; findRequiredViewAsType throws if a view is
 * missing or has the wrong class, and names the field in the message. Only the delete-history icon
 * also gets a click handler, which forwards to target.onClick(). That view is kept so unbind can
 * remove the handler. unbind clears every field, the handler and the target, so a second call
 * fails fast.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the delete-history view after construction, because unbind must reach the same view to
   * remove its click listener.
   */
  private View view2131755749;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlFragmentMap = Utils.findRequiredViewAsType(source, R.id.rl_fragment_map, "field 'rlFragmentMap'", FrameLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.flSearchHistoryHot = Utils.findRequiredViewAsType(source, R.id.fl_search_history_hot, "field 'flSearchHistoryHot'", FrameLayout.class);
    target.llSearchHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_search_history_hot, "field 'llSearchHistoryHot'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    // Found as a plain View and cast on the next line, because the same view serves both as a
    // field and as the holder of the listener stored below.
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onClick'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    view2131755749 = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap does not run onClick twice. It captures target, which is why unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, 2131755745, "field 'rlLeftBack'", RelativeLayout.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.flNull = Utils.findRequiredViewAsType(source, R.id.fl_null, "field 'flNull'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind lands here and throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFragmentMap = null;
    target.rvSearch = null;
    target.rvHotSearch = null;
    target.flSearchHistoryHot = null;
    target.llSearchHistoryHot = null;
    target.rvSearchResult = null;
    target.etSearch = null;
    target.rlHistory = null;
    target.ivDeleteHistory = null;
    target.rlSearch = null;
    target.rlLeftBack = null;
    target.ivClean = null;
    target.iv_back = null;
    target.flNull = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous listener that captured target.
    view2131755749.setOnClickListener(null);
    view2131755749 = null;

    // Clearing the reference last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
