/*
 * Shows an unpaid order passed in through the Intent and lets the user pay it with the in-app
 * balance, Alipay or WeChat. The tem_pay field holds the chosen method: the row click listeners
 * set it and the confirm button reads it to pick a path. The balance path opens a password dialog
 * and sends a balance-pay request. The Alipay path asks the server to sign the order, runs the
 * Alipay SDK on a worker thread and gets its result back through mHandler. The WeChat path asks
 * the server for prepay fields and sends a PayReq to the WeChat app. Every path reads user and
 * normalOrderResult, which initTitleView and initView fill in.
 */
package com.selterel.seefood.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.jungly.gridpasswordview.GridPasswordView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.alipay.AuthResult;
import com.selterel.seefood.alipay.PayResult;
import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PaySourceType;
import com.selterel.seefood.modle.enumeration.type.PayType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.SignParam;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.PaymentCenter.PaymentHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.map.PayFinishActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import rx.Observer;

/**
 * 待支付订单详情页
 */

public class WaitToPayActivity extends MyBaseAppCompatActivity {

    /**
     * Shown only when the "type" extra equals "paying"; hidden otherwise, including when the extra
     * is missing.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * Hidden when the order has no delivery address and for warehouse or store pickup orders.
     */
    @BindView(R.id.llAddressEdit)
    LinearLayout llAddressEdit;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber;
    @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;//选择的优惠券
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//商品的总价格
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;//应付金额
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;
    @BindView(R.id.tv_get_store)
    TextView tvGetStore;//自提门店
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;//门店名称
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;//配送方式
    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    @BindView(R.id.tv_storte_address)
    TextView tvStorteAddress;//门店地址
    @BindView(R.id.ll_distribution_way)
    LinearLayout llDistributionWay;
    @BindView(R.id.tv_distribution_way)
    TextView tvDistributionWay;
    @BindView(R.id.tv_get_way)
    TextView tvGetWay;
    /**
     * Hidden only when the order has no delivery address; llDistributionTime below is hidden
     * instead for warehouse and store pickup.
     */
    @BindView(R.id.rl_distribution_time)
    RelativeLayout rlDistributionTime;
    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime;
    /**
     * Clicking this row, the WeChat row or the balance row checks its radio button and records the
     * method in tem_pay.
     */
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_fresh_fruit_golden)
    ImageView ivFreshFruitGolden;
    /**
     * Label text is built in initView from the cached user's currency, converted by
     * toCalculateYuan.
     */
    @BindView(R.id.tv_fresh_fruit_golden)
    TextView tvFreshFruitGolden;//鲜果币数量
    @BindView(R.id.rb_xianguobi)
    RadioButton rbXianguobi;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rl_xianguobi)
    RelativeLayout rlXianguobi;
    @BindView(R.id.iv_fresh_fruit_golden_tuijian)
    ImageView ivFreshFruitGoldenTuijian;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;//线上充值\线下充值
    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tvPopuDismiss)
    RelativeLayout tvPopuDismiss;
    @BindView(R.id.iv_poup_dismiss)
    ImageView ivPoupDismiss;
    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;

    /**
     * Slot labels picked by the second token of the delivery time; for example, a second token of
     * "1" shows "12:00-18:00".
     */
    String[] str_dex = {"9:00-12:00", "12:00-18:00", "18:00-20:00"};
    /**
     * Cached logged-in user, read from the DAO in initTitleView; its id goes into every payment
     * request, and a balance payment rewrites its currency.
     */
    UserInfoBean user;
    /**
     * Order read from the "normalOrderResult" Intent extra; when it is null, initView fills in
     * nothing.
     */
    NormalOrderResult normalOrderResult;
    /**
     * Raw payable amount as returned by the server, before toCalculateYuan; passed to
     * PayFinishActivity as "sPopTotal".
     */
    String npayableAmount;
    private String type;
    UserSqliteDao userSqliteDao;
    /**
     * Password grid of the current dialog; showPassWordDialog reinflates the layout and replaces
     * it each time.
     */
    private GridPasswordView gpv_recharge;

    /**
     * Values of tem_pay; the confirm button compares against them to choose a payment path.
     */
    private final int xianguobi = 0;
    private final int zhifubao = 1;
    private final int weixin = 2;

    /**
     * Starts at 0, the balance value, so without any row click the confirm button takes the
     * balance password path.
     */
    int tem_pay = 0;//选择的支付方式

    /**
     * Layout resource the base class uses for this screen.
     */
    @Override
    protected int returnRelayout() {
        return R.layout.activity_wait_to_pay;
    }

    @Override
    protected void initData(Intent intent) {

    }

    /**
     * Routes the confirm button by tem_pay; any value outside the three constants does nothing.
     */
    @Override
    protected void initOnclick() {
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the field of the same name; it is read fresh from the order
                // on each click and sent as the fee to the signing endpoints.
                String npayableAmount = normalOrderResult.getnPayableAmount();//支付金额
                String ordNormalCode = normalOrderResult.getOrdNormalCode();
                if (tem_pay == xianguobi) {
                    showPassWordDialog();
                } else if (tem_pay == zhifubao) {
                    payZhiFuBao(npayableAmount, ordNormalCode);
                } else if (tem_pay == weixin) {
                    // The "paytype" preference is reset to empty before the WeChat request starts.
                    PrefUtils.putString("paytype", "", WaitToPayActivity.this);
                    payWeiXin(npayableAmount, ordNormalCode);
                }
            }
        });
    }

    /**
     * Sets the title, wires the payment-method rows and loads the cached user used by initView and
     * all payment paths.
     */
    @Override
    protected void initTitleView() {
        tvTitle.setText("付款详情");
        selectRadiouGroup(rgPayWay, rbXianguobi, rbZhifubao, rbWeixin, rlXianguobi, llZhifubao, llWeixin);
        userSqliteDao = BaseApplication.userSqliteDao;
        // May be null; initView sets the balance label only when it is not.
        user = userSqliteDao.getUser();
    }

    @Override
    protected void initView() {
        // Reads the order and the "type" flag from the Intent, then fills the address, fee,
        // delivery and balance views.
        normalOrderResult = (NormalOrderResult) getIntent().getSerializableExtra("normalOrderResult");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals("paying")) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
        }
        if (null != normalOrderResult) {
            // The address is a JSON string with deliveryName, deliveryMobile and deliveryAddress
            // keys; getString throws on a missing key, so if deliveryMobile is missing the name
            // stays set while mobile and address stay null.
            String ndeliveryAddress = normalOrderResult.getNdeliveryAddress();
            String deliveryName = null;
            String deliveryMobile = null;
            String deliveryAddress = null;
            if (ndeliveryAddress != null) {
                try {
                    JSONObject jsonObject = new JSONObject(ndeliveryAddress);
                    deliveryName = jsonObject.getString("deliveryName");
                    deliveryMobile = jsonObject.getString("deliveryMobile");
                    deliveryAddress = jsonObject.getString("deliveryAddress");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // With no address, both the address block and the delivery time row are hidden.
                llAddressEdit.setVisibility(View.GONE);
                rlDistributionTime.setVisibility(View.GONE);
            }
            String storeName = normalOrderResult.getStoreName();
            String nreceivingWay = normalOrderResult.getNreceivingWay();//配送方式
            String distributionTime = normalOrderResult.getNdeliveryTime();//配送时间
            // The first element is shown as the date and the second picks a slot label, so the
            // split must return at least two elements.
            String[] split = CommonUtils.splitSpace(distributionTime);
            String date = split[0];
            String space = split[1];
            String dex_distribution = "";//配送的时间
            // Any slot value other than "0", "1" or "2" leaves the label empty, so only the date
            // and a trailing space are shown.
            if (space.equals("0")) {
                dex_distribution = str_dex[0];
            } else if (space.equals("1")) {
                dex_distribution = str_dex[1];
            } else if (space.equals("2")) {
                dex_distribution = str_dex[2];
            }
            npayableAmount = normalOrderResult.getNpayableAmount();//应付金额
            String ntotalFee = normalOrderResult.getNtotalFee();//商品总金额
            String couponFee = normalOrderResult.getCouponFee();//选择的优惠劵金额
            // The payable and total amounts are converted for display with toCalculateYuan and
            // prefixed with "¥".
            String payableAmount = CommonUtils.toCalculateYuan(npayableAmount);
            String totalFee = CommonUtils.toCalculateYuan(ntotalFee);
            String couponFees = "";
            // With no coupon fee the discount view keeps its layout text.
            if (!TextUtils.isEmpty(couponFee)) {
                couponFees = CommonUtils.toCalculateYuan(couponFee);
                tvDiscount.setText("¥" + couponFees);
            }
            //总金额
            tvTotalMoney.setText("¥" + totalFee);
            tvShouldOrderCash.setText("¥" + payableAmount);
            tvStoreName.setText(storeName);
            if (!TextUtils.isEmpty(nreceivingWay)) {
                // valueOf throws IllegalArgumentException when the string is not an enum constant
                // name; the branches below compare against each constant's toString.
                ReceivingWayType receivingWayType = ReceivingWayType.valueOf(nreceivingWay);
                tvDistributionWay.setText(receivingWayType.getDisplayTag());
                // Warehouse and store pickup hide both the time row and the address block;
                // toTheHome leaves them as they are.
                if (nreceivingWay.equals(ReceivingWayType.toTheWarehouse.toString())) {
                    llDistributionTime.setVisibility(View.GONE);
                    llAddressEdit.setVisibility(View.GONE);
                } else if (nreceivingWay.equals(ReceivingWayType.toTheStore.toString())) {
                    llDistributionTime.setVisibility(View.GONE);
                    llAddressEdit.setVisibility(View.GONE);
                } else if (nreceivingWay.equals(ReceivingWayType.toTheHome.toString())) {
                }
            }
            // The time text is set even when its row is hidden.
            tvDistributionTime.setText(date + " " + dex_distribution);
            tvReceiverMan.setText(deliveryName);
            tvReceiverPhonenumber.setText(deliveryMobile);
            tvReceiveAddress.setText(deliveryAddress);
            // The balance label shows the user's currency converted to yuan inside the payment
            // option text.
            if (user != null) {
                String userCurrency = user.getUserCurrency();
                String user_monney = CommonUtils.toCalculateYuan(userCurrency);
                String xianguo_money = "鲜果币支付(" + user_monney + ")";
                tvFreshFruitGolden.setText(xianguo_money);
            }
        }
    }


    /**
     * 选择支付方式，点击对应布局时选中按钮并记录支付方式
     */
    private void selectRadiouGroup(RadioGroup radioGroup, final RadioButton xianguobiRed, final RadioButton zhifubaoRed, final RadioButton weixinRed, RelativeLayout
            rl_xianguobi, LinearLayout ll_zhifubao, LinearLayout ll_weixin) {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //获取被点击的布局id
                radioGroup.getCheckedRadioButtonId();
            }
        });

        // Each row click checks its own button and sets tem_pay; these row listeners are what
        // record the choice the confirm button reads.
        rl_xianguobi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                xianguobiRed.setChecked(true);
                tem_pay = xianguobi;
            }
        });
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                zhifubaoRed.setChecked(true);
                tem_pay = zhifubao;
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weixinRed.setChecked(true);
                tem_pay = weixin;
            }
        });

    }


    /**
     * Kept as a field so that the close listener and later calls can dismiss the current dialog.
     */
    AlertDialog dialog;
    /**
     * Updated on every keystroke in the grid; the confirm check reads it instead of querying the
     * grid.
     */
    String comfirmPassword = "";

    /**
     * 支付密码输入弹窗
     */
    final void showPassWordDialog() {
        // The dialog is not cancelable, so it closes only through the close row or dismiss().
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        // Clearing these flags lets the dialog window take input-method focus, so with
        // SOFT_INPUT_STATE_VISIBLE the keyboard opens for the password grid.
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        );
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );
        Window window = dialog.getWindow();
        //设置一个布局
        View view_recharge = LayoutInflater.from(this).inflate(R.layout.pop_recharge, null);
        // The content is set after show() and replaces the default AlertDialog content; zero decor
        // padding with MATCH_PARENT width makes it span the screen.
        window.setContentView(view_recharge);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        gpv_recharge = (GridPasswordView) view_recharge.findViewById(R.id.gpv_recharge);
        Button bt_recharge_comfirm = (Button) view_recharge.findViewById(R.id.bt_recharge_comfirm);
        TextView tv_forget_password = (TextView) view_recharge.findViewById(R.id.tv_forget_password);
        RelativeLayout rl_recharge_way_out = (RelativeLayout) view_recharge.findViewById(R.id.rl_recharge_way_out);
        RelativeLayout rl_recharge_way = (RelativeLayout) view_recharge.findViewById(R.id.rl_recharge_way);
        // The shared layout's payment-method row is hidden because only the password is needed
        // here.
        rl_recharge_way.setVisibility(View.GONE);
        //点击关闭
        rl_recharge_way_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes "login_forget" as false to the reset screen; the dialog stays open
                // underneath.
                bundle.putBoolean("login_forget", false);
                UiUtils.openActivity(WaitToPayActivity.this, ResetPassWordActivity.class, bundle);
            }
        });
        //密码输入
        gpv_recharge.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {
                comfirmPassword = s;
            }

            @Override
            public void onInputFinish(String s) {

            }
        });
        //点击确认
        bt_recharge_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input and any input shorter than 6 characters are rejected with a
                // toast; for example "12345" is rejected and "123456" passes.
                if (TextUtils.isEmpty(comfirmPassword)) {
                    UiUtils.showToast("请输入密码！", WaitToPayActivity.this);
                } else if (comfirmPassword.length() < 6) {
                    UiUtils.showToast("请输入6位数的密码！", WaitToPayActivity.this);
                } else {
                    //调取鲜果币支付接口
                    if (normalOrderResult != null) {
                        BalancePayParam balancePayParam = new BalancePayParam();
                        balancePayParam.setOrderId(normalOrderResult.getOrdNormalId());
                        // Only the MD5 hash of the entered password is sent, together with the
                        // order id and the user id.
                        balancePayParam.setPassword(MD5.md5(comfirmPassword));//密码进行MD5加密
                        balancePayParam.setUserId(user.getUserId());
                        // The returned instance is discarded; toXGBPay is called statically.
                        OrderCenterHttpUtils.getInstance();
                        OrderCenterHttpUtils.toXGBPay(balancePayParam, new Observer<CountResult>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request is only logged; the user sees no message and
                                // the dialog stays open.
                                UiUtils.showLog("Throwable:" + e.toString());
                            }

                            @Override
                            public void onNext(CountResult result) {
                                // Code 0 means paid; any other code shows the server message.
                                int code = result.getCode();
                                if (code == 0) {
                                    UiUtils.showToast("支付成功", WaitToPayActivity.this);
                                    if (!TextUtils.isEmpty(npayableAmount)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("sPopTotal", npayableAmount);
                                        // The returned count becomes the user's new currency and
                                        // is saved through updateAppUser, so the cached balance
                                        // matches; a null count would be stored as the text
                                        // "null".
                                        String count = result.getCount();
                                        bundle.putSerializable("user", user);
                                        bundle.putBoolean("success", true);
                                        user.setUserCurrency(count + "");
                                        userSqliteDao.updateAppUser(user);//修改本地登录用户信息
                                        UiUtils.openActivity(WaitToPayActivity.this, PayFinishActivity.class, bundle);
                                    } else {
                                        // With an empty payable amount, no finish screen opens and
                                        // the local balance is not updated.
                                        UiUtils.showToast("您的支付金额为0", WaitToPayActivity.this);
                                    }
                                } else {
                                    UiUtils.showToast(result.getMessage(), WaitToPayActivity.this);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Message codes for mHandler; the no-argument Handler binds to the thread that creates the
     * activity, so results posted from the pay thread are handled on the UI thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Both branches finish this screen and open PayFinishActivity with the amount,
                    // the user and the order code; only the success flag differs, and the failure
                    // bundle also carries "normalId".
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("custom", false);
                        bundle.putString("sPopTotal", npayableAmount);
                        bundle.putBoolean("success", true);
                        bundle.putSerializable("user", user);
                        bundle.putSerializable("orderCode", normalOrderResult.getOrdNormalCode());
                        // finish() runs before openActivity, so returning from the finish screen
                        // does not land back on this order.
                        finish();
                        UiUtils.openActivity(WaitToPayActivity.this, PayFinishActivity.class, bundle);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("custom", false);
                        bundle.putString("sPopTotal", npayableAmount);
                        bundle.putBoolean("success", false);
                        bundle.putString("normalId", normalOrderResult.getOrdNormalId());
                        bundle.putSerializable("user", user);
                        bundle.putSerializable("orderCode", normalOrderResult.getOrdNormalCode());
                        finish();
                        UiUtils.openActivity(WaitToPayActivity.this, PayFinishActivity.class, bundle);

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(WaitToPayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WaitToPayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks, so it runs on a new thread; the result map is posted to mHandler with
     * SDK_PAY_FLAG and handled on the UI thread.
     */
    public void payZhiFuBao(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WaitToPayActivity.this);
                // orderInfo is the signed order string from the server; true asks the SDK to show
                // its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Progress dialog of the Alipay signing request; it is replaced on each call and dismissed on
     * both the reply and the error.
     */
    ProgressDialog pd;

    //支付宝支付
    final void payZhiFuBao(String nprice, String orderCode) {

        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("支付验证中...");
        pd.show();
        String userId = user.getUserId();
        SignParam signParam = new SignParam();
        signParam.setUserId(userId);
        signParam.setOrderCode(orderCode);
        signParam.setSourceType(PaySourceType.normalPay);
        signParam.setTotalFee(nprice);
        signParam.setSubject("支付宝支付");
        signParam.setPayType(PayType.alipay);
        PaymentHttpUtils.getInstance();
        PaymentHttpUtils.toAlipaySign(signParam, new Observer<AlipayResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors show the exception message; after the dialog is dismissed the user can
                // press confirm again.
                UiUtils.showToast(e.getMessage(), WaitToPayActivity.this);
                pd.dismiss();
            }

            @Override
            public void onNext(AlipayResult result) {
                pd.dismiss();
                int code = result.getCode();
                if (code == 0) {
                    String body = result.getBody();
                    payZhiFuBao(body);
                } else if (code == -1) {
                    String message = result.getMessage();
                    UiUtils.showToast(message, WaitToPayActivity.this);
                }
            }
        });
    }

    //微信支付
    final void payWeiXin(String nprice, String orderCode) {
        // Held in a final local so the observer can dismiss it; each call creates a new dialog.
        final ProgressDialog weixinpd = new ProgressDialog(this);
        weixinpd.setCanceledOnTouchOutside(false);
        weixinpd.setMessage("支付验证中...");
        weixinpd.show();
        String userId = user.getUserId();
        SignParam signParam = new SignParam();
        signParam.setUserId(userId);
        signParam.setTotalFee(nprice);
        signParam.setSourceType(PaySourceType.normalPay);
        signParam.setOrderCode(orderCode);
        signParam.setPayType(PayType.weixin);
        PaymentHttpUtils.getInstance();
        PaymentHttpUtils.toWeiXinPay(signParam, new Observer<WxSignResult>() {
            @Override
            public void onCompleted() {
                UiUtils.showLog("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(), WaitToPayActivity.this);
                weixinpd.dismiss();
            }

            @Override
            public void onNext(WxSignResult result) {
                weixinpd.dismiss();
                int code = result.getCode();
                // On code 0 the server's prepay fields are passed to toPayWeiXin; on -1 the server
                // message is shown; other codes only close the dialog.
                if (code == 0) {
                    String appId = result.getAppId();
                    String partnerId = result.getPartnerId();
                    String prepayId = result.getPrepayId();
                    String packageType = result.getPackageType();
                    String nonceStr = result.getNonceStr();
                    String timestamp = result.getTimestamp();
                    String momerySign = result.getSign();
                    String ordNormalId = normalOrderResult.getOrdNormalId();
                    CacheConfig cacheWxPayConfig = CacheConfig.getInstance();
                    // The order id is stored in the CacheConfig singleton and "videopay" is set to
                    // false before handing off to WeChat; this activity does not read them back.
                    cacheWxPayConfig.setOrdNormalId(ordNormalId);
                    boolean videopay = false;
                    PrefUtils.putBoolean("videopay", videopay, WaitToPayActivity.this);
                    toPayWeiXin(appId, partnerId, prepayId, packageType, nonceStr, timestamp, momerySign);
                } else if (code == -1) {
                    String message = result.getMessage();
                    UiUtils.showToast(message, WaitToPayActivity.this);
                }
            }
        });
    }

    /**
     * Builds the WeChat API with the appId the server returned and shows a toast when the app is
     * missing or unsupported; otherwise it copies the server-signed fields unchanged into a
     * PayReq.
     */
    final void toPayWeiXin(String appId, String partnerId, String prepayId, String packageType, String nonceStr, String timestamp, String momerySign) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
        if (!CommonUtils.isWXAppInstalledAndSupported(msgApi)) {
            UiUtils.showToast("您手机上没有装微信，请下载安装", this);
        } else {
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.packageValue = packageType;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timestamp;
            payReq.sign = momerySign;
            // sendReq hands the request to the WeChat app; no result comes back to this activity,
            // and the finish screen is not opened from here.
            msgApi.sendReq(payReq);
        }
    }
}
