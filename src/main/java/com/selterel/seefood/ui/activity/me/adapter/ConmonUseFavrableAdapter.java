/*
 * Shows a list of user coupons as RecyclerView rows, styled by which tab the adapter was built
 * for: "un_use_favrable" for usable coupons, "already_use_favrable" for used ones, and any other
 * value for expired ones. onCreateViewHolder inflates a row and has its holder bind the ten row
 * views through ButterKnife. onBindViewHolder picks the tab branch, sets badge visibility and
 * backgrounds, fills the spend-limit, store-scope and validity text through getUseTime, and then
 * sets the amount and its styling from the coupon type's display tag. The list and tab are fixed
 * at construction, and one date formatter and one number formatter are shared by all rows.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.CouponType;
import com.selterel.seefood.modle.present.output.UserCouponResult;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ConmonUseFavrableAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ConmonUseFavrableAdapte";
    private List<UserCouponResult> list;
    private String tabType;//对应不同的tab:un_use_favrable(可使用优惠券tab);already_use_favrable(已使用优惠券tab);其余为过期优惠券tab
    /**
     * Turns epoch milliseconds into text such as "2017.03.05"; a SimpleDateFormat instance is not
     * thread-safe, so this shared one must only be used from the binding thread.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Default-locale number format, so a whole amount like 20.0 prints as "20" and 10.5 as "10.5".
     */
    NumberFormat nf = NumberFormat.getInstance();
    /**
     * The list is kept as given, and both getItemCount and onBindViewHolder read it directly.
     */
    public ConmonUseFavrableAdapter(List<UserCouponResult> list,String tabType) {
        this.list = list;
        this.tabType = tabType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //初始化布局
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968729,null);
        // The holder constructor binds every row view, so the returned holder is ready for
        // onBindViewHolder.
        CommonViewHolder viewHolder = new CommonViewHolder(view);
        return viewHolder;
    }
    //根据优惠券信息对其布局字段进行赋值
    private void getUseTime(UserCouponResult userCouponResult,TextView tvFavrableRange,TextView tvFavrableStoreRange,TextView tvFavrableTime){
        // Integer division truncates toward zero: a minBuyFee of 1999 gives 19 and the text
        // "满19元使用", while any value from 0 to 99 gives 0 and the no-limit text.
        Integer minBuyFee = userCouponResult.getMinBuyFee().intValue() / 100;
        if(minBuyFee == 0 ){
            tvFavrableRange.setText("无金额限制");
        }else {
            tvFavrableRange.setText("满" + minBuyFee + "元使用");
        }
        // Only these two scope tags set the store text; any other tag leaves tvFavrableStoreRange
        // with whatever text it already had.
        switch (userCouponResult.getCouponScope().getDisplayTag()){
            case "指定门店":
                tvFavrableStoreRange.setText("限" + userCouponResult.getStoreName() + "使用");
                break;
            case "全场通用":
                tvFavrableStoreRange.setText("全品类所有门店通用");
                break;
        }
        String effectiveStartTime = userCouponResult.getEffectiveStartTime();
        String effectiveEndTime = userCouponResult.getEffectiveEndTime();
        // Both times are strings of epoch milliseconds; Long.valueOf throws NumberFormatException
        // if either one is not a number.
        String startTime = sdf.format(new Date(Long.valueOf(effectiveStartTime)));
        String endTime = sdf.format(new Date(Long.valueOf(effectiveEndTime)));
        tvFavrableTime.setText("有效期:"+startTime + "-" + endTime);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeping the RecyclerView from reusing this holder means the colors, sizes and visibility
        // set in one branch below never carry over to a row bound by another branch.
        holder.setIsRecyclable(false);
        // The cast holds because onCreateViewHolder only ever returns a CommonViewHolder.
        CommonViewHolder viewHolder = (CommonViewHolder) holder;
        UserCouponResult userCouponResult = list.get(position);
        //不同状态的优惠券有不同的显示内容
        if (tabType.equals("un_use_favrable")) {
            //可使用优惠券的设置
            viewHolder.ivYishiyong.setVisibility(View.GONE);
            viewHolder.ivGuoqi.setVisibility(View.GONE);
            viewHolder.llRoot.setBackgroundResource(2130838733);
            getUseTime(userCouponResult,viewHolder.tvFavrableRange,viewHolder.tvFavrableStoreRange,viewHolder.tvFavrableTime);
            CouponType couponType = userCouponResult.getCouponType();
            // The type label starts as the raw display tag, and only the cash case below adds the
            // "券" suffix.
            viewHolder.tvFavrableType.setText(couponType.getDisplayTag());
            switch (couponType.getDisplayTag()){
                case "现金":
                    viewHolder.tvFavrableType.setText(couponType.getDisplayTag() + "券");
                    viewHolder.llFavrableBg.setBackgroundResource(2130838699);
                    viewHolder.tv1.setTextColor(Color.parseColor("#19bd9b"));
                    viewHolder.tvCash.setTextColor(Color.parseColor("#19bd9b"));
                    // The fee is divided by 100.0 and formatted with nf, so 1050 shows as "10.5"
                    // after a "￥" in tv1.
                    double xianjin = userCouponResult.getCouponFee() / 100.0;
                    String p1 = nf.format(xianjin);
                    viewHolder.tvCash.setText(""+p1);
                    viewHolder.tv1.setText("￥");
                    viewHolder.tv1.setTextSize(18);
                    viewHolder.tvCash.setTextSize(36);
                    break;
                case "折扣券":
                    viewHolder.llFavrableBg.setBackgroundResource(2130838750);
                    viewHolder.tv1.setTextColor(Color.parseColor("#fe633f"));
                    viewHolder.tvCash.setTextColor(Color.parseColor("#fe633f"));
                    // The fee is divided by 10.0, so 85 shows "8.5" in tv1 with "折" in tvCash. The
                    // text sizes are swapped so that the number, not the currency sign, is the
                    // large text.
                    double zhe = userCouponResult.getCouponFee() / 10.0;
                    viewHolder.tv1.setText("" + zhe);
                    viewHolder.tvCash.setText("折");
                    viewHolder.tv1.setTextSize(36);
                    viewHolder.tvCash.setTextSize(18);
                    break;
                case "满减券":
                    viewHolder.llFavrableBg.setBackgroundResource(2130838312);
                    viewHolder.tv1.setTextColor(Color.parseColor("#f2c40f"));
                    viewHolder.tvCash.setTextColor(Color.parseColor("#f2c40f"));
                    // Same arithmetic as the cash case: 2000 shows as "20" after "￥".
                    double manjian = userCouponResult.getCouponFee() / 100.0;
                    String p2 = nf.format(manjian);
                    viewHolder.tvCash.setText(""+p2);
                    viewHolder.tv1.setText("￥");
                    viewHolder.tv1.setTextSize(18);
                    viewHolder.tvCash.setTextSize(36);
                    break;
            }
        } else if (tabType.equals("already_use_favrable")) {
            //已使用优惠券tab处的选择
            viewHolder.ivYishiyong.setVisibility(View.VISIBLE);
            viewHolder.ivGuoqi.setVisibility(View.GONE);
            // Used rows are greyed out, and the tv1 and tvCash colors set just below apply to
            // every coupon type in this branch.
            viewHolder.llFavrableBg.setBackgroundResource(2130838720);
            viewHolder.tvFavrableRange.setTextColor(Color.parseColor("#666666"));
            viewHolder.llRoot.setBackgroundResource(2130838722);
            CouponType couponType = userCouponResult.getCouponType();
            viewHolder.tvFavrableType.setText(couponType.getDisplayTag());
            viewHolder.tv1.setTextColor(Color.parseColor("#cccccc"));
            viewHolder.tvCash.setTextColor(Color.parseColor("#cccccc"));
            getUseTime(userCouponResult,viewHolder.tvFavrableRange,viewHolder.tvFavrableStoreRange,viewHolder.tvFavrableTime);
            switch (couponType.getDisplayTag()){
                case "现金":
                    viewHolder.tvFavrableType.setText(couponType.getDisplayTag() + "券");
                    // Only the amount changes here; tv1 keeps the text and size it has from the
                    // layout.
                    double xianjin = userCouponResult.getCouponFee() / 100.0;
                    String p = nf.format(xianjin);
                    viewHolder.tvCash.setText(""+p);
                    break;
                case "折扣券":
                    viewHolder.tv1.setTextColor(Color.parseColor("#cccccc"));
                    viewHolder.tvCash.setTextColor(Color.parseColor("#cccccc"));
                    double zhe = userCouponResult.getCouponFee() / 10.0;
                    viewHolder.tv1.setText("" + zhe);
                    viewHolder.tvCash.setText("折");
                    viewHolder.tv1.setTextSize(36);
                    viewHolder.tvCash.setTextSize(18);
                    break;
                case "满减券":
                    viewHolder.tv1.setTextColor(Color.parseColor("#cccccc"));
                    viewHolder.tvCash.setTextColor(Color.parseColor("#cccccc"));
                    double manjian = userCouponResult.getCouponFee() / 100.0;
                    // The raw double is concatenated without nf, so a fee of 2000 shows "20.0"
                    // rather than "20".
                    viewHolder.tvCash.setText(""+manjian);
                    break;
            }
        } else {
            //过期优惠券tab处的选择
            viewHolder.ivYishiyong.setVisibility(View.GONE);
            // Expired rows show only the expired badge. tv1 and tvCash are given no color in this
            // branch, so they keep their layout colors.
            viewHolder.ivGuoqi.setVisibility(View.VISIBLE);
            viewHolder.llFavrableBg.setBackgroundResource(2130838144);
            viewHolder.tvFavrableRange.setTextColor(Color.parseColor("#666666"));
            viewHolder.llRoot.setBackgroundResource(2130838146);
            getUseTime(userCouponResult,viewHolder.tvFavrableRange,viewHolder.tvFavrableStoreRange,viewHolder.tvFavrableTime);
            CouponType couponType = userCouponResult.getCouponType();
            viewHolder.tvFavrableType.setText(couponType.getDisplayTag());
            switch (couponType.getDisplayTag()){
                case "现金":
                    viewHolder.tvFavrableType.setText(couponType.getDisplayTag() + "券");
                    double xianjin = userCouponResult.getCouponFee() / 100.0;
                    String p = nf.format(xianjin);
                    viewHolder.tvCash.setText(""+p);
                    break;
                case "折扣券":
                    // Same division as the usable tab: 85 shows "8.5" followed by "折".
                    double zhe = userCouponResult.getCouponFee() / 10.0;
                    viewHolder.tv1.setText("" + zhe);
                    viewHolder.tvCash.setText("折");
                    viewHolder.tv1.setTextSize(36);
                    viewHolder.tvCash.setTextSize(18);
                    break;
                case "满减券":
                    double manjian = userCouponResult.getCouponFee() / 100.0;
                    // As in the used tab, no nf formatting is applied, so a fee of 1500 shows
                    // "15.0".
                    viewHolder.tvCash.setText(""+manjian);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count always matches the list passed to the constructor.
        return list.size();
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor, and they stay null until then.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_Cash)
        TextView tvCash;
        @BindView(R.id.tv_favrable_range)
        TextView tvFavrableRange;
        @BindView(R.id.tv_favrable_type)
        TextView tvFavrableType;
        @BindView(R.id.tv_favrable_store_range)
        TextView tvFavrableStoreRange;
        @BindView(R.id.iv_yishiyong)
        ImageView ivYishiyong;
        @BindView(R.id.iv_guoqi)
        ImageView ivGuoqi;
        @BindView(R.id.tv_favrable_time)
        TextView tvFavrableTime;
        @BindView(R.id.ll_favrable_bg)
        LinearLayout llFavrableBg;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public CommonViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binding constructor for this holder against the
            // row view.
            ButterKnife.bind(this, itemView);
        }
    }

}
