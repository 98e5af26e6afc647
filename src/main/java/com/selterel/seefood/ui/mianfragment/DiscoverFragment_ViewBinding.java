/*
 * Connects eight views of a DiscoverFragment layout to that fragment's fields and sends clicks on
 * the two title containers to its onClick. The constructor looks up and casts each view by id.
 * unbind clears the fields and the listeners, and it may run only once.
 */
package com.selterel.seefood.ui.mianfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind. That null is how unbind tells that it has already run.
   */
  protected T target;

  /**
   * This field and the next hold the two views that have click listeners, so unbind can remove
   * those listeners.
   */
  private View view2131756372;

  private View view2131756373;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_fragment, "field 'rlChatFragment' and method 'onClick'");
    target.rlChatFragment = Utils.castView(view, R.id.rl_chat_fragment, "field 'rlChatFragment'", RelativeLayout.class);
    view2131756372 = view;
    // Clicks are debounced so that one quick double tap calls onClick only once, and both
    // containers call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_fragment, "field 'rlContactFragment' and method 'onClick'");
    target.rlContactFragment = Utils.castView(view, R.id.rl_contact_fragment, "field 'rlContactFragment'", RelativeLayout.class);
    view2131756373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.flDiscover = Utils.findRequiredViewAsType(source, R.id.fl_discover, "field 'flDiscover'", FrameLayout.class);
    target.llDiscover = Utils.findRequiredViewAsType(source, R.id.ll_discover, "field 'llDiscover'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.rlChatFragment = null;
    target.tvRight = null;
    target.rlContactFragment = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.flDiscover = null;
    target.llDiscover = null;

    // Removing the listeners stops them from calling into the fragment after it has been unbound.
    view2131756372.setOnClickListener(null);
    view2131756372 = null;
    view2131756373.setOnClickListener(null);
    view2131756373 = null;

    // Clearing target marks this binding as released and arms the check above.
    this.target = null;
  }
}
