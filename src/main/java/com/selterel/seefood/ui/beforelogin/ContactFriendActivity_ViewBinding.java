/*
 * Butter Knife view binding for ContactFriendActivity. The constructor looks up each view field of
 * the screen by its id in the source view, checks its type and assigns it to the target. It runs
 * after the base class binding. unbind calls the base unbind and then sets those same fields to
 * null.
 */
package com.selterel.seefood.ui.beforelogin;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ContactFriendActivity_ViewBinding<T extends ContactFriendActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ContactFriendActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlContactList = Utils.findRequiredViewAsType(source, R.id.rl_contact_list, "field 'rlContactList'", RecyclerView.class);
    target.btnAddAll = Utils.findRequiredViewAsType(source, R.id.btn_add_all, "field 'btnAddAll'", Button.class);
    target.rlCheckedAll = Utils.findRequiredViewAsType(source, R.id.rl_checked_all, "field 'rlCheckedAll'", RelativeLayout.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.llivNull = Utils.findRequiredViewAsType(source, R.id.lliv_null, "field 'llivNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and that local is what the
    // field clearing below uses.
    ContactFriendActivity target = (ContactFriendActivity) this.target;

    super.unbind();

    // Clearing each bound field drops the screen's references to its views once binding ends.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.rlContactList = null;
    target.btnAddAll = null;
    target.rlCheckedAll = null;
    target.ivAllSelect = null;
    target.llivNull = null;
  }
}
