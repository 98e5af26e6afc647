/*
 * Binds one sent-present order to each row: status colour and text, send time, amount, a title
 * chosen by present type, and the number of goods. Each row also holds a horizontal RecyclerView
 * of that order's goods images. Every bind gives that list a new layout manager and a new
 * InnerFragmentMySendAdapter, so a recycled row always shows the order it is bound to.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.utils.CommonUtils;

import java.util.List;

class FragmentMySendAdapter extends RecyclerView.Adapter<FragmentMySendViewHolder> {
    /**
     * Kept exactly as passed in. A null list gives zero rows.
     */
    List<MyPresentOrderResult> list;

    final FragmentMySend fragment;

    public FragmentMySendAdapter(FragmentMySend fragment, List<MyPresentOrderResult> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public FragmentMySendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FragmentMySendViewHolder(this, LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.my_order_list_send, parent, false));
    }

    @Override
    public void onBindViewHolder(FragmentMySendViewHolder holder, int position) {
        MyPresentOrderResult result = list.get(position);
        String createTime = result.getPresentTime();
        String favourableMoney = result.getPtotalFee();
        PresentStatusType presentStatus = result.getPresentStatus();
        // Colour comes from the status string: "unCheck" is #ff613e and "checked" is #666666. Any
        // other status leaves whatever colour the recycled view already had.
        if (presentStatus.toString().equals("unCheck")) {
            holder.tv_if_receive.setTextColor(Color.parseColor("#ff613e"));
        } else if (presentStatus.toString().equals("checked")) {
            holder.tv_if_receive.setTextColor(Color.parseColor("#666666"));
        }
        // The phone-number view is always blanked.
        holder.tv_to_phoneNum.setText("");
        // An empty time leaves tv_time as it was. A time that throws while being converted is
        // swallowed, with the same result.
        if (!TextUtils.isEmpty(createTime)) {
            try {
                long l = CommonUtils.str2Long(createTime);
                String datTime = CommonUtils.transferLongToDate(l);
                holder.tv_time.setText(datTime);
            } catch (Exception e) {

            }
        }
        if (!TextUtils.isEmpty(favourableMoney)) {
            double i = CommonUtils.strToDoble(favourableMoney);
            // The fee is stored in hundredths. For example, "1250" becomes 1250.0 / 100.0 = 12.5
            // and shows as "¥12.5". Because a double is joined into a string, "1200" shows as
            // "¥12.0".
            double realMonry = i / 100.0;
            holder.tv_sum.setText("¥" + realMonry);
        }

        // The present type picks the title: luckyBag and oscarAwards each get their own text, and
        // any other type gets the third. A null type clears the status text and leaves tv_to
        // unchanged.
        PresentType presentType = result.getPresentType();
        if (presentType != null) {
            holder.tv_if_receive.setText( presentStatus.getDisplayTag());
            if (presentType.equals(PresentType.luckyBag)) {
                holder.tv_to.setText("福袋礼包");
            } else if (presentType.equals(PresentType.oscarAwards)) {
                holder.tv_to.setText("颁奖礼包");
            } else {
                holder.tv_to.setText("果友礼包");
            }
        }else {
            holder.tv_if_receive.setText("");
        }
        List<PresentGoodsInfoResult> presentGoodsInfo = result.getPresentGoodsInfo();
        int size = presentGoodsInfo!=null?presentGoodsInfo.size():0;
        // The goods count is passed as a string into the sum_number format. For example, 3 goods
        // gives "3"; a null goods list counts as 0.
        String format = String.format(fragment.getResources().getString(R.string.sum_number), size + "");

        holder.tv_totoal_number.setText(format);
        //初始化
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(manager);
        // The whole order is passed in, so tapping any image in the strip opens this order.
        InnerFragmentMySendAdapter adapter = new InnerFragmentMySendAdapter(fragment,result, fragment.getContext(), presentGoodsInfo);
        holder.recyclerView.setAdapter(adapter);
    }

}
