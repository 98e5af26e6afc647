/*
 * Holds the views of one sent-order row. Each view is looked up once by id from the inflated row
 * layout, so onBindViewHolder can write to it directly. The row's own list of goods images is in
 * recyclerView, and adapter points back to the FragmentMySendAdapter that created the holder.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selterel.seefood.R;

class FragmentMySendViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    final FragmentMySendAdapter adapter;
    RecyclerView rvInside;
    TextView tv_to;
    TextView tv_to_who;
    TextView tv_to_phoneNum;
    TextView tv_if_receive;
    TextView tv_totoal_number;
    TextView tv_sum;
    TextView tv_time;
    public FragmentMySendViewHolder(FragmentMySendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null when the id is not in the inflated layout. That would only
        // show up when the adapter first writes to the field.
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycleview_in);
        tv_to = (TextView) itemView.findViewById(R.id.tv_to);
        tv_to_who = (TextView) itemView.findViewById(R.id.tv_to_who);
        tv_to_phoneNum = (TextView) itemView.findViewById(R.id.tv_to_phoneNum);
        tv_if_receive = (TextView) itemView.findViewById(R.id.tv_if_receive);
        tv_totoal_number = (TextView) itemView.findViewById(R.id.tv_totoal_number);
        tv_sum = (TextView) itemView.findViewById(R.id.tv_sum);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
