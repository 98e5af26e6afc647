/*
 * Binds ShoppingCartActivity's own view fields after the base activity binding has bound the
 * inherited ones. The constructor calls the base constructor, then looks up each field by id under
 * the same source view, failing with the field's name if a view is missing or has the wrong class.
 * No click listeners are attached here, so unbind only has to clear fields. It keeps target in a
 * local before calling the base unbind, then sets every field listed here to null.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.MyEmptyRecyclView;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ShoppingCartActivity_ViewBinding(T target, View source) {
    // Runs first so the base fields and the target reference are set before this class adds its
    // own fields.
    super(target, source);

    // Each lookup throws when the layout lacks the id or the view is not the named class, so a
    // layout change shows up as soon as the screen binds.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.rvShoppingCart = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rvShoppingCart'", MyEmptyRecyclView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    target.tvCach = Utils.findRequiredViewAsType(source, R.id.tv_cach, "field 'tvCach'", TextView.class);
    target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.ll_check_all = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'll_check_all'", LinearLayout.class);
    // Bound with findRequiredView and no class check, so any view type in the layout is accepted
    // for this field.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.ivNoRecode = Utils.findRequiredViewAsType(source, R.id.iv_no_recode, "field 'ivNoRecode'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rl_remind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rl_remind'", RelativeLayout.class);
    target.tv_to_shopping_list = Utils.findRequiredViewAsType(source, R.id.tv_to_shopping_list, "field 'tv_to_shopping_list'", TextView.class);
    target.tv_to_shop_list = Utils.findRequiredViewAsType(source, R.id.tv_to_shop_list, "field 'tv_to_shop_list'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields below can still be cleared even if the base unbind
    // drops its own reference.
    ShoppingCartActivity target = this.target;
    super.unbind();

    // Setting these to null stops the activity from holding its views after unbinding; the list
    // must match the fields assigned in the constructor.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.rvShoppingCart = null;
    target.ivCheck = null;
    target.tvCheckAll = null;
    target.tvCach = null;
    target.tvCashTotal = null;
    target.rlPay = null;
    target.ll_check_all = null;
    target.hintDoat = null;
    target.ivNoRecode = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.rl_remind = null;
    target.tv_to_shopping_list = null;
    target.tv_to_shop_list = null;
  }
}
