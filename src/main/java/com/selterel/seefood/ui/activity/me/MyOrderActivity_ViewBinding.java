/*
 * Wires MyOrderActivity's view fields to the views of its inflated layout, sends clicks on the
 * three rows held in rlMeOrderBuy, rlMeOrderSend and rlMeOrderReceive to target.onClick, and
 * undoes all of it in unbind. The constructor looks up each required view by id and casts it to
 * its field type. It keeps a private reference to each clickable row so that unbind can detach
 * that row's listener. unbind works once: it nulls target last, so a second call throws.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.rlMeOrderBuy because unbind nulls the target fields first and still
   * needs this reference to remove the listener.
   */
  private View rlMeOrderBuyView;

  private View rlMeOrderSendView;

  private View rlMeOrderReceiveView;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvMyOrderBuy = Utils.findRequiredViewAsType(source, R.id.tv_my_order_buy, "field 'tvMyOrderBuy'", TextView.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // listener; the description names both uses so a failed lookup reports each.
    view = Utils.findRequiredView(source, R.id.rl_me_order_buy, "field 'rlMeOrderBuy' and method 'onClick'");
    target.rlMeOrderBuy = Utils.castView(view, R.id.rl_me_order_buy, "field 'rlMeOrderBuy'", RelativeLayout.class);
    rlMeOrderBuyView = view;
    // The debouncing listener filters out repeated rapid clicks, then passes the clicked view so
    // target.onClick can tell the three rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyOrderSend = Utils.findRequiredViewAsType(source, R.id.tv_my_order_send, "field 'tvMyOrderSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_order_send, "field 'rlMeOrderSend' and method 'onClick'");
    target.rlMeOrderSend = Utils.castView(view, R.id.rl_me_order_send, "field 'rlMeOrderSend'", RelativeLayout.class);
    rlMeOrderSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyOrderReceive = Utils.findRequiredViewAsType(source, R.id.tv_my_order_receive, "field 'tvMyOrderReceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_order_receive, "field 'rlMeOrderReceive' and method 'onClick'");
    target.rlMeOrderReceive = Utils.castView(view, R.id.rl_me_order_receive, "field 'rlMeOrderReceive'", RelativeLayout.class);
    rlMeOrderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only and get no listeners.
    target.flMyOrder = Utils.findRequiredViewAsType(source, R.id.fl_my_order, "field 'flMyOrder'", FrameLayout.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvMyOrderLeftLine = Utils.findRequiredViewAsType(source, R.id.tv_my_order_left_line, "field 'tvMyOrderLeftLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, because this.target is set to null only at the end of a
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivTitleLeft = null;
    target.tvMyOrderBuy = null;
    target.rlMeOrderBuy = null;
    target.tvMyOrderSend = null;
    target.rlMeOrderSend = null;
    target.tvMyOrderReceive = null;
    target.rlMeOrderReceive = null;
    target.flMyOrder = null;
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.tvMyOrderLeftLine = null;

    // The anonymous listeners capture target, so they are detached to keep the activity from
    // staying reachable through its views.
    rlMeOrderBuyView.setOnClickListener(null);
    rlMeOrderBuyView = null;
    rlMeOrderSendView.setOnClickListener(null);
    rlMeOrderSendView = null;
    rlMeOrderReceiveView.setOnClickListener(null);
    rlMeOrderReceiveView = null;

    this.target = null;
  }
}
