/*
 * Holds the single goods image view of one item in a row's goods strip, found once by id, plus a
 * reference to the InnerFragmentMySendAdapter that made it.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selterel.seefood.R;

class InnerFragmentMySendHolder extends RecyclerView.ViewHolder{
    ImageView iv_good;
    final InnerFragmentMySendAdapter adapter;

    public InnerFragmentMySendHolder(InnerFragmentMySendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
    }
}
