/*
 * Adapter for the horizontal strip of goods images inside one sent-order row. Each item loads one
 * goods image, and tapping any item opens a screen for the whole order. The adapter is itself the
 * click listener for every item. onClick picks the target screen from the order's present type,
 * but that type is only read in onBindViewHolder. A click therefore depends on at least one item
 * having been bound first.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.ui.activity.me.SendMyOrderDetailAcitivty;
import com.selterel.seefood.ui.activity.me.SendOrderAwardsOrLuckyBagActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class InnerFragmentMySendAdapter extends RecyclerView.Adapter<InnerFragmentMySendHolder> implements View.OnClickListener {
    private Context context;
    private List<PresentGoodsInfoResult> presentGoodsInfo;

    final FragmentMySend fragment;
    /**
     * Taken from myPresentOrderResult on each bind, so it holds the same value for every item.
     */
    private PresentType presentType;
    private MyPresentOrderResult myPresentOrderResult;


    public InnerFragmentMySendAdapter(FragmentMySend fragment, MyPresentOrderResult myPresentOrderResult, Context context, List<PresentGoodsInfoResult> presentGoodsInfo) {
        this.fragment = fragment;
        this.myPresentOrderResult = myPresentOrderResult;
        this.context = context;
        this.presentGoodsInfo = presentGoodsInfo;
    }

    @Override
    public int getItemCount() {
        return presentGoodsInfo != null ? presentGoodsInfo.size() : 0;
    }

    @Override
    public InnerFragmentMySendHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.recyclerview_inner_activity, parent, false);
        InnerFragmentMySendHolder holder = new InnerFragmentMySendHolder(this, view);
        // Every item shares this one listener and the click ignores position, so all images in a
        // row open the same order.
        view.setOnClickListener(this);
        // The RecyclerView will not reuse holders made here; each one stays with the item it was
        // made for.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(InnerFragmentMySendHolder holder, int position) {
        String goodsImage = presentGoodsInfo.get(position).getGoodsImage();
        ImageLoaderUtils.loadImage(fragment.getActivity(), goodsImage, holder.iv_good);
        this.presentType = myPresentOrderResult.getPresentType();
    }

    @Override
    public void onClick(View v) {
        // luckyBag and oscarAwards both open SendOrderAwardsOrLuckyBagActivity, told apart by the
        // "jump_type" extra ("lucky_bag_type" or "award_send_type"). Every other type opens
        // SendMyOrderDetailAcitivty with no jump_type. All three branches pass the order under
        // "myPresentOrderResult".
        if (this.presentType.equals(PresentType.luckyBag)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("myPresentOrderResult", myPresentOrderResult);
            bundle.putString("jump_type", "lucky_bag_type");
            UiUtils.openActivity(fragment.getActivity(), SendOrderAwardsOrLuckyBagActivity.class, bundle);
        } else if (presentType.equals(PresentType.oscarAwards)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("myPresentOrderResult", myPresentOrderResult);
            bundle.putString("jump_type", "award_send_type");
            UiUtils.openActivity(fragment.getActivity(), SendOrderAwardsOrLuckyBagActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("myPresentOrderResult", myPresentOrderResult);
            UiUtils.openActivity(fragment.getActivity(), SendMyOrderDetailAcitivty.class, bundle);
        }
    }
}
