/*
 * Screen for recharging the fruit-coin balance by Alipay or WeChat Pay. On start it loads the
 * recharge promotion list and shows or hides that section. Preset radio buttons and a free-text
 * box both feed the shared amount field, and typing clears the preset. The confirm button turns
 * the amount into an integer fee and, depending on the selected pay way, asks the payment server
 * for a signature. It then hands the result either to the Alipay SDK on a worker thread or to the
 * WeChat helper. Alipay results come back through mHandler on the main thread, and both back paths
 * go through finishActivity.
 */
package com.selterel.seefood.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.alipay.AuthResult;
import com.selterel.seefood.alipay.PayResult;
import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.JumpActivityType;
import com.selterel.seefood.modle.enumeration.type.OnOffType;
import com.selterel.seefood.modle.enumeration.type.PaySourceType;
import com.selterel.seefood.modle.enumeration.type.PayType;
import com.selterel.seefood.modle.present.input.SignParam;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.RechargeActivityResult;
import com.selterel.seefood.modle.present.output.RechargeActivityResultList;
import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.PaymentCenter.PaymentHttpUtils;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.PayUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.FullyLinearLayoutManager;
import com.selterel.seefood.widget.MyRadioGroup;

import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 鲜果币充值
 */
public class ReChargeActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    /**
     * Custom radio group holding the preset amount buttons; its listener in initOnclick maps the
     * checked id to a fee in amount.
     */
    @BindView(R.id.frg)
    MyRadioGroup frg;
    @BindView(R.id.rg_fruit_repertory1)
    RadioButton rgFruitRepertory1;
    @BindView(R.id.rg_fruit_repertory2)
    RadioButton rgFruitRepertory2;
    @BindView(R.id.rg_fruit_repertory3)
    RadioButton rgFruitRepertory3;
    @BindView(R.id.rg_fruit_repertory4)
    RadioButton rgFruitRepertory4;
    @BindView(R.id.rg_fruit_repertory5)
    RadioButton rgFruitRepertory5;
    @BindView(R.id.rg_fruit_repertory6)
    RadioButton rgFruitRepertory6;
    @BindView(R.id.rg_fruit_repertory7)
    RadioButton rgFruitRepertory7;
    @BindView(R.id.rg_fruit_repertory8)
    RadioButton rgFruitRepertory8;
    /**
     * Free-text recharge amount; when it is non-empty at confirm time it overrides any preset
     * choice.
     */
    @BindView(R.id.et_fixpassword_newpassword)
    EditText etFixpasswordNewpassword;

    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;

    @BindView(R.id.rg_pay_zhifubao)
    RadioButton rgPayZhifubao;
    @BindView(R.id.rg_pay_weixin)
    RadioButton rgPayWeixin;

    @BindView(R.id.btComfirm)
    Button btComfirm;

    /**
     * Promotion section, made visible or gone in initData according to the server's offType.
     */
    @BindView(R.id.ll_activity_recharge)
    LinearLayout llActivityRecharge;

    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    @BindView(R.id.rv_recharge_activity)
    RecyclerView rvRechargeActivity;

    //标识直接从首页广告进入充值界面，用来操作关闭充值界面后跳转到首页
    private JumpActivityType jumpActivityType;

    /**
     * 充值支付方式
     * 0：支付宝支付；1：微信支付
     */
    int temp_pay = 0;//默认选择支付宝支付
    /**
     * Values stored in temp_pay by the rgPayWay listener and compared by the confirm button to
     * pick the payment path.
     */
    private final int zhifubao = 0;
    private final int weixin = 1;
    /**
     * Logged-in user read from the local database in initData; its id goes into each signing
     * request, and it is passed on to the recharge record screen.
     */
    UserInfoBean user;
    /**
     * Integer fee sent to the payment server. It is set by a preset button, reset to 0 when text
     * is typed, and overwritten from the text at confirm time; 0 means nothing has been chosen
     * yet.
     */
    public int amount = 0;
    /**
     * Preset fees copied into amount by the frg listener, so they share amount's units with a
     * typed value after its conversion.
     */
    public final int amount_1 = 1 * 1000;
    public final int amount_20 = 2 * 1000;
    public final int amount_50 = 5 * 1000;
    public final int amount_80 = 8 * 1000;
    public final int amount_100 = 10 * 1000;
    public final int amount_300 = 30 * 1000;
    public final int amount_400 = 40 * 1000;
    public final int amount_500 = 50 * 1000;
    String et_str_amount;
    /**
     * Payment progress dialog, created anew for each pay attempt and dismissed from the server
     * callbacks.
     */
    ProgressDialog pd;
    /**
     * Last checked preset id, recorded by the frg listener.
     */
    int checkedRadioButtonId;

    /**
     * 支付宝
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created as an activity field, so it is tied to the main thread's looper and runs
     * handleMessage there even though payZhiFuBao(String) posts from a worker thread.
     */
    @SuppressLint({"HandlerLeak",})
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status only chooses a branch; either way MainActivity is opened and
                    // nothing about the outcome is shown to the user here.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        UiUtils.openActivity(ReChargeActivity.this, MainActivity.class, null);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        UiUtils.openActivity(ReChargeActivity.this, MainActivity.class, null);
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
                        // The auth code is shown in the toast for both outcomes.
                        Toast.makeText(ReChargeActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ReChargeActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int returnRelayout() {
        return R.layout.activity_me_recharge;
    }

    @Override
    protected void initData(Intent intent) {
        // Read from getIntent() rather than the intent parameter. It is null when the caller sent
        // no type, which finishActivity treats as a plain finish.
        jumpActivityType = (JumpActivityType) getIntent().getSerializableExtra("JumpActivityType");

        // Spinner shown until the promotion request answers; it is dismissed on error and in both
        // onNext branches, but not in onCompleted.
        final ProgressDialog dialog = new ProgressDialog(ReChargeActivity.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中...");
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        rvRechargeActivity.setLayoutManager(fullyLinearLayoutManager);

        user = BaseApplication.userSqliteDao.getUser();
        dialog.show();
        HttpUtils.getInstance();
        HttpUtils.toRechargeActivity(new Observer<RechargeActivityResultList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showLog(e.toString());
                dialog.dismiss();
            }

            @Override
            public void onNext(RechargeActivityResultList rechargeActivityResultList) {
                int code = rechargeActivityResultList.getCode();
                UiUtils.showLog(rechargeActivityResultList.toString());
                // offType is read only for code 0; any other code shows the server message
                // instead.
                if (code == 0) {
                    String offType = rechargeActivityResultList.getOffType();
                    // An offType that is neither on nor off leaves the section's visibility as the
                    // layout set it.
                    if (offType.equals(OnOffType.on.toString())) {
                        // 打开活动充值
                        llActivityRecharge.setVisibility(View.VISIBLE);
                        List<RechargeActivityResult> listResult = rechargeActivityResultList.getListResult();
                        // A fresh adapter is built from the returned list and set on each
                        // successful on response.
                        ReChargeAdapter reChargeAdapter = new ReChargeAdapter(listResult, ReChargeActivity.this);
                        rvRechargeActivity.setAdapter(reChargeAdapter);

                    } else if (offType.equals(OnOffType.off.toString())) {
                        // 关闭活动充值
                        llActivityRecharge.setVisibility(View.GONE);

                    }

                    dialog.dismiss();

                } else {
                    UiUtils.showToast(rechargeActivityResultList.getMessage(), ReChargeActivity.this);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initView() {
    }

    /**
     * 标题
     */

    @Override
    protected void initTitleView() {
        // tvTitle and ivTitleRight come from the base activity; the right-hand text replaces the
        // icon as the link to the recharge record.
        tvTitle.setText("鲜果币充值");
        ivTitleRight.setVisibility(View.GONE);
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("充值记录");
    }

    /**
     * 设置监听
     */
    @Override
    protected void initOnclick() {
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text in the box wins over any preset; when it is empty, the amount left by a
                // preset button is used instead.
                String trim = etFixpasswordNewpassword.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // legalCashNumber gates parsing, and invalid text ends the attempt with a
                    // toast and no request.
                    if (CommonUtils.legalCashNumber(trim)) {
                        double v = CommonUtils.strToDoble(trim);
                        // Values of 100000 or more are refused before any conversion.
                        if (v >= 100000) {
                            btComfirm.setClickable(true);
                            btComfirm.setText("确认支付");
                            UiUtils.showToast("您输入的数额过大", ReChargeActivity.this);
                            return;
                        }
                        // Scales to hundredths and rounds, because the double product is inexact:
                        // "0.29" gives 28.999999999999996, which rounds to 29.0. Its string form
                        // then goes through subZeroAndDot before strToInt sets amount.
                        double sub = Math.round(v * 100);
                        String substring = CommonUtils.subZeroAndDot("" + sub);
                        amount = CommonUtils.strToInt(substring);

                    } else {
                        UiUtils.showToast("请输入合法的金额", ReChargeActivity.this);
                        btComfirm.setClickable(true);
                        btComfirm.setText("确认支付");
                        return;
                    }

                } else {
                    // With empty text, 0 means no preset was chosen, so nothing is sent.
                    if (amount == 0) {
                        UiUtils.showToast("请输入充值金额", ReChargeActivity.this);
                        btComfirm.setClickable(true);
                        btComfirm.setText("确认支付");
                        return;
                    }

                }

                // temp_pay starts as Alipay, so if the user never touches the pay way the Alipay
                // path runs.
                if (temp_pay == zhifubao) {
                    payZhiFuBao(amount);
                } else if (temp_pay == weixin) {
                    payWeiXin(amount);
                }


            }
        });

        llZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the whole row checks its radio button, which fires the rgPayWay
                // listener that updates temp_pay.
                rgPayZhifubao.setChecked(true);

            }
        });
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rgPayWeixin.setChecked(true);

            }
        });

        rgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches on the group's checked id rather than checkedId; an id outside both
                // cases leaves temp_pay unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rg_pay_zhifubao:
                        temp_pay = zhifubao;
                        break;
                    case R.id.rg_pay_weixin:
                        temp_pay = weixin;
                        break;
                }
            }
        });
        frg.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup radioGroup, int checkId) {
                checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();

                // Each preset replaces amount and empties the text box. The text watcher ignores
                // empty text, so clearing the box does not undo the preset just chosen.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rg_fruit_repertory_1:
                        amount = amount_1;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_2:
                        amount = amount_20;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_3:
                        amount = amount_50;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_4:
                        amount = amount_80;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_5:
                        amount = amount_100;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_6:
                        amount = amount_300;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_7:
                        amount = amount_400;
                        etFixpasswordNewpassword.setText("");
                        break;
                    case R.id.rg_fruit_repertory_8:
                        amount = amount_500;
                        etFixpasswordNewpassword.setText("");
                        break;
                }


            }
        });

        etFixpasswordNewpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the latest raw text; it is parsed only at confirm time.
                et_str_amount = charSequence.toString();
                // Typing clears the preset selection. clearCheck leaves no checked id, so no case
                // above matches, so amount is reset here and confirm reads the text instead.
                if (!TextUtils.isEmpty(et_str_amount)) {
                    frg.clearCheck();
                    amount = 0;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // 跳转到充值记录界面
                Bundle bundle = new Bundle();
                // The user object goes to the record screen under the key "user".
                bundle.putSerializable("user", user);
                UiUtils.openActivity(ReChargeActivity.this, RecodeRechargeActivity.class, bundle);
            }
        });
    }

    final void payWeiXin(final int tradeFee) {
        // A zero fee stops here with a toast, before any dialog or request.
        if (tradeFee == 0) {
            UiUtils.showToast("请选择金额！", ReChargeActivity.this);
            btComfirm.setClickable(true);
            btComfirm.setText("确认支付");
            return;
        }

        // A missing WeChat app also ends the attempt before the progress dialog appears.
        boolean wxInstall = CommonUtils.isWXInstall(ReChargeActivity.this);
        if (!wxInstall) {
            UiUtils.showToast("您手机上没有装微信，请下载安装", ReChargeActivity.this);
            btComfirm.setClickable(true);
            btComfirm.setText("确认支付");
            return;

        }
        pd = new ProgressDialog(ReChargeActivity.this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("支付验证中...");
        pd.show();


        final String userId = user.getUserId();

        String pKr = "{\"userId\": " + userId + ",\"sourceType\":   \"rechargePay\" }";

        long time = System.currentTimeMillis();
        // The timestamp string is sent as the order code.
        String timestamp = CommonUtils.getTimestamp();

        UiUtils.showLog("timestamp:" + timestamp);
        SignParam signParam = new SignParam();
        signParam.setUserId(userId);
        signParam.setTotalFee("" + tradeFee);
        signParam.setOrderCode(timestamp);
        signParam.setBody("示例商店");
        signParam.setSourceType(PaySourceType.rechargePay);
        signParam.setPayType(PayType.weixin);
        // 微信签名生成
        PaymentHttpUtils paymentHttpUtils = PaymentHttpUtils.getInstance();
        // The button is restored in onCompleted and onError, while pd is dismissed in onNext and
        // onError.
        paymentHttpUtils.toWeiXinPay(signParam, new Observer<WxSignResult>() {
            @Override
            public void onCompleted() {
                btComfirm.setClickable(true);
                btComfirm.setText("确认支付");
                UiUtils.showLog("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                btComfirm.setClickable(true);
                btComfirm.setText("确认支付");
                UiUtils.showToast(e.getMessage(), ReChargeActivity.this);
                pd.dismiss();
            }

            @Override
            public void onNext(WxSignResult wxSignResult) {
                pd.dismiss();
                int code = wxSignResult.getCode();
                // Code 0 carries the signed fields handed to the WeChat helper, -1 shows the
                // server message, and any other code does nothing.
                if (code == 0) {
                    String appId = wxSignResult.getAppId();
                    String partnerId = wxSignResult.getPartnerId();
                    String prepayId = wxSignResult.getPrepayId();
                    String packageType = wxSignResult.getPackageType();
                    String nonceStr = wxSignResult.getNonceStr();
                    String timestamp = wxSignResult.getTimestamp();
                    String sign = wxSignResult.getSign();
                    // CacheConfig receives the recharge marker, the fee and a false calling flag
                    // before the hand-off, so they are already set when PayUtils.toPayWeiXin
                    // starts the payment.
                    CacheConfig.getInstance().setRecharge("recharge");
                    CacheConfig.getInstance().setOrderCash("" + tradeFee);
                    CacheConfig.getInstance().setCalling(false);
                    PayUtils.toPayWeiXin(ReChargeActivity.this, appId, partnerId, prepayId, packageType, nonceStr, timestamp, sign, ReChargeActivity.this, "", "", "" + tradeFee, "recharge", false, false);


                } else if (code == -1) {
                    UiUtils.showToast(wxSignResult.getMessage(), ReChargeActivity.this);
                }
            }
        });
    }

    /**
     * First step of the Alipay path: asks the server to sign an order for tradeFee, then passes
     * the signed string to the String overload of payZhiFuBao.
     */
    private void payZhiFuBao(final int tradeFee) {


        pd = new ProgressDialog(ReChargeActivity.this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("支付验证中...");
        pd.show();

        // A fresh timestamp is used as the order code, so each attempt sends a new one.
        final String order_code = CommonUtils.getTimestamp();
        final String userId = user.getUserId();




        SignParam signParam = new SignParam();
        signParam.setUserId(userId);
        signParam.setSubject("支付宝支付");
        signParam.setTotalFee("" + tradeFee);
        signParam.setSourceType(PaySourceType.rechargePay);
        signParam.setBody("示例商店");
        signParam.setOrderCode(order_code);
        signParam.setPayType(PayType.alipay);

        // 支付宝签名生成
        PaymentHttpUtils paymentHttpUtils = PaymentHttpUtils.getInstance();
        paymentHttpUtils.toAlipaySign(signParam, new Observer<AlipayResult>() {
            @Override
            public void onCompleted() {
                btComfirm.setClickable(true);
                btComfirm.setText("确认支付");
            }

            @Override
            public void onError(Throwable e) {
                btComfirm.setClickable(true);
                btComfirm.setText("确认支付");
                UiUtils.showToast(e.getMessage(), ReChargeActivity.this);
                pd.dismiss();
            }

            @Override
            public void onNext(AlipayResult alipayResult) {

                pd.dismiss();
                int code = alipayResult.getCode();
                // For code 0 the body is the signed order string for the SDK; -1 shows the server
                // message.
                if (code == 0) {
                    String body = alipayResult.getBody();
                    payZhiFuBao(body);

                } else if (code == -1) {
                    UiUtils.showToast(alipayResult.getMessage(), ReChargeActivity.this);
                }
            }
        });

    }

    /**
     * 支付宝支付，orderInfo 来自服务端签名
     */
    public void payZhiFuBao(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its
        // result map is posted to mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ReChargeActivity.this);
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
     * 设置标题栏
     */
    @Override
    public void initCommonMethod() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    /**
     * Both back paths end here. With no jump type the screen just finishes; when it was opened
     * from the advertisement, MainActivity is opened first. Any other jump type leaves the screen
     * open.
     */
    final void finishActivity() {
        if (jumpActivityType != null) {
            if (jumpActivityType.equals(JumpActivityType.AdvertisementActivity)) {
                UiUtils.openActivity(ReChargeActivity.this, MainActivity.class, null);
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is consumed and routed to finishActivity; repeats
        // from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lists the promotion entries returned to initData, one row per RechargeActivityResult,
     * showing its recharge fee and its give fee.
     */
    class ReChargeAdapter extends RecyclerView.Adapter<ReChargeAdapter.ReChargeViewHolder> {
        List<RechargeActivityResult> listResult;
        Context context;

        /**
         * Takes a raw List, whose elements are then read as RechargeActivityResult.
         */
        public ReChargeAdapter(List listResult, Context context) {
            this.listResult = listResult;
            this.context = context;

        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return listResult != null ? listResult.size() : 0;
        }

        @Override
        public void onBindViewHolder(ReChargeViewHolder holder, int position) {
            // Both fees arrive as strings and are shown as they are.
            final RechargeActivityResult rechargeActivityResult = listResult.get(position);
            String rechargeFee = rechargeActivityResult.getRechargeFee();
            String giveFee = rechargeActivityResult.getGiveFee();

            holder.tvRechargeCash.setText(rechargeFee);
            holder.tvRechargeXgb.setText(giveFee);

        }

        @Override
        public ReChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout_ attributes on the row's root view are ignored.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_recharge_activity, null);

            ReChargeViewHolder keywordViewHolder = new ReChargeViewHolder(inflate);
            return keywordViewHolder;
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor and cleared by the matching
         * unbind.
         */
        class ReChargeViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_recharge_cash)
            TextView tvRechargeCash;
            @BindView(R.id.tv_recharge_xgb)
            TextView tvRechargeXgb;

            public ReChargeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
