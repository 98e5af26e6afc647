/*
 * Lists warehouse goods in a RecyclerView and lets the user choose how many shares of each to give
 * away. Each item's num field holds its share count. The add button, the reduce button and the
 * seek bar all write num, redraw the total text and keep the bar's progress matching. One share is
 * presentMinUnit base units, so the shown total is num times presentMinUnit. Each seek bar change
 * is reported to an optional OnRefreshListener.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.math.BigDecimal;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PickUpGoodsPresentAdapter extends RecyclerView.Adapter<PickUpGoodsPresentAdapter.PickUpGoodsViewHolder> {
    /**
     * The adapter changes num on these items in place, so a caller holding the same list sees the
     * chosen counts.
     */
    List<WareHouseGoodsResult> wareHouseGoodsResultList;
    Context context;
    /**
     * Optional; while it is null, progress changes only update the row.
     */
    OnRefreshListener onRefreshListener;

    public PickUpGoodsPresentAdapter(List<WareHouseGoodsResult> wareHouseGoodsResultList, Context context) {
        this.wareHouseGoodsResultList = wareHouseGoodsResultList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        return wareHouseGoodsResultList != null ? wareHouseGoodsResultList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PickUpGoodsViewHolder goodsViewHolder, final int p) {
        WareHouseGoodsResult wareHouseGoodsResult = wareHouseGoodsResultList.get(p);
        final  String count = wareHouseGoodsResult.getCount(); //产品格数
        final  String presentMinUnit = wareHouseGoodsResult.getPresentMinUnit();//最少提货量
        final  String baseUnit = wareHouseGoodsResult.getBaseUnit();//单位
        ImageLoaderUtils.loadImage(context, wareHouseGoodsResult.getGoodsImage(), goodsViewHolder.ivGood);
        goodsViewHolder.tvGoodName.setText(wareHouseGoodsResult.getGoodsName());
        goodsViewHolder.tvDetail.setText("共"+count+baseUnit+",最低赠送"+presentMinUnit+baseUnit);
        goodsViewHolder.tvMixUnit.setText("最少份额 ："+presentMinUnit+baseUnit);


        // Each bind shows the total for the num the item already holds.
        String numberText = "<font color='#666666'>共赠送</font><font color='#ff613e'>"+CommonUtils.toDouble2Dot(wareHouseGoodsResult.getNum()*CommonUtils.strToDoble(presentMinUnit))+"</font><font color='#666666'>"+baseUnit+"</font>";
        goodsViewHolder.tv_numbers.setText(Html.fromHtml(numberText));

        // These parsed values are captured by the click and seek bar listeners below, so each
        // listener uses this item's stock and share size.
        final double strToDoble= CommonUtils.strToDoble(count);
        final double strToDoble1= CommonUtils.strToDoble(presentMinUnit);
        int proNum=CommonUtils.doubleDivideBigDecimal(strToDoble,strToDoble1);
        // Clearing the old listener first keeps setMax and setProgress from firing the listener of
        // the item this recycled holder showed before, which would overwrite that item's num and
        // call onRefresh.
        goodsViewHolder.seek_bar.setOnSeekBarChangeListener(null);
        goodsViewHolder.seek_bar.setMax(proNum);
        goodsViewHolder.seek_bar.setProgress(wareHouseGoodsResult.getNum());

        goodsViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentProNum=wareHouseGoodsResultList.get(p).getNum() + 1;
                double shopNum = CommonUtils.intToDoble(currentProNum);
                double total =  shopNum* strToDoble1;

                // Mode 4 is BigDecimal.ROUND_HALF_UP, so the new total is rounded to two places
                // before it is compared with the stock in count.
                double v1 = new BigDecimal(total).setScale(2, 4).doubleValue();//全额
                double v2 = CommonUtils.toDouble2Dot(total);

                // Example: count 10 and presentMinUnit 3 with num 3 gives 4 × 3 = 12 > 10, so a
                // toast is shown and num is unchanged. With num 2, the total is 9 and num becomes
                // 3.
                if (v1 > strToDoble){
                    // When num is 0, even one share exceeds the stock, so a different message is
                    // shown than when the maximum is reached.
                    if (wareHouseGoodsResultList.get(p).getNum()==0){
                        UiUtils.showToast("您的水果不足",context);
                    }else {
                        UiUtils.showToast("已经达到最大提货份额",context);
                    }
                }else {
                    wareHouseGoodsResultList.get(p).setNum(currentProNum);

                    String numberText = "<font color='#666666'>共赠送</font><font color='#ff613e'>"+v2 +"</font><font color='#666666'>"+baseUnit+"</font>";
                    goodsViewHolder.tv_numbers.setText(Html.fromHtml(numberText));

                    // setProgress also fires the seek bar listener when the value changes, which
                    // sets num again and notifies onRefreshListener.
                    goodsViewHolder.seek_bar.setProgress(currentProNum);
                }
            }
        });
        goodsViewHolder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int currentProNum=wareHouseGoodsResultList.get(p).getNum() - 1;
                double shopNum = CommonUtils.intToDoble(currentProNum);
                double total =  shopNum* strToDoble1;
                double v1 = CommonUtils.toDouble2Dot(total);

                // Guarding against a negative count keeps num at 0 or above; at 0 a click does
                // nothing.
                if (currentProNum>=0){
                    wareHouseGoodsResultList.get(p).setNum(currentProNum);
                    String numberText = "<font color='#666666'>共赠送</font><font color='#ff613e'>"+v1 +"</font><font color='#666666'>"+baseUnit+"</font>";
                    goodsViewHolder.tv_numbers.setText(Html.fromHtml(numberText));
                    goodsViewHolder.seek_bar.setProgress(currentProNum);
                }
            }
        });
        goodsViewHolder.seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // This runs for user drags and also for setProgress calls from the buttons, since
                // fromUser is not checked, so every progress change is written to num and
                // reported.
                double total =  progress* strToDoble1;
                double v2 = CommonUtils.toDouble2Dot(total);
                wareHouseGoodsResultList.get(p).setNum(progress);
                UiUtils.showLog("value:"+progress);
                String numberText = "<font color='#666666'>共赠送</font><font color='#ff613e'>"+v2 +"</font><font color='#666666'>"+baseUnit+"</font>";
                goodsViewHolder.tv_numbers.setText(Html.fromHtml(numberText));

                if (onRefreshListener != null)
                    onRefreshListener.onRefresh(p, wareHouseGoodsResultList.get(p).getGoodsId(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public PickUpGoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
       // attachToRoot is false because RecyclerView attaches the row itself.
       View inflate = LayoutInflater.from(context).inflate(R.layout.item_pick_up_good_present, viewGroup, false);
        PickUpGoodsViewHolder goodsViewHolder = new PickUpGoodsViewHolder(inflate);
        return goodsViewHolder;
    }

    public void setRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Receives the row position, the item's goods id and the new share count taken from the seek
     * bar progress.
     */
    public interface OnRefreshListener {
        void onRefresh(int p, String goodsId, int count);
    }

    /**
     * Its fields are filled by the generated ViewBinding class when the constructor calls
     * ButterKnife.bind, so they are non-null by the time onBindViewHolder runs.
     */
    class PickUpGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_mix_unit)
        TextView tvMixUnit;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.seek_bar)
        SeekBar seek_bar;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_numbers)
        TextView tv_numbers;

        public PickUpGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
