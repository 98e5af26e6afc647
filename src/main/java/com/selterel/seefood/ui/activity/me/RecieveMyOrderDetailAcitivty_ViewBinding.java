/*
 * Connects RecieveMyOrderDetailAcitivty's annotated view fields to the views found under the given
 * root, and later clears them. The constructor first lets the base binding fill its own fields,
 * then looks up each id and assigns the typed view to the matching field. unbind releases the base
 * bindings and then sets every one of these fields back to null, so the activity no longer holds
 * its views.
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

public class RecieveMyOrderDetailAcitivty_ViewBinding<T extends RecieveMyOrderDetailAcitivty> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public RecieveMyOrderDetailAcitivty_ViewBinding(T target, View source) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // class's own fields.
    super(target, source);

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has another type.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_leftBack, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.tvToWho = Utils.findRequiredViewAsType(source, R.id.tvToWho, "field 'tvToWho'", TextView.class);
    target.tvToPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_toPhoneNum, "field 'tvToPhoneNum'", TextView.class);
    target.llToSendRecieve = Utils.findRequiredViewAsType(source, R.id.llToSendRecieve, "field 'llToSendRecieve'", LinearLayout.class);
    target.tvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.tvReceiveStatus, "field 'tvReceiveStatus'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvCach = Utils.findRequiredViewAsType(source, R.id.tv_cach, "field 'tvCach'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Resource id tv_reciverName maps to the field spelled tv_reciver_name; both spellings must
    // stay as they are for the lookup to match.
    target.tv_reciver_name = Utils.findRequiredViewAsType(source, R.id.tv_reciverName, "field 'tv_reciver_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy of the target, so the fields below can still be cleared after the base
    // unbind resets its own reference.
    RecieveMyOrderDetailAcitivty target = this.target;
    super.unbind();

    // Nulling each field drops the activity's references to its views once unbinding is done.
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
    target.tv_reciver_name = null;
  }
}
