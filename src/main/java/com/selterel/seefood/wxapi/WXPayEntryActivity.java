/*
 * Shows the outcome of a WeChat payment and decides where the user goes next. The SDK delivers the
 * result through handleIntent to onResp. onResp reloads the order details cached in CacheConfig,
 * shows the amount and marks success or failure; on the first failure only, it asks the server to
 * cancel the order. Leaving through the finish button or Back runs toFinishPay. Recharges and
 * successful payments return to MainActivity, while a failed order payment fetches the order from
 * the server and opens its detail screen. The success and first flags carry state from onResp to
 * those exits.
 */
package com.selterel.seefood.wxapi;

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
import android.widget.Toast;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.PaymentCenter.PaymentHttpUtils;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.BuyMyOrderDetailAcitivty;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends MyBaseAppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    /**
     * Compared with "recharge" in toFinishPay; it must be non-null there because equals is called
     * on it.
     */
    private String payType; //充值：recharge

    /**
     * Order to refetch after a failed payment; when empty, toGetNormalOrder just finishes.
     */
    private String ordNormalId; //订单id
    /**
     * Sent with the user id to the cancel endpoint in toCancelOrderReturn.
     */
    private String orderCode; //订单code
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    /**
     * Set only by onResp for pay responses; it stays false if none arrives, so toFinishPay then
     * takes the order lookup path.
     */
    private boolean success=false; //支付成功失败的标志位
    @BindView(R.id.tv_finish_pay)
    TextView tvFinishPay;
    @BindView(R.id.iv_zhifu_status)
    ImageView ivZhifuStatus;
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    /**
     * Non-cancelable verifying dialog shown by toFinishPay before the order lookup and dismissed
     * by that lookup's callbacks.
     */
    ProgressDialog  dialog;
    /**
     * Logged-in user from the local database; when null, toCancelOrderReturn sends nothing.
     */
    private UserInfoBean user;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.textView8)
    TextView textView8;

    private IWXAPI wxapi; //调用支付的
    private boolean first=true; //第一次支付失败时调用取消接口，避免多次调用取消接口

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back key event is taken over and consumed; repeats from a held key (count
        // above 0) go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            toFinishPay();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取消支付订单的接口
     */
    private void toCancelOrderReturn() {
        if(user!=null){
            // A local dialog, separate from the ProgressDialog field; it is dismissed on error or
            // on a result, and onCompleted leaves it alone.
            final  ProgressAlertDialog dialog=new ProgressAlertDialog(this);
            dialog.show();
            String userId = user.getUserId(); //用户id
            PaymentHttpUtils.getInstance().toCancelOrderReturn(userId, orderCode, new Observer<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog(e.toString());
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }

                @Override
                public void onNext(Void aVoid) {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            });
        }




    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData(Intent intent) {
        // Two IWXAPI objects are created and each handles the launching intent; only api handles
        // later intents in onNewIntent.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxapi.handleIntent(getIntent(),this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
        // These values must be stored in CacheConfig before payment starts; this activity
        // receives no order data in its intent.
        payType = CacheConfig.getInstance().getRecharge(); //支付
        ordNormalId=CacheConfig.getInstance().getOrdNormalId(); //订单Id
        orderCode=CacheConfig.getInstance().getOrderCode(); //支付订单号只有支付使用
        String orderCash=CacheConfig.getInstance().getOrderCash();//订单总金额
        // Built here so toFinishPay can show it; onResp builds its own only when this is still
        // null.
        dialog=new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("支付验证中...");

        UiUtils.showLog("ordNormalId:"+ordNormalId);
        UiUtils.showLog("orderCode:"+orderCode);

        user = BaseApplication.userSqliteDao.getUser(); //当前登录过的

        orderCash= CommonUtils.toCalculateYuan(orderCash); //换算成元
        tvPayNum.setText("¥" + orderCash); //显示支付的钱


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOnclick() {
        tvFinishPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinishPay(); //支付完成的事件
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only api, not wxapi, receives intents delivered after creation.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(getApplicationContext(), "onReq", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResp(BaseResp resp) {
        // onResp can run from handleIntent in initData before the dialog and cached fields are set
        // there, so it builds the dialog and reloads user, order and amount itself.
        if(dialog==null){
            dialog=new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setMessage("支付验证中...");
        }
        user = BaseApplication.userSqliteDao.getUser(); //当前登录过的
        payType = CacheConfig.getInstance().getRecharge(); //支付
        ordNormalId=CacheConfig.getInstance().getOrdNormalId(); //订单Id
        orderCode=CacheConfig.getInstance().getOrderCode(); //支付订单号
        String orderCash=CacheConfig.getInstance().getOrderCash();//订单总金额
        orderCash= CommonUtils.toCalculateYuan(orderCash); //换算成元
        tvPayNum.setText("¥" + orderCash); //显示支付的钱

        // Only pay responses change the screen; errCode 0 is success and every other code counts
        // as failure. The first flag is never reset, so later failures on the same instance send
        // no further cancel request.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                success=true; //支付成功标志
                ivZhifuStatus.setBackgroundResource(R.drawable.zhifu_success); //支付
                tvPaySuccess.setText("支付成功");


            }else {
                success=false;
                ivZhifuStatus.setBackgroundResource(R.drawable.zhifu_failed); //支付
                tvPaySuccess.setText("支付失败");

                if(first) {
                    first=false;
                    toCancelOrderReturn();
                }


            }


        }
    }


    /**
     * 支付完成的方法
     */
    final void toFinishPay() {
        // Example: payType other than "recharge" with success false shows the dialog and calls
        // toGetNormalOrder, which later opens the order detail or leaves the user here.
        if(payType.equals("recharge")){//充值返回 到主界面
            UiUtils.openActivity(this, MainActivity.class, null);
            finish();

        }else {
            if(success) { //成功直接打开，主页面
                UiUtils.openActivity(this, MainActivity.class, null);
                finish();

            }else {

                // Returns at once; the activity stays open until the order request answers.
                dialog.show(); //弹出dialog
                toGetNormalOrder(); //异步的方法
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();



    }

    /**
     * 获取订单的数据
     */
    private void toGetNormalOrder() {
        // With no order id to look up, the activity closes without opening any detail screen.
        if(TextUtils.isEmpty(ordNormalId)){
            finish();
        }else {
            OrderCenterHttpUtils.getInstance().toGetNormalOrder(ordNormalId, new Observer<NormalOrderResult>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On a network error the dialog closes and the user stays here, so pressing
                    // finish again retries the lookup.
                    dialog.dismiss();
                    UiUtils.showLog(e.toString());
                }

                @Override
                public void onNext(NormalOrderResult normalOrderResult) {
                    // Code 0 means the server returned the order; it is passed whole to
                    // BuyMyOrderDetailAcitivty, with type "paying" marking the entry point. Any
                    // other code shows the server message and keeps this screen open.
                    if(normalOrderResult.getCode()==0){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("normalOrderResult",normalOrderResult);
                        bundle.putString("type","paying"); //代表支付界面进的
                        UiUtils.openActivity(WXPayEntryActivity.this, BuyMyOrderDetailAcitivty.class,bundle);
                        finish();

                    }else {
                        UiUtils.showToast(normalOrderResult.getMessage(),WXPayEntryActivity.this);
                    }
                    dialog.dismiss();


                }
            });
        }


    }
}
