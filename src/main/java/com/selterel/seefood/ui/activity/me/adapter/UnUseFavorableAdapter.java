/*
 * Lists the user's unused coupons in a RecyclerView and lets one be used from its row. Each bind
 * turns a coupon's amounts into yuan text, styles the row for its cash, full-reduction or discount
 * type, and attaches a click handler. The companion listener classes reach back into this adapter
 * for the activity, the type flag and the shared progress dialog. They call getAllStore or
 * getNearStore to open a store's detail screen.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.CouponScope;
import com.selterel.seefood.modle.enumeration.type.CouponType;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.UserCouponResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.ProviderCenter.ProviderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UnUseFavorableAdapter extends RecyclerView.Adapter {
    /**
     * The list is used as given, so changes to it show only after the adapter is notified.
     */
    private List<UserCouponResult> mlist;
    private static final String TAG = "UseFavorableAdapter";
    /**
     * Formats coupon end times as year.month.day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Default-locale number format, so separators follow the device locale, and at most three
     * fraction digits are shown.
     */
    private NumberFormat nf = NumberFormat.getInstance();

    Activity activity;
    /**
     * Created once with the activity and shared with the coupon-use observer, which dismisses it.
     */
    final ProgressAlertDialog progressAlertDialog;
    /**
     * Compared with indexPwd both when binding a row and when a use button is clicked.
     */
    String type;
    /**
     * Sent with each coupon-use request as the order total.
     */
    private String totoalPrice;

    public UnUseFavorableAdapter(List<UserCouponResult> list, Activity activity, String totoalPrice, String type) {
        progressAlertDialog = new ProgressAlertDialog(activity);
        this.mlist = list;
        this.activity = activity;
        this.totoalPrice = totoalPrice;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Every list entry becomes one coupon row, and there is no separate header row.
        return mlist.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UnUseFavorableAdapter$UseFavorableViewHolder vh = (UnUseFavorableAdapter$UseFavorableViewHolder) holder;
        // The remaining-count layout is hidden for every row.
        vh.rlRemain.setVisibility(View.GONE);
        final UserCouponResult orderCouponResult = mlist.get(position);

        // Without a coupon fee the row gets nothing else: no texts, colours or click handler are
        // set.
        if (orderCouponResult.getCouponFee() == null) {
            UiUtils.showLog("优惠金额为null");

        } else {
            // Fees come in hundredths of a yuan, so 1250 gives 12.5.
            Double money = orderCouponResult.getCouponFee() / 100.0;
            CouponType couponType = orderCouponResult.getCouponType();

            // The end time is read as epoch milliseconds.
            long effectiveEndTime = Long.valueOf(orderCouponResult.getEffectiveEndTime());
            String format = sdf.format(new Date(effectiveEndTime));
            vh.tvValidity.setText("有效期:" + format + "止");

            // Integer division drops the fraction: 9950 gives 99, shown as 满99元可用, and anything
            // under 100 gives 0, shown as no amount limit.
            int minfee = orderCouponResult.getMinBuyFee().intValue() / 100;
            vh.tvMinFee.setText("满" + minfee + "元可用");
            if (minfee == 0) {
                vh.tvMinFee.setText("无金额限制");
            }

            CouponScope storeCouponResult = orderCouponResult.getCouponScope();

            // Rows for the indexPwd type use a 14sp scope text.
            if(type.equals("indexPwd")){
                vh.tvCommon.setTextSize(14);
            }
            // 指定门店 names the coupon's single store, and 全场通用 says all categories and stores. Any
            // other tag leaves the text unchanged.
            switch (storeCouponResult.getDisplayTag()) {
                case "指定门店":
                    vh.tvCommon.setText("限" + orderCouponResult.getStoreName() + "使用");
                    break;
                case "全场通用":
                    vh.tvCommon.setText("全品类所有门店通用");
                    break;
            }

            // Only the three known type tags style the row, and any other tag keeps the row's
            // current look.
            switch (couponType.getDisplayTag()) {

                // Cash coupons show ￥ and the amount in green, on their own background and button.
                case "现金":
                    vh.rlManjianquan.setBackgroundResource(R.mipmap.xianjinquan_bg);

                    vh.tvRemains.setTextColor(Color.parseColor("#19bd9b"));
                    vh.tvMoneyFuhao.setText("￥");
                    vh.tvMoney.setText(nf.format(money));
                    vh.tvMoneyFuhao.setTextColor(Color.parseColor("#19bd9b"));
                    vh.tvMoney.setTextSize(40);
                    vh.tvMoneyFuhao.setTextSize(30);
                    vh.tvMoneyFuhao.setTextColor(Color.parseColor("#19bd9b"));
                    vh.tvMoney.setTextColor(Color.parseColor("#19bd9b"));
                    vh.btnUseFavrable.setBackgroundResource(R.mipmap.use_favorable_yellow);
                    vh.btnUseFavrable.setText("立即使用");
                    vh.btnUseFavrable.setTextColor(Color.parseColor("#19bd9b"));
                    break;

                // Full-reduction coupons use the same layout as cash coupons, in yellow with their
                // own backgrounds.
                case "满减券":
                    vh.rlManjianquan.setBackgroundResource(R.mipmap.manjianquan_bj);
                    vh.btnUseFavrable.setBackgroundResource(R.mipmap.favorable_button_yellow);
                    vh.btnUseFavrable.setText("立即使用");
                    vh.tvMoneyFuhao.setText("￥");
                    vh.tvRemains.setTextColor(Color.parseColor("#f2c40f"));
                    vh.tvMoney.setTextSize(40);
                    vh.tvMoneyFuhao.setTextSize(30);
                    vh.tvMoneyFuhao.setTextColor(Color.parseColor("#f2c40f"));
                    vh.tvMoney.setTextColor(Color.parseColor("#f2c40f"));
                    vh.tvMoney.setText(nf.format(money));
                    vh.btnUseFavrable.setBackgroundResource(R.mipmap.favorable_button_yellow);
                    vh.btnUseFavrable.setText("立即使用");
                    vh.btnUseFavrable.setTextColor(Color.parseColor("#f2c40f"));
                    break;

                case "折扣券":
                    vh.rlManjianquan.setBackgroundResource(R.mipmap.zhekouquan_bj);
                    vh.tvRemains.setTextColor(Color.parseColor("#fe633f"));
                    // For discounts the fee is in tenths of the full price, so 85 gives 8.5, shown
                    // before 折, and the amount field holds only 折.
                    Double discount = (orderCouponResult.getCouponFee()) / 10.0;
                    vh.tvMoneyFuhao.setText("" + discount);
                    vh.tvMoney.setText("折");
                    vh.tvMoney.setTextSize(16);
                    vh.tvMoneyFuhao.setTextSize(30);
                    vh.tvMoneyFuhao.setTextColor(Color.parseColor("#fe633f"));
                    vh.tvMoney.setTextColor(Color.parseColor("#fe633f"));

                    vh.btnUseFavrable.setBackgroundResource(R.mipmap.zhekou_button_bj);
                    vh.btnUseFavrable.setText("立即使用");
                    vh.btnUseFavrable.setTextColor(Color.parseColor("#fe633f"));
                    break;
            }

            // A new listener per bind captures this row's scope and coupon.
            vh.btnUseFavrable.setOnClickListener(new UnUseFavorableAdapter$1(this, storeCouponResult, orderCouponResult));

        }
    }

    /**
     * Fetches stores near the coordinates through a progress subscriber, and the result handler
     * opens the one named storeName.
     */
    final void getAllStore(String latitude, String longitude, final String storeName) {
        ProgressSubscriber listener = new ProgressSubscriber<>(new UnUseFavorableAdapter$2(this, storeName), activity);
        HttpUtils.getInstance().toGetStoreInfoList(latitude, longitude, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_use_favourable, null);
        return new UnUseFavorableAdapter$UseFavorableViewHolder(this, view);
    }

    /*
    查询最近的门店并打开其详情
     */
    final void getNearStore(String latitude, String longitude) {
        SubscriberOnNextListener listener = new UnUseFavorableAdapter$3(this);
        // Repeats the location check, so no request is sent without both coordinates even if a
        // caller skips the check.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            ProviderCenterHttpUtils.getInstance().toGetNextStoreInfo(latitude, longitude, new ProgressSubscriber<StoreInfoResult>(listener, activity));
        }
    }


    //立即使用
    private void rightAwayUse(long entityId) {
        // The observer dismisses the dialog in onNext or onError.
        progressAlertDialog.show();
        // The entity id is sent as a string together with the order total, and the observer keeps
        // the id so it can return it with the result.
        HttpUtils.getInstance().toUsingCouponResult("" + entityId, totoalPrice, new UnUseFavorableAdapter$4(this, entityId));


    }
}
