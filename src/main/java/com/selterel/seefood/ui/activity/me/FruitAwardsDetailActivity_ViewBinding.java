/*
 * Looks up each of the detail screen's twelve views by id under the source view and stores it,
 * cast, in the matching field of the activity. unbind clears the same fields after the base
 * binding's own unbind. Each lookup names its field, so the failure message for a missing or
 * wrongly typed view says which one it was.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * 颁奖词
 */
public class FruitAwardsDetailActivity_ViewBinding<T extends FruitAwardsDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FruitAwardsDetailActivity_ViewBinding(T target,View source)
  {
    super(target,source);
      // Every id here must exist in the layout in use; both mode containers are looked up, even
      // though the activity hides one of them.
      target.etView=Utils.findRequiredViewAsType(source, R.id.et_view, "field 'etView'", EditText.class);
      target.etShareNumber=Utils.findRequiredViewAsType(source, R.id.et_share_number, "field 'etShareNumber'", EditText.class);
      target.tvChange=Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
      target.rvSendFruit=Utils.findRequiredViewAsType(source, R.id.rv_send_fruit, "field 'rvSendFruit'", RecyclerView.class);
      target.tvNext=Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
      target.ivLogo=Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
      target.tvName=Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.llSendContent=Utils.findRequiredViewAsType(source, R.id.ll_send_content, "field 'llSendContent'", LinearLayout.class);
      target.flBangjiang=Utils.findRequiredViewAsType(source, R.id.fl_bangjiang, "field 'flBangjiang'", FrameLayout.class);
      target.llChatPeople=Utils.findRequiredViewAsType(source, R.id.ll_chat_people, "field 'llChatPeople'", LinearLayout.class);
      target.tvThem=Utils.findRequiredViewAsType(source, R.id.tv_them, "field 'tvThem'", TextView.class);
      target.llNull=Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind(){
    // Captured before super.unbind() so the fields below are still reachable after the base class
    // runs; the nulled fields match the constructor's lookups one for one.
    T target=this.target;
    super.unbind();
      target.etView=null;
      target.etShareNumber=null;
      target.tvChange=null;
      target.rvSendFruit=null;
      target.tvNext=null;
      target.ivLogo=null;
      target.tvName=null;
      target.llSendContent=null;
      target.flBangjiang=null;
      target.llChatPeople=null;
      target.tvThem=null;
      target.llNull=null;
  }
}
