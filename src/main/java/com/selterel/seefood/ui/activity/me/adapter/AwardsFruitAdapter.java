/*
 * Shows reward items in a RecyclerView and reports taps on an item's award text to a callback.
 * onCreateViewHolder inflates a row, whose holder binds its views through ButterKnife, and
 * onBindViewHolder fills them from the list entry at that position. The callback must be set
 * through setSendItemOnclick before any award text is tapped.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.fruitSendBean;

import java.util.List;

public class AwardsFruitAdapter extends RecyclerView.Adapter<AwardsFruitAdapter.fruitAwardsViewHold> {
  private List<fruitSendBean> sendBeanList;
  private Context context;
  sendItemCallBack sendItemCallBack;

  public AwardsFruitAdapter(List<fruitSendBean> sendBeanList, Context context) {
    this.sendBeanList = sendBeanList;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so RecyclerView asks for no rows until a list is given.
    return sendBeanList == null ? 0 : sendBeanList.size();
  }

  @Override
  public void onBindViewHolder(fruitAwardsViewHold holder, final int position) {

    fruitSendBean sendBean = sendBeanList.get(position);
    holder.tvNice.setText(sendBean.getSendSubTitle());
    holder.tvDec.setText(sendBean.getDescritionContent());
    // getContentImage must yield a drawable resource id, since it is passed straight to
    // setImageResource.
    holder.ivHead.setImageResource(sendBean.getContentImage());

    // The position is captured when the row is bound, and each rebind of a reused holder replaces
    // the earlier listener.
    holder.tvAwards.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        sendItemCallBack.setSendItemOnclick(position);
      }
    });

  }

  @Override
  public fruitAwardsViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Passing false applies the parent's layout params, but leaves attaching the row to
    // RecyclerView.
    View view = inflater.inflate(R.layout.fruit_aawrds_item, parent, false);

    return new fruitAwardsViewHold(view);
  }

  public void setSendItemOnclick(sendItemCallBack sendItemCallBack) {
    this.sendItemCallBack = sendItemCallBack;

  }

  class fruitAwardsViewHold extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_nice) TextView tvNice;
    @BindView(R.id.tv_dec) TextView tvDec;
    @BindView(R.id.tv_awards) TextView tvAwards;
    @BindView(R.id.iv_head) ImageView ivHead;

    public fruitAwardsViewHold(View itemView) {
      super(itemView);

      // Creates the generated binding for this holder, which fills the four annotated fields from
      // itemView.
      ButterKnife.bind(this,itemView);
    }
  }

  public interface sendItemCallBack {
    void setSendItemOnclick(int position);
  }

}
