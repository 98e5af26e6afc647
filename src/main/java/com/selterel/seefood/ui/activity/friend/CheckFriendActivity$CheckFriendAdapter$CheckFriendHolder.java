/*
 * Row view holder for the friend-density detail list. When it is created it binds the row's three
 * text views and its container, and it keeps the adapter that made it.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder extends RecyclerView.ViewHolder {

  @BindView(2131756566) TextView tvFriendDensityDetailContent;
  @BindView(2131756565) TextView tvFriendDensityDetailTime;
  @BindView(2131756567) TextView tvFriendDensityDetailNumbers;
  @BindView(2131756564) RelativeLayout llFriendDensity;
  public CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder(
      CheckFriendActivity$CheckFriendAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
// Binding in the constructor means every row, new or recycled, has its fields set before
// onBindViewHolder writes to them.
ButterKnife.bind(this, itemView);
  }
	final CheckFriendActivity$CheckFriendAdapter adapter;
}
