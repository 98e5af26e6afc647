/*
 * Confirms payment for a normal order passed in through the "bean" intent extra. The user can pay
 * with the in-app coin balance, with Alipay or WeChat, or with coins plus one of the two. initData
 * works out the amount due and fetches the coin balance, which sets the preselected method and the
 * insufficient flag; the radio rows keep tem_pay in step with the user's choice. Tapping confirm
 * asks the server whether a payment password exists, then either runs the first-time password
 * dialog or calls toPay, which routes to payXGB, payZhiFuBao or payWeiXin. All requests share one
 * ProgressDialog created in initView, and failure paths re-enable the confirm button through
 * setBtComfirmClick.
 */
package com.selterel.seefood.ui.activity.map;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.jungly.gridpasswordview.GridPasswordView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.alipay.AuthResult;
import com.selterel.seefood.alipay.PayResult;
import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.OrderType;
import com.selterel.seefood.modle.enumeration.type.PaySourceType;
import com.selterel.seefood.modle.enumeration.type.PayType;
import com.selterel.seefood.modle.modlerequest.RegistBean;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.SignParam;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.CountEmptyResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.PaymentCenter.PaymentHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.BuyMyOrderDetailAcitivty;
import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;
import com.selterel.seefood.utils.Arith;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.PayUtils;
import com.selterel.seefood.utils.RSA.RSA;
import com.selterel.seefood.utils.UiUtils;

import java.util.Map;

import rx.Observer;
import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The balance callback, the radio listeners and the confirm flow write the activity's fields, and
 * toPay and the payment callbacks read them later. The order in which these run therefore decides
 * which payment is made.
 */
public class PayComfirmActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;
    @BindView(R.id.tv_division)
    TextView tvDivision;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_distribution_cash)
    TextView tvDistributionCash;
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;
    @BindView(R.id.iv_xian_guo_bi)
    ImageView ivXianGuoBi;
    @BindView(R.id.tv_fresh_fruit_goldens)
    TextView tvFreshFruitGoldens;
    @BindView(R.id.tv_mocha)
    TextView tvMocha;
    @BindView(R.id.rg_pay_way_xian_guo_bi)
    RadioButton rgPayWayXianGuoBi;
    @BindView(R.id.ll_pay_way_xian_guo_bi)
    LinearLayout llPayWayXianGuoBi;
    /**
     * Wraps the three payment radio buttons; its listener in initOnclick keeps tem_pay equal to
     * the checked button.
     */
    @BindView(R.id.radio_group_plus)
    RadioGroupPlus radioGroupPlus;
    @BindView(R.id.iv_way_weixin)
    ImageView ivWayWeiXin;
    @BindView(R.id.rg_pay_way_way_weixin)
    RadioButton rgPayWayWayWeiXin;
    @BindView(R.id.ll_pay_way_weixin)
    LinearLayout llPayWayWeiXin;
    @BindView(R.id.im_way_zhifubao)
    ImageView ivWayZhiFuBao;
    @BindView(R.id.rg_pay_way_way_zhifubao)
    RadioButton rgPayWayWayZhiFuBao;
    @BindView(R.id.ll_pay_way_zhifubao)
    LinearLayout llPayWayZhiFuBao;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;
    @BindView(R.id.tv_distribution_cash_left)
    TextView tvDistributionCashLeft;

    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(2131755468)
    TextView tvTitleRight;
    @BindView(2131755470)
    View hintDoat;
    @BindView(2131756571)
    LinearLayout llRootView;
    //对外开放的字段
    public static final String DISTRIBUTION = "distribution";
    @BindView(2131755469)
    ImageView tvImgRight;
    private String ordNormalId;

    String payVerifyCode;//第一次密码设置验证码
    private VerificationCodeEditText etVerrfyCode;
    Button btnGetVertifyCode;
    private MyCountDownTimer myCountDownTimer;

    /**
     * Payment method codes held by tem_pay: 0 for coins, 1 for Alipay, 2 for WeChat. toPay, the
     * radio listeners and the balance callback compare against these literal numbers rather than
     * the constants.
     */
    private final int xianguobi = 0;
    private final int zhifubao = 1;
    private final int weixin = 2;
    /**
     * Value of Message.what for messages posted to mHandler; the Alipay thread sends SDK_PAY_FLAG
     * with the SDK's result map as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    int tem_pay = 0;//默认现果币支付;
    private boolean isSelected = true;
    //判断现果币是否足，weather: true标示 现果币不足，false现果币是足
    boolean insufficient = false;

    /**
     * Coin balance parsed from the server count, in the same unit as totoalCash; a value of zero
     * blocks coin-only payment in toPay.
     */
    double user_cash;
    private String userCurrency;
    /**
     * Amount due, in the order's minor unit (the screen divides by 100 to show it). initData sets
     * it; toPay, the balance comparison and the result bundles read it.
     */
    double totoalCash;
    /**
     * Shortfall when the balance is below the total. Example: balance 1000 and total 2500 give
     * 1500, shown as the amount left for the other method.
     */
    double mRemainMoney;
    UserInfoBean user;
    NormalOrderResult normalOrderResult;
    UserSqliteDao userSqliteDao;
    private String distribution_cash;
    private String userId;
    /**
     * Single progress dialog shared by every network call in this screen, shown before each
     * request and closed in its callbacks.
     */
    ProgressDialog dialog;

    /**
     * Plain payment password: either the new password from first-time setup or the text typed into
     * the password grid. payXGB encrypts it with RSA before sending it.
     */
    String comfirmPassword;
    Dialog passWordDialog;
    /**
     * Server answer to whether a payment password is already set; it is set on every confirm tap,
     * and toPay asks for the password only when it is true.
     */
    boolean flagPay = false;

    /**
     * 判断是否设置有密码,用于新用户初次设置支付密码流程
     */
    final void setInputPwdDialog() {
        // Setup dialog for users without a payment password; its button validates both fields
        // before any request is made.
        View inflate = LayoutInflater.from(this).inflate(2130968772, null, false);
        final AlertDialog hintPwdSetDialog = UiUtils.showBackTransparent(this, inflate);
        Button btHintPwdSet = hintPwdSetDialog.findViewById(R.id.bt_hint_set_pwd);
        final EditText etInputPwd = hintPwdSetDialog.findViewById(R.id.et_input_pwd);
        final EditText etComfirmPwd = hintPwdSetDialog.findViewById(R.id.et_comfirm_pwd);
        btHintPwdSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sInputPwd = etInputPwd.getText().toString();
                String sComfirmPwd = etComfirmPwd.getText().toString();

                // Checks run in order: both fields filled, fields equal, then
                // UiUtils.isSixNumberPassword. Each failure shows its own toast and leaves the
                // dialog open for another try.
                if (!TextUtils.isEmpty(sInputPwd) && !TextUtils.isEmpty(sComfirmPwd)) {
                    //已完成密码输入
                    if (sInputPwd.equals(sComfirmPwd)) {
                        //两次输入密码一致
                        if (UiUtils.isSixNumberPassword(sInputPwd)) {
                            // Kept in plain form because toPay will reach payXGB with flagPay
                            // still false, and payXGB does the encryption itself.
                            comfirmPassword = sInputPwd;
                            // Only the RSA-encrypted form of the new password goes into the setup
                            // request.
                            String rsa_string = RSA.getRSA_String(sInputPwd);
                            //走网络请求,设置用户密码
                            RegistBean registBean = new RegistBean();
                            registBean.setVerifyCode(payVerifyCode);

                            registBean.setUserMobile(user.getUserMobile());
                            registBean.setPaymentPassword(rsa_string);
                            registBean.setClientType("android");
                            //设置类型：首次设置
                            registBean.setPaymentUpdateFlag("paymentFrist");
                            UserCenterHttpUtils.getInstance();
                            // On success the callback resumes payment through toPay, so the method
                            // already chosen is used without another confirm tap.
                            UserCenterHttpUtils.toFixPayPassWord(registBean, new ProgressSubscriber<CountEmptyResult>(new SubscriberOnNextListener<CountEmptyResult>() {
                                @Override
                                public void onNext(CountEmptyResult result) {
                                    //密码设置完成后继续支付
                                    toPay();
                                }
                            }, PayComfirmActivity.this));
                            // The dialog closes as soon as the request is issued, before its
                            // result arrives.
                            hintPwdSetDialog.dismiss();
                        } else {
                            UiUtils.showToast("请设置6位数的数字密码", PayComfirmActivity.this);
                        }
                    } else {
                        UiUtils.showToast("两次输入密码不一致", PayComfirmActivity.this);
                    }
                } else {
                    UiUtils.showToast("输入密码不能为空", PayComfirmActivity.this);
                }
            }
        });
    }

    //返回待支付界面，刷新界面
    final void toOrderBack() {
        // Reloads the order from the server so the detail screen shows its current state instead
        // of the copy passed into this screen.
        dialog.show();
        ordNormalId = normalOrderResult.getOrdNormalId();
        OrderCenterHttpUtils.getInstance();
        OrderCenterHttpUtils.toGetNormalOrder(ordNormalId, new Observer<NormalOrderResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed reload only logs the error; the user stays on this screen and can press
                // back again.
                dialog.dismiss();
                UiUtils.showLog(e.toString());
            }

            @Override
            public void onNext(NormalOrderResult normalOrderResult) {
                // On code 0 the fresh order goes to BuyMyOrderDetailAcitivty with type "paying",
                // and this screen finishes. Any other code keeps the user here and shows the
                // server message.
                if (normalOrderResult.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("normalOrderResult", normalOrderResult);
                    bundle.putString("type", "paying");
                    dialog.dismiss();
                    UiUtils.openActivity(PayComfirmActivity.this, BuyMyOrderDetailAcitivty.class, bundle);
                    finish();
                } else {
                    dialog.dismiss();
                    UiUtils.showToast(normalOrderResult.getMessage(), PayComfirmActivity.this);
                }
            }
        });
    }

    /**
     * Routes payment using two pieces of earlier state: insufficient (balance below the total with
     * coins still selected) and tem_pay. The same integer text of the total is cached in
     * CacheConfig on both branches before any request starts.
     */
    final void toPay() {
        String totalText = Arith.toIntString(totoalCash);
        // Combined payment: the full total, not the shortfall, is sent to the external method
        // along with a combined PayType (alipayAndCoin or weixinAndCoin).
        if (insufficient) {
            //鲜果币不足，与支付宝或微信组合支付
            CacheConfig.getInstance().setOrderCash(totalText);
            if (tem_pay==1){
                payZhiFuBao(totalText,normalOrderResult.getOrdNormalCode(), PayType.alipayAndCoin);
            }else if (tem_pay==2){
                payWeiXin(totalText,normalOrderResult.getOrdNormalCode(),PayType.weixinAndCoin);
            }else {
                UiUtils.showToast("鲜果币不足", this);
                setBtComfirmClick(true, "确认订单");
            }

        } else {
            //现果币充足
            CacheConfig.getInstance().setOrderCash(totalText);
            // Coin-only path: a zero balance stops with a toast. Otherwise a user who already has
            // a password types it first, and a user who just set one pays at once with that new
            // password.
            if (tem_pay == 0) {
                if (user_cash == 0) {
                    UiUtils.showToast("鲜果币不足", this);
                } else {
                    if (flagPay) {
                        showPassWordDialog();
                    } else {
                        payXGB();
                    }
                }
            } else if (tem_pay == 1) {
                payZhiFuBao(totalText,normalOrderResult.getOrdNormalCode(), PayType.alipay);
            } else if (tem_pay == 2) {
                payWeiXin(totalText,normalOrderResult.getOrdNormalCode(),PayType.weixin);
            }
        }

    }

    /**
     * 微信支付接口
     */
    // 微信支付
    private void payWeiXin(final String totalText, final  String orderCode, PayType payType){
        // Stops early when WeChat is not installed and re-enables the button so the user can pick
        // another method.
        if (!CommonUtils.isWXInstall(this)){
            UiUtils.showToast("您手机上没有装微信，请下载安装",this);
            setBtComfirmClick(true, "确认订单");
        }else {
            dialog.show();
            userId = user.getUserId();
            //获取微信支付sign 网络请求
            final String Price =totalText;
            // The amount text is parsed and formatted again through Arith.toIntString, so the fee
            // field has the same integer form as in the Alipay request.
            final String totalFee= Arith.toIntString(CommonUtils.strToDoble(Price));
            SignParam signParam = new SignParam();
            signParam.setUserId(userId);
            signParam.setSourceType(PaySourceType.normalPay);
            signParam.setBody("示例商户");
            signParam.setOrderCode(orderCode);
            signParam.setPayType(payType);
            signParam.setTotalFee(totalFee);
            signParam.setSubject("微信支付");
            PaymentHttpUtils.getInstance();
            PaymentHttpUtils.toWeiXinPay(signParam, new Observer<WxSignResult>() {
                @Override
                public void onCompleted() {
                    UiUtils.showLog("onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showToast(e.getMessage(),PayComfirmActivity.this);
                    dialog.dismiss();
                    setBtComfirmClick(true, "确认订单");
                }

                @Override
                public void onNext(WxSignResult wxSignResult) {
                    int code = wxSignResult.getCode();
                    // Code 0 carries the signed prepay fields, which PayUtils.toPayWeiXin hands to
                    // the WeChat client together with this order's id, code and total. Code -1
                    // closes the progress dialog and shows the server message.
                    if (code ==0){
                        //微信支付签名
                        String appId = wxSignResult.getAppId();
                        String partnerId = wxSignResult.getPartnerId();
                        String prepayId = wxSignResult.getPrepayId();
                        String packages = wxSignResult.getPackageType();
                        String nonceStr = wxSignResult.getNonceStr();
                        String timestamp = wxSignResult.getTimestamp();
                        String sign = wxSignResult.getSign();

                        String ordNormalId = normalOrderResult.getOrdNormalId();
                        // Unlike the signed fee, this total is the raw double as text, for example
                        // 2500.0.
                        String totalFee = totoalCash+"";

                        PayUtils.toPayWeiXin(PayComfirmActivity.this, appId, partnerId, prepayId, packages, nonceStr, timestamp,
                                sign,PayComfirmActivity.this,ordNormalId,orderCode,totalFee,"",false,false);

                    }else if (code==-1){
                        dialog.dismiss();
                        UiUtils.showToast(wxSignResult.getMessage(), PayComfirmActivity.this);
                    }
                }
            });
        }
    }

    final void payXGB() {
        //发送网络请求
        dialog.show();
        if (normalOrderResult != null) {
            // Builds the coin payment request from the order id, the user id and the RSA-encrypted
            // form of comfirmPassword.
            BalancePayParam param = new BalancePayParam();
            param.setOrderId(normalOrderResult.getOrdNormalId());
            param.setPassword(RSA.getRSA_String(comfirmPassword));
            param.setUserId(user.getUserId());
            OrderCenterHttpUtils.getInstance();
            OrderCenterHttpUtils.toXGBPay(param, new Observer<CountResult>() {
                @Override
                public void onCompleted() {
                    // onCompleted also closes the dialog, so it is dismissed on both the success
                    // and the error path.
                    dialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showToast(e.getMessage(), PayComfirmActivity.this);
                    dialog.dismiss();
                }

                @Override
                public void onNext(CountResult countResult) {
                    // On success the new balance from the response is written to the local user
                    // record, so other screens read the updated value. PayFinishActivity then
                    // opens with the total, order code and user.
                    if (countResult.getCode() == 0) {
                        UiUtils.showToast("支付成功", PayComfirmActivity.this);
                        Bundle bundle = new Bundle();
                        // sPopTotal carries the raw double text of the total, for example 2500.0
                        // for an order of 25 yuan.
                        bundle.putString("sPopTotal", totoalCash + "");
                        String count = countResult.getCount();

                        bundle.putSerializable("user", user);
                        bundle.putSerializable("orderCode", normalOrderResult.getOrdNormalCode());
                        bundle.putBoolean("success", true);

                        user.setUserCurrency(count + "");
                        userSqliteDao.updateAppUser(user);
                        UiUtils.openActivity(PayComfirmActivity.this, PayFinishActivity.class, bundle);
                    } else {
                        UiUtils.showToast(countResult.getMessage(), PayComfirmActivity.this);
                    }
                }
            });
        }
    }

    //支付宝网络请求
    private void payZhiFuBao(String totalText,String orderCode,PayType payType) {
        //获取阿里支付
        final String Price = totalText;
        // Same reformatting of the amount as in payWeiXin, so both signing requests send the fee
        // in one form.
        final String totalFee = Arith.toIntString(CommonUtils.strToDoble(Price));
        userId = user.getUserId();
        dialog.show();
        SignParam signParam = new SignParam();
        signParam.setUserId(userId);
        signParam.setSourceType(PaySourceType.normalPay);
        signParam.setBody("示例商户");
        signParam.setOrderCode(orderCode);
        signParam.setPayType(payType);
        signParam.setTotalFee(totalFee);
        signParam.setSubject("支付宝支付");
        PaymentHttpUtils.getInstance();
        // Asks the server for a signed Alipay order string. On code 0 the one-argument payZhiFuBao
        // overload passes that string to the SDK; code -1 closes the dialog and shows the message.
        PaymentHttpUtils.toAlipaySign(signParam, new Observer<AlipayResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(), PayComfirmActivity.this);
                dialog.dismiss();
                setBtComfirmClick(true, "确认订单");
            }

            @Override
            public void onNext(AlipayResult alipayResult) {
                int code = alipayResult.getCode();
                if (code == 0) {
                    String body = alipayResult.getBody();
                    // The progress dialog stays up here; mHandler closes it once the SDK returns.
                    payZhiFuBao(body);
                } else if (code == -1) {
                    dialog.dismiss();
                    UiUtils.showToast(alipayResult.getMessage(), PayComfirmActivity.this);
                }
            }
        });
    }

    //设置点击按钮样式
    final void setBtComfirmClick(boolean flag, String type) {
        // Confirm calls this with false and a busy label, which blocks double submission while the
        // checks and requests run. The failure paths call it with true to allow a retry.
        btComfirm.setText(type);
        btComfirm.setClickable(flag);
    }

    @Override
    protected int returnRelayout() {
        return 2130968618;
    }

    @Override
    protected void initData(Intent intent) {
        // The user comes from the local database and must be present, since every payment method
        // reads its id.
        userSqliteDao = BaseApplication.userSqliteDao;
        user = userSqliteDao.getUser();
        // Precondition: the order must arrive as a Serializable extra under "bean", because every
        // later field is read from it directly.
        normalOrderResult = (NormalOrderResult) getIntent().getSerializableExtra("bean");
        String ntotalFee = normalOrderResult.getNtotalFee();
        String payableAmount = normalOrderResult.getnPayableAmount();
        String couponFee = normalOrderResult.getCouponFee();
        String deliveryFee = normalOrderResult.getnDeliveryFee();

        String totalFeeYuan = CommonUtils.toCalculateYuan(ntotalFee);
        tvOrderCash.setText("¥" + totalFeeYuan);

        // The coupon and delivery rows are filled only when their fields are non-empty; otherwise
        // the layout's default text stays.
        if (!TextUtils.isEmpty(couponFee)) {
            String yuan = CommonUtils.toCalculateYuan(couponFee);
            tvDivision.setText("¥" + yuan);
        }

        if (!TextUtils.isEmpty(deliveryFee)) {
            String yuan = CommonUtils.toCalculateYuan(deliveryFee);
            tvDistributionCash.setText("¥" + yuan);
        }
        //显示最后的总金额
        final OrderType norderType = normalOrderResult.getNorderType();
        // Picking orders owe only the delivery fee; other orders, and orders without a type, owe
        // the delivery fee plus the payable amount. Example: delivery 500 and payable 2000 give
        // totoalCash 2500.0, shown as ¥25.0.
        if (norderType != null) {
            if (norderType.equals(OrderType.picking)) {
                //自取订单只计配送费，金额以分为单位计算
                totoalCash = CommonUtils.strToDoble(deliveryFee);
                tvShouldOrderCash.setText("¥" + totoalCash / 100);
            } else {
                //否则正常计算
                double fee = CommonUtils.strToDoble(deliveryFee);
                totoalCash = fee + CommonUtils.strToDoble(payableAmount);
                tvShouldOrderCash.setText("¥" + totoalCash / 100);
            }
        } else {
            double fee = CommonUtils.strToDoble(deliveryFee);
            totoalCash = fee + CommonUtils.strToDoble(payableAmount);
            tvShouldOrderCash.setText("¥" + totoalCash / 100);
        }

        final String userId = user.getUserId();
        UserCenterHttpUtils.getInstance();

        // Fetches the live coin balance. The result decides the default method, so the payment
        // choice is settled only when this returns, which is also when the confirm button becomes
        // visible.
        UserCenterHttpUtils.toGetCurrency(userId, new ProgressSubscriber<CountResult>(new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                UiUtils.showLog(countResult.toString());
                if (countResult.getCode() == 0) {
                    final String count = countResult.getCount();
                    user.setUserCurrency(count);
                    userSqliteDao.updateAppUser(user);
                    user_cash = CommonUtils.strToDoble(count);
                    String s = CommonUtils.toCalculateYuan(count);
                    tvFreshFruitGoldens.setText("鲜果币支付(可用 ￥" + s + ")");

                    // A negative value means the coins fall short. Example: balance 1000 and total
                    // 2500 give -1500, so the shortfall branch runs; balance 3000 gives 500, and
                    // coin-only payment is selected.
                    double punchaseCash = user_cash - totoalCash;
                    // Zero balance: the coin row is disabled and WeChat is preselected.
                    // insufficient is false, so toPay treats this as a plain external payment.
                    if (user_cash == 0) {
                        tem_pay = 2;
                        insufficient = false;
                        ivXianGuoBi.setBackgroundResource(2130838696);
                        llPayWayXianGuoBi.setClickable(false);
                        rgPayWayXianGuoBi.setClickable(false);
                        rgPayWayWayWeiXin.setChecked(true);
                        Drawable drawable = getResources().getDrawable(2130838559);
                        int widthAndHeight = DensityUtils.dp2px(15, PayComfirmActivity.this);
                        drawable.setBounds(0, 0, widthAndHeight, widthAndHeight);
                        rgPayWayXianGuoBi.setCompoundDrawables(null, null, drawable, null);

                    } else if (punchaseCash < 0) {
                        tem_pay = 2;
                        insufficient = true;
                        double abs = Math.abs(punchaseCash);
                        mRemainMoney = abs;
                        ivXianGuoBi.setBackgroundResource(2130838696);
                        // Once set, this listener replaces the one on the row, so a tap toggles
                        // the coin button instead of selecting coin-only payment.
                        llPayWayXianGuoBi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                boolean flag = rgPayWayXianGuoBi.isChecked();
                                rgPayWayXianGuoBi.setChecked(!flag);
                            }
                        });
                        rgPayWayXianGuoBi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // When checked, coins stay in the mix and the shortfall is shown
                                // as the amount left to pay. When unchecked, the full total goes
                                // to a single external payment and the full total is shown
                                // instead.
                                if (b) {
                                    Drawable drawable = getResources().getDrawable(2130838559);
                                    int widthAndHeight = DensityUtils.dp2px(15, PayComfirmActivity.this);
                                    drawable.setBounds(0, 0, widthAndHeight, widthAndHeight);
                                    rgPayWayXianGuoBi.setCompoundDrawables(null, null, drawable, null);
                                    String total = "先择其他方式支付(剩余<font color='#ea5728'>￥" + CommonUtils.toCalculateYuan(mRemainMoney + "") + "</font>)";
                                    tvMocha.setText(Html.fromHtml(total));
                                    insufficient = true;
                                } else {
                                    Drawable drawable = getResources().getDrawable(2130838558);
                                    int dp2px = DensityUtils.dp2px(15, PayComfirmActivity.this);
                                    drawable.setBounds(0, 0, dp2px, dp2px);
                                    rgPayWayXianGuoBi.setCompoundDrawables(null, null, drawable, null);
                                    String total = "先择其他方式支付(剩余<font color='#ea5728'>￥" + CommonUtils.toCalculateYuan(totoalCash + "") + "</font>)";
                                    tvMocha.setText(Html.fromHtml(total));
                                    insufficient = false;
                                }
                            }
                        });
                        // The initial state matches the checked toggle: the shortfall is shown as
                        // the remainder and WeChat is selected.
                        rgPayWayWayWeiXin.setChecked(true);
                        Drawable drawable = getResources().getDrawable(2130838559);
                        int widthAndHeight = DensityUtils.dp2px(15, PayComfirmActivity.this);
                        drawable.setBounds(0, 0, widthAndHeight, widthAndHeight);
                        rgPayWayXianGuoBi.setCompoundDrawables(null, null, drawable, null);
                        String total = "先择其他方式支付(剩余<font color='#ea5728'>￥" + CommonUtils.toCalculateYuan(mRemainMoney + "") + "</font>)";
                        tvMocha.setText(Html.fromHtml(total));
                    } else {
                        // Enough coins: coin-only payment becomes the default, with no combined
                        // payment.
                        tem_pay = 0;
                        insufficient = false;
                        llPayWayXianGuoBi.setClickable(true);
                        rgPayWayXianGuoBi.setChecked(true);
                    }
                    btComfirm.setVisibility(View.VISIBLE);
                } else {
                    UiUtils.showToast(countResult.getMessage(), PayComfirmActivity.this);
                }
            }
        }, this));
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认支付");
        // Created here and marked non-cancelable, so only its own callback can close each
        // request's dialog. Every payment method calls dialog.show() and needs this to have run
        // first.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("正在请求服务器...");
    }

    //已设置支付密码,弹出输入密码框
    private void showPassWordDialog() {
        // Password entry for users who already have one. Closing it abandons payment and returns
        // to the order detail through toOrderBack.
        View inflate = LayoutInflater.from(this).inflate(2130968786, null);
        passWordDialog = UiUtils.showBackTransparent(this, inflate);
        GridPasswordView etGridPassWord = inflate.findViewById(R.id.et_grid_pass_word);
        Button btComfirm = inflate.findViewById(2131755995);
        TextView forgetPassword = inflate.findViewById(R.id.tv_forget_password);
        RelativeLayout rlTitle = inflate.findViewById(R.id.rl_title);
        RelativeLayout rlClose = inflate.findViewById(R.id.rl_close);
        rlTitle.setVisibility(View.GONE);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passWordDialog.dismiss();
                setBtComfirmClick(true, "确认订单");
                toOrderBack();
            }
        });

        // Forgot password opens the reset screen in payment-password mode and leaves this dialog
        // open.
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("login_forget", false);
                bundle.putString("setpwdtype", "setpaypwd");
                UiUtils.openActivity(PayComfirmActivity.this, ResetPassWordActivity.class, bundle);
            }
        });
        etGridPassWord.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String s) {

            }

            @Override
            public void onTextChanged(String string) {
                // Each edit overwrites comfirmPassword, so it always matches the grid's current
                // text.
                comfirmPassword = string;
            }
        });
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty input and length are checked here. For example, five digits show a
                // toast and keep the dialog open; six close it and pay with coins.
                if (TextUtils.isEmpty(comfirmPassword)) {
                    UiUtils.showToast("请输入密码！", PayComfirmActivity.this);
                } else if (comfirmPassword.length() < 6) {
                    UiUtils.showToast("请输入6位数的密码！", PayComfirmActivity.this);
                } else {
                    passWordDialog.dismiss();
                    payXGB();
                }
            }
        });

    }

    @Override
    protected void initOnclick() {
        // Tapping a whole row sets tem_pay at once and checks its button, which also fires the
        // group listener below with the same value.
        llPayWayXianGuoBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tem_pay = 0;
                rgPayWayXianGuoBi.setChecked(true);
            }
        });
        llPayWayWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tem_pay = 2;
                rgPayWayWayWeiXin.setChecked(true);
            }
        });
        llPayWayZhiFuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tem_pay = 1;
                rgPayWayWayZhiFuBao.setChecked(true);
            }
        });
        radioGroupPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, @IdRes int checkedId) {
                // Reads the group's current checked id rather than the checkedId argument; an id
                // outside the three buttons leaves tem_pay unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rg_pay_way_xian_guo_bi:
                        tem_pay = 0;
                        break;
                    case R.id.rg_pay_way_way_weixin:
                        tem_pay = 2;
                        break;
                    case R.id.rg_pay_way_way_zhifubao:
                        tem_pay = 1;
                        break;
                }
            }
        });
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a local user. Otherwise the button is locked, and the
                // server says whether a payment password exists before toPay or the setup dialog
                // runs.
                if (user != null) {
                    setBtComfirmClick(false, "订单创建中...");
                    //判断是否已经设置有密码了
                    UserCenterHttpUtils.getInstance();
                    UserCenterHttpUtils.toIfSetPayPassword(user.getUserId(), new ProgressSubscriber<>(new SubscriberOnNextListener<CountResult>() {
                        @Override
                        public void onNext(CountResult countResult) {
                            flagPay = countResult.isFlag();
                            if (flagPay) {
                                toPay();
                            } else {
                                //显示需要设置密码的Dialog
                                setInputPwdDialog();
                            }
                        }
                    }, PayComfirmActivity.this));
                }
            }
        });

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    public void initCommonMethod() {
        // The toolbar back arrow reloads the order instead of just closing, the same as the
        // hardware back key.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderBack();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press opens the order detail and consumes the event. Repeats from a held
        // key, and all other keys, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            toOrderBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    //获取支付宝支付信息的实现
    public void payZhiFuBao(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. It posts
        // its result map to mHandler, which handles it on the main thread where the Handler was
        // created.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayComfirmActivity.this);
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
     * 支付宝支付返回结果
     * 获取支付状态
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // Both outcomes close the progress dialog, finish this screen and open PayFinishActivity;
        // only the success flag differs, so that screen decides what to show.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sPopTotal", totoalCash + "");
                        bundle.putBoolean("success", true);
                        bundle.putSerializable("user", user);
                        bundle.putString("normalId", normalOrderResult.getOrdNormalId());
                        // Alipay results also pass the order id as normalId, which the coin
                        // payment bundle does not include.
                        bundle.putSerializable("orderCode", normalOrderResult.getOrdNormalCode());

                        dialog.dismiss();
                        finish();
                        UiUtils.openActivity(PayComfirmActivity.this, PayFinishActivity.class, bundle);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("sPopTotal", totoalCash + "");
                        bundle.putBoolean("success", false);
                        bundle.putSerializable("user", user);
                        bundle.putSerializable("orderCode", normalOrderResult.getOrdNormalCode());
                        bundle.putString("normalId", normalOrderResult.getOrdNormalId());
                        dialog.dismiss();
                        finish();
                        UiUtils.openActivity(PayComfirmActivity.this, PayFinishActivity.class, bundle);
                    }
                    break;
                }
                // An authorization result is only reported in a toast that includes the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayComfirmActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayComfirmActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
            }
        }
    };

    /**
     * Countdown for the resend button: while it runs, the button is disabled and shows the seconds
     * left; at the end it reads "重发" and can be clicked again. btnGetVertifyCode must be assigned
     * before the timer starts.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            btnGetVertifyCode.setText("重发");
            btnGetVertifyCode.setClickable(true);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetVertifyCode.setClickable(false);
            // Integer division rounds down; for example, 59500 ms left shows 59s.
            btnGetVertifyCode.setText(millisUntilFinished / 1000 + "s");
        }
    }


}
