/*
 * Adapter for the friend-density detail list. It reads rows directly from the activity's
 * intimatevaDetailLists and formats dates with the activity's sdf, so the list must be filled
 * before the adapter is set. Each row shows the date, the value with a leading plus sign, and a
 * gift sentence chosen by type.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.IntimateType;
import com.selterel.seefood.modle.present.output.IntimatevaDetail;

class CheckFriendActivity$CheckFriendAdapter extends RecyclerView.Adapter<CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder> {

  @Override
  public CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Inflating with the parent and false gives the row the RecyclerView's layout params without
    // attaching it; the RecyclerView attaches it itself.
    return new CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_friend_density_detail, parent, false));
  }

  @Override
  public void onBindViewHolder(
      CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder holder,
      int position) {
    IntimatevaDetail intimatevaDetail = activity.intimatevaDetailLists.get(position);
    // The time goes through a string and back to a Long, so sdf receives a Number, which it
    // formats as epoch milliseconds.
    String s = String.valueOf(intimatevaDetail.getIntimateTime());
    Long aLong = Long.valueOf(s);
    String format = activity.sdf.format(aLong);
    holder.tvFriendDensityDetailTime.setText(format);
    holder.tvFriendDensityDetailNumbers.setText("+" + intimatevaDetail.getIntimateVal());
    String intimateType = intimatevaDetail.getIntimateType();
    // Only the two gift types set the content text. A row of any other type keeps the content text
    // already in the view.
    if (intimateType.equals(IntimateType.prsent.toString())){
      holder.tvFriendDensityDetailContent.setText("您送" + intimatevaDetail.getFriendNickname() + "一份礼物");
    }else if (intimateType.equals(IntimateType.receive.toString())){
      holder.tvFriendDensityDetailContent.setText(intimatevaDetail.getFriendNickname() + "送您一份礼物");
    }

  }

  @Override
  public int getItemCount() {
    return activity.intimatevaDetailLists.size();
  }

  CheckFriendActivity$CheckFriendAdapter(CheckFriendActivity activity) {
    this.activity = activity;
  }

  final CheckFriendActivity activity;
}
