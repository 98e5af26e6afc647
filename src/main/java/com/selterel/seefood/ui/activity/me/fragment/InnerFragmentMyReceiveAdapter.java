/*
 * Shows one order's goods as a row of images inside a received-order row. Each item view uses the
 * adapter itself as its click listener. A tap on any image therefore opens
 * RecieveMyOrderDetailAcitivty with the whole order, not the tapped goods item, passed under
 * "myPresentOrderResult".
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.ui.activity.me.RecieveMyOrderDetailAcitivty;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class InnerFragmentMyReceiveAdapter  extends RecyclerView.Adapter<InnerFragmentMyReceiveHolder> implements View.OnClickListener {
    List<PresentGoodsInfoResult> presentGoodsInfo;
    Context context;
    /**
     * The order this inner list belongs to; it is sent to the detail screen on tap.
     */
    MyPresentOrderResult myPresentOrderResult;
    final FragmentMyReceive receive;

    public InnerFragmentMyReceiveAdapter(FragmentMyReceive receive, List presentGoodsInfo, Context context, MyPresentOrderResult pos) {
        this.receive=receive;
        this.presentGoodsInfo = presentGoodsInfo;
        this.context = context;
        myPresentOrderResult=pos;
    }

    @Override
    public int getItemCount() {
        // A null goods list yields no items.
        return presentGoodsInfo != null ? presentGoodsInfo.size() : 0;
    }

    @Override
    public void onBindViewHolder(InnerFragmentMyReceiveHolder holder, int i) {
        List<PresentGoodsInfoResult> presentGoodsInfo = this.presentGoodsInfo;
        PresentGoodsInfoResult presentGoodsInfoResult = presentGoodsInfo.get(i);
        String goodsImage = presentGoodsInfoResult.getGoodsImage();
        // Only the image is bound. ImageLoaderUtils loads goodsImage into iv_good using the
        // context the outer adapter passed in.
        ImageLoaderUtils.loadImage(context,goodsImage,holder.iv_good);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("myPresentOrderResult", myPresentOrderResult);
        UiUtils.openActivity(receive.getActivity(), RecieveMyOrderDetailAcitivty.class,bundle);
    }

    @Override
    public InnerFragmentMyReceiveHolder onCreateViewHolder(ViewGroup parent, int position) {
        View inflate = LayoutInflater.from(receive.getActivity()).inflate(R.layout.item_inflate_my_order_innert, parent, false);
        InnerFragmentMyReceiveHolder viewHolder = new InnerFragmentMyReceiveHolder(this,inflate);
        // The listener is set when the view is created, not on bind, which is enough because every
        // item opens the same order.
        inflate.setOnClickListener(this);
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }
}
