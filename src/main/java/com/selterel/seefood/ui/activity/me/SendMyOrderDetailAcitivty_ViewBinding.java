/*
 * Injects the views of SendMyOrderDetailAcitivty's layout into that activity's fields and clears
 * them on unbind. The constructor lets the base binding handle the shared parent views first. It
 * then looks up each view by id in the source view and assigns it to the target field of the
 * matching type. unbind() calls the base unbind and nulls every field bound here.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class SendMyOrderDetailAcitivty_ViewBinding<T extends SendMyOrderDetailAcitivty> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public SendMyOrderDetailAcitivty_ViewBinding(T acitivty, View source) {
    // The base binding fills the fields declared on the parent activity before this class binds
    // the subclass's own fields.
    super(acitivty, source);

    // A missing id or a wrong view type makes this lookup fail immediately, with the quoted field
    // name in the error message.
    acitivty.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    acitivty.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    acitivty.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_send_order_to, "field 'tvTo'", TextView.class);
    acitivty.tvToWho = Utils.findRequiredViewAsType(source, R.id.tv_receive_to_who, "field 'tvToWho'", TextView.class);
    acitivty.tvToPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_to_phone_num, "field 'tvToPhoneNum'", TextView.class);
    acitivty.llToSendRecieve = Utils.findRequiredViewAsType(source, R.id.ll_send_order_to_receive, "field 'llToSendRecieve'", LinearLayout.class);
    acitivty.tvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_receiver_to_status, "field 'tvReceiveStatus'", TextView.class);
    acitivty.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    acitivty.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    acitivty.tvCach = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCach'", TextView.class);
    acitivty.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    acitivty.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    acitivty.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The field is filled from R.id.tv_sender_nickname, although the activity writes the target
    // user's nickname into it.
    acitivty.tvReciverName = Utils.findRequiredViewAsType(source, R.id.tv_sender_nickname, "field 'tvReciverName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The cast target is kept in a local before super.unbind() runs, so the clearing below does
    // not depend on the base class's stored reference.
    SendMyOrderDetailAcitivty target = (SendMyOrderDetailAcitivty) this.target;
    super.unbind();

    // Nulling each field releases the views so the activity does not keep them after unbinding.
    target.rlLeftBack = null;
    target.llRootView = null;
    target.tvTo = null;
    target.tvToWho = null;
    target.tvToPhoneNum = null;
    target.llToSendRecieve = null;
    target.tvReceiveStatus = null;
    target.rv = null;
    target.tv1 = null;
    target.tvCach = null;
    target.tv3 = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvReciverName = null;
  }
}
