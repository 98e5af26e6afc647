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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

public class PickUpGoodsAdapter extends RecyclerView.Adapter<PickUpGoodsAdapter.PickUpGoodsViewHolder>  {
    List<WareHouseGoodsResult> wareHouseGoodsResultList;
    Context context;

    OnRefreshListener onRefreshListener;
    public PickUpGoodsAdapter(List<WareHouseGoodsResult> wareHouseGoodsResultList, Context context) {
        this.wareHouseGoodsResultList = wareHouseGoodsResultList;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return wareHouseGoodsResultList != null ? wareHouseGoodsResultList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PickUpGoodsViewHolder holder, final int position) {
        // count, minUnit and baseUnit are captured once per bind and reused by all three handlers
        // below.
        final WareHouseGoodsResult result= wareHouseGoodsResultList.get(position);
        final String count = result.getCount();
        final String minUnit = result.getMinUnit();
        final String baseUnit = result.getBaseUnit();
        ImageLoaderUtils.loadImage(context, result.getGoodsImage(), holder.ivGood);
        holder.tvGoodName.setText(result.getGoodsName());
        holder.tvDetail.setText("共"+count+baseUnit+",最低提货"+minUnit+baseUnit);
        holder.tvMixUnit.setText("最少份额 ："+minUnit+baseUnit);
        final String format = "<font color='#666666'>共提货</font><font color='#ff613e'>0</font><font color='#666666'>"+baseUnit+"</font>";
        holder.tv_numbers.setText(Html.fromHtml(format));
        // The count and minimum unit arrive as strings and are turned into doubles for the share
        // arithmetic.
        final double strToDoble = CommonUtils.strToDoble(count);
        final double strToDoble1 = CommonUtils.strToDoble(minUnit);
        // The bar's maximum is the number of shares the count allows, computed by
        // CommonUtils.doubleDivideBigDecimal; for a count of 10 and a minimum unit of 2.5 the
        // quotient is 4.
        int doubleDivideBigDecimal = CommonUtils.doubleDivideBigDecimal(strToDoble, strToDoble1);
        // The old listener is removed first, because it holds the recycled holder's former
        // position and would otherwise react to the setProgress calls below.
        holder.seek_bar.setOnSeekBarChangeListener(null);
        holder.seek_bar.setMax(doubleDivideBigDecimal);
        // The stored share count is restored onto the bar, and SeekBar keeps progress within 0 to
        // its maximum.
        int num=wareHouseGoodsResultList.get(position).getNum();
        if(num==0){
            holder.seek_bar.setProgress(0);
        }else{
            holder.seek_bar.setProgress(num);
        }
        // Total picked is shares times minimum unit, so 3 shares of 2.5 show 7.5 followed by the
        // base unit.
        String format1 = "<font color='#666666'>共提货</font><font color='#ff613e'>" + CommonUtils.toDouble2Dot(CommonUtils.intToDoble(num) * strToDoble1) + "</font><font color='#666666'>"+baseUnit+"</font>";
        holder.tv_numbers.setText(Html.fromHtml(format1));
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is read again from the model, not from the bind-time value, because
                // the bar and the other button may have changed it since.
                int num=wareHouseGoodsResultList.get(position).getNum();
                int numNext=num+1;
                double doubleNum = CommonUtils.intToDoble(numNext);
                double douObj = doubleNum * strToDoble1;
                double v = CommonUtils.toDouble2Dot(douObj);
                // One more share must not push the total past the count: with a count of 10, a
                // unit of 2.5 and 4 shares, 12.5 is refused. When the count is still 0, even a
                // single share does not fit, so a different message is shown.
                if(douObj>strToDoble){
                    if(num==0){
                        UiUtils.showToast("您的水果不足",context);
                    }else{
                        UiUtils.showToast("已经达到最大提货份额",context);
                    }
                    return;
                }

                wareHouseGoodsResultList.get(position).setNum(numNext);
                String format = "<font color='#666666'>共提货</font><font color='#ff613e'>"+v+"</font><font color='#666666'>"+baseUnit+"</font>";
                holder.tv_numbers.setText(Html.fromHtml(format));
                // Moving the bar also fires the seek-bar listener set below, which stores the same
                // value and reports it with the progress.
                holder.seek_bar.setProgress(numNext);
                if(onRefreshListener!=null){
                    onRefreshListener.onRefresh(position,wareHouseGoodsResultList.get(position).getGoodsId(),0);
                }
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count after one decrement is applied only if it is not negative, so pressing
                // reduce at zero changes nothing.
                int num=wareHouseGoodsResultList.get(position).getNum()-1;
                double doubleNum = CommonUtils.intToDoble(num) * strToDoble1;
                double v = CommonUtils.toDouble2Dot(doubleNum);
                if(num>=0){
                    wareHouseGoodsResultList.get(position).setNum(num);
                    String format = "<font color='#666666'>共提货</font><font color='#ff613e'>"+v+"</font><font color='#666666'>"+baseUnit+"</font>";
                    holder.tv_numbers.setText(Html.fromHtml(format));
                    holder.seek_bar.setProgress(num);
                    if(onRefreshListener!=null){
                        onRefreshListener.onRefresh(position,wareHouseGoodsResultList.get(position).getGoodsId(),0);
                    }
                }
            }
        });
        // The goods id is captured at bind time, so the bar listener can tell whether its position
        // still holds the same goods.
        final String goodsId=result.getGoodsId();
        UiUtils.showLog(""+position);
        holder.seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is a share count, turned into an amount the same way as in bind:
                // progress times the minimum unit.
                double v = CommonUtils.toDouble2Dot(progress * strToDoble1);
                String goodsId1 = wareHouseGoodsResultList.get(position).getGoodsId();
                UiUtils.showLog("seek_bar:"+position);
                // only update when this position still holds the goods bound here
                if(goodsId.equals(goodsId1)){
                    // Storing the progress on the model is what lets the next bind restore this
                    // bar position.
                    wareHouseGoodsResultList.get(position).setNum(progress);
                    String format = "<font color='#666666'>共提货</font><font color='#ff613e'>"+ v +"</font><font color='#666666'>"+baseUnit+"</font>";
                    holder.tv_numbers.setText(Html.fromHtml(format));
                    if(onRefreshListener!=null){
                        onRefreshListener.onRefresh(position,wareHouseGoodsResultList.get(position).getGoodsId(), progress);
                    }
                }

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
    public PickUpGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so RecyclerView adds it
        // itself.
        return new PickUpGoodsViewHolder(LayoutInflater.from(context ).inflate(R.layout.rw_pickup_goods_item,parent,false));
    }

    public void setRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * The buttons report 0 as the number, while the seek bar reports its progress.
     */
    public interface OnRefreshListener {
        void onRefresh(int pos, String id, int num);
    }

    class PickUpGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.seek_bar)
        SeekBar seek_bar;
        @BindView(R.id.tv_numbers)
        TextView tv_numbers;
        @BindView(R.id.tv_mix_unit)
        TextView tvMixUnit;

        /**
         * ButterKnife fills every annotated field, so the row layout must contain all eight ids.
         */
        public PickUpGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
