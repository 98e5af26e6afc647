/*
 * Lists the coupons an order can use in a RecyclerView, with one header row above them that lets
 * the user go on without a coupon. Each coupon row shows its value, minimum spend, scope and end
 * date, styled by coupon type. Pressing a row's button sends the coupon id and order total to the
 * server through rightAwayUse. On success, or on a header tap, the hosting activity is finished
 * with RESULT_OK and an intent carrying "yuanDoble" and "entityId" for the previous screen to
 * read.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.CouponType;
import com.selterel.seefood.modle.present.output.OrderCouponResult;
import com.selterel.seefood.modle.present.output.UsingCouponResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import rx.Observer;

public class UseFavorableAdapter extends RecyclerView.Adapter {
    /**
     * Coupons backing the rows after the header; coupon i is shown at adapter position i + 1.
     */
    private List<OrderCouponResult> mlist;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    private NumberFormat nf = NumberFormat.getInstance();
    /**
     * View type values returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private int HEAD = 0;
    private int ITEM = 1;
    /**
     * Created once in the constructor and shown while a use request is in flight.
     */
    final ProgressAlertDialog progressAlertDialog;
    Activity activity;
    /**
     * Order total passed unchanged to the server with each coupon use request.
     */
    private String totoalPrice;

    public UseFavorableAdapter(List<OrderCouponResult> mlist, Activity activity, String totoalPrice) {
        progressAlertDialog = new ProgressAlertDialog(activity);
        this.mlist = mlist;
        this.activity = activity;
        this.totoalPrice = totoalPrice;

    }

    /**
     * 立即使用
     */
    final void rightAwayUse(final long entityId) {
        // The dialog is dismissed in onError and at the end of onNext; onCompleted does nothing,
        // so those two paths are what close it.
        progressAlertDialog.show();
        // The id is sent as its decimal string, e.g. 42 becomes "42".
        HttpUtils.getInstance().toUsingCouponResult(entityId + "", totoalPrice, new Observer<UsingCouponResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showErrorNetMessageToast(e, activity);
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(UsingCouponResult result) {

                // A code of 0 means the coupon was accepted, and the server's discount amount is
                // returned to the calling screen as a string; any other code only shows the server
                // message and keeps this screen open.
                if (result.getCode() == 0) {
                    double couponFee = result.getCouponFee();//折扣的钱数
                    Intent intent = new Intent();
                    intent.putExtra("yuanDoble", couponFee + "");//折扣
                    intent.putExtra("entityId", entityId);//id

                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();//直接将使用过的折扣券传到上一个页面
                } else {
                    Toast.makeText(activity, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressAlertDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, e.g. 3 coupons give 4 rows; a null list gives 0, so not
        // even the header appears.
        return mlist != null ? mlist.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a coupon row.
        return position == 0 ? HEAD : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (HEAD == getItemViewType(position)) {
            MyHeadViewHolder viewHolder = (MyHeadViewHolder) holder;

            // Choosing no coupon returns a zero discount and entity id 0 with RESULT_OK.
            viewHolder.rlNoFavrable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("yuanDoble", 0 + "");
                    intent.putExtra("entityId", 0);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });

        } else {
            final UseFavorableViewHolder viewHolder = (UseFavorableViewHolder) holder;
            // Shift back past the header: position 1 reads coupon 0.
            final OrderCouponResult result = mlist.get(position - 1);

            // The stored fee is divided by 100 for display, so 1500 becomes 15.0, which nf shows
            // as "15".
            Double fee = result.getCouponFee() * 1.0 / 100;
            final CouponType couponType = result.getCouponType();
            // The end time is read as milliseconds since the epoch and shown as year.month.day
            // through sdf.
            long longValue = Long.valueOf(result.getEffectiveEndTime());
            String endDate = sdf.format(new Date(longValue));
            viewHolder.tvValidity.setText("有效期:" + endDate + "止");

            // Integer division drops any fraction, e.g. 1999 becomes 19; a result of 0, which
            // covers any value under 100, replaces the text with the no-limit message.
            int minFee = result.getMinBuyFee() / 100;
            viewHolder.tvMinFee.setText("满" + minFee + "元可用");
            if (minFee == 0) {
                viewHolder.tvMinFee.setText("无金额限制");
            }
            // Scope tags other than the two handled cases leave tvCommon with whatever text the
            // recycled view already held.
            switch (result.getCouponScope().getDisplayTag()) {
                case "全场通用"://全场通用
                    viewHolder.tvCommon.setText("全品类所有门店通用");
                    break;
                case "指定门店"://指定门店
                    viewHolder.tvCommon.setText("限" + result.getStoreName() + "使用");
                    break;
            }

            // Hidden on every bind; nothing in this adapter shows it again.
            viewHolder.rlRemain.setVisibility(View.GONE);
            Log.d("UseFavorableAdapter", "onBindViewHolder: " + couponType.getDisplayTag());

            // The type tag chooses the colours, background images and how the value is split
            // between the two text views. The first case puts the currency sign in tvMoneyFuhao
            // and the amount in tvMoney; the other two put the number in tvMoneyFuhao and a unit
            // in tvMoney. The discount case shows couponFee / 10, e.g. 85 becomes 8.5. A tag
            // matching no case leaves the styling and text the recycled views already hold.
            switch (couponType.getDisplayTag()) {
                case "满减券":
                    viewHolder.rlManjianquan.setBackgroundResource(R.mipmap.favrable_close_orange);
                    viewHolder.btnUseFavrable.setBackgroundResource(R.mipmap.orange_bt_bg);
                    viewHolder.tvRemains.setTextColor(Color.parseColor("#f2c40f"));
                    viewHolder.tvMoney.setTextColor(Color.parseColor("#f2c40f"));
                    viewHolder.tvMoney.setTextSize(40);
                    viewHolder.tvMoneyFuhao.setTextSize(30);
                    viewHolder.tvMoneyFuhao.setText("￥");
                    viewHolder.tvMoneyFuhao.setTextColor(Color.parseColor("#f2c40f"));
                    viewHolder.tvMoney.setText(nf.format(fee));
                    viewHolder.btnUseFavrable.setBackgroundResource(R.mipmap.orange_bt_bg);
                    viewHolder.btnUseFavrable.setText("立即使用");
                    viewHolder.btnUseFavrable.setTextColor(Color.parseColor("#f2c40f"));
                    break;
                case "现金":
                    viewHolder.rlManjianquan.setBackgroundResource(R.mipmap.favrable_close_blue);
                    viewHolder.tvRemains.setTextColor(Color.parseColor("#19bd9b"));

                    viewHolder.tvMoneyFuhao.setText(nf.format(fee));
                    viewHolder.tvMoney.setText("元");
                    viewHolder.tvMoneyFuhao.setTextColor(Color.parseColor("#19bd9b"));
                    viewHolder.tvMoney.setTextSize(20);
                    viewHolder.tvMoneyFuhao.setTextSize(40);
                    viewHolder.tvMoneyFuhao.setTextColor(Color.parseColor("#19bd9b"));
                    viewHolder.tvMoney.setTextColor(Color.parseColor("#19bd9b"));


                    viewHolder.btnUseFavrable.setBackgroundResource(R.mipmap.blue_bt_bg);
                    viewHolder.btnUseFavrable.setText("立即使用");
                    viewHolder.btnUseFavrable.setTextColor(Color.parseColor("#19bd9b"));
                    break;
                case "折扣券":
                    viewHolder.rlManjianquan.setBackgroundResource(R.mipmap.favrable_close_red);
                    viewHolder.tvRemains.setTextColor(Color.parseColor("#fe633f"));
                    Double discount = result.getCouponFee() * 1.0 / 10;
                    viewHolder.tvMoneyFuhao.setText(discount + "");
                    viewHolder.tvMoney.setText("折");
                    viewHolder.tvMoney.setTextSize(16);
                    viewHolder.tvMoneyFuhao.setTextSize(30);
                    viewHolder.tvMoneyFuhao.setTextColor(Color.parseColor("#fe633f"));
                    viewHolder.tvMoney.setTextColor(Color.parseColor("#fe633f"));

                    viewHolder.btnUseFavrable.setBackgroundResource(R.mipmap.red_bt_bg);
                    viewHolder.btnUseFavrable.setText("立即使用");
                    viewHolder.btnUseFavrable.setTextColor(Color.parseColor("#fe633f"));
                    break;
            }

            // The listener is replaced on each bind and captures that bind's coupon, so a reused
            // holder's button always acts on the coupon most recently bound to it.
            viewHolder.btnUseFavrable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Long entityId = result.getEntityId();

                    rightAwayUse(entityId);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            // Inflated without a parent, so layout attributes on the layout's root element are not
            // applied.
            View view = LayoutInflater.from(activity).inflate(R.layout.header_no_use_favrable, null);
            holder = new MyHeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_use_favrable, null);
            holder = new UseFavorableViewHolder(view);
        }

        return holder;
    }

    private static final String TAG = "UseFavorableAdapter";

    /**
     * Header row whose click target and image are filled by the generated binding class through
     * ButterKnife.bind.
     */
    class MyHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_no_favrable)
        RelativeLayout rlNoFavrable;
        @BindView(R.id.iv_no_favrable)
        ImageView ivNoFavrable;


        public MyHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Coupon row holder; views are looked up by id once, when the holder is created, and reused
     * across binds.
     */
    class UseFavorableViewHolder extends RecyclerView.ViewHolder {
        TextView tvDollers;
        RelativeLayout rlManjianquan;
        Button btnUseFavrable;
        TextView tvCommon;
        TextView tvValidity;
        TextView tvMoney;
        TextView tvMinFee;
        TextView tvMoneyFuhao;
        TextView tvRemains;
        View vline;
        RelativeLayout rlRemain;

        public UseFavorableViewHolder(View view) {
            super(view);
            tvDollers = (TextView) view.findViewById(R.id.tv_dollers);
            rlManjianquan = (RelativeLayout) view.findViewById(R.id.rl_manjianquan);
            btnUseFavrable = (Button) view.findViewById(R.id.btn_use_favrable);
            tvCommon = (TextView) view.findViewById(R.id.tv_common);
            tvValidity = (TextView) view.findViewById(R.id.tv_validity);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvMinFee = (TextView) view.findViewById(R.id.tv_min_fee);
            tvMoneyFuhao = (TextView) view.findViewById(R.id.tv_dollers);
            tvRemains = (TextView) view.findViewById(R.id.tv_remains);
            vline = view.findViewById(R.id.v_line);
            rlRemain = (RelativeLayout) view.findViewById(R.id.rl_remain);
        }
    }
}
