/*
 * Shows the outcome of a payment and decides where the user goes next. initData reads the amount,
 * user, success flag and order id from the launching intent. On success it shows the amount; on
 * failure it swaps in the failure icon and text. The finish button then either returns to
 * MainActivity, or, after a failed payment, asks OrderCenterHttpUtils for the order by normalId
 * and opens BuyMyOrderDetailAcitivty with the result.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.BuyMyOrderDetailAcitivty;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

public class WaitePayFinishActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    private Bundle bundle;
    private UserInfoBean user;
    @BindView(R.id.tv_finish_pay)
    TextView tvFinishPay;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.iv_zhifu_status)
    ImageView ivZhifuStatus;
    /**
     * Set from the "success" extra, defaulting to false when the extra is missing. The click
     * handler reads it to choose between going home and re-checking the order.
     */
    boolean success;
    /**
     * Order id from the "normalId" extra. It is only used by toGetNormalOrder, so it may be null
     * when the payment succeeded.
     */
    private String normalId;
    ProgressDialog dialog;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_wait_pay;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData(Intent intent) {
        // The dialog cannot be cancelled by the user, so it stays up until onError or onNext
        // dismisses it.
        dialog=new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("支付验证中...");
        String  sPopTotal = intent.getStringExtra("sPopTotal");
        user = (UserInfoBean) intent.getSerializableExtra("user");
        success = intent.getBooleanExtra("success", false);
        normalId=intent.getStringExtra("normalId");
        bundle = new Bundle();
        bundle.putSerializable("user", user);

        if (success) {
            // The amount is only shown on success. The raw "sPopTotal" string goes through
            // CommonUtils.toCalculateYuan before the unit is appended.
            tvPayNum.setText(CommonUtils.toCalculateYuan(sPopTotal) + "元");
        } else {
            ivZhifuStatus.setBackgroundResource(R.drawable.faild);
            tvPaySuccess.setText("支付失败");
        }
    }

    @Override
    protected void initOnclick() {
        tvFinishPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (success) {
                    UiUtils.openActivity(WaitePayFinishActivity.this, MainActivity.class, null);
                    finish();
                } else {
                   toGetNormalOrder();
                }
            }
        });

    }

    /**
     * Shows the blocking dialog, then requests the order by normalId. The outcome arrives through
     * the observer: an error only logs, while a result either opens the order detail screen or
     * toasts the server message.
     */
    final void toGetNormalOrder(){
        dialog.show();
        OrderCenterHttpUtils.getInstance().toGetNormalOrder(normalId, new Observer<NormalOrderResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                UiUtils.showLog(e.toString());

            }

            @Override
            public void onNext(NormalOrderResult orderResult) {
                // A code of 0 counts as success. The whole result is passed on under
                // "normalOrderResult" with type "paying", and this screen closes.
                if(orderResult.getCode()==0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("normalOrderResult",orderResult);
                    bundle.putString("type","paying");
                    UiUtils.openActivity(WaitePayFinishActivity.this, BuyMyOrderDetailAcitivty.class,bundle);
                    finish();
                }else{
                    UiUtils.showToast(orderResult.getMessage(),WaitePayFinishActivity.this);
                }
                // Dismissed after either branch, so a non-zero code leaves the user on this screen
                // with the button available to retry.
                dialog.dismiss();
            }
        });
    }
}
