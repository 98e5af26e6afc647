/*
 * Fills and clears the view fields of an ExchangeAdapter.ExchangeViewhold. The constructor finds
 * each of the six views by id under the source view, checks its type and assigns it to the
 * target's field; Utils fails with the quoted field name if a view is missing. unbind must run at
 * most once: it nulls those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExchangeAdapter$ExchangeViewhold_ViewBinding<T extends ExchangeAdapter.ExchangeViewhold> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeAdapter$ExchangeViewhold_ViewBinding(T target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbSelect = null;
    target.ivImg = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvExchangeCount = null;
    target.tvZhekou = null;

    this.target = null;
  }
}
