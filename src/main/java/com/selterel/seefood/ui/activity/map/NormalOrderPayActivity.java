/*
 * Order confirmation screen for a regular order. It takes the cart's goods from the intent, lets
 * the user pick one of three receiving ways (pickup at a store, pickup at the warehouse, or
 * delivery from a store), and submits the order. On start it chains network calls, each callback
 * starting the next: a store list near the saved location fills the pickup store, then the default
 * address is loaded, then a store list near that address sets the delivery store, which asks for
 * the best coupon, whose result triggers the delivery-fee request. Money fields hold hundredths of
 * a yuan, and calculateCash rebuilds the payable total from them for the current receivingWay.
 * Address and coupon pickers return through onActivityResult and restart the matching part of the
 * chain, and a local broadcast asks for the delivery fee to be recomputed.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.StoreInfoListAdapter;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.Pickers;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CouponBestOneResult;
import com.selterel.seefood.modle.present.output.DeliverNeedPayResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.AddressActivity;
import com.selterel.seefood.ui.activity.me.UseFavorableActivity;
import com.selterel.seefood.utils.Arith;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 普通订单，订单确认的详情界面
 */
public class NormalOrderPayActivity extends MyBaseAppCompatActivity {
    /**
     * Request code for the address picker opened from llAddressEdit; onActivityResult matches on
     * it. The coupon picker uses the literal 11 instead.
     */
    int GET_ADDRESS = 0;
    /**
     * Id of the coupon in use, taken from the best-coupon response or the coupon picker's result.
     * It is sent as couponId when the delivery fee is requested and as entityId when the order is
     * created. It stays 0 until one of those sets it.
     */
    long entityId;
    /**
     * Goods total in hundredths of a yuan, summed once in initData. It is divided by 100 only when
     * shown. For example, 2 items priced "1250" give 2500, shown as "¥25.0".
     */
    double orderCash = 0;
    /**
     * Coupon discount in the same unit as orderCash. calculateCash subtracts it in store-pickup
     * and home-delivery modes and ignores it in warehouse mode.
     */
    double discountCash = 0;
    /**
     * Payable total last computed by calculateCash. It is passed on as "cash" to the payment
     * screen after a successful order.
     */
    double shouldCash = 0;
    /**
     * Delivery fee from the fee request, in the same unit. The confirm handler sends it only in
     * home-delivery mode and sends "0" in the other modes.
     */
    double distributionCash = 0;
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;
    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;
    /**
     * Receiving-way radio group. Per the switch in initData, button 1 is home delivery, button 2
     * is warehouse pickup and button 3 is store pickup.
     */
    @BindView(R.id.rg_fruit_repertory)
    RadioGroup rgFruitRepertory;
    @BindView(R.id.rg_fruit_repertory_1)
    RadioButton rgFruitRepertory1;
    @BindView(R.id.rg_fruit_repertory_2)
    RadioButton rgFruitRepertory2;
    @BindView(R.id.rg_fruit_repertory_3)
    RadioButton rgFruitRepertory3;
    @BindView(R.id.rl_distribution_text_dismiss)
    RelativeLayout rlDistributionTextDismiss;
    /**
     * Notice panel about the delivery address. The button-1 click handler shows it; buttons 2 and
     * 3 and the dismiss row hide it.
     */
    @BindView(R.id.ll_distribution_text)
    RelativeLayout llDistributionText;
    @BindView(R.id.rl_distribution_time)
    RelativeLayout rlDistributionTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan;
    @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    /**
     * Shows a readable delivery time. The separate tv_distribution_time_hint below holds the raw
     * time value that is read back and sent to the server.
     */
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime;
    @BindView(R.id.tv_get_store)
    TextView tvGetStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_storte_address)
    TextView tvStorteAddress;
    @BindView(R.id.line)
    View line;
    /**
     * Its text is the delivery time sent with both the fee request and the home-delivery order.
     * The confirm handler treats empty text as "no time chosen".
     */
    @BindView(R.id.tv_distribution_time_hint)
    TextView tv_distribution_time_hint;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_first)
    RelativeLayout rlDistributionMoney;
    @BindView(R.id.tv_favorable)
    TextView tvFavorable;
    @BindView(R.id.iv_favorable_right)
    ImageView ivFavorableRight;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R.id.iv_store_name_right)
    ImageView ivStoreNameRight;
    @BindView(R.id.rl_favorable)
    RelativeLayout rlFavorable;
    @BindView(R.id.tv_favorable_money)
    TextView tvFavorableMoney;
    @BindView(R.id.tv_discount_hint)
    TextView tvDiscountHint;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_favorable_hint)
    TextView tvFavorableHint;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.et_goods_user_desc)
    EditText etGoodsUserDesc;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.sv_order)
    ScrollView svOrder;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * 普通的下单后所需要的数据实体类
     */
    private CrNormalOrderParam dNormalOrderParam;
    /**
     * Address in use for home delivery. It is set by the default-address response when that
     * response has an address id, or by the address picker. While it is null,
     * toCalculateDistribution only shows a toast and home-delivery orders are refused.
     */
    AddressResult addressBean;
    UserInfoBean user;
    /**
     * Store chosen for home delivery. It is set from the store list near the delivery address or
     * from the store dialog in home mode, and its id goes into the fee, coupon and order requests.
     */
    StoreInfoResult storeInfoResult;
    /**
     * Store chosen for store pickup. It is set by the first store-list call near the saved
     * location or by the store dialog in store mode. It is kept apart from storeInfoResult so that
     * switching modes shows each mode's own store.
     */
    StoreInfoResult storeInfoResultToStore;
    /**
     * Goods passed in under SHOPLIST. Each item with a non-zero number has its amount set to that
     * number, and the whole list is sent as the order's goods.
     */
    List<GoodsResult> goodsResultList;
    ShoppCartDao shoppCartDao;
    String distribution_time;
    /**
     * Latitude and longitude of the store-pickup location. They start from the saved
     * "latitude"/"longitude" preferences, default "0", and are replaced by the chosen store's
     * coordinates in the store dialog. The value "0" makes the first store list label the store
     * "请选择门店" and blocks store-pickup orders.
     */
    String str_x;
    String str_y;
    private int i_distribution;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Intent extra key under which callers pass the serialized goods list.
     */
    public static final String SHOPLIST = "shop_list";
    /**
     * 两家门店，默认的第一家门店获取成功；当第一家未获取成功，点击第二次时，默认选中第一条；
     */
    boolean isStoreFirst = false;
    /**
     * Handles the best-coupon response. It is built once in initData and reused for every coupon
     * request, whether the store comes from the address chain or the store dialog.
     */
    SubscriberOnNextListener<CouponBestOneResult> couponBestOneResultSubscriberOnNextListener;
    /**
     * 到店配送，配送门店距离
     */
    double deliverNeedPayResultDistance;

    /**
     * 到店配送费用
     */
    private SubscriberOnNextListener<DeliverNeedPayResult> deliverNeedPayResultSubscriberOnNextListener;
    /**
     * Message and code of the last delivery-fee response. The code -1 means no fee has been loaded
     * yet (the initial value) or the server answered -1. The confirm handler refuses home-delivery
     * orders while it is -1 and shows this message.
     */
    String deliverNeedPayResultCodeMessage = "";
    int deliverNeedPayResultCode = -1;//-1表示没有加载数据

    /**
     * Recomputes the delivery fee when the "action_distribution_fresh" local broadcast arrives.
     * showPopWindow hands localBroadcastManager to the time picker. The receiver is registered in
     * initData and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_distribution_fresh")) {//重新计算配送费
                toCalculateDistribution();
            }
        }
    };
    private UserSqliteDao userSqliteDao;
    /**
     * Starts as store pickup, matching rgFruitRepertory3 being checked and showToTheStore being
     * called in initData.
     */
    ReceivingWayType receivingWay = ReceivingWayType.toTheStore;

    @Override
    protected int returnRelayout() {
        // setTheme only affects views inflated after it, so it is called here before the returned
        // layout is used.
        setTheme(R.style.activity_normal_order_pay);

        return R.layout.activity_normal_order_pay;
    }

    @Override
    protected void initData(Intent savedInstanceState) {
        // Registers the fee-refresh receiver first, so a broadcast that arrives during the
        // start-up requests is not missed.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_distribution_fresh");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);

        // One parameter object reused for every delivery-fee request. toCalculateDistribution
        // overwrites its fields on each call.
        dNormalOrderParam = new CrNormalOrderParam();

        goodsResultList = (List<GoodsResult>) getIntent().getSerializableExtra(SHOPLIST);
        if (goodsResultList != null) {
            for (GoodsResult goodsResult : goodsResultList) {
                // Items with number 0 are skipped, both for the amount and for the total. Prices
                // are parsed with CommonUtils.strToDoble and multiplied by the count before adding
                // to orderCash.
                if (goodsResult.getNumber() != 0) {
                    goodsResult.setAmount(goodsResult.getNumber());//设置购买的数量
                    orderCash += goodsResult.getNumber() * CommonUtils.strToDoble(goodsResult.getGoodsPrice());
                }
            }
            tvOrderCash.setText("¥" + (orderCash / 100));
        }
        userSqliteDao = BaseApplication.userSqliteDao;
        shoppCartDao = ShoppCartDao.getInstance(this);
        user = userSqliteDao.getUser();

        // On success it stores the coupon id and fee, shows the fee in red, recomputes totals and
        // then asks for the delivery fee, because the fee request carries the coupon amount. On
        // failure it clears the discount, shows "无可用" in gray and still asks for the fee.
        couponBestOneResultSubscriberOnNextListener = new SubscriberOnNextListener<CouponBestOneResult>() {
            @Override
            public void onNext(CouponBestOneResult couponBestOneResult) {
                if (couponBestOneResult.getCode() == 0) {//获取成功
                    entityId = couponBestOneResult.getEntityId();
                    String discout = couponBestOneResult.getCouponFee();
                    discountCash = CommonUtils.strToDoble(discout);
                    String discount = CommonUtils.toCalculateYuan(discountCash + "");
                    tvFavorableHint.setText(" ¥" + discount);
                    tvFavorableHint.setTextColor(UiUtils.getColor(R.color.theme_red));
                    calculateCash();
                    toCalculateDistribution();
                } else {
                    discountCash = 0;
                    tvFavorableHint.setText("无可用");
                    tvFavorableHint.setTextColor(UiUtils.getColor(R.color.gray_999999));
                    UiUtils.showToast(couponBestOneResult.getMessage(), NormalOrderPayActivity.this);
                    toCalculateDistribution();
                }
            }
        };


        // Fills in the default delivery time from the server's time, read from the response's
        // additional field. An empty time in the default picker entry means no slot is available;
        // the entry's name is then shown as a toast.
        SubscriberOnNextListener<CountResult> countResultDefaultSubscriberOnNextListener = new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                String sysTime = countResult.getAdditional();
                long sysTimeLong = CommonUtils.str2Long(sysTime);
                Pickers pickers = UiUtils.getDefalutDistributionTime(sysTimeLong);

                long pickersLong = pickers.getId();
                String month = DateUtils.transferLongM_d(pickersLong);
                String week = DateUtils.getWeek(pickersLong);

                if (!TextUtils.isEmpty(pickers.getTime())) {
                    String msg = pickers.getName();
                    // For the immediate-delivery entry, the label shows an arrival time one hour
                    // after the picker's time: 60 × 60 × 1000 ms is added before it is formatted
                    // as hour:minute.
                    if (msg.equals("立即送达")) {
                        msg = "立即配送，约";
                        long time = pickersLong + (60 * 60 * 1000);//加上1小时
                        msg += (DateUtils.transferLongHour_Minute(time)) + "送达";
                        tvDistributionTime.setText(msg);
                    } else {
                        tvDistributionTime.setText(month + " " + week + " (" + msg + ")");
                    }
                    tv_distribution_time_hint.setText(pickers.getTime());
                } else {
                    UiUtils.showToast(pickers.getName(), NormalOrderPayActivity.this);

                }
            }
        };
        // Second step of the address chain, also used after the address picker returns. It takes
        // the first returned store as the delivery store, shows its name only while in home mode,
        // and asks for the best coupon at that store. In every case it then recomputes totals and
        // requests the server time for the default delivery slot.
        storeInfoListSubscriberOnNextListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> stroeInfosStoreInfoResult = storeInfoList.getList();
                    storeInfoResult = stroeInfosStoreInfoResult.get(0);
                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                        if (storeInfoResult != null) {
                            String storeName = storeInfoResult.getStoreName();
                            tvStoreName.setText(storeName);
                        }
                    }

                    HttpUtils.getInstance().toGetOrderCouponsResult(user.getUserId(), orderCash + "", storeInfoResult.getStoreId(),
                            new ProgressSubscriber<CouponBestOneResult>(couponBestOneResultSubscriberOnNextListener, NormalOrderPayActivity.this));
                    isStoreFirst = true;
                } else {
                    distributionCash = 0;
                    UiUtils.showToast(storeInfoList.getMessage(), NormalOrderPayActivity.this);
                }

                calculateCash();
                OrderCenterHttpUtils.getInstance().getSysTime(
                        new ProgressSubscriber<CountResult>(countResultDefaultSubscriberOnNextListener, NormalOrderPayActivity.this));
            }
        };

        // Shows the default address and asks for stores near its coordinates. If the response has
        // no address id, or its code is non-zero, it asks for stores near the saved location
        // instead. Either way storeInfoListSubscriberOnNextListener receives the result.
        // addressBean is set only when an address id is present.
        SubscriberOnNextListener<AddressResult> addressResultSubscriberOnNextListener = new SubscriberOnNextListener<AddressResult>() {
            @Override
            public void onNext(AddressResult addressResult) {
                if (addressResult.getCode() == 0) {
                    if (!TextUtils.isEmpty(addressResult.getAddressId())) {
                        addressBean = addressResult;
                        String deliverAddress = addressResult.getDeliveryAddress();
                        String deliverAddressDetail = addressResult.getDeliveryDetail();
                        String deliveryName = addressResult.getDeliveryName();
                        tvReceiverMan.setText(deliveryName);
                        tvReceiverPhonenumber.setText(addressResult.getDeliveryMobile());
                        tvReceiveAddress.setText(deliverAddress + " " + deliverAddressDetail);
                        String addressX = addressResult.getAddressX();
                        String adderessY = addressResult.getAddressY();
                        HttpUtils.getInstance().toGetStoreInfoAllList(addressX, adderessY,
                                new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener,
                                        NormalOrderPayActivity.this));
                    } else {

                        // The saved location is read at this point rather than reused from
                        // str_x/str_y, because a store chosen in the dialog may already have
                        // replaced those.
                        String x = PrefUtils.getString("latitude", "0", NormalOrderPayActivity.this);
                        String y = PrefUtils.getString("longitude", "0", NormalOrderPayActivity.this);

                        HttpUtils.getInstance().toGetStoreInfoAllList(x, y,
                                new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener,
                                        NormalOrderPayActivity.this));
                    }
                } else {

                    String x = PrefUtils.getString("latitude", "0", NormalOrderPayActivity.this);
                    String y = PrefUtils.getString("longitude", "0", NormalOrderPayActivity.this);

                    HttpUtils.getInstance().toGetStoreInfoAllList(x, y,
                            new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener,
                                    NormalOrderPayActivity.this));

                }
            }
        };
        // First step of the start-up chain. It takes the first returned store as the pickup store
        // and then requests the user's default address. If the code is non-zero the chain stops
        // here, so the address, coupon and fee are not loaded.
        SubscriberOnNextListener<StoreInfoList> storeInfoListFirstListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> stroeInfosStoreInfoResult = storeInfoList.getList();
                    storeInfoResultToStore = stroeInfosStoreInfoResult.get(0);
                    String storeName = storeInfoResultToStore.getStoreName();
                    // When no location was saved, both coordinates are the default "0". The name
                    // is then replaced by a prompt to choose a store.
                    if (str_x.equals("0") && str_y.equals("0")) {
                        storeName = "请选择门店";
                    }
                    tvStoreName.setText(storeName);
                    HttpUtils.getInstance().getDefaultAddress(user.getUserId()
                            , new ProgressSubscriber<AddressResult>(addressResultSubscriberOnNextListener, NormalOrderPayActivity.this));
                } else {
                    distributionCash = 0;
                    UiUtils.showToast(storeInfoList.getMessage(), NormalOrderPayActivity.this);
                }
            }
        };

        // 两个门店的布局，第二次的门店选择
        storeSecondListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> stroeInfosStoreInfoResult = storeInfoList.getList();
                    showStoreDailog(stroeInfosStoreInfoResult);
                } else {
                    UiUtils.showToast(storeInfoList.getMessage(), NormalOrderPayActivity.this);
                }
            }
        };
        // On success it stores the fee and distance, shows the fee and recomputes totals. On
        // failure it zeroes the fee, recomputes, and shows the server message. The response code
        // is recorded in both cases, which is what the confirm handler checks.
        deliverNeedPayResultSubscriberOnNextListener = new SubscriberOnNextListener<DeliverNeedPayResult>() {
            @Override
            public void onNext(DeliverNeedPayResult deliverNeedPayResult) {
                if (deliverNeedPayResult.getCode() == 0) {
                    distributionCash = deliverNeedPayResult.getFee();
                    deliverNeedPayResultDistance = deliverNeedPayResult.getDistance();

                    tvDiscountMoney.setText("¥" + (distributionCash / 100));
                    calculateCash();
                } else {
                    distributionCash = 0;
                    calculateCash();
                    UiUtils.showToast(deliverNeedPayResult.getMessage(), NormalOrderPayActivity.this);
                }

                deliverNeedPayResultCode = deliverNeedPayResult.getCode();
                deliverNeedPayResultCodeMessage = deliverNeedPayResult.getMessage();
                if (deliverNeedPayResultCode == -1) {
                    UiUtils.showToast(deliverNeedPayResultCodeMessage, NormalOrderPayActivity.this);
                }
            }
        };
        // These are saved preference values, defaulting to "0" when absent. They drive the first
        // store-list request and the store-pickup checks in the confirm handler.
        str_x = PrefUtils.getString("latitude", "0", this);
        str_y = PrefUtils.getString("longitude", "0", this);
        UiUtils.showLog("point_location", str_x + "  " + str_y);
        //第一次显示的两家门店，其中一家
        HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y,
                new ProgressSubscriber<StoreInfoList>(storeInfoListFirstListener, NormalOrderPayActivity.this));
        // Sets up the store-pickup layout before the radio listener is attached, so checking
        // button 3 here produces no extra callback.
        showToTheStore();
        rgFruitRepertory3.setChecked(true);
        // Sets receivingWay before calling the layout method so that calculateCash, which runs
        // inside it, uses the new mode. The show methods also set receivingWay themselves.
        rgFruitRepertory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
                switch (rgFruitRepertory.getCheckedRadioButtonId()) {
                    case R.id.rg_fruit_repertory_3://到店自取
                        receivingWay = ReceivingWayType.toTheStore;
                        showToTheStore();
                        break;
                    case R.id.rg_fruit_repertory_2://上门自取
                        receivingWay = ReceivingWayType.toTheWarehouse;
                        showToTheWarehouse();
                        break;
                    case R.id.rg_fruit_repertory_1://到店配送
                        receivingWay = ReceivingWayType.toTheHome;
                        showToTheHome();
                        break;
                }
            }
        });

    }

    SubscriberOnNextListener<StoreInfoList> storeSecondListener;

    /**
     * Builds a dialog listing the stores, with null entries dropped, so click positions index
     * list1 and not the original list. A click sets the store for the current mode and asks again
     * for the best coupon for that store. In warehouse mode a click only closes the dialog.
     */
    void showStoreDailog(final List<StoreInfoResult> list) {//返回数据，两种Bean的展示
        final ArrayList<StoreInfoResult> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreInfoResult bean = list.get(i);
            if (bean != null) {
                list1.add(bean);
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(NormalOrderPayActivity.this, R.style.corner_dialog).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.store_info_item, null);
        // setContentView is called only after show(), because AlertDialog installs its own layout
        // when first shown and would replace content set earlier.
        dialog.show();

        RecyclerView recyViewStoreInfo = (RecyclerView) dialogView.findViewById(R.id.recy_viw_store_info);
        recyViewStoreInfo.setLayoutManager(new LinearLayoutManager(this));
        StoreInfoListAdapter storeInfoListAdapter = new StoreInfoListAdapter(this, list1);
        recyViewStoreInfo.setAdapter(storeInfoListAdapter);

        dialog.setContentView(dialogView);

        storeInfoListAdapter.setOnItemClick(new StoreInfoListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                if (receivingWay.equals(ReceivingWayType.toTheHome)) {//到店配送
                    tvStoreName.setText(list1.get(position).getStoreName());
                    storeInfoResult = list1.get(position);

                    HttpUtils.getInstance().toGetOrderCouponsResult(user.getUserId(), orderCash + "", storeInfoResult.getStoreId(),
                            new ProgressSubscriber<CouponBestOneResult>(couponBestOneResultSubscriberOnNextListener, NormalOrderPayActivity.this));

                } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                    tvStoreName.setText(list1.get(position).getStoreName());
                    storeInfoResultToStore = list1.get(position);
                    // The pickup coordinates switch to the chosen store's coordinates, so the "0"
                    // check in the confirm handler passes after a store is picked.
                    str_x = storeInfoResultToStore.getStoreCoordx() + "";
                    str_y = storeInfoResultToStore.getStoreCoordy() + "";


                    HttpUtils.getInstance().toGetOrderCouponsResult(user.getUserId(), orderCash + "", storeInfoResultToStore.getStoreId(),
                            new ProgressSubscriber<CouponBestOneResult>(couponBestOneResultSubscriberOnNextListener, NormalOrderPayActivity.this));
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initTitleView() {
        // Hides the base activity's header and uses a custom action-bar view with a centred title
        // and a back row that finishes the activity.
        rlHeadBackground.setVisibility(View.GONE);
        View custom_actionbar = View.inflate(this, R.layout.custom_actionbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        TextView tvTitle = (TextView) custom_actionbar.findViewById(R.id.tv_title);
        RelativeLayout rlLeftBack = (RelativeLayout) custom_actionbar.findViewById(R.id.rl_left_back);
        tvTitle.setText("订单确认");
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setCustomView(custom_actionbar, params);
        // The custom view's parent is the support action bar's Toolbar. Its content insets are
        // cleared so the custom view spans the full width.
        Toolbar parent = (Toolbar) custom_actionbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initOnclick() {

        // Opens the address list with the user and the "paydefault" flag. The chosen address comes
        // back through onActivityResult under GET_ADDRESS.
        llAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NormalOrderPayActivity.this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                bundle.putBoolean("paydefault", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, GET_ADDRESS);
            }
        });
        // Opens the coupon picker with the goods total truncated to an int, the delivery store id
        // ("0" when none is set) and the current coupon id. The request code 11 matches the check
        // in onActivityResult.
        rlFavorable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("totoalPrice", (int) orderCash + "");
                if (storeInfoResult != null) {
                    bundle.putString("stroId", storeInfoResult.getStoreId());
                } else {
                    bundle.putString("stroId", "0");
                }
                bundle.putString("entityId", entityId + "");
                UiUtils.openActivityForResult(NormalOrderPayActivity.this, UseFavorableActivity.class, bundle, 11);//返回code 要求的值
            }
        });
        // Fetches a fresh store list and opens the picker dialog through storeSecondListener.
        // Store pickup searches near the saved location. Home delivery searches near the chosen
        // address, or near the saved location when no address is set. Warehouse mode does nothing.
        llDistributionStore.setOnClickListener(new View.OnClickListener() {//到店配送，或者门店
            @Override
            public void onClick(View view) {// 是门店，与到店配送，的点击事件是不同的；
                if (receivingWay.equals(ReceivingWayType.toTheStore)) {// 到店自取的门店切换
                    String x = PrefUtils.getString("latitude", "0", NormalOrderPayActivity.this);
                    String y = PrefUtils.getString("longitude", "0", NormalOrderPayActivity.this);
                    HttpUtils.getInstance().toGetStoreInfoAllList(x, y,
                            new ProgressSubscriber<StoreInfoList>(storeSecondListener, NormalOrderPayActivity.this));
                } else if (receivingWay.equals(ReceivingWayType.toTheHome)) {//到店配送的门店切换
                    if (addressBean == null) {
                        String x = PrefUtils.getString("latitude", "0", NormalOrderPayActivity.this);
                        String y = PrefUtils.getString("longitude", "0", NormalOrderPayActivity.this);

                        HttpUtils.getInstance().toGetStoreInfoAllList(x, y,
                                new ProgressSubscriber<StoreInfoList>(storeSecondListener, NormalOrderPayActivity.this));
                    } else {
                        HttpUtils.getInstance().toGetStoreInfoAllList(addressBean.getAddressX(), addressBean.getAddressY(),
                                new ProgressSubscriber<StoreInfoList>(storeSecondListener, NormalOrderPayActivity.this));
                    }
                }
            }
        });

        rlDistributionTextDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDistributionText.setVisibility(View.GONE);
            }
        });

        rlDistributionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow();
            }
        });
        // Checks the mode's required inputs in order and shows a toast for the first one missing.
        // Otherwise it locks the button and creates the order. The remark text is read for every
        // mode, and the coupon amount is converted with Arith.toIntString.
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrNormalOrderParam cNormalOrderParam = new CrNormalOrderParam();
                // This local variable hides the field of the same name. The home-delivery branch
                // uses this hint text, while the store and warehouse branches read the field
                // through NormalOrderPayActivity.this.
                final String distribution_time = tv_distribution_time_hint.getText().toString().trim();
                cNormalOrderParam.setNremark(etGoodsUserDesc.getText().toString().trim());
                String yuanDoble = Arith.toIntString(discountCash);//判断是否有优惠
                String distributionCash = Arith.toIntString(NormalOrderPayActivity.this.distributionCash);//配送费

                // Home delivery needs, in this order: an address object, a non-empty delivery
                // address, a delivery time, a delivery store, and a loaded fee result. Only then
                // is the delivery fee included.
                if (receivingWay.equals(ReceivingWayType.toTheHome)) {//到店配送
                    if (addressBean == null) {//地址为空
                        UiUtils.showToast("请选择默认地址！", NormalOrderPayActivity.this);
                    } else if (TextUtils.isEmpty(addressBean.getDeliveryAddress())) {
                        UiUtils.showToast("您还没有设置默认地址！", NormalOrderPayActivity.this);
                    } else if (TextUtils.isEmpty(distribution_time)) {//配送时间为空
                        UiUtils.showToast("请选择配送时间", NormalOrderPayActivity.this);
                    } else if (storeInfoResult == null) {
                        UiUtils.showToast("请选择配送门店", NormalOrderPayActivity.this);
                    } else if (deliverNeedPayResultCode == -1) {//配送费未成功获取
                        UiUtils.showToast(deliverNeedPayResultCodeMessage, NormalOrderPayActivity.this);
                    } else {
                        // The button is made unclickable before the request so repeated taps
                        // cannot send a second order. toCreateNormalOrder re-enables it on error
                        // and after each response.
                        setPayClickAble(false, "订单创建中...");
                        cNormalOrderParam.setNdeliveryFee(distributionCash);
                        cNormalOrderParam.setAddressId(addressBean.getAddressId());
                        cNormalOrderParam.setBuyUserId(user.getUserId());
                        cNormalOrderParam.setUserId(user.getUserId());
                        cNormalOrderParam.setDeliveryTime(distribution_time);
                        cNormalOrderParam.setnReceivingWay(receivingWay);
                        cNormalOrderParam.setOrderGoods(goodsResultList);
                        cNormalOrderParam.setStoreId(storeInfoResult.getStoreId());
                        cNormalOrderParam.setCouponFee(yuanDoble);
                        cNormalOrderParam.setEntityId(entityId + "");
                        toCreateNormalOrder(cNormalOrderParam);
                    }
                } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {//到店自取，
                    if (storeInfoResultToStore == null) {
                        UiUtils.showToast("请选择配送门店", NormalOrderPayActivity.this);
                    } else if (str_x.equals("0") || str_y.equals("0")) {
                        UiUtils.showToast("请选择门店", NormalOrderPayActivity.this);
                    } else {
                        setPayClickAble(false, "订单创建中...");
                        cNormalOrderParam.setNdeliveryFee("0");
                        cNormalOrderParam.setCouponFee(yuanDoble);
                        cNormalOrderParam.setEntityId(entityId + "");
                        cNormalOrderParam.setBuyUserId(user.getUserId());
                        cNormalOrderParam.setUserId(user.getUserId());
                        cNormalOrderParam.setDeliveryTime(NormalOrderPayActivity.this.distribution_time);
                        cNormalOrderParam.setnReceivingWay(receivingWay);
                        cNormalOrderParam.setStoreId(storeInfoResultToStore.getStoreId());
                        cNormalOrderParam.setOrderGoods(goodsResultList);

                        toCreateNormalOrder(cNormalOrderParam);
                    }
                } else {
                    // Warehouse pickup has no checks and sends zero for the delivery fee, the
                    // coupon amount and the coupon id. No store id is set.
                    setPayClickAble(false, "订单创建中...");

                    cNormalOrderParam.setNdeliveryFee("0");
                    cNormalOrderParam.setCouponFee("0");
                    cNormalOrderParam.setEntityId("0");
                    cNormalOrderParam.setBuyUserId(user.getUserId());
                    cNormalOrderParam.setUserId(user.getUserId());
                    cNormalOrderParam.setDeliveryTime(NormalOrderPayActivity.this.distribution_time);
                    cNormalOrderParam.setnReceivingWay(receivingWay);
                    cNormalOrderParam.setOrderGoods(goodsResultList);

                    toCreateNormalOrder(cNormalOrderParam);
                }

            }
        });

        // Reminds the user that the default address is used and scrolls to the top. The scroll is
        // posted so it runs after the current layout pass. The layout change itself is done by the
        // radio group's checked-change listener.
        rgFruitRepertory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.showToast("请注意，配送地址为默认地址!", NormalOrderPayActivity.this);
                svOrder.post(new Runnable() {
                    @Override
                    public void run() {
                        svOrder.fullScroll(View.FOCUS_UP);//ScrollView 跳到顶端
                    }
                });
                llDistributionText.setVisibility(View.VISIBLE);
            }
        });
        // This repeats the layout change that the checked-change listener also makes; calling it
        // again only resets the same views.
        rgFruitRepertory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDistributionText.setVisibility(View.GONE);
                showToTheWarehouse();
            }
        });
        rgFruitRepertory3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDistributionText.setVisibility(View.GONE);
                showToTheStore();// 需要展示
            }
        });


    }

    /**
     * 上门自提
     */
    void showToTheWarehouse() {
        // Warehouse pickup hides the address, store, time, coupon, fee and remark rows and zeroes
        // the shown fee. Both INVISIBLE and then GONE are set on two rows, and GONE is what
        // remains.
        line.setVisibility(View.VISIBLE);
        rlDistributionMoney.setVisibility(View.GONE);
        llAddressEdit.setVisibility(View.INVISIBLE);
        llDistributionStore.setVisibility(View.INVISIBLE);
        llAddressEdit.setVisibility(View.GONE);
        llDistributionStore.setVisibility(View.GONE);
        rlDistributionTime.setVisibility(View.GONE);
        rlFavorable.setVisibility(View.GONE);//优惠策略
        receivingWay = ReceivingWayType.toTheWarehouse;
        tvDiscountMoney.setText("¥ 0.00");
        rlRemark.setVisibility(View.GONE);
        calculateCash();
    }

    /**
     * 到店自取
     */
    void showToTheStore() {
        // Store pickup shows the store row as "提货门店" with its address, along with the coupon and
        // remark rows. It hides the address editor and the time picker row. The pickup store's
        // name is shown again if one is known.
        line.setVisibility(View.GONE);
        rlDistributionTime.setVisibility(View.GONE);
        llAddressEdit.setVisibility(View.GONE);
        llDistributionStore.setVisibility(View.VISIBLE);
        rlFavorable.setVisibility(View.VISIBLE);//优惠策略
        llDistributionTime.setVisibility(View.VISIBLE);
        tvDistribution.setText("门店地址");
        tvGetStore.setText("提货门店");
        tvStorteAddress.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        tvDistributionTime.setVisibility(View.INVISIBLE);
        receivingWay = ReceivingWayType.toTheStore;
        tvDiscountMoney.setText("¥ 0.00");
        rlRemark.setVisibility(View.VISIBLE);
        if (storeInfoResultToStore != null) {
            tvStoreName.setText(storeInfoResultToStore.getStoreName());
        }
        rlDistributionMoney.setVisibility(View.VISIBLE);

        calculateCash();
    }

    /**
     * 切换到店配送，显示的信息
     * storeInfoResult 自己的门店
     * tvDistribution 配送时间
     * tvGetStore 配送门店
     * <p>
     * tvStoreName
     * ivRight 的显示
     */
    void showToTheHome() {
        // Home delivery shows the address editor, the delivery store and time rows, the coupon row
        // and the fee row. It shows the delivery store's name if known, then requests a new
        // delivery fee before recomputing totals.
        line.setVisibility(View.VISIBLE);
        rlDistributionMoney.setVisibility(View.VISIBLE);
        rlDistributionTime.setVisibility(View.VISIBLE);

        llAddressEdit.setVisibility(View.VISIBLE);
        llDistributionStore.setVisibility(View.VISIBLE);
        llDistributionTime.setVisibility(View.VISIBLE);
        rlFavorable.setVisibility(View.VISIBLE);//优惠策略
        tvDistribution.setText("配送时间");
        tvGetStore.setText("配送门店");
        ivRight.setVisibility(View.VISIBLE);
        tvStorteAddress.setVisibility(View.GONE);
        tvDistributionTime.setVisibility(View.VISIBLE);
        receivingWay = ReceivingWayType.toTheHome;
        rlRemark.setVisibility(View.VISIBLE);
        if (storeInfoResult != null) {
            tvStoreName.setText(storeInfoResult.getStoreName());
        }


        toCalculateDistribution();
        calculateCash();

    }

    /**
     * 计算配送送费用
     */
    void toCalculateDistribution() {
        // The fee is requested only in home-delivery mode with an address set. Without an address
        // it shows a toast, and in the pickup modes it does nothing, leaving distributionCash
        // unchanged.
        if (addressBean == null) {
            UiUtils.showToast("请设置默认收货地址", NormalOrderPayActivity.this);
        } else if (receivingWay.equals(ReceivingWayType.toTheStore) || receivingWay.equals(ReceivingWayType.toTheWarehouse)) {

        } else {
            dNormalOrderParam.setBuyUserId(user.getUserId());
            // The coupon and goods amounts are cast to int, which drops any fraction, so 300.7 is
            // sent as "300".
            dNormalOrderParam.setCouponFee((int) discountCash + "");//优惠金额
            dNormalOrderParam.setCouponId(entityId + "");//优惠券id
            dNormalOrderParam.setDeliveryTime((tv_distribution_time_hint.getText()).toString().trim());//配送时间
            dNormalOrderParam.setNreceivingWay(receivingWay);
            dNormalOrderParam.setOrderGoods(goodsResultList);
            dNormalOrderParam.setBuyUserId(user.getUserId());
            dNormalOrderParam.setNorderFee((int) orderCash + "");

            // If no delivery store is known yet, the store id left from an earlier call to this
            // shared object is sent again.
            if (storeInfoResult != null) {
                dNormalOrderParam.setStoreId(storeInfoResult.getStoreId());
            }

            String addressId = addressBean.getAddressId();
            dNormalOrderParam.setAddressId(addressId);
            HttpUtils.getInstance().getDeliverNeedPayResult(dNormalOrderParam,
                    new ProgressSubscriber<DeliverNeedPayResult>(deliverNeedPayResultSubscriberOnNextListener, NormalOrderPayActivity.this));
        }
    }

    /**
     * 金额的计算
     */
    void calculateCash() {

        // Warehouse pickup: the payable total is the goods total, with no coupon and no fee.
        if (receivingWay.equals(ReceivingWayType.toTheWarehouse)) {//上门自取
            tvOrderCash.setText("¥" + (orderCash / 100));
            tvFavorableMoney.setText("¥ 0.00");
            tvDiscountMoney.setText("¥ 0.00");
            tvShouldOrderCash.setText("¥" + (orderCash / 100));
            shouldCash = CommonUtils.toValueOf0(orderCash);
        } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
            tvOrderCash.setText("¥" + (orderCash / 100));
            tvFavorableMoney.setText("¥ " + (discountCash / 100));
            tvDiscountMoney.setText("¥ 0.00");
            shouldCash = orderCash - discountCash;
            shouldCash = CommonUtils.toValueOf0(shouldCash);
            tvShouldOrderCash.setText("¥" + (shouldCash / 100));
        } else {

            // Home delivery: both the coupon and the fee apply. For example, 2500 − 300 + 500 =
            // 2700 goes through CommonUtils.toValueOf0 and is shown divided by 100.
            tvOrderCash.setText("¥" + (orderCash / 100));
            tvFavorableMoney.setText("¥" + (discountCash / 100));
            tvDiscountMoney.setText("¥" + (distributionCash / 100));
            shouldCash = orderCash - discountCash + distributionCash;
            shouldCash = CommonUtils.toValueOf0(shouldCash);
            tvShouldOrderCash.setText("¥" + (shouldCash / 100));
        }


    }

    /**
     * 订单确认界面中，进行创建订单
     */
    void toCreateNormalOrder(CrNormalOrderParam cNormalOrderParam) {
        // A progress dialog covers the request. It is dismissed on completion or on error.
        final ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(this);
        progressAlertDialog.show();
        OrderCenterHttpUtils.getInstance().toCreateNormalOrder(cNormalOrderParam,
                new Observer<NormalOrderResult>() {
                    @Override
                    public void onCompleted() {
                        progressAlertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        UiUtils.showToast(throwable.getMessage(), NormalOrderPayActivity.this);
                        progressAlertDialog.dismiss();
                        setPayClickAble(true, "确认订单");
                    }

                    @Override
                    public void onNext(NormalOrderResult normalOrderResult) {
                        // Code 0 means the order was created. The cart is emptied, this screen
                        // closes, the product-detail and cart screens are told by local broadcast
                        // to finish, and the payment confirmation screen opens with the order, the
                        // fee and the total.
                        if (normalOrderResult.getCode() == 0) {//订单创建成功，跳转支付确认界面
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", normalOrderResult);
                            bundle.putString("distribution", distributionCash + "");
                            bundle.putString("cash", shouldCash + "");

                            shoppCartDao.deleteAll();//清空购物车
                            finish();
                            localBroadcastManager.sendBroadcast(new Intent(VideoShopListDetailActiviy.VideoShopListDetailActiviyFINISH));//结束VideoShopListDetailActiviy
                            localBroadcastManager.sendBroadcast(new Intent("ShoppingCartActivityFinish"));//结束ShoppingCartActivity

                            UiUtils.openActivity(NormalOrderPayActivity.this, PayComfirmActivity.class, bundle);
                        } else if (normalOrderResult.getCode() == -1) {
                            UiUtils.showToast(normalOrderResult.getMessage(), NormalOrderPayActivity.this);
                        } else if (normalOrderResult.getCode() == -2) {
                            if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                                if (storeInfoResult != null) {
                                    UiUtils.showToast("亲，手慢了哦！" + storeInfoResult.getStoreName() + normalOrderResult.getMessage() + "已售完啦！",
                                            NormalOrderPayActivity.this);
                                }
                            } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                                if (storeInfoResultToStore != null) {
                                    UiUtils.showToast("亲，手慢了哦！" + storeInfoResultToStore.getStoreName() + normalOrderResult.getMessage() + "已售完啦！",
                                            NormalOrderPayActivity.this);
                                }
                            }
                        }
                        // Runs after every response, including success, so the button is clickable
                        // again whenever the screen stays open.
                        setPayClickAble(true, "确认订单");
                    }
                });
    }


    /**
     * 支付下单布局的按钮的设置
     */
    void setPayClickAble(boolean value, String str) {
        btComfirm.setClickable(value);
        btComfirm.setText(str);
    }

    /**
     * Fetches the server time first so the picker's slots are based on it and not on the device
     * clock. The picker writes into both time views and is given localBroadcastManager.
     */
    void showPopWindow() {//时间选择器
        SubscriberOnNextListener<CountResult> countResultSubscriberOnNextListener = new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                String sysTime = countResult.getAdditional();
                long sysTimeLong = CommonUtils.str2Long(sysTime);
                UiUtils.alertBottomWheelOption(localBroadcastManager, sysTimeLong, NormalOrderPayActivity.this, tvDistributionTime, tv_distribution_time_hint);
            }
        };
        OrderCenterHttpUtils.getInstance().getSysTime(
                new ProgressSubscriber<CountResult>(countResultSubscriberOnNextListener, NormalOrderPayActivity.this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address came back. It is shown, and stores near its coordinates are fetched, which
        // restarts the delivery-store, coupon and fee steps of the chain. The result code is not
        // checked; only a non-null data intent is required.
        if (requestCode == GET_ADDRESS && data != null) {
            Bundle bundle = data.getExtras();
            addressBean = (AddressResult) bundle.getSerializable("AddressResult");
            String deliverAddress = addressBean.getDeliveryAddress();
            tvReceiverMan.setText(addressBean.getDeliveryName());
            tvReceiverPhonenumber.setText(addressBean.getDeliveryMobile());
            tvReceiveAddress.setText(deliverAddress);
            String addressX = addressBean.getAddressX();
            String adderessY = addressBean.getAddressY();
            HttpUtils.getInstance().toGetStoreInfoAllList(addressX, adderessY,
                    new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener, this));
        }
        // A coupon was chosen. Its amount arrives as the string extra "yuanDoble" and its id as
        // "entityId", defaulting to 0. Totals are recomputed and the delivery fee is requested
        // again because it depends on the coupon.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            String yuanDoble = data.getStringExtra("yuanDoble");
            entityId = data.getLongExtra("entityId", 0L);
            discountCash = CommonUtils.strToDoble(yuanDoble);

            calculateCash();
            NormalOrderPayActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String discount = CommonUtils.toCalculateYuan(discountCash + "");
                    tvFavorableHint.setText(" ¥" + discount);
                    tvFavorableHint.setTextColor(UiUtils.getColor(R.color.theme_red));
                    toCalculateDistribution();
                }
            });

        }
    }

    /**
     * Handles store lists near an address. It is assigned in initData and used by both the
     * start-up chain and onActivityResult.
     */
    SubscriberOnNextListener<StoreInfoList> storeInfoListSubscriberOnNextListener;

    /**
     * 注销广播接收器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData so the local broadcast manager no longer
        // refers to this finished activity.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }


}
