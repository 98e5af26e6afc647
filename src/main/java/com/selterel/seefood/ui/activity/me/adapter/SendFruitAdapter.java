/*
 * Lists fruitSendBean entries as cards that show a subtitle, a description and a background image.
 * ButterKnife binds the views in the holder constructor. Each card click reports its adapter
 * position to the sendItemCallBack registered through setSendItemOnclick.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.fruitSendBean;

import java.util.List;

public class SendFruitAdapter extends RecyclerView.Adapter<SendFruitAdapter.fruitSendViewHold> {


    private Context context;
    private List<fruitSendBean> sendBeanList;
    sendItemCallBack sendItemCallBack;
    public SendFruitAdapter(List<fruitSendBean> sendBeanList ,Context context) {
        this.sendBeanList = sendBeanList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return sendBeanList == null ? 0 : sendBeanList.size();
    }

    @Override
    public void onBindViewHolder(fruitSendViewHold holder, final int position) {

        fruitSendBean fruitBean = sendBeanList.get(position);
        holder.tvSubTitle.setText(fruitBean.getSendSubTitle());
        holder.tvContent.setText(fruitBean.getDescritionContent());
        // getContentImage is used as a drawable resource id, not as a URL.
        holder.llLayout.setBackgroundResource(fruitBean.getContentImage());
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The callback has no null check, so setSendItemOnclick must run before any
                    // card is clicked.
                    sendItemCallBack.setSendItemOnclick(position);
            }
        });
    }

    @Override
    public fruitSendViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the layout params from
        // item_order_detail and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail,parent,false);
        return new fruitSendViewHold(view);
    }

    class fruitSendViewHold extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_layout)
        RelativeLayout llLayout;
        public fruitSendViewHold(View itemView) {
            super(itemView);
            // Fills the three annotated fields below through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setSendItemOnclick(sendItemCallBack sendItemCallBack) {
        this.sendItemCallBack = sendItemCallBack;

    }
    public interface sendItemCallBack{
        void  setSendItemOnclick(int position);
    }
}
