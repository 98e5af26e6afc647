/*
 * Shows a list of claimable coupons in a RecyclerView and lets the user claim one per row.
 * onBindViewHolder turns each CouponInfoResult into the row's texts and a colour scheme picked by
 * coupon type. It then sets the claim button to sold out, already received or claimable. A button
 * click opens a progress dialog through getProgress and, when the activity, coupon and user ids
 * are all present, getFvarable sends the claim request; a success reply updates that row in place
 * and sends a local broadcast. The progressDialog field is shared by these steps, so each click
 * replaces the dialog that the request callbacks later dismiss.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.CouponType;
import com.selterel.seefood.modle.present.input.ReceiveCouponParam;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CouponInfoResult;
import com.selterel.seefood.net.api.HttpUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class CouponsCenterAdapter extends RecyclerView.Adapter<CouponsCenterAdapter.UseFavorableViewHolder> {
    private static final String TAG = "UseFavorableAdapter";
    private List<CouponInfoResult> couponList;
    /**
     * One SimpleDateFormat instance, shared by every bind, formats the expiry date as
     * year.month.day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Default-locale number format for yuan amounts; it drops trailing zeros, so 500 fen formats
     * to "5" and 1250 fen to "12.5".
     */
    private NumberFormat nf = NumberFormat.getInstance();;
    private RefreshClickListener refresh;
    /**
     * Dialog shown while a claim is in flight. getProgress replaces it on every click, and it is
     * dismissed by the request callbacks or when an id is missing.
     */
    ProgressDialog progressDialog;
    Activity activity;

    /**
     * Keeps the caller's list by reference. The activity is used for inflating rows, dialogs,
     * toasts, UI-thread posting and the local broadcast.
     */
    public CouponsCenterAdapter(List<CouponInfoResult> couponList,Activity activity) {
        this.couponList = couponList;
        this.activity=activity;
    }

    @Override
    public UseFavorableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_serves_use_favorable, parent, false);
        return new UseFavorableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UseFavorableViewHolder holder, final int i) {
        final CouponInfoResult result = couponList.get(i);
        CouponType couponType = result.getCouponType();

        // The failure time is read as epoch milliseconds and shown as the last valid day.
        long l = Long.valueOf(result.getFailureTime());
        String d = sdf.format(new Date(l));
        holder.tvValidity.setText("有效期:" + d + "止");//失效时间
        // Fees arrive in fen, and integer division drops the fen part: 2550 gives 25 yuan. Any
        // minimum below 100 fen gives 0, which replaces the text with the no-limit label.
        int money = result.getMinBuyFee() / 100;
        holder.tvMinFee.setText("满" + money + "元可用");//最低消费金额
        if (money==0){
            holder.tvMinFee.setText("无金额限制");
        }
        // Store-specific coupons name their store and all-store coupons get the general label; a
        // tag matching neither case leaves the text unchanged.
        switch (result.getCouponScope().getDisplayTag()) {
            case "指定门店":
                holder.tvCommon.setText("限" + result.getStoreName() + "使用");//门店使用
                break;
            case "全场通用":
                holder.tvCommon.setText("全品类所有门店通用");
                break;
        }
        // Full-reduction and cash coupons show favorableCount as yuan; for example 500 fen formats
        // to "5".
        Double moneys = result.getFavorableCount() / 100d;
        String favorable = nf.format(moneys);//优惠价格
        final Integer remainderCount = result.getRemainderCount();//剩余数量
        holder.tvRemains.setText(remainderCount+"");
            Log.d(TAG, "onBindViewHolder: "+couponType.getDisplayTag());
            // Each type sets its own background, accent colour and text sizes. The discount case
            // swaps the two views' roles, putting the number in tvMoneyFuhao and the discount
            // label in tvMoney.
            switch (couponType.getDisplayTag()) {
                case "满减券":
                    holder.rlManjianquan.setBackgroundResource(R.drawable.yellow_bg);
                    holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners_slec2);
                    holder.tvRemains.setTextColor(Color.parseColor("#f2c40f"));
                    holder.tvMoney.setTextColor(Color.parseColor("#f2c40f"));
                    holder.tvMoney.setTextSize(36);
                    holder.tvMoneyFuhao.setTextSize(26);
                    holder.tvMoney.setText(favorable);
                    holder.tvMoneyFuhao.setText("￥");
                    holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners_slec2);
                    holder.btnUseFavrable.setText("立即领取");
                    holder.btnUseFavrable.setTextColor(Color.parseColor("#f2c40f"));

                    break;
                case "折扣券":
                    holder.rlManjianquan.setBackgroundResource(R.drawable.orange_bg);
                    holder.tvRemains.setTextColor(Color.parseColor("#fe633f"));
                    // For discount coupons favorableCount is in tenths, so 85 shows as 8.5 next to
                    // the discount label.
                    Double aDouble = result.getFavorableCount() / 10d;
                    holder.tvMoneyFuhao.setText(aDouble+"");
                    holder.tvMoney.setText("折");
                    holder.tvMoney.setTextSize(16);
                    holder.tvMoneyFuhao.setTextSize(30);
                    holder.tvMoneyFuhao.setTextColor(Color.parseColor("#fe633f"));
                    holder.tvMoney.setTextColor(Color.parseColor("#fe633f"));
                    holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners_slec3);
                    holder.btnUseFavrable.setText("立即领取");
                    holder.btnUseFavrable.setTextColor(Color.parseColor("#fe633f"));

                    break;
                case "现金":
                    holder.rlManjianquan.setBackgroundResource(R.drawable.green_bg);
                    holder.tvRemains.setTextColor(Color.parseColor("#19bd9b"));
                    holder.tvMoneyFuhao.setText("￥");
                    holder.tvMoney.setText(favorable);
                    holder.tvMoney.setTextSize(36);
                    holder.tvMoneyFuhao.setTextSize(26);
                    holder.tvMoneyFuhao.setTextColor(Color.parseColor("#19bd9b"));
                    holder.tvMoney.setTextColor(Color.parseColor("#19bd9b"));
                    holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners);
                    holder.btnUseFavrable.setText("立即领取");
                    holder.btnUseFavrable.setTextColor(Color.parseColor("#19bd9b"));
                    break;
            }
        // A sold-out coupon keeps its type's amount and colours, and its button is disabled here
        // instead of taking the received styling below.
        if (remainderCount < 1) {
            holder.btnUseFavrable.setBackgroundResource(R.drawable.gray_login);
            holder.btnUseFavrable.setText("已抢光");
            holder.btnUseFavrable.setEnabled(false);
            holder.btnUseFavrable.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Only reached when stock remains. A received coupon gets the grey disabled button. An
            // unreceived one is re-enabled and restyled with its type's colours, matching the
            // switch above.
            switch (result.getIfReceive().getDisplayTag()) {
                case "领取":
                    switch (0) {
                        case 0:
                            holder.btnUseFavrable.setBackgroundResource(R.drawable.gray_login);
                            holder.btnUseFavrable.setText("已领取");
                            holder.btnUseFavrable.setEnabled(false);
                            holder.btnUseFavrable.setTextColor(Color.parseColor("#ffffff"));
                            break;
                    }
                    break;
                case "未领取":
                    switch (1) {
                        case 1:
                            // 复用的视图可能仍处于禁用状态
                            holder.btnUseFavrable.setEnabled(true);
                            if (couponType.getDisplayTag().equals("满减券")){
                                holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners_slec2);
                                holder.btnUseFavrable.setText("立即领取");
                                holder.btnUseFavrable.setTextColor(Color.parseColor("#f2c40f"));
                            }else  if (couponType.getDisplayTag().equals("折扣券")){
                                holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners_slec3);
                                holder.btnUseFavrable.setText("立即领取");
                                holder.btnUseFavrable.setTextColor(Color.parseColor("#fe633f"));
                            }else {
                                holder.btnUseFavrable.setBackgroundResource(R.drawable.button_corners);
                                holder.btnUseFavrable.setText("立即领取");
                                holder.btnUseFavrable.setTextColor(Color.parseColor("#19bd9b"));
                            }
                            break;
                    }
                    break;
            }
        }

        // The listener captures this row's result, position and remaining count at bind time, so a
        // rebind replaces it with fresh values.
        holder.btnUseFavrable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProgress("领取中");
                Long activityId = result.getActivityId();
                Long couponId = result.getCouponId();
                // The user id comes from the locally stored user. If any of the three ids is null,
                // no request is sent and the dialog just opened is dismissed.
                String userId = BaseApplication.userSqliteDao.getUser().getUserId();
                if (activityId!=null&&userId!=null&&couponId!=null){
                    ReceiveCouponParam param = new ReceiveCouponParam();
                    param.setActivityId(activityId+"");
                    param.setUserId(userId);
                    // The coupon id travels as a separate string argument, while the activity and
                    // user ids go inside the param object.
                    getFvarable(param,couponId+"",holder.btnUseFavrable,i,holder.tvRemains,remainderCount);
                }else {
                    progressDialog.dismiss();
                }
            }
        });


    }
    //领取优惠券
    final void getFvarable(ReceiveCouponParam param, String couponId, final Button button, final int i, final TextView tvRemains, final int s){
        // Shows the dialog again after getProgress already showed it. Both onCompleted and onError
        // dismiss it, so it closes whether the request succeeds or fails.
        progressDialog.show();
        HttpUtils.getInstance().toGetCouponResult(param,couponId, new Observer<CountResultObject>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onNext(CountResultObject countResultObject) {
                Log.d(TAG, "onNext: "+countResultObject.toString());
                // Only code 0 counts as success. Any other code leaves the button as it was and
                // shows no message, and the dialog is closed by the terminal callback.
                if (countResultObject.getCode()==0){
                    // View changes go through runOnUiThread so they run on the main thread
                    // whatever thread delivers onNext.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            button.setBackgroundResource(R.drawable.gray_login);
                            button.setText("已领取");
                            button.setEnabled(false);
                            button.setTextColor(Color.parseColor("#ffffff"));
                            // The displayed count is the bind-time count minus one, so 3 becomes
                            // 2; the list item itself is not changed. The broadcast tells any
                            // receiver registered for that action that the data changed.
                            int i1 = s - 1;
                            tvRemains.setText(i1+"");
                            //发送广播刷新页面
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.selterel.seefood.ui.activity.me.fragment.ChangeDateBroadcaster"));
                        }
                    });
                    Toast.makeText(activity,"领取成功",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //分转换为元
    public static String tocalculateYuan(String moneysFen) {
        // Converts a fen string to yuan with two decimals, so "1234" gives "12.34". A string
        // containing a non-digit character, such as a sign or a dot, returns "0", and digit
        // strings beyond int range make parseInt throw.
        boolean s = TextUtils.isDigitsOnly(moneysFen);
        String aFloat = "0";
        if (s) {
            Integer moneysFen2 = Integer.parseInt(moneysFen);
            float a = moneysFen2 / (float) 100;
            aFloat = String.format("%.2f", a);
        }
        return aFloat;
    }
    public void ReduceCallBack(final RefreshClickListener call) {
        this.refresh = call;
    }
    @Override
    public int getItemCount() {
        return couponList != null ? couponList.size() : 0;
    }
    //进度框
    final  void getProgress(String title){
        // Builds a new dialog on each call, overwriting the field, and shows it immediately.
        // Outside taps are ignored, while a back-press cancel dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        //进度框样式（水平或者圆形）
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(title);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Log.d("dialog","cancel retrieve location");
            }
        });
        progressDialog.show();
    }
    /**
     * Swaps the list reference only, so the caller must call a notify method for the RecyclerView
     * to redraw.
     */
    public void setData(List<CouponInfoResult> couponList) {
        this.couponList = couponList;
    }

    public interface RefreshClickListener {
        void setrefresh();
    }

    /**
     * Looks up every row view once so later binds reuse them. tvDollers and tvMoneyFuhao are found
     * by the same id, so both refer to the same view.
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

        public UseFavorableViewHolder(View itemView) {
            super(itemView);
            tvDollers = itemView.findViewById(R.id.tv_dollers);
            rlManjianquan = itemView.findViewById(R.id.rl_manjianquan);
            btnUseFavrable = itemView.findViewById(R.id.btn_use_favrable);
            tvCommon = itemView.findViewById(R.id.tv_common);
            tvValidity = itemView.findViewById(R.id.tv_validity);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvMinFee = itemView.findViewById(R.id.tv_min_fee);
            tvMoneyFuhao = itemView.findViewById(R.id.tv_dollers);
            tvRemains = itemView.findViewById(R.id.tv_remains);
            vline = itemView.findViewById(R.id.vline);
        }
    }
}
