/*
 * ButterKnife view binding for ContactFriendActivity. The constructor first lets the base binding
 * attach the inherited views. It then finds each of the six views here in source by id and stores
 * it on the activity, and it fails with the quoted field name when a view is missing or has the
 * wrong type. unbind lets the base release its views first, then nulls the six fields set here, so
 * the activity no longer holds references to them.
 */
package com.selterel.seefood.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class ContactFriendActivity_ViewBinding<T extends ContactFriendActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ContactFriendActivity_ViewBinding( T target, View source ){
    super( target, source );

    target.rlLeftBack = Utils.findRequiredViewAsType( source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class );
    target.tvTitleRight = Utils.findRequiredViewAsType( source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class );
    target.rlContactList = Utils.findRequiredViewAsType( source, R.id.rl_contact_list, "field 'rlContactList'", RecyclerView.class );
    target.btnAddAll = Utils.findRequiredViewAsType( source, R.id.btn_add_all, "field 'btnAddAll'", Button.class );
    target.rlCheckedAll = Utils.findRequiredViewAsType( source, R.id.rl_checked_all, "field 'rlCheckedAll'", RelativeLayout.class );
    target.ivAllSelect = Utils.findRequiredViewAsType( source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class );
  }

  @Override
  public void unbind(){
    // target is copied locally before super.unbind(), so the nulling below does not depend on
    // this.target after the base has run.
    T target = this.target;

    super.unbind();

    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.rlContactList = null;
    target.btnAddAll = null;
    target.rlCheckedAll = null;
    target.ivAllSelect = null;
  }
}
