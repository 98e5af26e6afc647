/*
 * Holds the views of one received-order row, each looked up once by id in the inflated
 * item_inflate_my_order layout, so FragmentMyReceiveAdapter can fill them on bind. The holder also
 * keeps the adapter that created it.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selterel.seefood.R;

class FragmentMyReceiveViewHolder extends RecyclerView.ViewHolder {
    final FragmentMyReceiveAdapter adapter;

     RecyclerView recyclerView;

     TextView tv_to;

     TextView tv_to_who;

     TextView tv_to_phoneNum;

     TextView tv_if_receive;
     TextView tv_totoal_number;

     TextView tv_sum;

     TextView tv_time;

     TextView tv_zhifu_message;

    public FragmentMyReceiveViewHolder(FragmentMyReceiveAdapter receiveAdapter, View inflate) {
        super(inflate);
            this.adapter=receiveAdapter;

        // The outer adapter gives this id_recyclerview_horizontal list its layout manager and an
        // InnerFragmentMyReceiveAdapter on each bind.
        recyclerView = (RecyclerView) inflate.findViewById(R.id.id_recyclerview_horizontal);
        tv_to = (TextView) inflate.findViewById(R.id.tv_to);
        tv_to_who = (TextView) inflate.findViewById(R.id.tv_to_who);
        tv_to_phoneNum = (TextView) inflate.findViewById(R.id.tv_to_phoneNum);
        tv_if_receive = (TextView) inflate.findViewById(R.id.tv_if_receive);
        tv_totoal_number = (TextView) inflate.findViewById(R.id.tv_totoal_number);
        tv_sum = (TextView) inflate.findViewById(R.id.tv_sum);
        tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        tv_zhifu_message = (TextView) inflate.findViewById(R.id.tv_zhifu_message);

    }
}
