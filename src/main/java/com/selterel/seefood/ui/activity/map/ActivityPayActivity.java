/*
 * Runs the order confirmation and payment screen for one flash-sale item passed in the starting
 * intent. onCreate loads the stored user, asks the server for a default delivery address, then
 * sets up the title, the prices and the click handlers. The confirm button builds a one-item goods
 * list and checks the fields needed for the chosen receiving way: self pickup, delivery to a store
 * point, or home delivery. It then shows a progress dialog and sends an order-creation request. On
 * success the returned order is kept in myCrNormalOrderResult, and a six-digit balance-password
 * dialog pays it; the picked store, time slot and address travel through fields and text views
 * that the confirm handler reads later.
 */
package com.selterel.seefood.ui.activity.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.alipay.AuthResult;
import com.selterel.seefood.alipay.PayResult;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PaySourceType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.input.OrderGoodsListParam;
import com.selterel.seefood.modle.present.input.PayNormalOrdertParam;
import com.selterel.seefood.modle.present.input.WxpaySignParam;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CrNormalOrderResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Views are bound by ButterKnife from activity_map_pay; the remaining fields carry state between
 * click handlers, dialogs and network callbacks.
 */
public class ActivityPayActivity extends Activity {

    /**
     * Rebuilt on every confirm tap; it holds at most one entry, for m_flashGoodsResult, and is
     * handed to the order-creation request.
     */
    private List<OrderGoodsListParam> list_goodsListParam;
    /**
     * Request code for the address-list screen; onActivityResult matches it (0) to know that the
     * returned data carries an AddressResult.
     */
    int GET_ADDRESS = 0;   //选择地址
    @BindView(R.id.rg_fruit_repertory1)
    RadioButton rgFruitRepertory1;   //到店自取RadioButton
    @BindView(R.id.rg_fruit_repertory2)
    RadioButton rgFruitRepertory2;   //送货上门RB
    @BindView(R.id.rg_fruit_repertory)
    RadioGroup rgFruitRepertory;
    @BindView(R.id.rg_fruit_repertory3)
    RadioButton rgFruitRepertory3;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R.id.tv_get_store)
    TextView tvGetStore;   // //到店自取隐藏，显示店名
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;   //收货人
    @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan;    //收货人姓名
    @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber;  //收货人号码
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress; //收货人地址
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;   //配送
    @BindView(R.id.tv_storte_address)
    TextView tvStorteAddress;  //商家门店地址
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime; //配送时间
    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_distribution_time)
    RelativeLayout rlDistributionTime;
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.iv_title_left)      //上一页
            ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.tv_img_right)     //账户余额图标
    ImageView tvImgRight;
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;
    @BindView(R.id.hint_doat)
    View hintDoat;

    /**
     * Set in onCreate from CommonUtils.getPayBeiJinTime; showTimeDailog declares its own local
     * with the same name, so the time-slot labels use that local rather than this field.
     */
    String payBeiJinTime;
    /**
     * Value of Message.what that mHandler treats as a payment result, while SDK_AUTH_FLAG (2)
     * marks an authorization result; both kinds of message must carry a Map<String, String> in
     * obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Assigned each time the password dialog is built; its listener copies the typed text into
     * comfirmPassword.
     */
    private GridPasswordView gpv_recharge;   //支付密码显示
    private Button bt_comfirm_password;    //确认密码
    AlertDialog dialog;    //电子支付密码对话框
    AlertDialog dialog_store;    // 选择门店对话框

    RadioGroup rg_time;
    private StoreInfoResult storeInfoResult;
    /**
     * Filled by the time-slot dialog with the date text plus the chosen range; only the
     * home-delivery order sends it, and it stays empty until a slot is picked.
     */
    String distribution_time = "";
    /**
     * Starts as home delivery and is overwritten by the three receiving-way buttons; the pickup
     * and store-delivery orders copy it, but the confirm handler picks its branch from the checked
     * button, not from this field.
     */
    ReceivingWayType receivingWay = ReceivingWayType.toTheHome;
    /**
     * Empty until a row in the store dialog is tapped; sent as the store id for pickup and
     * store-delivery orders.
     */
    String storeId = "";
    /**
     * Replaced with a new dialog before each request; the request callbacks dismiss whatever
     * dialog this field holds at that moment, so it must be set before toCreateNormalOrlder or
     * toCreateNormalOrlderWeiXin runs.
     */
    ProgressDialog pd;
    /**
     * Holds the last address from the default-address request or from the address list; the order
     * itself is built from the text views, not from this field.
     */
    AddressResult payDefaultAddressBean;
    String userId;
    /**
     * 支付方式
     */
    private final int xianguobi = 0;
    private final int zhifubao = 1;
    private final int weixin = 2;


    private double d_sPopTotal;
    GoodsResult m_flashGoodsResult;
    /**
     * Set from every order-creation reply, whatever its code; the password dialog reads its order
     * code, so a payment needs a successful order reply first.
     */
    CrNormalOrderResult myCrNormalOrderResult;
    /**
     * String form of the sale price as a double, set in initView, for example "1250.0"; the
     * balance payment checks that it is non-empty, and the WeChat path turns it into the integer
     * fee.
     */
    String s_sPopTotal;


    /**
     * Updated on each keystroke of the grid password view; it is rejected when empty or shorter
     * than six characters.
     */
    String comfirmPassword;    //输入的密码
    private String userCurrency;
    int tem_pay = 0;   //当前余额支付

    /**
     * Intent key for the order type; initView reads the same key, "type", as a literal.
     */
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_LIST_ORDER = "intent_list_order";
    UserInfoBean user;
    /**
     * Taken from BaseApplication in onCreate; it loads the user and saves the new balance after a
     * successful payment.
     */
    UserSqliteDao userSqliteDao;
    private List<GoodsResult> list;

    /**
     * onclick
     */
    private void initOnclick() {
        // Each receiving-way button rewrites the title, the right-hand title text, the label and
        // which sections are visible, so the form always matches the last button tapped.
        rgFruitRepertory1.setOnClickListener(new View.OnClickListener() { //到店自取
            @Override
            public void onClick(View v) {   //自取
                receivingWay = ReceivingWayType.myself;
                tvTitle.setText("确认自取");
                tvTitleRight.setText("自取门店");
                llDistributionTime.setVisibility(View.GONE);  //取货时间隐藏
                llDistributionStore.setVisibility(View.GONE);  //自取门店隐藏
                rlStoreName.setVisibility(View.VISIBLE);   //门店名字  显示
                llRecieveAddress.setVisibility(View.GONE);  //上门收货人隐藏
                tvDistribution.setText("自取点：");

            }
        });
        rgFruitRepertory2.setOnClickListener(new View.OnClickListener() {   //送货
            @Override
            public void onClick(View v) {
                receivingWay = ReceivingWayType.toTheHome;
                tvTitle.setText("确认送货");
                tvTitleRight.setText("送货地址");
                tvDistribution.setText("送货至：");
                llDistributionTime.setVisibility(View.VISIBLE);  //取货时间显示
                llDistributionStore.setVisibility(View.GONE);  //自取门店隐藏
                rlStoreName.setVisibility(View.GONE);   //门店名字  隐藏
                llRecieveAddress.setVisibility(View.VISIBLE);  //上门收货人显示
                // Home delivery clears the receiver name, phone and address, including a default
                // address loaded in onCreate, so one must be picked again through the address
                // editor before the confirm checks pass.
                tvReceiveAddress.setText("");
                tvReceiverPhonenumber.setText("");
                tvReceiverMan.setText("");
                UiUtils.showToast("送货上门", ActivityPayActivity.this);


            }
        });
        rgFruitRepertory3.setOnClickListener(new View.OnClickListener() {  //配送
            @Override
            public void onClick(View v) {
                receivingWay = ReceivingWayType.distribution;
                tvTitle.setText("确认配送");
                //配送按钮
                tvTitleRight.setText("配送地址");
                tvDistribution.setText("配送点：");
                llDistributionTime.setVisibility(View.GONE);  //取货时间隐藏
                llDistributionStore.setVisibility(View.GONE);  //自取门店隐藏
                rlStoreName.setVisibility(View.VISIBLE);    //门店名字  显示
                llRecieveAddress.setVisibility(View.GONE);  //上门收货人隐藏
                // With this fixed text in place, the non-empty store-name check in the confirm
                // handler is met as soon as this button is tapped.
                tvGetStore.setText("配送配送的店铺");

            }
        });
        llDistributionStore.setOnClickListener(new View.OnClickListener() {   // 选择门店点击事件
            @Override
            public void onClick(View v) {
                // The picker's rows come only from the list passed here; a tapped row fills the
                // store name, the store address and storeId.
                showStoreDailog(new ArrayList<StoreInfoResult>());   //点击取货
            }
        });
        llAddressEdit.setOnClickListener(new View.OnClickListener() {   //地址编辑
            @Override
            public void onClick(View v) {
                // The chosen address comes back in onActivityResult under request code
                // GET_ADDRESS.
                UiUtils.openActivityForResult(ActivityPayActivity.this, ActivityAdressList.class, GET_ADDRESS);
            }
        });

        // The slot picked there becomes distribution_time, which only the home-delivery order
        // requires.
        rlDistributionTime.setOnClickListener(new View.OnClickListener() {   //取货时间点击事件
            @Override
            public void onClick(View v) {
                showTimeDailog();
            }
        });

        /**
         * 点击确认支付
         */
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 构建商品列表
                 */
                list_goodsListParam = new ArrayList<>();
                if (!TextUtils.isEmpty(m_flashGoodsResult.getBuyNumber())) {
                    OrderGoodsListParam parameter = new OrderGoodsListParam();
                    parameter.setGoodId(m_flashGoodsResult.getGoodsId());
                    parameter.setPurchaseNum("1");
                    parameter.setSeckillId(m_flashGoodsResult.getSeckillId());

                    list_goodsListParam.add(parameter);

                }
                if (list_goodsListParam.size() <= 0) {
                    UiUtils.showToast("用户无订单不能下单", ActivityPayActivity.this);
                    return;
                }

                // The branch follows the checked button: pickup first, then store delivery, then
                // home delivery. With none of the three checked, the tap does nothing after the
                // goods check.
                if (rgFruitRepertory1.isChecked()) {   //1.自取门店
                    if (TextUtils.isEmpty(tvGetStore.getText().toString().trim())) {
                        UiUtils.showToast("请选择自取门店", ActivityPayActivity.this);
                        return;
                    }
                    // The progress dialog is shown before the request because every request
                    // callback dismisses pd.
                    pd = new ProgressDialog(ActivityPayActivity.this);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("正在创建自取订单...");
                    pd.show();
                    //布置订单生成参数
                    CrNormalOrderParam crNormalOrderParam = new CrNormalOrderParam();
                    crNormalOrderParam.setCrNormalOrder(list_goodsListParam);
                    String s_sPopToal = m_flashGoodsResult.getSalePrice();
                    // CommonUtils.divide is called with "100" and scale 2, so a sale price of
                    // "1250" is sent as 12.50 when that helper divides to two places.
                    String s = CommonUtils.divide(s_sPopToal, "100", 2);
                    crNormalOrderParam.setActualAmount(s);
                    crNormalOrderParam.setUserId(userId);
                    crNormalOrderParam.setStoreId(storeId);
                    crNormalOrderParam.setnReceivingWay(receivingWay);
                    toCreateNormalOrlder(crNormalOrderParam);
                } else if (rgFruitRepertory3.isChecked()) {  // 2.配送上门
                    if (TextUtils.isEmpty(tvGetStore.getText().toString().trim())) {
                        UiUtils.showToast("没有配送门店", ActivityPayActivity.this);
                        return;
                    }
                    pd = new ProgressDialog(ActivityPayActivity.this);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("正在创建配送订单...");
                    pd.show();
                    //布置订单生成参数
                    CrNormalOrderParam crNormalOrderParam = new CrNormalOrderParam();

                    crNormalOrderParam.setCrNormalOrder(list_goodsListParam);
                    // Same parameters as the pickup order; only the checked button, the progress
                    // text and the receiving way held in receivingWay differ.
                    String s_sPopToal = m_flashGoodsResult.getSalePrice();
                    String s = CommonUtils.divide(s_sPopToal, "100", 2);
                    crNormalOrderParam.setActualAmount(s);
                    crNormalOrderParam.setUserId(userId);
                    crNormalOrderParam.setStoreId(storeId);
                    crNormalOrderParam.setnReceivingWay(receivingWay);
                    toCreateNormalOrlder(crNormalOrderParam);
                } else if (rgFruitRepertory2.isChecked()) { //3.送货上门
                    // Each failed check shows its toast and returns, so temp is still 0 whenever
                    // the block below is reached.
                    int temp = 0;
                    if (TextUtils.isEmpty(tvReceiverMan.getText().toString().trim())) {
                        temp = 1;
                        UiUtils.showToast("收货人姓名不能为空", ActivityPayActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(tvReceiverPhonenumber.getText().toString().trim())) {
                        temp = 1;
                        UiUtils.showToast("收货人电话不能为空", ActivityPayActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(tvReceiveAddress.getText().toString().trim())) {
                        temp = 1;
                        UiUtils.showToast("收货人地址不能为空", ActivityPayActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(tvDistributionTime.getText().toString())) {
                        temp = 1;
                        UiUtils.showToast("取货时间不能为空", ActivityPayActivity.this);
                        return;
                    }
                    if (temp == 0) {


                        pd = new ProgressDialog(ActivityPayActivity.this);
                        pd.setCanceledOnTouchOutside(false);
                        pd.setMessage("正在创建送货订单...");
                        pd.show();

                        //布置订单生成参数
                        String deliverAddress = tvReceiveAddress.getText().toString();
                        String deliverName = tvReceiverMan.getText().toString();
                        String phoneNumber = tvReceiverPhonenumber.getText().toString();
                        // Takes the receiver fields as shown on screen, the customPay source tag,
                        // the sale price as given without the division by 100 used in the other
                        // branches, quantity "1", the chosen time slot and a flag; storeId and
                        // receivingWay are not passed in this call.
                        CrNormalOrderParam crNormalOrderParam = new CrNormalOrderParam(userId, list_goodsListParam, PaySourceType.customPay.toString(),
                                deliverAddress, deliverName, phoneNumber,
                                m_flashGoodsResult.getSalePrice(),
                                "1",
                                distribution_time,
                                true);
                        toCreateNormalOrlder(crNormalOrderParam);
                    }

                }


            }
        });
        /**
         * 上一页
         */
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
    }


    private void initTitleView() {
        tvTitle.setText("确认订单");
    }

    private void initView() {
        if (user != null) {
            userCurrency = user.getUserCurrency();
            CommonUtils.toCalculateYuan(userCurrency);
        }

        // The starting intent must have extras holding a "type" string, since both lookups
        // dereference the result. "custom" hides home delivery, "normal" shows it, and any other
        // value leaves the layout's visibility.
        Bundle extras = getIntent().getExtras();
        String type = extras.getString("type");   // 送货上门 - 立即抢购的送货
        if (type.equals("custom")) {
            rgFruitRepertory2.setVisibility(View.GONE);
        } else if (type.equals("normal")) {
            rgFruitRepertory2.setVisibility(View.VISIBLE);
        }

        // The item is read from the "m_flashGoodsResult" extra; the confirm handler depends on it
        // being present.
        m_flashGoodsResult = (GoodsResult) extras.getSerializable("m_flashGoodsResult");   //友情赠送送货上门
        if (m_flashGoodsResult != null) {
            String salePrice = m_flashGoodsResult.getSalePrice();
            double d = CommonUtils.strToDoble(salePrice);   //商品的真正价格
            // If strToDoble yields 1250.0 for "1250", s_sPopTotal becomes "1250.0" through Java's
            // double-to-string conversion.
            s_sPopTotal = d + "";
            //处理成2两位小数
            String s2 = CommonUtils.tocalculateYuanDoble(d / 100);
            tvOrderCash.setText("¥" + s2);
            tvShouldOrderCash.setText("¥" + s2);


        }


    }


    public void payV2() {
    }

    /**
     * 电子消费密码弹窗
     */

    final void showPassWordDialog() {
        // The dialog is shown before its window is customized, because a view set on an
        // AlertDialog's window after show() replaces the default content.
        dialog = new AlertDialog.Builder(ActivityPayActivity.this).create();
        dialog.setCancelable(false);
        dialog.show();

        // Clearing these window flags lets the grid password view take focus and raise the soft
        // keyboard inside the AlertDialog; the soft input mode asks for the keyboard to be visible
        // at once.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog.getWindow();
        //设置布局
        View view = LayoutInflater.from(ActivityPayActivity.this).inflate(R.layout.recharge_layout, null);
        //用于填充对话框的内容
        window.setContentView(view);
        //设置窗口居中
        window.setGravity(Gravity.CENTER);
        //消除边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, content height, centred and without decor padding, so the password panel
        // spans the screen width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        gpv_recharge = (GridPasswordView) view.findViewById(R.id.gpv_recharge);
        bt_comfirm_password = (Button) view.findViewById(R.id.bt_comfirm_recharge_password);
        TextView tvForgetPassword = (TextView) view.findViewById(R.id.tv_forget_password);
        RelativeLayout rl_hint = (RelativeLayout) view.findViewById(R.id.rl_hint);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);

        rl_hint.setVisibility(View.GONE);   //提示语隐藏
        //取消按钮
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //忘记密码
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-reset screen with login_forget false; the password dialog
                // stays open behind it.
                Bundle bundle = new Bundle();
                bundle.putBoolean("login_forget", false);   //修改密码跳转
                UiUtils.openActivity(ActivityPayActivity.this, ResetPassWordActivity.class, bundle);
            }
        });

        gpv_recharge.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Only onTextChanged keeps the password, and onInputFinish does nothing, so
                // payment starts from the confirm button rather than when the grid is filled.
                comfirmPassword = psw;

            }

            @Override
            public void onInputFinish(String psw) {
            }
        });
        bt_comfirm_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {   //点击确认支付生成普通订单  ---上门配送
                // Rejects an empty or short entry and keeps the dialog open so the user can try
                // again.
                if (TextUtils.isEmpty(comfirmPassword)) {
                    UiUtils.showToast("密码不能为空", ActivityPayActivity.this);
                    return;
                }

                if (comfirmPassword.length() < 6) {
                    UiUtils.showToast("请输入6位密码", ActivityPayActivity.this);
                    return;
                }

                // tem_pay starts at 0 and no code here changes it, so every valid confirm sends
                // the balance-payment request.
                if (tem_pay == 0) {
                    // Pays the order from the last successful order request, using its order code
                    // and the entered password; user and myCrNormalOrderResult must already be
                    // set.
                    PayNormalOrdertParam param = new PayNormalOrdertParam(user.getUserId(), myCrNormalOrderResult.getOrdNormalCode(), comfirmPassword);
                    HttpUtils.getInstance();
                    HttpUtils.toPayNormolOrder(param, new Observer<CountResult>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged, not shown to the user.
                            UiUtils.showLog("Throwable:" + e.toString());
                        }

                        @Override
                        public void onNext(CountResult countResult) {
                            // Code 0 means paid: the returned count becomes the user's stored
                            // balance through userSqliteDao, and PayFinishActivity opens with the
                            // amount, the user and the custom and success flags before this screen
                            // finishes.
                            if (countResult.getCode() == 0) {
                                UiUtils.showToast("支付成功", ActivityPayActivity.this);
                                if (!TextUtils.isEmpty(s_sPopTotal)) {
                                    String sPopTotal = CommonUtils.subZeroAndDot(s_sPopTotal);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sPopTotal", sPopTotal);
                                    String count = countResult.getCount();
                                    bundle.putSerializable("user", user);
                                    bundle.putBoolean("custom", true);
                                    bundle.putBoolean("success", true);
                                    user.setUserCurrency(count + "");
                                    userSqliteDao.updateAppUser(user);
                                    UiUtils.openActivity(ActivityPayActivity.this, PayFinishActivity.class, bundle);
                                    finish();
                                } else {
                                    // Reached only when s_sPopTotal is empty; the screen stays
                                    // open and the stored balance is not updated.
                                    UiUtils.showToast("您的支付金额为0", ActivityPayActivity.this);
                                }
                            } else {
                                UiUtils.showToast(countResult.getMessage(), ActivityPayActivity.this);
                            }
                        }
                    });
                }

                // Runs as soon as toPayNormolOrder returns, so the dialog closes whatever the
                // payment outcome; paying again needs a new confirm tap.
                dialog.dismiss();


            }
        });

    }

    /**
     * 选择门店
     */
    final void showStoreDailog(final List<StoreInfoResult> storeList) {
        // Shown before setContentView, so the inflated store list replaces the AlertDialog's
        // default content.
        dialog_store = new AlertDialog.Builder(ActivityPayActivity.this).create();
        View view = LayoutInflater.from(ActivityPayActivity.this).inflate(R.layout.map_select_address, null);
        dialog_store.show();
        RecyclerView rvStores = (RecyclerView) view.findViewById(R.id.rv_stores);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityPayActivity.this);
        rvStores.setLayoutManager(linearLayoutManager);
        // Each adapter row writes the chosen store back and closes dialog_store, which this method
        // assigns before any row can be tapped.
        rvStores.setAdapter(new MyAdapter(storeList));
        dialog_store.setContentView(view);
    }




 /**
     * 取货时间
     */

    final void showTimeDailog() {
        // This local shadows the field with the same name and comes from getBeiJinTime rather than
        // getPayBeiJinTime; the listener captures this local, so the labels and distribution_time
        // use the same date text.
        String payBeiJinTime = CommonUtils.getBeiJinTime();
        final AlertDialog dialog_time = new AlertDialog.Builder(ActivityPayActivity.this).create();
        View view = LayoutInflater.from(ActivityPayActivity.this).inflate(R.layout.map_select_time, null);
        RadioButton morning = (RadioButton) view.findViewById(R.id.rb_morning);
        RadioButton afternoon = (RadioButton) view.findViewById(R.id.rb_afternoon);
        RadioButton evening = (RadioButton) view.findViewById(R.id.rb_evening);
        // Each label is the date text, five spaces and a fixed range; the listener stores the
        // identical string, for example the date plus "     9:00-12:00", so the saved slot matches
        // what was shown.
        morning.setText(payBeiJinTime + "     9:00-12:00");
        afternoon.setText(payBeiJinTime + "     12:00-18:00");
        evening.setText(payBeiJinTime + "     18:00-20:00");
        // Showing the dialog first and then setting the window content swaps the default layout
        // for the time picker.
        dialog_time.show();
        Window window = dialog_time.getWindow();
        window.setContentView(view);
        rg_time = (RadioGroup) view.findViewById(R.id.rg_time);
        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any of the three buttons stores its slot, shows it on the form and closes the
                // dialog; an id outside the three leaves everything unchanged.
                switch (id) {  //nowTime + "     9:00-12:00"
                    case R.id.rb_morning:
                        distribution_time = payBeiJinTime + "     9:00-12:00";
                        tvDistributionTime.setText(payBeiJinTime + "     9:00-12:00");
                        dialog_time.dismiss();
                        break;
                    case R.id.rb_afternoon:
                        distribution_time = payBeiJinTime + "     12:00-18:00";
                        tvDistributionTime.setText(payBeiJinTime + "     12:00-18:00");
                        dialog_time.dismiss();
                        break;
                    case R.id.rb_evening:
                        distribution_time = payBeiJinTime + "     18:00-20:00";
                        tvDistributionTime.setText(payBeiJinTime + "     18:00-20:00");
                        dialog_time.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 生成普通订单并提交到网络
     */

    final void toCreateNormalOrlder(CrNormalOrderParam crNormalOrderParam) {

        HttpUtils.getInstance();
        // All three callbacks dismiss pd, which must be showing when this runs; the reply is
        // stored whatever its code, and only code 0 opens the balance-password dialog.
        HttpUtils.toGrapBuy(crNormalOrderParam, new Observer<CrNormalOrderResult>() {
            @Override
            public void onCompleted() {
                pd.dismiss();
                UiUtils.showLog("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                pd.dismiss();
                UiUtils.showToast("Throwable:" + e.getMessage(), ActivityPayActivity.this);
            }

            @Override
            public void onNext(CrNormalOrderResult custOrderResult) {
                pd.dismiss();
                UiUtils.showLog("custOrderResult:" + custOrderResult.toString());
                myCrNormalOrderResult = custOrderResult;
                if (custOrderResult.getCode() == 0) {
                    //发起支付弹窗
                    showPassWordDialog();   //用户余额支付
                } else {
                    UiUtils.showToast(custOrderResult.getMessage(), ActivityPayActivity.this);
                }

            }
        });
    }

    /**
     * 生成普通订单后发起微信支付
     */

    final void toCreateNormalOrlderWeiXin(CrNormalOrderParam crNormalOrderParam) {

        HttpUtils.getInstance();
        // Same order request as toCreateNormalOrlder, but a successful reply leads to WeChat
        // payment instead of the password dialog, and the reply is not stored.
        HttpUtils.toGrapBuy(crNormalOrderParam, new Observer<CrNormalOrderResult>() {
            @Override
            public void onCompleted() {
                pd.dismiss();
                UiUtils.showLog("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                pd.dismiss();
                UiUtils.showToast("Throwable:" + e.getMessage(), ActivityPayActivity.this);
            }

            @Override
            public void onNext(CrNormalOrderResult custOrderResult) {
                pd.dismiss();
                UiUtils.showLog("custOrderResult:" + custOrderResult.toString());
                if (custOrderResult.getCode() == 0) {
                    // If subZeroAndDot turns "1250.0" into "1250", strToInt gives 1250 and that
                    // integer is the total fee; a zero fee stops with a toast.
                    int totalFee = CommonUtils.strToInt(CommonUtils.subZeroAndDot(s_sPopTotal));
                    if (totalFee != 0) {
                        String ordNormalCode = custOrderResult.getOrdNormalCode();
                        payWeiXin(totalFee, ordNormalCode);
                    } else {
                        UiUtils.showToast("您的实付金额为0", ActivityPayActivity.this);
                    }
                } else {
                    UiUtils.showToast(custOrderResult.getMessage(), ActivityPayActivity.this);
                }

            }
        });
    }

    /**
     * 微信支付----发起微信支付
     */
    final void payWeiXin(int totalfree, String ordCode) {
        // Shows a verification progress dialog and fills a signing parameter with the order code
        // and a fixed body text.
        pd = new ProgressDialog(ActivityPayActivity.this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("支付验证中...");
        pd.show();
        WxpaySignParam signParam = new WxpaySignParam();
        signParam.setOrdCode(ordCode);
        signParam.setBody("示例商城");
        // With no user id only a re-login toast appears, and the attach string and fee stay unset;
        // otherwise attach carries the user id and a source tag, and the fee is sent as text, so
        // 1250 becomes "1250".
        if (TextUtils.isEmpty(userId)) {
            UiUtils.showToast("请重新登录", ActivityPayActivity.this);
        } else {
            PaySourceType.customPay.toString();
            signParam.setAttach("{\"userId\": " + userId + ",\"sourceType\":   \"normalPay\"}");
            signParam.setTotalFee("" + totalfree);   //微信支付 大多是0.0又出现
        }
    }

    /**
     * 微信支付的实现
     */

    private void toPayWeiXin(String appid, String partnerid, String prepayid, String packageX, String noncestr, String timestamp, String sign) {
        // Builds the payment request for the WeChat app from the seven values supplied by the
        // caller; if CommonUtils reports WeChat as missing or unsupported, only a toast is shown
        // and nothing is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ActivityPayActivity.this, appid);
        if (!CommonUtils.isWXAppInstalledAndSupported(msgApi)) {
            UiUtils.showToast("您手机上没有装微信，请下载安装", ActivityPayActivity.this);   //请下载安装微信
        } else {
            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.packageValue = packageX;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            msgApi.sendReq(request);
        }

    }


    /**
     * Receives results posted with Message.what equal to SDK_PAY_FLAG or SDK_AUTH_FLAG; obj is
     * cast unchecked to Map<String, String>, other what values are ignored, and each outcome is
     * reported only by a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        // Both the success and the failure toast include the auth code taken from
                        // the result.
                        Toast.makeText(ActivityPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ActivityPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; the extras must hold an
        // AddressResult under "AddressResult". Its name, mobile and address fill the three fields
        // that home delivery validates.
        if (requestCode == GET_ADDRESS && data != null) {
            payDefaultAddressBean = (AddressResult) data.getExtras().getSerializable("AddressResult");
            String mAdress = payDefaultAddressBean.getDeliveryAddress();
            tvReceiverMan.setText(payDefaultAddressBean.getDeliveryName());
            tvReceiverPhonenumber.setText(payDefaultAddressBean.getDeliveryMobile());
            tvReceiveAddress.setText(mAdress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_pay);
        ButterKnife.bind(this);
        payBeiJinTime = CommonUtils.getPayBeiJinTime();
        userSqliteDao = BaseApplication.userSqliteDao;
        // With no stored user, userId stays null and no default address is requested.
        user = userSqliteDao.getUser();
        if (user != null) {
            userId = user.getUserId();
            HttpUtils.getInstance();
            // The reply arrives through this observer; an error leaves the receiver fields as they
            // are.
            HttpUtils.getDefaultAddress(userId, new Observer<AddressResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(AddressResult payDefaultAddressBean1) {
                    // Kept whatever the code; only "0" fills the receiver name, phone and address,
                    // "-1" shows the server message, and any other code changes nothing on screen.
                    payDefaultAddressBean = payDefaultAddressBean1;
                    String code = payDefaultAddressBean1.getCode() + "";
                    if (code.equals("0")) {
                        String mAdress = payDefaultAddressBean1.getDeliveryAddress();
                        payDefaultAddressBean1.getAddressId();
                        tvReceiverMan.setText(payDefaultAddressBean1.getDeliveryName());
                        tvReceiverPhonenumber.setText(payDefaultAddressBean1.getDeliveryMobile());
                        tvReceiveAddress.setText(mAdress);
                    } else if (code.equals("-1")) {
                        UiUtils.showToast(payDefaultAddressBean1.getMessage(), ActivityPayActivity.this);
                    }


                }
            });
        }

        // ButterKnife.bind must run before these calls because they use the bound views;
        // initOnclick comes last, so handlers are attached only after prices and visibility are
        // set.
        initTitleView();
        initView();
        initData();
        initOnclick();
    }

    /**
     * Adapter over the store list given to showStoreDailog, one row per store; tapping either the
     * row or its buy button selects that store.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private List<StoreInfoResult> storeList;

        public MyAdapter(List<StoreInfoResult> storeList) {
            this.storeList = storeList;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(ActivityPayActivity.this);
            View view = layoutInflater.inflate(R.layout.map_store_listview_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Each row shows name, address, detail location and phone with a "电话:" prefix, and the
            // buy button is forced visible.
            holder.storeName.setText(storeList.get(position).getStoreName());   //店名字
            holder.storeAddress.setText(storeList.get(position).getStoreAddress());   //门店地址
            holder.erjiAddress.setText(storeList.get(position).getDetailLocation());   //门店二级地址
            holder.storeCall.setText("电话:" + storeList.get(position).getStoreMobile());   //门店电话
            holder.BuyIt.setText("去抢购");
            holder.BuyIt.setVisibility(View.VISIBLE);
            // Both listeners do the same thing: close the store dialog, show the store's address
            // and name, and set storeId from the position captured when the row was bound.
            holder.llSelectStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_store.dismiss();
                    tvStorteAddress.setText(storeList.get(position).getStoreAddress());
                    tvGetStore.setText(storeList.get(position).getStoreName());
                    storeId = storeList.get(position).getStoreId();
                }
            });
            holder.BuyIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_store.dismiss();
                    tvStorteAddress.setText(storeList.get(position).getStoreAddress());
                    tvGetStore.setText(storeList.get(position).getStoreName());
                    storeId = storeList.get(position).getStoreId();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count equals the list size, so an empty list gives an empty picker.
            return storeList.size();
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets text and
     * listeners.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private View convertView;
        private TextView storeName;
        private TextView storeAddress;
        private TextView erjiAddress;
        private TextView storeCall;
        private TextView BuyIt;
        LinearLayout llSelectStore;

        public MyHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            this.storeName = (TextView) convertView.findViewById(R.id.tv_store_name);     //门店名字
            this.storeAddress = (TextView) convertView.findViewById(R.id.tv_store_address); //门店地址
            this.erjiAddress = (TextView) convertView.findViewById(R.id.tv_two_address); //门店二级地址
            this.storeCall = (TextView) convertView.findViewById(R.id.tv_storeCall);
            this.BuyIt = (TextView) convertView.findViewById(R.id.bt_buy_it);
            this.llSelectStore = (LinearLayout) convertView.findViewById(R.id.ll_select_store);
        }
    }


}
