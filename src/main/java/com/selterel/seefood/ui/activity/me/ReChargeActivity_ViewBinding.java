/*
 * Binds the recharge screen's view fields to their layout widgets and clears them on unbind(). The
 * constructor hands the shared fields to the base binding first. It then looks up each id under
 * source with a type check, so a layout that lacks one of these ids, or holds a view of another
 * class, fails when the binding is built. unbind() clears the same field set, so a field added to
 * one half must also be added to the other.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.MyRadioGroup;

public class ReChargeActivity_ViewBinding<T extends ReChargeActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ReChargeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llRootView'", LinearLayout.class);
    // The eight option buttons are bound one by one next to their container frg. This lets the
    // activity reach each button directly as well as through the group.
    target.rgFruitRepertory1 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_1, "field 'rgFruitRepertory1'", RadioButton.class);
    target.rgFruitRepertory2 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_2, "field 'rgFruitRepertory2'", RadioButton.class);
    target.rgFruitRepertory3 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_3, "field 'rgFruitRepertory3'", RadioButton.class);
    target.rgFruitRepertory4 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_4, "field 'rgFruitRepertory4'", RadioButton.class);
    target.rgFruitRepertory5 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_5, "field 'rgFruitRepertory5'", RadioButton.class);
    target.rgFruitRepertory6 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_6, "field 'rgFruitRepertory6'", RadioButton.class);
    target.rgFruitRepertory7 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_7, "field 'rgFruitRepertory7'", RadioButton.class);
    target.rgFruitRepertory8 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_8, "field 'rgFruitRepertory8'", RadioButton.class);
    // frg is typed as the app's MyRadioGroup, so the view with this id must be that class or a
    // subclass for the cast check to pass.
    target.frg = Utils.findRequiredViewAsType(source, R.id.frg, "field 'frg'", MyRadioGroup.class);
    target.etFixpasswordNewpassword = Utils.findRequiredViewAsType(source, R.id.et_fixpassword_newpassword, "field 'etFixpasswordNewpassword'", EditText.class);
    // The two payment buttons, their RadioGroup and the llZhifubao and llWeixin layouts are bound
    // as separate fields of matching types.
    target.rgPayZhifubao = Utils.findRequiredViewAsType(source, R.id.rg_pay_zhifubao, "field 'rgPayZhifubao'", RadioButton.class);
    target.rgPayWeixin = Utils.findRequiredViewAsType(source, R.id.rg_pay_weixin, "field 'rgPayWeixin'", RadioButton.class);
    target.rgPayWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    // The field name follows the id spelling as it stands. The quoted description only feeds the
    // error text if the lookup fails.
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.rvRechargeActivity = Utils.findRequiredViewAsType(source, R.id.rv_recharge_activity, "field 'rvRechargeActivity'", RecyclerView.class);
    target.llActivityRecharge = Utils.findRequiredViewAsType(source, R.id.ll_activity_recharge, "field 'llActivityRecharge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the clearing below does not depend
    // on what the base does to its own reference.
    ReChargeActivity target = this.target;
    super.unbind();

    // Each field is set back to null so the activity no longer holds its views after unbind().
    target.rlLeftBack = null;
    target.llRootView = null;
    target.rgFruitRepertory1 = null;
    target.rgFruitRepertory2 = null;
    target.rgFruitRepertory3 = null;
    target.rgFruitRepertory4 = null;
    target.rgFruitRepertory5 = null;
    target.rgFruitRepertory6 = null;
    target.rgFruitRepertory7 = null;
    target.rgFruitRepertory8 = null;
    target.frg = null;
    target.etFixpasswordNewpassword = null;
    target.rgPayZhifubao = null;
    target.rgPayWeixin = null;
    target.rgPayWay = null;
    target.llZhifubao = null;
    target.llWeixin = null;
    target.btComfirm = null;
    target.tv_title_right = null;
    target.rvRechargeActivity = null;
    target.llActivityRecharge = null;
  }
}
