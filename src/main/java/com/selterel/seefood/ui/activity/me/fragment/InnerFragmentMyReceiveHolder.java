/*
 * Holds the single goods image view of an inner list item, looked up by id in
 * item_inflate_my_order_innert, and keeps the adapter that created it.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selterel.seefood.R;

class InnerFragmentMyReceiveHolder  extends RecyclerView.ViewHolder{
    final InnerFragmentMyReceiveAdapter adapter;

    ImageView iv_good;
    public InnerFragmentMyReceiveHolder(InnerFragmentMyReceiveAdapter innerFragmentMyReceiveAdapter, View inflate) {
        super(inflate);
        this.adapter=innerFragmentMyReceiveAdapter;
        iv_good = (ImageView)inflate.findViewById(R.id.iv_good);
    }
}
