/*
 * Lets the user confirm a purchase of goods handed in through intent extras and place it as home
 * delivery or store pickup, or pick a third warehouse mode that hides the store, address and time
 * rows; three radio buttons switch between them. On start it chains requests: stores near the
 * saved device coordinates, then the user's default address, then stores near that address (or
 * again near the device coordinates), then a delivery-fee quote and the server clock used to
 * propose a delivery time. Shared fields hold the store chosen for each mode, the address, the
 * quoted fee and its result code. The confirm button reads these fields to build a
 * CrPickNormalOrderParam and submit it. A local broadcast "action_distribution_fresh" reruns the
 * fee quote while the receiver is registered, from initTitleView until onDestroy.
 */
package com.selterel.seefood.ui.activity.me;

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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.StoreInfoListAdapter;
import com.selterel.seefood.modle.Pickers;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.input.CrPickNormalOrderParam;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.modle.present.output.CountResult;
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
import com.selterel.seefood.ui.activity.map.PayComfirmActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 确认订单
 **/
public class PickUpComfirmActiviy extends MyBaseAppCompatActivity {

    private static int i_distribution = 0;
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit;
    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime;
    @BindView(R.id.tv_get_store)
    TextView tvGetStore;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan;
    @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_storte_address)
    TextView tvStorteAddress;
    @BindView(R.id.rl_distribution_time)
    RelativeLayout rlDistributionTime;
    @BindView(R.id.tv_distribution_time_hint)
    TextView tv_distribution_time_hint;
    @BindView(R.id.rg_fruitRepertory)
    RadioGroup rgFruitRepertory;
    @BindView(R.id.rg_fruitRepertory_1)
    RadioButton rgFruitRepertory1;
    @BindView(R.id.rg_fruitRepertory_2)
    RadioButton rgFruitRepertory2;
    @BindView(R.id.rg_fruitRepertory_3)
    RadioButton rgFruitRepertory3;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.rl_distribution_text)
    RelativeLayout rlDistributionText;
    @BindView(R.id.rl_distribution_text_dismiss)
    RelativeLayout rlDistributionTextDismiss;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.rl_pickup_send_fee)
    RelativeLayout rlPickupSendFee;
    @BindView(R.id.tv_delivery_cash)
    TextView tvDeliveryCash;
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    private RadioGroup rg_time;
    /**
     * Goods total from the intent extra "tvCashTotal"; it is shown as the amount due, and its
     * integer part is sent as the order fee in the delivery quote.
     */
    private double tvCashTotal;
    ProgressAlertDialog progressAlertDialog;
    /**
     * Goods list from the intent; the confirm button refuses to submit while it is null, and it is
     * sent as orderGoods in both the fee quote and the order.
     */
    List<GoodsResult> listGoodsListParam;
    /**
     * Receiving address for home delivery, set from the default-address response only when its id
     * is non-empty, or from AddressActivity's result. While it is null the fee quote only shows a
     * toast and makes no request.
     */
    AddressResult addressBean;
    AlertDialog dialog_store;
    /**
     * Request code for AddressActivity; onActivityResult matches on it without checking
     * resultCode.
     */
    int GET_ADDRESS = 0;
    /**
     * Current receiving mode. initView overwrites this start value with toTheStore, and each radio
     * click resets it; calculateCash, toCalculateDistribution, the store dialog and the confirm
     * button all branch on it.
     */
    ReceivingWayType receivingWay = ReceivingWayType.toTheHome;
    UserInfoBean user;
    /**
     * Request body for the fee quote, created once in initData; toCalculateDistribution overwrites
     * its fields on each call.
     */
    private CrNormalOrderParam dNormalOrderParam;
    List<GoodsResult> goodsResultList;

    private String distribution_time = "";
    private String storeId = "";
    /**
     * Handles store lists fetched for home delivery: it takes the first store as storeInfoResult,
     * requotes the fee and then fetches server time for the default delivery slot.
     */
    SubscriberOnNextListener<StoreInfoList> storeInfoListSubscriberOnNextListener;
    /**
     * Store chosen for home delivery. It is kept apart from the pickup store so that switching
     * radio buttons restores each mode's store name.
     */
    StoreInfoResult storeInfoResult;
    /**
     * Store chosen for pickup; when it is picked from the dialog, its coordinates are copied into
     * str_x and str_y.
     */
    StoreInfoResult storeInfoResultToStore;
    /**
     * Delivery fee from the last successful quote, in hundredths of the displayed amount: a fee of
     * 500 shows as "¥ 5.0". It is reset to 0 when a quote or store lookup fails.
     */
    double distributionCash = 0;
    /**
     * Coordinates for the pickup flow. They start as the saved "latitude" and "longitude"
     * preferences (default "0") and become the chosen store's coordinates; the pickup submit
     * rejects either one equal to "0".
     */
    String str_x;
    String str_y;
    /**
     * Message toasted when home delivery is submitted while deliverNeedPayResultCode is -1; each
     * quote response replaces it with its own message.
     */
    String deliverNeedPayResultCodeMessage = "创建订单失败！";
    private SubscriberOnNextListener<DeliverNeedPayResult> deliverNeedPayResultSubscriberOnNextListener;
    /**
     * Result code of the latest fee quote. It starts at -1, so home delivery cannot be submitted
     * until some quote has returned a code other than -1.
     */
    int deliverNeedPayResultCode = -1;
    /**
     * Assigned in initTitleView; used to register and unregister broadcastReceiver and passed to
     * the delivery-time picker.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Local receiver that reruns the fee quote; registered in initTitleView and unregistered in
     * onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //更新配送费用
            if (intent.getAction().equals("action_distribution_fresh")) {
                // toCalculateDistribution itself ignores the broadcast unless home delivery is
                // active and a home store is known.
                toCalculateDistribution();
            }
        }
    };

    /**
     * Refreshes the delivery-fee and amount-due labels for the current mode. Where it updates the
     * amount due, that amount is the goods total only; the fee is shown beside it, not added. In
     * warehouse mode nothing changes, so the labels keep what the previous mode set.
     */
    final void calculateCash() {
        if (receivingWay.equals(ReceivingWayType.toTheWarehouse)) {
        } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
            tvDeliveryCash.setText("¥ 0.00");
            String str = CommonUtils.toCalculateYuan("" + tvCashTotal);
            tvShouldOrderCash.setText("¥" + str);
        } else {
            String str = CommonUtils.toCalculateYuan("" + tvCashTotal);
            // distributionCash is a double, so the division keeps decimals: 1250 gives "¥ 12.5",
            // unlike the fixed "¥ 0.00" of the pickup branch.
            tvDeliveryCash.setText("¥ " + distributionCash / 100);
            tvShouldOrderCash.setText("¥" + str);
        }
    }

    /**
     * Fetches the server time first, so the wheel picker works from the server's clock value; the
     * picker receives both time TextViews and the broadcast manager.
     */
    final void showPopWindow() {
        SubscriberOnNextListener<CountResult> sysTimeListener = new SubscriberOnNextListener<CountResult>() {

            @Override
            public void onNext(CountResult countResult) {
                // getAdditional carries the server time as a string; str2Long turns it into the
                // long that the picker takes.
                long str2Long = CommonUtils.str2Long(countResult.getAdditional());
                UiUtils.alertBottomWheelOption(localBroadcastManager, str2Long, PickUpComfirmActiviy.this, tvDistributionTime, tv_distribution_time_hint);
            }
        };
        OrderCenterHttpUtils.getInstance();
        OrderCenterHttpUtils.getSysTime(new ProgressSubscriber<>(sysTimeListener, PickUpComfirmActiviy.this));
    }

    /**
     * Shows the stores in a dialog and records the tapped one as the store for the current mode.
     * Null entries are dropped first, so the positions reported by the adapter index this filtered
     * copy, not respList.
     */
    final void showStoreDailog(List<StoreInfoResult> respList) {
        final ArrayList<StoreInfoResult> list = new ArrayList<>();
        for (int i = 0; i < respList.size(); i++) {
            StoreInfoResult resp = respList.get(i);
            if (resp != null) {
                list.add(resp);
            }
        }
        // The dialog is shown before setContentView because an AlertDialog installs its own layout
        // when first shown, which would replace content set earlier.
        dialog_store = new AlertDialog.Builder(this, R.style.dialog).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_store, null);
        dialog_store.show();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        StoreInfoListAdapter storeListAdapter = new StoreInfoListAdapter(this, list);
        recyclerView.setAdapter(storeListAdapter);
        dialog_store.setContentView(inflate);
        storeListAdapter.setOnItemClick(new StoreInfoListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // In home mode a pick only replaces storeInfoResult; the address and coordinates
                // stay as they are.
                if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                    tvStoreName.setText(list.get(position).getStoreName());
                    storeInfoResult = list.get(position);
                } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                    // In pickup mode the store's coordinates also replace str_x and str_y, which
                    // lets the pickup submit pass its "0" coordinate check.
                    tvStoreName.setText(list.get(position).getStoreName());
                    storeInfoResultToStore = list.get(position);
                    str_x = "" + storeInfoResultToStore.getStoreCoordx();
                    str_y = "" + storeInfoResultToStore.getStoreCoordy();
                }
                if (dialog_store != null) {
                    dialog_store.dismiss();
                }
                // Called in every mode, but only home delivery with a store leads to a new fee
                // quote; in pickup mode the call does nothing.
                toCalculateDistribution();
            }
        });
    }

    /**
     * Asks the server for the home-delivery fee for the current store, address, goods and chosen
     * time. The answer arrives in deliverNeedPayResultSubscriberOnNextListener, which updates
     * distributionCash, the result code and the labels.
     */
    final void toCalculateDistribution() {
        // Only home delivery with a known store gets a quote. In other modes, or before any store
        // is loaded, the call returns and leaves deliverNeedPayResultCode as it was.
        if (null != storeInfoResult && !receivingWay.equals(ReceivingWayType.toTheStore) && !receivingWay.equals(ReceivingWayType.toTheWarehouse)) {
            dNormalOrderParam.setBuyUserId(user.getUserId());
            dNormalOrderParam.setCouponFee("0");
            dNormalOrderParam.setCouponId("0");
            // The hint view holds the machine value of the chosen slot, set by countResultListener
            // and handed to the picker, while tvDistributionTime holds the readable text.
            dNormalOrderParam.setDeliveryTime(tv_distribution_time_hint.getText().toString().trim());
            dNormalOrderParam.setNreceivingWay(receivingWay);
            dNormalOrderParam.setOrderGoods(listGoodsListParam);
            dNormalOrderParam.setBuyUserId(user.getUserId());
            // The cast truncates: a total of 1234.9 is sent as "1234".
            dNormalOrderParam.setNorderFee((int) tvCashTotal + "");
            if (storeInfoResult != null) {
                dNormalOrderParam.setStoreId(storeInfoResult.getStoreId());
            }
            // Without an address the quote is skipped and only a toast appears, so
            // distributionCash and the result code keep their previous values.
            if (addressBean == null) {
                UiUtils.showToast("请设置默认收货地址", PickUpComfirmActiviy.this);
            } else {
                String addressId = addressBean.getAddressId();
                dNormalOrderParam.setAddressId(addressId);
                HttpUtils.getInstance();
                HttpUtils.getDeliverNeedPayResult(dNormalOrderParam, new ProgressSubscriber<>(deliverNeedPayResultSubscriberOnNextListener, PickUpComfirmActiviy.this));
            }
        }
    }

    /**
     * Builds the response handlers for the startup chain and sends its first request. Callbacks
     * read the field-held listeners when responses arrive, so those fields must be assigned before
     * the first request goes out, as they are here.
     */
    @Override
    protected void initData(Intent intent) {
        progressAlertDialog = new ProgressAlertDialog(this);
        dNormalOrderParam = new CrNormalOrderParam();
        // User loaded from the app's local database; its id goes into the fee quote, the
        // default-address request and both kinds of order.
        user = BaseApplication.userSqliteDao.getUser();
        // Defaults to 0 when the extra is missing, and the amount due is then shown for zero.
        tvCashTotal = intent.getDoubleExtra("tvCashTotal", 0);
        listGoodsListParam = (List<GoodsResult>) intent.getSerializableExtra("list_goodsListParam");
        String str = CommonUtils.toCalculateYuan("" + tvCashTotal);
        tvShouldOrderCash.setText("¥" + str);
        // Handles a fee quote. Code 0 stores the fee and refreshes the labels; any other code
        // zeroes the fee and, in home mode, toasts the server message. The code and message are
        // then kept for the confirm button, and a -1 code toasts the message again.
        deliverNeedPayResultSubscriberOnNextListener = new SubscriberOnNextListener<DeliverNeedPayResult>() {
            @Override
            public void onNext(DeliverNeedPayResult deliverNeedPayResult) {
                if (deliverNeedPayResult.getCode() == 0) {
                    distributionCash = deliverNeedPayResult.getFee();
                    // calculateCash rewrites this label in home mode, replaces it with "¥ 0.00" in
                    // pickup mode and leaves it in warehouse mode.
                    tvDeliveryCash.setText("¥" + distributionCash / 100);
                    calculateCash();
                } else {
                    distributionCash = 0;
                    calculateCash();
                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                        UiUtils.showToast(deliverNeedPayResult.getMessage(), PickUpComfirmActiviy.this);
                    }
                }
                deliverNeedPayResultCode = deliverNeedPayResult.getCode();
                deliverNeedPayResultCodeMessage = deliverNeedPayResult.getMessage();
                if (deliverNeedPayResultCode == -1) {
                    UiUtils.showToast(deliverNeedPayResultCodeMessage, PickUpComfirmActiviy.this);
                }
            }
        };
        // Handles the default-address lookup. With a non-empty address id, the address becomes
        // addressBean and stores near its coordinates are fetched. With an empty id or a non-zero
        // code, stores near the saved device coordinates are fetched instead; either way the list
        // goes to storeInfoListSubscriberOnNextListener.
        SubscriberOnNextListener<AddressResult> addressListener = new SubscriberOnNextListener<AddressResult>() {
            @Override
            public void onNext(AddressResult addressResult) {
                if (addressResult.getCode() == 0) {
                    if (TextUtils.isEmpty(addressResult.getAddressId())) {
                        String latitude = PrefUtils.getString("latitude", "0", PickUpComfirmActiviy.this);
                        String longitude = PrefUtils.getString("longitude", "0", PickUpComfirmActiviy.this);
                        HttpUtils.getInstance();
                        HttpUtils.toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber<>(storeInfoListSubscriberOnNextListener, PickUpComfirmActiviy.this));
                    } else {
                        addressBean = addressResult;
                        String address = addressBean.getDeliveryDetail();
                        String building = addressBean.getDeliveryAddress();
                        tvReceiverMan.setText(addressBean.getDeliveryName());
                        tvReceiverPhonenumber.setText(addressBean.getDeliveryMobile());
                        // Shown as getDeliveryAddress, then getDeliveryDetail after a space;
                        // onActivityResult shows only the first part.
                        tvReceiveAddress.setText(building + " " + address);
                        String x = addressBean.getAddressX();
                        String y = addressBean.getAddressY();
                        HttpUtils.getInstance();
                        HttpUtils.toGetStoreInfoAllList(x, y, new ProgressSubscriber<>(storeInfoListSubscriberOnNextListener, PickUpComfirmActiviy.this));
                    }
                } else {
                    String latitude = PrefUtils.getString("latitude", "0", PickUpComfirmActiviy.this);
                    String longitude = PrefUtils.getString("longitude", "0", PickUpComfirmActiviy.this);
                    HttpUtils.getInstance();
                    HttpUtils.toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber<>(storeInfoListSubscriberOnNextListener, PickUpComfirmActiviy.this));
                }
            }
        };
        // Handles store lists requested from the store row: a successful list always opens the
        // picker dialog, and a failure only toasts.
        storeSecondListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> respList = storeInfoList.getList();
                    showStoreDailog(respList);
                } else {
                    UiUtils.showToast(storeInfoList.getMessage(), PickUpComfirmActiviy.this);
                }
            }
        };
        // First step of the startup chain. On success the first store becomes the pickup store. If
        // both device coordinates differ from "0", its name is shown and the default address is
        // fetched, which continues the chain; otherwise the chain stops with a prompt to choose a
        // store.
        SubscriberOnNextListener<StoreInfoList> storeToAddressListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> respList = storeInfoList.getList();
                    StoreInfoResult storeInfoResult = respList.get(0);
                    storeInfoResultToStore = storeInfoResult;
                    String storeName = storeInfoResultToStore.getStoreName();
                    if (!str_x.equals("0") && !str_y.equals("0")) {
                        tvStoreName.setText(storeName);
                        HttpUtils.getInstance();
                        HttpUtils.getDefaultAddress(user.getUserId(), new ProgressSubscriber<>(addressListener, PickUpComfirmActiviy.this));
                    } else {
                        UiUtils.showToast("请选择门店", PickUpComfirmActiviy.this);
                    }
                } else {
                    // A failed lookup ends the chain, so no address, home store or default time is
                    // loaded.
                    distributionCash = 0;
                    UiUtils.showToast(storeInfoList.getMessage(), PickUpComfirmActiviy.this);
                }
            }
        };

        // Picks the default delivery slot from the server time. Pickers.getId is used as a
        // millisecond timestamp, as the one-hour addition below shows. When getTime is empty, no
        // slot is set and getName is toasted instead.
        SubscriberOnNextListener<CountResult> countResultListener = new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                long str2Long = CommonUtils.str2Long(countResult.getAdditional());
                Pickers pickers = UiUtils.getDefalutDistributionTime(str2Long);
                long shi_jian_chuo = pickers.getId();
                String m_d = DateUtils.transferLongM_d(shi_jian_chuo);
                String week = DateUtils.getWeek(shi_jian_chuo);
                if (TextUtils.isEmpty(pickers.getTime())) {
                    UiUtils.showToast(pickers.getName(), PickUpComfirmActiviy.this);
                } else {
                    String name = pickers.getName();
                    if (name.equals("立即送达")) {
                        // 60*60*1000 = 3,600,000 ms, so for the "立即送达" slot a timestamp at 14:20
                        // displays an arrival around 15:20.
                        shi_jian_chuo += 60 * 60 * 1000;
                        String hour_minute = DateUtils.transferLongHour_Minute(shi_jian_chuo);
                        String text = "立即配送，约" + hour_minute + "送达";
                        tvDistributionTime.setText(text);
                    } else {
                        // Other slots show the month-day text, the weekday and the slot name in
                        // parentheses.
                        String text = "" + m_d + " " + week + " " + "(" + name + ")";
                        tvDistributionTime.setText(text);
                    }
                    // The hint view gets getTime, which toCalculateDistribution and the
                    // home-delivery submit send as deliveryTime.
                    tv_distribution_time_hint.setText(pickers.getTime());
                }
            }
        };
        // Handles store lists for home delivery. On success the first store becomes
        // storeInfoResult, and its name is shown only in home mode. On failure the fee is zeroed,
        // but toCalculateDistribution still runs with any earlier store.
        storeInfoListSubscriberOnNextListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> respList = storeInfoList.getList();
                    storeInfoResult = respList.get(0);
                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                        if (null != storeInfoResult) {
                            String storeName = storeInfoResult.getStoreName();
                            tvStoreName.setText(storeName);
                        }
                    }
                    toCalculateDistribution();
                } else {
                    distributionCash = 0;
                    UiUtils.showToast(storeInfoList.getMessage(), PickUpComfirmActiviy.this);
                    toCalculateDistribution();
                }
                // Runs after both branches, so every reload of the home store also resets the
                // delivery time to the default slot, or toasts when there is none.
                OrderCenterHttpUtils.getInstance();
                OrderCenterHttpUtils.getSysTime(new ProgressSubscriber<>(countResultListener, PickUpComfirmActiviy.this));
            }
        };
        // Saved device coordinates, read as strings with "0" as the default; a missing preference
        // therefore fails the non-zero check in storeToAddressListener.
        str_x = PrefUtils.getString("latitude", "0", this);
        str_y = PrefUtils.getString("longitude", "0", this);
        HttpUtils.getInstance();
        HttpUtils.toGetStoreInfoAllList(str_x, str_y, new ProgressSubscriber<>(storeToAddressListener, PickUpComfirmActiviy.this));
        // setChecked only changes the radio state and does not fire the click listeners; the
        // pickup mode itself is set up by initView.
        rgFruitRepertory3.setChecked(true);
    }

    /**
     * Wires the address row, time row, store row and confirm button. The store row and confirm
     * button branch on receivingWay at click time, so what they do follows the current radio
     * selection.
     */
    @Override
    protected void initOnclick() {
        llAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickUpComfirmActiviy.this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("paydefault", true);
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                // The chosen address comes back through onActivityResult under the "AddressResult"
                // extra.
                startActivityForResult(intent, GET_ADDRESS);
            }
        });
        rlDistributionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        // Fetches stores for the picker dialog. Pickup mode searches near the saved device
        // coordinates; home mode searches near the delivery address when one is set, else near the
        // device coordinates. Warehouse mode does nothing here.
        llDistributionStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                    String latitude = PrefUtils.getString("latitude", "0", PickUpComfirmActiviy.this);
                    String longitude = PrefUtils.getString("longitude", "0", PickUpComfirmActiviy.this);
                    HttpUtils.getInstance();
                    HttpUtils.toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber<>(storeSecondListener, PickUpComfirmActiviy.this));
                } else if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                    if (addressBean == null) {
                        String latitude = PrefUtils.getString("latitude", "0", PickUpComfirmActiviy.this);
                        String longitude = PrefUtils.getString("longitude", "0", PickUpComfirmActiviy.this);
                        HttpUtils.getInstance();
                        HttpUtils.toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber<>(storeSecondListener, PickUpComfirmActiviy.this));
                    } else {
                        String x = addressBean.getAddressX();
                        String y = addressBean.getAddressY();
                        HttpUtils.getInstance();
                        HttpUtils.toGetStoreInfoAllList(x, y, new ProgressSubscriber<>(storeSecondListener, PickUpComfirmActiviy.this));
                    }
                }
            }
        });
        // Validates the current mode's selections and submits the order through
        // OrderCenterHttpUtils.toGetWareHouseListResultDetail. Only home and pickup modes have a
        // branch, so in warehouse mode a click submits nothing once the goods check passes.
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listGoodsListParam == null) {
                    UiUtils.showToast("商品信息为空", PickUpComfirmActiviy.this);
                    return;
                }
                // The checks run in order and stop at the first failure: delivery time, store,
                // address object, address id, then the fee-quote code.
                if (receivingWay == ReceivingWayType.toTheHome) {
                    String trim = tv_distribution_time_hint.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        UiUtils.showToast("请选择配送时间", PickUpComfirmActiviy.this);
                    } else if (storeInfoResult == null) {
                        UiUtils.showToast("请选择门店", PickUpComfirmActiviy.this);
                    } else if (addressBean == null) {
                        UiUtils.showToast("请选配送地址", PickUpComfirmActiviy.this);
                    } else if (TextUtils.isEmpty(addressBean.getAddressId())) {
                        UiUtils.showToast("请选配送地址", PickUpComfirmActiviy.this);
                    } else if (deliverNeedPayResultCode == -1) {
                        // This also catches the case where no quote has come back yet, because the
                        // code starts at -1 with the default message "创建订单失败！".
                        UiUtils.showToast(deliverNeedPayResultCodeMessage, PickUpComfirmActiviy.this);
                    } else {
                        CrPickNormalOrderParam normalOrder = new CrPickNormalOrderParam();
                        normalOrder.setStoreId(storeInfoResult.getStoreId());
                        normalOrder.setUserId(user.getUserId());
                        normalOrder.setAddressId(addressBean.getAddressId());
                        normalOrder.setOrderGoods(listGoodsListParam);
                        normalOrder.setNreceivingWay("toTheHome");
                        normalOrder.setDeliveryTime(trim);
                        // The fee is sent as the integer part of the last quote: 500.0 becomes
                        // "500", and after a failed quote it is "0".
                        normalOrder.setNdeliveryFee((int) distributionCash + "");
                        // Dismissed in onCompleted or onError; on success onNext also opens
                        // another screen and finishes this one.
                        progressAlertDialog.show();
                        OrderCenterHttpUtils.getInstance();
                        OrderCenterHttpUtils.toGetWareHouseListResultDetail(normalOrder, new Observer<NormalOrderResult>() {
                            @Override
                            public void onCompleted() {
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.showToast(e.getMessage(), PickUpComfirmActiviy.this);
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onNext(NormalOrderResult normalOrderResult) {
                                UiUtils.showLog("onNext" + normalOrderResult.toString());
                                if (normalOrderResult.getCode() == 0) {
                                    // A positive returned fee opens the payment screen, flagged
                                    // with ReceivingWayType.toTheWarehouse; otherwise the order
                                    // list opens directly.
                                    if (CommonUtils.strToDoble(normalOrderResult.getnDeliveryFee()) > 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", normalOrderResult);
                                        bundle.putSerializable("ReceivingWayType", ReceivingWayType.toTheWarehouse);
                                        UiUtils.openActivity(PickUpComfirmActiviy.this, PayComfirmActivity.class, bundle);
                                    } else {
                                        UiUtils.openActivity(PickUpComfirmActiviy.this, MyOrderActivity.class, null);
                                    }

                                    // Screens listening for "action_warehouse_fresh" are told to
                                    // refresh before this screen closes.
                                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(PickUpComfirmActiviy.this);
                                    Intent intent = new Intent("action_warehouse_fresh");
                                    instance.sendBroadcast(intent);
                                    finish();
                                } else if (normalOrderResult.getCode() == -1) {
                                    // Code -1 shows the server message and keeps the screen open
                                    // for another attempt.
                                    UiUtils.showToast(normalOrderResult.getMessage(), PickUpComfirmActiviy.this);
                                } else if (normalOrderResult.getCode() == -2) {
                                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                                        if (null != storeInfoResult) {
                                            UiUtils.showToast("亲，手慢了哦！" + storeInfoResult.getStoreName() + normalOrderResult.getMessage() + "已售完啦！", PickUpComfirmActiviy.this);
                                        }
                                    } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                                        if (null != storeInfoResultToStore) {
                                            UiUtils.showToast("亲，手慢了哦！" + storeInfoResultToStore.getStoreName() + normalOrderResult.getMessage() + "已售完啦！", PickUpComfirmActiviy.this);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else if (receivingWay == ReceivingWayType.toTheStore) {
                    // Pickup needs a chosen store and non-"0" coordinates; both failures show the
                    // same prompt.
                    if (storeInfoResultToStore == null) {
                        UiUtils.showToast("请选择门店", PickUpComfirmActiviy.this);
                    } else if (str_x.equals("0") || str_y.equals("0")) {
                        UiUtils.showToast("请选择门店", PickUpComfirmActiviy.this);
                    } else {
                        CrPickNormalOrderParam normalOrder = new CrPickNormalOrderParam();
                        normalOrder.setOrderGoods(listGoodsListParam);
                        normalOrder.setStoreId(storeInfoResultToStore.getStoreId());
                        normalOrder.setNreceivingWay("toTheStore");
                        normalOrder.setUserId(user.getUserId());
                        // Pickup orders carry no address, an empty delivery time and a fee of "0".
                        normalOrder.setDeliveryTime("");
                        normalOrder.setNdeliveryFee("0");
                        progressAlertDialog.show();
                        OrderCenterHttpUtils.getInstance();
                        OrderCenterHttpUtils.toGetWareHouseListResultDetail(normalOrder, new Observer<NormalOrderResult>() {
                            @Override
                            public void onCompleted() {
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.showToast(e.getMessage(), PickUpComfirmActiviy.this);
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onNext(NormalOrderResult normalOrderResult) {
                                UiUtils.showLog("onNext" + normalOrderResult.toString());
                                // On success the order list opens with the user and the same
                                // refresh broadcast is sent; this branch has no payment screen.
                                if (normalOrderResult.getCode() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("user", user);
                                    UiUtils.openActivity(PickUpComfirmActiviy.this, MyOrderActivity.class, bundle);
                                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(PickUpComfirmActiviy.this);
                                    Intent intent = new Intent("action_warehouse_fresh");
                                    instance.sendBroadcast(intent);
                                    finish();
                                } else if (normalOrderResult.getCode() == -1) {
                                    UiUtils.showToast(normalOrderResult.getMessage(), PickUpComfirmActiviy.this);
                                } else if (normalOrderResult.getCode() == -2) {
                                    if (null != storeInfoResultToStore) {
                                        UiUtils.showToast("亲，手慢了哦！" + storeInfoResultToStore.getStoreName() + normalOrderResult.getMessage() + "已售完啦！", PickUpComfirmActiviy.this);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Assigned in initData and used by the store row's click handler to open the picker dialog.
     */
    SubscriberOnNextListener<StoreInfoList> storeSecondListener;

    /**
     * Registers the fee-refresh receiver and installs a custom title bar whose back button
     * finishes the activity. Also wires the close button of the delivery notice.
     */
    @Override
    protected void initTitleView() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_distribution_fresh");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        View view = View.inflate(PickUpComfirmActiviy.this, R.layout.account_bottomsheet_right, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView tvTitleName = (TextView) view.findViewById(R.id.tv_leftback);
        RelativeLayout rlLeftBack = (RelativeLayout) view.findViewById(R.id.rl_left_back);
        LinearLayout llRootView = (LinearLayout) view.findViewById(R.id.ll_root_view);
        llRootView.setBackgroundResource(R.color.window_background_grey);
        tvTitleName.setText("确认订单");
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlDistributionTextDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDistributionText.setVisibility(View.GONE);
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setCustomView(view, layoutParams);
        // The custom view's parent is cast to Toolbar and its insets are cleared so the title bar
        // spans the full width; the cast depends on the support action bar being backed by a
        // Toolbar.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * Starts the screen in pickup mode and attaches the three radio buttons' click listeners. Each
     * listener sets row visibility and receivingWay and refreshes the labels; only the
     * home-delivery button requests a new fee quote.
     */
    @Override
    protected void initView() {
        // Same view setup as the pickup radio button below, so the screen opens in pickup mode
        // whatever start value the field had.
        rlDistributionTime.setVisibility(View.GONE);
        llAddressEdit.setVisibility(View.INVISIBLE);
        llAddressEdit.setVisibility(View.GONE);
        llDistributionStore.setVisibility(View.VISIBLE);
        llDistributionTime.setVisibility(View.VISIBLE);
        tvDistribution.setText("门店地址");
        tvGetStore.setText("提货门店");
        tvStorteAddress.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        tvDistributionTime.setVisibility(View.INVISIBLE);
        receivingWay = ReceivingWayType.toTheStore;
        calculateCash();
        // Home delivery shows the notice, address and time rows, then requests a fee.
        // calculateCash runs at once with the previous fee, and the quote response refreshes the
        // labels again.
        rgFruitRepertory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.showToast("请注意，配送地址为默认地址!", PickUpComfirmActiviy.this);
                rlDistributionText.setVisibility(View.VISIBLE);
                rlDistributionTime.setVisibility(View.VISIBLE);
                llAddressEdit.setVisibility(View.VISIBLE);
                llDistributionStore.setVisibility(View.VISIBLE);
                llDistributionTime.setVisibility(View.VISIBLE);
                tvDistribution.setText("配送时间");
                ivRight.setVisibility(View.VISIBLE);
                tvStorteAddress.setVisibility(View.GONE);
                tvDistributionTime.setVisibility(View.VISIBLE);
                receivingWay = ReceivingWayType.toTheHome;
                toCalculateDistribution();
                calculateCash();
                if (storeInfoResult != null) {
                    tvStoreName.setText(storeInfoResult.getStoreName());
                }
            }
        });
        // Warehouse mode hides the address, store and time rows; calculateCash leaves the fee and
        // total labels unchanged in this mode.
        rgFruitRepertory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDistributionText.setVisibility(View.GONE);
                llAddressEdit.setVisibility(View.INVISIBLE);
                llDistributionStore.setVisibility(View.INVISIBLE);
                llDistributionTime.setVisibility(View.INVISIBLE);
                llAddressEdit.setVisibility(View.GONE);
                llDistributionStore.setVisibility(View.GONE);
                llDistributionTime.setVisibility(View.GONE);
                receivingWay = ReceivingWayType.toTheWarehouse;
                calculateCash();
            }
        });
        // Pickup mode restores the pickup store's name, since tvStoreName is shared with home
        // delivery, and shows a zero fee.
        rgFruitRepertory3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDistributionText.setVisibility(View.GONE);
                rlDistributionTime.setVisibility(View.GONE);
                llAddressEdit.setVisibility(View.INVISIBLE);
                llAddressEdit.setVisibility(View.GONE);
                llDistributionStore.setVisibility(View.VISIBLE);
                llDistributionTime.setVisibility(View.VISIBLE);
                tvDistribution.setText("门店地址");
                tvGetStore.setText("提货门店");
                tvStorteAddress.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                tvDistributionTime.setVisibility(View.INVISIBLE);
                receivingWay = ReceivingWayType.toTheStore;
                if (storeInfoResultToStore != null) {
                    tvStoreName.setText(storeInfoResultToStore.getStoreName());
                }
                calculateCash();
            }
        });

    }

    /**
     * Applies the address picked in AddressActivity and reloads nearby stores for it, which in
     * turn requotes the fee and resets the delivery time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for this request code is applied, whatever its resultCode.
        if (requestCode == GET_ADDRESS && null != data) {
            addressBean = (AddressResult) data.getExtras().getSerializable("AddressResult");
            String building = addressBean.getDeliveryAddress();
            tvReceiverMan.setText(addressBean.getDeliveryName());
            tvReceiverPhonenumber.setText(addressBean.getDeliveryMobile());
            tvReceiveAddress.setText(building);
            String x = addressBean.getAddressX();
            String y = addressBean.getAddressY();
            HttpUtils.getInstance();
            HttpUtils.toGetStoreInfoAllList(x, y, new ProgressSubscriber<>(storeInfoListSubscriberOnNextListener, PickUpComfirmActiviy.this));
        }
    }

    /**
     * Unregisters the receiver added in initTitleView, so broadcasts stop triggering fee quotes
     * once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Supplies the layout id and applies the light AppCompat theme as a side effect. A theme
     * affects only views inflated after setTheme, so this must run before the content view is
     * inflated.
     */
    @Override
    protected int returnRelayout() {
        setTheme(R.style.Theme_AppCompat_light);
        return R.layout.activity_pickup_comfirm;
    }
}
