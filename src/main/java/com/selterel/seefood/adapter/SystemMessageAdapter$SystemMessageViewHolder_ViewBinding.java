/*
 * Looks up each view of a system-message row by its id and stores it in the matching field of the
 * holder, then nulls those fields again in unbind. The constructor must receive the row's inflated
 * view as source, and unbind can run only once after it, because a second call finds no target and
 * throws. The quoted field names are what findRequiredViewAsType puts in its error when a view is
 * missing or has another class.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selterel.seefood.R;

/**
 * Binds the views of SystemMessageAdapter$SystemMessageViewHolder (as ButterKnife's generated binding does).
 */
public class SystemMessageAdapter$SystemMessageViewHolder_ViewBinding<T extends SystemMessageAdapter.SystemMessageViewHolder> implements Unbinder {
  /**
   * The holder whose fields were filled; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here when the row is
   * created rather than later when the view is first used.
   */
  @UiThread
  public SystemMessageAdapter$SystemMessageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.cbSysMessage = Utils.findRequiredViewAsType(source, R.id.cb_sys_message, "field 'cbSysMessage'", CheckBox.class);
    target.tvMessageSystem = Utils.findRequiredViewAsType(source, R.id.tv_message_system, "field 'tvMessageSystem'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvLeftPayWay = Utils.findRequiredViewAsType(source, R.id.tv_left_pay_way, "field 'tvLeftPayWay'", TextView.class);
    target.tvLeftPayClass = Utils.findRequiredViewAsType(source, R.id.tv_left_pay_class, "field 'tvLeftPayClass'", TextView.class);
    target.tvLeftOrderId = Utils.findRequiredViewAsType(source, R.id.tv_left_order_id, "field 'tvLeftOrderId'", TextView.class);
    target.tvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'tvLeftDesc'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayClass = Utils.findRequiredViewAsType(source, R.id.tv_pay_class, "field 'tvPayClass'", TextView.class);
    target.tvPayId = Utils.findRequiredViewAsType(source, R.id.tv_pay_id, "field 'tvPayId'", TextView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    target.tvTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom, "field 'tvTimeBottom'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.payTypeHint = Utils.findRequiredViewAsType(source, R.id.pay_type_hint, "field 'payTypeHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second call throws instead of quietly
    // nulling the fields again.
    this.target = null;
    // Nulling each field drops the holder's references to the row's views, so they can no longer
    // be reached through the holder.
    target.cbSysMessage = null;
    target.tvMessageSystem = null;
    target.tvMessageTime = null;
    target.tvCash = null;
    target.tvLeftPayWay = null;
    target.tvLeftPayClass = null;
    target.tvLeftOrderId = null;
    target.tvLeftDesc = null;
    target.tvPayWay = null;
    target.tvPayClass = null;
    target.tvPayId = null;
    target.tvPayDesc = null;
    target.tvTimeBottom = null;
    target.llItem = null;
    target.payTypeHint = null;
  }
}
