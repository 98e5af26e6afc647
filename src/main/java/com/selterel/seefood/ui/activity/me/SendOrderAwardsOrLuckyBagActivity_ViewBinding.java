/*
 * Binds the four views annotated in SendOrderAwardsOrLuckyBagActivity from the inflated layout,
 * after the base binding has bound the inherited fields, and clears them on unbind. Each lookup is
 * required, so a missing id or wrong view type fails at bind time with the field name in the
 * message.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class SendOrderAwardsOrLuckyBagActivity_ViewBinding<T extends SendOrderAwardsOrLuckyBagActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public SendOrderAwardsOrLuckyBagActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rvSendFruit = Utils.findRequiredViewAsType(source, R.id.rv_send_fruit, "field 'rvSendFruit'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base class unbinds first; the four fields are then set to null so the activity no longer
    // holds its views.
    super.unbind();

    target.llLayout = null;
    target.tvHint = null;
    target.rvSendFruit = null;
    target.tvNext = null;
  }
}
