/*
 * Shows the outcome of a payment and decides where the user goes next. initData reads the amount,
 * the user, the success flag and the two order identifiers from the launching Intent, then fills
 * the amount text and, on failure, swaps the status image and heading. The finish button and the
 * first Back press both run toComplete. On success, or on failure with no orderCode, it returns to
 * MainActivity. On failure with an orderCode it shows a progress dialog, asks the payment service
 * to cancel the order, then chains toGetNormalOrder to open the order detail screen; the one
 * dialog stays up across both requests.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.selterel.seefood.net.api.PaymentCenter.PaymentHttpUtils;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.BuyMyOrderDetailAcitivty;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

public class PayFinishActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_finish_pay)
    TextView tvFinishPay;
    @BindView(R.id.iv_zhifu_status)
    ImageView ivZhifuStatus;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    private Bundle bundle;
    private String normalId;
    /**
     * Defaults to false when the extra is absent, so a launch without the flag takes the failure
     * display and the cancel path.
     */
    private boolean success;
    private String orderCode;
    private UserInfoBean user;
    /**
     * Not cancelable, so the user cannot dismiss it while the cancel and lookup requests run; only
     * the error callbacks or the end of toGetNormalOrder's onNext close it.
     */
    ProgressDialog dialog;

    @Override
    protected int returnRelayout() {
        return 2130968687;
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initData(Intent intent) {
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("支付验证中...");

        // Both branches below show this total, passed through CommonUtils.toCalculateYuan with a
        // trailing "元"; only the image and heading differ on failure.
        String sPopTotal = intent.getStringExtra("sPopTotal");
        user = (UserInfoBean) intent.getSerializableExtra("user");
        success = intent.getBooleanExtra("success", false);
        normalId = intent.getStringExtra("normalId");
        orderCode = intent.getStringExtra("orderCode");
        bundle = new Bundle();
        bundle.putSerializable("user", user);
        if (success) {
            tvPayNum.setText(CommonUtils.toCalculateYuan(sPopTotal) + "元");
        } else {
            ivZhifuStatus.setBackgroundResource(2130838753);
            tvPaySuccess.setText("支付失败");
            tvPayNum.setText(CommonUtils.toCalculateYuan(sPopTotal) + "元");
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOnclick() {
        tvFinishPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toComplete();
            }
        });
    }


    /**
     * 支付失败后取消支付接口
     */
    final void toComplete() {
        // With no user in the Intent, neither the finish button nor Back does anything, and the
        // screen stays open.
        if (user != null) {
            String user_ = user.getUserId();
            if (success) {
                UiUtils.openActivity(PayFinishActivity.this, MainActivity.class, null);
                PayFinishActivity.this.finish();
            } else {
                // A null or empty orderCode leaves nothing to cancel, so the flow goes straight
                // home, as on success.
                if (!TextUtils.isEmpty(orderCode)) {
                    dialog.show();
                    // onCompleted is empty on purpose: the dialog must stay up until
                    // toGetNormalOrder finishes. onNext starts that lookup, while a failed cancel
                    // only shows the error and keeps the user here.
                    PaymentHttpUtils.getInstance().toCancelOrderReturn(user_, orderCode, new Observer<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showToast(e.getMessage(), PayFinishActivity.this);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNext(Void vooid) {
                            toGetNormalOrder();
                        }
                    });
                } else {
                    UiUtils.openActivity(PayFinishActivity.this, MainActivity.class, null);
                    PayFinishActivity.this.finish();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event goes through toComplete; returning true consumes it, so the
        // default Back handling never closes the screen without the cancel step. Repeats from a
        // held key fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            toComplete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询普通订单
     */
    final void toGetNormalOrder() {
        // Looks up the order by normalId, not orderCode, so both extras must be supplied for a
        // failed payment to reach the detail screen.
        OrderCenterHttpUtils.getInstance().toGetNormalOrder(normalId, new Observer<NormalOrderResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                UiUtils.showToast(e.getMessage(), PayFinishActivity.this);
            }

            @Override
            public void onNext(NormalOrderResult result) {
                // A result code of 0 opens the detail screen in "paying" mode and finishes this
                // one. Any other code shows the server message and stays here, so the user can
                // press finish again.
                if (result.getCode() == 0) {
                    // This local Bundle shadows the field; the detail screen gets only the order
                    // result and the type, not the user.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("normalOrderResult", result);
                    bundle.putString("type", "paying");
                    UiUtils.openActivity(PayFinishActivity.this, BuyMyOrderDetailAcitivty.class, bundle);
                    PayFinishActivity.this.finish();
                } else {
                    UiUtils.showToast(result.getMessage(), PayFinishActivity.this);
                }
                // Runs after either branch, so the dialog closes whether or not the lookup
                // returned code 0.
                dialog.dismiss();
            }
        });
    }


}
