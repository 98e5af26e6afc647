/*
 * Confirms an order before payment: it loads the signed-in user's default address, asks the server
 * for the stores nearest the saved location, and only then fills the screen, queries the best
 * coupon and attaches the click listeners. The receiving way (home delivery, transfer warehouse or
 * store pickup), the coupon, the delivery fee and the time slot live in shared fields such as
 * receivingWay, shouldLastPrice, distributeMoney, tag, storeId, couponFee, entityId and
 * distribution_time, which the listeners and network callbacks read and overwrite. The confirm
 * button checks those fields for the chosen receiving way and sends either a normal order or a
 * three-step flash-sale order. After success the cart table is cleared and PayComfirmActivity is
 * opened.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.selterel.seefood.adapter.StoreInfoListAdapter;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.ActivityPayType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.input.FlashRecordParam;
import com.selterel.seefood.modle.present.input.OrderGoodsListParam;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.modle.present.output.CountFlashResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CouponBestOneResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.ui.activity.me.AddressActivity;
import com.selterel.seefood.ui.activity.me.UseFavorableActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 确认订单界面
 */
public class PayActivity extends Activity {

    @BindView(R.id.rl_layout)
    LinearLayout llLayout;
    LinearLayout llRootView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan;
    @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    /**
     * Confirm button; its listener is attached in initOnclick, which runs only after both the
     * default address and the nearest store have loaded.
     */
    @BindView(R.id.btn_comfirm)
    Button btComfirm;

    /**
     * Receiving-way choices wired in initOnclick: button 1 is home delivery, 2 the transfer
     * warehouse, 3 store pickup.
     */
    @BindView(R.id.rg_fruit_repertory)
    RadioGroup rgFruitRepertory;
    @BindView(R.id.rg_fruit_repertory1)
    RadioButton rgFruitRepertory1;
    @BindView(R.id.rg_fruit_repertory2)
    RadioButton rgFruitRepertory2;
    @BindView(R.id.rg_fruit_repertory3)
    RadioButton rgFruitRepertory3;
    /**
     * Tapping opens the coupon picker with request code 11.
     */
    @BindView(R.id.rl_favorable)
    RelativeLayout rlFavorable;

    @BindView(R.id.tv_favorable_hint)
    TextView tvFavorableHint;

    /**
     * Time and store rows; showToTheHome, showToTheStore and showToTheWarehouse change their
     * visibility with the receiving way.
     */
    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime;
    @BindView(R.id.rl_distribution_time)
    RelativeLayout rlDistributionTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rl_atore_name)
    RelativeLayout rlAtoreName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_get_store)
    TextView tvGetStore;
    @BindView(R.id.tv_storte_address)
    TextView tvStorteAddress;
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit;

    /**
     * tv_favorable_money shows the discount amount; tv_discount_money shows the delivery fee
     * inside rlDistributionMoney, which is visible only when the fee is added for home delivery.
     */
    @BindView(R.id.tv_favorable_money)
    TextView tv_favorable_money;
    @BindView(R.id.tv_discount_money)
    TextView tv_discount_money;
    @BindView(R.id.rl_distribution_money)
    RelativeLayout rlDistributionMoney;


    /**
     * Payable amount written as a plain double string; the confirm button parses this text back to
     * a number, so it has to stay numeric with no currency sign.
     */
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;
    /**
     * Time-slot group of the most recently opened delivery-time dialog, reassigned each time
     * showTimeDailog runs.
     */
    RadioGroup rg_time;
    /**
     * Request code for AddressActivity, matched in onActivityResult.
     */
    int GET_ADDRESS = 0;
    /**
     * Chosen slot as "date,index", where index 0 is 9:00-12:00, 1 is 12:00-18:00 and 2 is
     * 18:00-20:00; it is empty until a slot is picked, and home delivery refuses to submit while
     * it is empty.
     */
    String distribution_time = "";

    /**
     * Shared progress dialog created by the store-row click and dismissed by the store-list
     * callbacks.
     */
    ProgressAlertDialog progressAlertDialog;
    /**
     * Starts as home delivery; showToTheHome, showToTheStore and showToTheWarehouse switch it, and
     * the confirm button branches on it.
     */
    ReceivingWayType receivingWay = ReceivingWayType.toTheHome;
    /**
     * Id of the chosen store: first set from the nearest store in onCreate, then replaced by a
     * pick in the store dialog.
     */
    String storeId;
    /**
     * Coupon entity id and fee, "0" until the best-coupon request returns code 0; both go into the
     * order parameters, and entityId is also passed to the coupon picker.
     */
    String entityId = "0";
    String couponFee = "0";


    /**
     * Latitude and longitude strings, read from preferences in initData and replaced by the
     * coordinates of an address returned from AddressActivity; the store-list requests use them.
     */
    String map_latitude_x;
    String map_latitude_y;

    /**
     * Address from the default-address request or from AddressActivity; it is assigned even when
     * the request's code is not 0, which is why home delivery also checks that its delivery
     * address is non-empty.
     */
    AddressResult payDefaultAddressBean;


    /**
     * Goods total from the "totoal_goodsPrice" extra; it feeds the display, the coupon lookup, the
     * payable amount and the "cash" value of flash-sale orders.
     */
    String  sPopTotal;
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Null or empty for cart orders; equal to the string of ActivityPayType.panicbuying for a
     * flash-sale purchase, which switches both the discount display and the order path.
     */
    String activitypaytype;
    /**
     * Flash-sale goods from the "flashGoods" extra; its prices give the shown discount and its
     * flashsaleId drives the flash-sale order requests.
     */
    GoodsResult goodsResult;
    /**
     * Cart table, emptied after an order succeeds.
     */
    ShoppCartDao shoppCartDao;//数据库

    /**
     * Goods passed in under "list" and sent unchanged as the order goods.
     */
    List<GoodsResult> list;
    private List<OrderGoodsListParam> list_goodsListParam;
    private static final String TAG = "PayActivity";
    private UserSqliteDao userSqliteDao;
    UserInfoBean user;

    /**
     * userId is the logged-in user's id from onCreate; distanc is the nearest store's distance in
     * km as a string, parsed in initData.
     */
    String userId;
    String distanc;
    /**
     * Delivery fee, either 0 or 4; it becomes 4 only when the payable amount is at least 38 and
     * the store is more than 2 km away.
     */
    double distributeMoney = 0;
    /**
     * Payable amount after the coupon and before any delivery fee.
     */
    double shouldLastPrice;
    /**
     * Receiving way as a string ("ToTheHome", "ToTheWarehouse" or "ToTheStore"); the coupon
     * callback adds the fee to the display only when this is "ToTheHome".
     */
    String pickGoodWay;
    /**
     * Which set of slots the time dialog last showed: 0 all today, 1 from today's 12:00 slot, 2
     * from today's 18:00 slot, 4 all tomorrow. It is static, so every instance of this activity
     * shares it.
     */
    static int i_distribution = 0;
    /**
     * Tomorrow's date string, used for slots that roll over to the next day.
     */
    String sTimestamp;

    /**
     * Records how the fee of 4 was set: "ToTheHome" when it was added to the display, "money" when
     * it was only recorded; showToTheStore and showToTheWarehouse read it.
     */
    String tag = "moneys";
    /**
     * Nearest store from the onCreate lookup.
     */
    StoreInfoResult storeInfoResult;
    ProgressDialog pd;
    /**
     * Displayed payable amount times 100, e.g. "44.0" gives 4400.0; it is sent as "cash" for
     * normal orders.
     */
    double mConfirmtoal;
    private  AlertDialog dialog;
    /**
     * Today's date string from CommonUtils.getBeiJinTime; it prefixes today's slots and is joined
     * with clock times to build the slot cutoffs.
     */
    String beiJinTime;
    private GridPasswordView gpv_recharge;
    private Button bt_comfirm_password;
    private String comfirmPassword;

    private String userCurrency;
    /**
     * Asks the server for the best coupon for this user, total and store, then recomputes the
     * payable amount and the delivery fee for the given store distance in km. With code 0 the
     * coupon fields are stored and the total minus the coupon fee becomes shouldLastPrice;
     * otherwise the total alone is used and the label shows that no coupon applies. Errors are
     * dropped, so earlier values remain.
     */
    final void getOrderCouponsResult(String userId, String sPopTotal, String storeId, final double distance) {
        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.toGetOrderCouponsResult(userId, sPopTotal, storeId, new Observer<CouponBestOneResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CouponBestOneResult couponBestOneResult) {

                if(couponBestOneResult.getCode() == 0){

                    couponFee = couponBestOneResult.getCouponFee();
                    entityId = String.valueOf(couponBestOneResult.getEntityId());
                    // toCalculateYuan formats the coupon fee for display, while the subtraction
                    // below uses couponFee as the server returned it.
                    final String moneyOfFavorable = CommonUtils.toCalculateYuan(couponFee);
                    shouldLastPrice = Double.parseDouble(CommonUtils.subtractDoubeToStr(sPopTotal, couponFee + ""));//最后金额
                    // Posted with runOnUiThread so the view changes run on the main thread,
                    // whatever thread delivers onNext.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvFavorableHint.setText("-¥" + moneyOfFavorable);
                            tvFavorableHint.setTextColor(Color.parseColor("#ea5728"));
                            tvShouldOrderCash.setText(shouldLastPrice + "");
                            tv_favorable_money.setText("¥" + CommonUtils.toCalculateYuan(couponFee + ""));
                            rlDistributionMoney.setVisibility(View.GONE);

                            // Example: a payable amount of 40.0 at 3 km with home delivery gives a
                            // fee of 4, shown in its row, and 44.0 payable.
                            if (shouldLastPrice >= 38 && distance > 2 && pickGoodWay.equals("ToTheHome") ) {
                                distributeMoney = 4;
                                tag="ToTheHome";
                                rlDistributionMoney.setVisibility(View.VISIBLE);
                                tv_discount_money.setText("¥" + distributeMoney);
                                double  v = shouldLastPrice + distributeMoney;
                                tvShouldOrderCash.setText(v + "");

                            } else if (shouldLastPrice >= 38 && distance > 2) {
                                distributeMoney = 4;
                                tag="money";
                                rlDistributionMoney.setVisibility(View.GONE);

                            } else if (distance < 2) {
                                distributeMoney = 0;
                            }else {
                                rlDistributionMoney.setVisibility(View.GONE);
                                rgFruitRepertory3.setChecked(true);
                                rgFruitRepertory1.setChecked(false);
                                showToTheStore();
                            }




                        }

                    });
                }else{
                    // Without a coupon, the total passed through toCalculateYuan becomes the
                    // payable amount; these views are updated directly in onNext.
                    shouldLastPrice = Double.parseDouble(CommonUtils.toCalculateYuan(sPopTotal));
                    rlDistributionMoney.setVisibility(View.GONE);
                    // Same fee rule as the coupon branch: 50.0 at 3 km with home delivery shows
                    // 54.0.
                    if (shouldLastPrice >= 38 && distance > 2 && pickGoodWay.equals("ToTheHome") ) {
                        distributeMoney = 4;
                        tag="ToTheHome";
                        rlDistributionMoney.setVisibility(View.VISIBLE);
                        tv_discount_money.setText("¥" + distributeMoney);
                        double  v = shouldLastPrice + distributeMoney;
                        tvShouldOrderCash.setText(v + "");

                    } else if (shouldLastPrice >= 38 && distance > 2) {
                        distributeMoney = 4;
                        tag="money";
                        rlDistributionMoney.setVisibility(View.GONE);
                        tvShouldOrderCash.setText(shouldLastPrice + "");

                    } else if (shouldLastPrice >= 38 && distance < 2) {
                        distributeMoney = 0;
                        rgFruitRepertory3.setChecked(false);
                        rgFruitRepertory1.setChecked(true);
                        tvShouldOrderCash.setText(shouldLastPrice  + "");
                    } else {
                        distributeMoney = 0;
                        rlDistributionMoney.setVisibility(View.GONE);
                        rgFruitRepertory3.setChecked(true);
                        rgFruitRepertory1.setChecked(false);
                        showToTheStore();
                        tvShouldOrderCash.setText(shouldLastPrice  + "");
                    }


                    // The label and the discount show that no coupon applies.
                    tvFavorableHint.setText("无可用");
                    tvFavorableHint.setTextColor(Color.parseColor("#666666"));
                    tv_favorable_money.setText("¥ 0");
                }

            }
        });
    }

    /**
     * Looks up the stores near the given coordinates and shows the first one's name and distance;
     * storeId is not changed here.
     */
    private void getStoreAddressDistance(String latitude, String longitude) {

        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.toGetStoreInfoList(latitude, longitude, new Observer<StoreInfoList>() {
            @Override
            public void onCompleted() {
                Log.i("MYTAG", "onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                Log.i("MYTAG", "Throwable:" + e.toString());

            }

            @Override
            public void onNext(StoreInfoList storeInfoList) {
                // Dismisses the shared progressAlertDialog field before the result is checked.
                progressAlertDialog.dismiss();
                // Needs code 0 and a non-empty list, since only the first entry is read.
                if (storeInfoList.getCode() == 0 && !CommonUtils.isListEmpty(storeInfoList.getList())) {
                    Log.i("MYTAG", "Throwable:" + storeInfoList.toString());
                    StoreInfoResult storeInfoResult = storeInfoList.getList().get(0);
                    String storenName = storeInfoResult.getStoreName();
                    String distanceS = storeInfoResult.getDistance();
                    tvStoreName.setText(storenName + " (" + distanceS + "km)");
                }
            }
        });


    }

    /**
     * Fetches the stores near the given coordinates and opens the picker dialog with them; a code
     * other than 0 opens nothing.
     */
    final void getStoreDistance(String latitude, String longitude) {

        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.toGetStoreInfoList(latitude, longitude, new Observer<StoreInfoList>() {
            @Override
            public void onCompleted() {
                Log.i("MYTAG", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MYTAG", "Throwable:" + e.toString());

            }

            @Override
            public void onNext(StoreInfoList storeInfoList) {
                progressAlertDialog.dismiss();
                if (storeInfoList.getCode() == 0) {
                    Log.i("MYTAG", "Throwable:" + storeInfoList.toString());
                    List<StoreInfoResult> list = storeInfoList.getList();
                    showStoreDailog(list);
                }
            }
        });

    }

    /**
     * Sets the starting coordinates and the discount line. For a flash-sale item the discount is
     * the goods price minus the sale price; otherwise the best-coupon request runs once user,
     * total and store are all non-empty. initView has to run first, because it sets
     * activitypaytype, goodsResult and sPopTotal.
     */
    void initData() {
        // "0" is the fallback when no location has been saved.
        map_latitude_x = PrefUtils.getString("latitude", "0", PayActivity.this);
        map_latitude_y = PrefUtils.getString("longitude", "0", PayActivity.this);
        if (!TextUtils.isEmpty(activitypaytype)) {

            if (activitypaytype.equals(ActivityPayType.panicbuying.toString())) {//抢购商品
                String saleprice = goodsResult.getSalePrice();
                // E.g. a goods price of 20 and a sale price of 15 give a discount of 5, formatted
                // by subtractDoubeToStr.
                String discount = CommonUtils.subtractDoubeToStr(goodsResult.getGoodsPrice(), saleprice);
                tv_favorable_money.setText("¥ " + discount);
            } else {
                tv_favorable_money.setText("¥ 0.0");

                //根据userId，sPopTotal，storeId查询优惠券
                if (!userId.isEmpty() && !sPopTotal.isEmpty() && !storeId.isEmpty()) {
                    // distanc is the first store's distance string from onCreate;
                    // Double.parseDouble throws NumberFormatException if it is not numeric.
                    double v = Double.parseDouble(distanc);
                    // Set before the request because the coupon callback adds the fee to the
                    // display only for "ToTheHome".
                    pickGoodWay = "ToTheHome";
                    getOrderCouponsResult(userId, sPopTotal, storeId, v);
                }
            }
        } else {//正常添加购物车的商品

            tv_favorable_money.setText("¥ 0.0");

            //根据userId，sPopTotal，storeId查询优惠券
            if (!userId.isEmpty() && !sPopTotal.isEmpty() && !storeId.isEmpty()) {
                double v = Double.parseDouble(distanc);
                pickGoodWay = "ToTheHome";
                getOrderCouponsResult(userId, sPopTotal, storeId, v);
            }


        }
    }

    //单机监听
    void initOnclick() {

        // The coupon picker gets the total, the store id and the current entity id; its answer
        // comes back to onActivityResult with request code 11.
        rlFavorable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("totoalPrice", sPopTotal);
                bundle.putString("stroId", storeId);
                bundle.putString("entityId", entityId);
                //跳转到优惠券选中优惠界面
                UiUtils.openActivityForResult(PayActivity.this, UseFavorableActivity.class, bundle, 11);

            }
        });

        //跳转到提货门店的地址
        llDistributionStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ProgressAlertDialog replaces the shared field, and getStoreDistance
                // dismisses it when the list arrives.
                progressAlertDialog = new ProgressAlertDialog(PayActivity.this);
                progressAlertDialog.show();
                getStoreDistance(map_latitude_x, map_latitude_y);
            }
        });
        rgFruitRepertory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home delivery is allowed only from a payable amount of 38; below that the check
                // moves back to store pickup, e.g. 30.0 keeps pickup.
                if (shouldLastPrice < 38) {
                    rgFruitRepertory3.setChecked(true);
                    rgFruitRepertory1.setChecked(false);
                } else {

                    showToTheHome();
                    pickGoodWay = "ToTheHome";
                }
            }
        });
        //到中转仓
        rgFruitRepertory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showToTheWarehouse();
                pickGoodWay = "ToTheWarehouse";
            }
        });
        rgFruitRepertory3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickGoodWay = "ToTheStore";
                showToTheStore();
            }
        });


        // AddressActivity gets the user and paydefault true; the picked address comes back under
        // "AddressResult" with request code GET_ADDRESS.
        llAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到编辑地址界面
                Intent intent = new Intent(PayActivity.this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                bundle.putBoolean("paydefault", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, GET_ADDRESS);
            }
        });


        rlDistributionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showTimeDailog();

            }
        });

        // Checks what the current receiving way needs, fills a CrNormalOrderParam, and sends it
        // through the flash-sale path when activitypaytype is panicbuying, or the normal path
        // otherwise. Each missing item shows a toast and stops the submit.
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The displayed text is parsed back, so the amount sent includes any fee added to
                // it; e.g. "44.0" gives 4400.0.
                double v = Double.parseDouble(tvShouldOrderCash.getText().toString());
                mConfirmtoal = v*100;
                // Sets the "videopay" preference to true on every confirm tap, before any check.
                PrefUtils.putBoolean("videopay", true, PayActivity.this);
                pd = new ProgressDialog(PayActivity.this);
                pd.setCanceledOnTouchOutside(false);
                // 生产新的订单中心订单
                final CrNormalOrderParam crNormalOrderParam = new CrNormalOrderParam();

                // Home delivery needs an address with a delivery address, a time slot, a store and
                // a user id.
                if (receivingWay.equals(ReceivingWayType.toTheHome)) {//为了判断地址是否设置
                    if (payDefaultAddressBean == null) {
                        UiUtils.showToast("请选择默认地址！", PayActivity.this);
                        return;
                    }

                    if (TextUtils.isEmpty(payDefaultAddressBean.getDeliveryAddress())) {

                        UiUtils.showToast("您还没有设置默认地址！", PayActivity.this);
                        return;
                    }


                    if (TextUtils.isEmpty(distribution_time)) {
                        UiUtils.showToast("请选择配送时间", PayActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(storeId)) {
                        UiUtils.showToast("请选择配送门店", PayActivity.this);
                        return;
                    }

                    // This local userId comes from the address and shadows the field that the
                    // other two branches use.
                    String userId = payDefaultAddressBean.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", PayActivity.this);
                        return;
                    }
                    crNormalOrderParam.setAddressId(payDefaultAddressBean.getAddressId());
                    crNormalOrderParam.setBuyUserId(userId);
                    crNormalOrderParam.setDeliveryTime(distribution_time);
                    crNormalOrderParam.setnReceivingWay(receivingWay);
                    crNormalOrderParam.setOrderGoods(list);
                    crNormalOrderParam.setStoreId(storeId);

                    crNormalOrderParam.setCouponFee(couponFee);
                    crNormalOrderParam.setEntityId(entityId);

                    if (!TextUtils.isEmpty(activitypaytype)) {
                        if (activitypaytype.equals(ActivityPayType.panicbuying.toString())) {
                            toCreatePaincOrder(crNormalOrderParam, userId);

                        } else {
                            toCreateNormalOrlder(crNormalOrderParam);

                        }

                    } else {
                        toCreateNormalOrlder(crNormalOrderParam);

                    }


                } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {// 到店自提

                    // Store pickup needs a store and the logged-in user id; no address or time is
                    // checked, so distribution_time may be empty.
                    if (TextUtils.isEmpty(storeId)) {
                        UiUtils.showToast("请选择配送门店", PayActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录！", PayActivity.this);
                        return;
                    }
                    crNormalOrderParam.setCouponFee(couponFee);
                    crNormalOrderParam.setEntityId(entityId);

                    crNormalOrderParam.setBuyUserId(userId);
                    crNormalOrderParam.setDeliveryTime(distribution_time);
                    crNormalOrderParam.setnReceivingWay(receivingWay);

                    crNormalOrderParam.setStoreId(storeId);
                    crNormalOrderParam.setOrderGoods(list);

                    if (!TextUtils.isEmpty(activitypaytype)) {
                        if (activitypaytype.equals(ActivityPayType.panicbuying.toString())) {
                            toCreatePaincOrder(crNormalOrderParam, userId);

                        } else {
                            toCreateNormalOrlder(crNormalOrderParam);

                        }

                    } else {
                        toCreateNormalOrlder(crNormalOrderParam);

                    }
                } else {//到中转仓
                    // The warehouse needs only the user id; storeId and distribution_time go in as
                    // they are.
                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录！", PayActivity.this);
                        return;
                    }
                    crNormalOrderParam.setCouponFee(couponFee);
                    crNormalOrderParam.setEntityId(entityId);

                    crNormalOrderParam.setBuyUserId(userId);
                    crNormalOrderParam.setDeliveryTime(distribution_time);
                    crNormalOrderParam.setnReceivingWay(receivingWay);

                    crNormalOrderParam.setOrderGoods(list);
                    crNormalOrderParam.setStoreId(storeId);
                    if (!TextUtils.isEmpty(activitypaytype)) {
                        if (activitypaytype.equals(ActivityPayType.panicbuying.toString())) {
                            toCreatePaincOrder(crNormalOrderParam, userId);

                        } else {
                            toCreateNormalOrlder(crNormalOrderParam);

                        }

                    } else {
                        toCreateNormalOrlder(crNormalOrderParam);

                    }

                }
            }
        });

        // The back arrow closes the screen without creating an order.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    //初始title
    void initTitleView() {
        tvTitle.setText("订单确认");

    }

    //初始化数据
    void initView() {
        // Reads the caller's extras: "type" decides whether the warehouse option shows, "custom"
        // hiding it and "normal" showing it; "type" has to be present, since equals is called on
        // it.
        Bundle extras = getIntent().getExtras();
        String type = extras.getString("type");
        sPopTotal = extras.getString("totoal_goodsPrice");
        activitypaytype = extras.getString("activitypaytype");
        goodsResult = (GoodsResult) extras.getSerializable("flashGoods");

        list = (List<GoodsResult>) extras.getSerializable("list");

        if (type.equals("custom")) {
            rgFruitRepertory2.setVisibility(View.GONE);

        } else if (type.equals("normal")) {
            rgFruitRepertory2.setVisibility(View.VISIBLE);
        }

        // Builds one OrderGoodsListParam per goods entry with a non-zero number, holding its
        // amount and barcode id as strings; entries with number 0 are skipped.
        if (list != null) {
            list_goodsListParam = new ArrayList<>();
            for (GoodsResult goodsResultTmp : list) {
                if (goodsResultTmp.getNumber() != 0) {
                    OrderGoodsListParam orderGoodsListParam = new OrderGoodsListParam();
                    orderGoodsListParam.setAmount("" + goodsResultTmp.getNumber());
                    orderGoodsListParam.setBarcodeId("" + goodsResultTmp.getBarcodeId());
                    list_goodsListParam.add(orderGoodsListParam);
                }
            }
        }

        // The original total, shown before any coupon or fee.
        String s = CommonUtils.toCalculateYuan(sPopTotal);

        tvOrderCash.setText("¥" + s);

    }


    //弹出框

    void showStoreDailog(final List<StoreInfoResult> list) {
        // Store picker: a RecyclerView of the given stores inside an AlertDialog.
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        final AlertDialog dialog = mAlertDialog;
        View child = LayoutInflater.from(this).inflate(R.layout.recycleview_layout, null);

        // show() runs before setContentView so that the dialog's own layout, installed when it is
        // first shown, does not replace the list.
        dialog.show();

        RecyclerView recyclerView = (RecyclerView) child.findViewById(R.id.storesRecylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StoreInfoListAdapter adapter = new StoreInfoListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        dialog.setContentView(child);

        adapter.setOnItemClick(new StoreInfoListAdapter.OnItemClick() {
            // Picking a store updates the name, storeId and distance, closes the dialog, and
            // reruns the coupon request so that the fee and receiving way are recomputed for the
            // new distance; e.g. moving from 1 km to 3 km on a 40.0 home order adds the fee of 4.
            @Override
            public void onItemClick(int position) {
                String distanceS = list.get(position).getDistance();
                // Throws NumberFormatException if the store's distance is not numeric.
                double distance = Double.parseDouble(distanceS);

                tvStoreName.setText(list.get(position).getStoreName() + " (" + distanceS + "km)");
                storeId = list.get(position).getStoreId();
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!userId.isEmpty() && !sPopTotal.isEmpty() && !storeId.isEmpty()) {
                    getOrderCouponsResult(userId, sPopTotal, storeId, distance);
                }


            }
        });
    }

    //选择配送时间
    void showTimeDailog() {
        // Builds three slot buttons, starting from the first slot whose end is more than 30
        // minutes away and rolling over to tomorrow, and records the choice in distribution_time
        // and tvDistributionTime.
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        final AlertDialog dialog = mAlertDialog;
        View child = LayoutInflater.from(this).inflate(R.layout.distribition_timeul_dailog_layout, null);

        beiJinTime = CommonUtils.getBeiJinTime();//北京时间


        long timestampTime = CommonUtils.getTimestampLong();
        // 24*60*60*1000 is 86,400,000 ms, one day ahead, which gives tomorrow's date.
        sTimestamp = CommonUtils.transferLongToDateYMDDistribution(timestampTime + 24 * 60 * 60 * 1000);


        String time12 = beiJinTime + " 12:00";
        String time18 = beiJinTime + " 18:00";
        String time20 = beiJinTime + " 20:00";

        long lTime12 = CommonUtils.convertTimeToLongDistribution(time12);
        long ltime18 = CommonUtils.convertTimeToLongDistribution(time18);
        long ltime20 = CommonUtils.convertTimeToLongDistribution(time20);

        // Each cutoff is 30 minutes (1,800,000 ms) before its slot ends: 11:30, 17:30 and 19:30.
        long halan12 = lTime12 - 30 * 60 * 1000;//12:00
        long halan18 = ltime18 - 30 * 60 * 1000;//18:00
        long halan20 = ltime20 - 30 * 60 * 1000;


        final RadioButton child1 = (RadioButton) child.findViewById(R.id.time_1);
        final RadioButton child2 = (RadioButton) child.findViewById(R.id.time_2);

        RadioButton child3 = (RadioButton) child.findViewById(R.id.time_3);


        // Example: at 11:45 the time is past 11:30 but before 17:30, so the buttons read today
        // 12:00-18:00, today 18:00-20:00 and tomorrow 9:00-12:00, and i_distribution is 1.
        // Comparisons are strict, so a time exactly at a cutoff matches no branch: the buttons
        // keep their layout text and i_distribution keeps its last value.
        if (timestampTime < halan12) {
            child1.setText(beiJinTime + "     9:00-12:00");
            child2.setText(beiJinTime + "     12:00-18:00");
            child3.setText(beiJinTime + "     18:00-20:00");
            i_distribution = 0;

        } else if (timestampTime > halan12 && timestampTime < halan18) {
            child1.setText(beiJinTime + "     12:00-18:00");
            child2.setText(beiJinTime + "     18:00-20:00");
            child3.setText(sTimestamp + "      9:00-12:00");
            i_distribution = 1;

        } else if (timestampTime > halan18 && timestampTime < halan20) {
            child1.setText(beiJinTime + "     18:00-20:00");
            child2.setText(sTimestamp + "     9:00-12:00");
            child3.setText(sTimestamp + "     12:00-18:00");
            i_distribution = 2;

        } else if (timestampTime > halan20) {
            child1.setText(sTimestamp + "     9:00-12:00");
            child2.setText(sTimestamp + "     12:00-18:00");
            child3.setText(sTimestamp + "     18:00-20:00");
            // The value 4, not 3, marks the all-tomorrow set, and the listener below matches these
            // exact values.
            i_distribution = 4;
        }


        dialog.show();

        // Content is set on the window after show(), as with the store picker.
        dialog.getWindow().setContentView(child);

        rg_time = (RadioGroup) child.findViewById(R.id.rg_time);

        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button and i_distribution together give the date and slot index;
                // e.g. i_distribution 2 with the third button gives tomorrow with ",1",
                // 12:00-18:00.
                switch (rg_time.getCheckedRadioButtonId()) {
                    case R.id.time_1:
                        if (i_distribution == 0) {//12:00之前
                            distribution_time = beiJinTime + ",0";
                            tvDistributionTime.setText(beiJinTime + " 9:00-12:00");

                        } else if (i_distribution == 1) {//12:00-18:00
                            distribution_time = beiJinTime + ",1";
                            tvDistributionTime.setText(beiJinTime + " 12:00-18:00");
                        } else if (i_distribution == 2) {//18:00-20:00
                            distribution_time = beiJinTime + ",2";
                            tvDistributionTime.setText(beiJinTime + " 18:00-20:00");
                        } else if (i_distribution == 4) {
                            distribution_time = sTimestamp + ",0";
                            tvDistributionTime.setText(sTimestamp + " 9:00-12:00");
                        }
                        dialog.dismiss();
                        break;
                    case R.id.time_2:
                        if (i_distribution == 0) {//12:00之前
                            distribution_time = beiJinTime + ",1";
                            tvDistributionTime.setText(beiJinTime + " 12:00-18:00");

                        } else if (i_distribution == 1) {//12:00-18:00
                            distribution_time = beiJinTime + ",2";
                            tvDistributionTime.setText(beiJinTime + " 18:00-20:00");
                        } else if (i_distribution == 2) {

                            distribution_time = sTimestamp + ",0";
                            tvDistributionTime.setText(sTimestamp + " 9:00-12:00");
                        } else if (i_distribution == 4) {
                            distribution_time = sTimestamp + ",1";
                            tvDistributionTime.setText(sTimestamp + " 12:00-18:00");
                        }
                        dialog.dismiss();
                        break;
                    case R.id.time_3:
                        if (i_distribution == 0) {//12:00之前
                            distribution_time = beiJinTime + ",2";
                            tvDistributionTime.setText(beiJinTime + " 18:00-20:00");

                        } else if (i_distribution == 1) {//12:00-18:00

                            distribution_time = sTimestamp + ",0";
                            tvDistributionTime.setText(sTimestamp + " 9:00-12:00");
                        } else if (i_distribution == 2) {
                            distribution_time = sTimestamp + ",1";
                            tvDistributionTime.setText(sTimestamp + " 12:00-18:00");
                        } else if (i_distribution == 4) {
                            distribution_time = sTimestamp + ",2";
                            tvDistributionTime.setText(sTimestamp + " 18:00-20:00");
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });


    }


    //到家
    void showToTheHome() {
        // Shows the address, store and time rows and adds the fee when it is 4; e.g. 40.0 with the
        // fee shows 44.0, without it 40.0.
        rgFruitRepertory1.setChecked(true);
        rlDistributionTime.setVisibility(View.VISIBLE);
        llAddressEdit.setVisibility(View.VISIBLE);
        llDistributionStore.setVisibility(View.VISIBLE);
        llDistributionTime.setVisibility(View.VISIBLE);
        tvDistribution.setText("配送时间");

        ivRight.setVisibility(View.VISIBLE);
        tvStorteAddress.setVisibility(View.GONE);
        tvDistributionTime.setVisibility(View.VISIBLE);

        receivingWay = ReceivingWayType.toTheHome;
        if (distributeMoney == 4) {//超过2公里，加上运费
            rlDistributionMoney.setVisibility(View.VISIBLE);
            tv_discount_money.setText("¥" + distributeMoney);
            double v = shouldLastPrice + distributeMoney;
            tvShouldOrderCash.setText(v + "");
        }else{
            tvShouldOrderCash.setText(shouldLastPrice  + "");

        }
    }

    //到门店
    void showToTheStore() {
        // Hides the address and time and shows the store address and pickup label, with the fee
        // row hidden. Each assignment of 4 to distributeMoney also sets tag to "ToTheHome" or
        // "money", so the last branch runs only with a fee of 0, and every branch shows
        // shouldLastPrice with no fee.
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
        rlDistributionMoney.setVisibility(View.GONE);
        if (distributeMoney == 4&&tag.equals("money")) {
            tvShouldOrderCash.setText(shouldLastPrice  + "");

        }else if(distributeMoney == 4&&tag.equals("ToTheHome")){
            tvShouldOrderCash.setText(shouldLastPrice + "");

        } else {
            double v = shouldLastPrice - distributeMoney;
            tvShouldOrderCash.setText(v + "");
        }
    }

    ///中转仓
    void showToTheWarehouse() {

        // Hides the address, store and time rows; the payable amount follows the same rule as
        // store pickup, so it shows shouldLastPrice with no fee.
        llAddressEdit.setVisibility(View.INVISIBLE);
        llDistributionStore.setVisibility(View.INVISIBLE);
        llAddressEdit.setVisibility(View.GONE);
        llDistributionStore.setVisibility(View.GONE);
        rlDistributionTime.setVisibility(View.GONE);

        receivingWay = ReceivingWayType.toTheWarehouse;
        rlDistributionMoney.setVisibility(View.GONE);

        if (distributeMoney == 4 &&tag.equals("money") ) {
            tvShouldOrderCash.setText(shouldLastPrice  + "");

        }else if(distributeMoney == 4&&tag.equals("ToTheHome")){
            tvShouldOrderCash.setText(shouldLastPrice + "");
        } else {
            double v = shouldLastPrice - distributeMoney;
            tvShouldOrderCash.setText(v + "");
        }
    }


    /**
     * Sends a normal order through the order-center client behind a progress dialog. On code 0 it
     * clears the cart and opens PayComfirmActivity with the result, mConfirmtoal as "cash", the
     * activity type, the flash goods and the fee; otherwise it shows the server message. Errors
     * only close the dialog and log.
     */
    void toCreateNormalOrlder(CrNormalOrderParam crNormalOrderParam) {


        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setMessage(getResources().getString(R.string.paing));
        dialog.show();

        OrderCenterHttpUtils orderCenterHttpUtils = OrderCenterHttpUtils.getInstance();
        orderCenterHttpUtils.toCreateNormalOrder(crNormalOrderParam, new Observer<NormalOrderResult>() {
            @Override
            public void onCompleted() {
                UiUtils.showLog("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                UiUtils.showLog("Throwable:" + e.toString());
            }

            @Override
            public void onNext(NormalOrderResult crNormalOrderResult) {

                UiUtils.showLog("crNormalOrderResult:" + crNormalOrderResult.toString());
                int code = crNormalOrderResult.getCode();
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", crNormalOrderResult);
                    bundle.putString("cash", mConfirmtoal+"");
                    bundle.putString("activitypaytype", activitypaytype);
                    bundle.putSerializable("flashGoods", goodsResult);
                    bundle.putString("distribution", distributeMoney + "");

                    // The cart is emptied only after the server accepted the order, and before the
                    // next screen opens.
                    shoppCartDao.deleteAll();
                    dialog.dismiss();
                    UiUtils.openActivity(PayActivity.this, PayComfirmActivity.class, bundle);

                } else {
                    dialog.dismiss();
                    UiUtils.showToast(crNormalOrderResult.getMessage(), PayActivity.this);
                }

            }
        });

    }

    //创建抢购订单
    void toCreatePaincOrder(CrNormalOrderParam crNormalOrderParam, String userId) {
        // Places a flash-sale order in three chained requests: check that the user may buy this
        // flash sale, create the order, then record the purchase with the returned ordPreId. Only
        // when all three return code 0 is the cart cleared and PayComfirmActivity opened; a
        // non-zero code shows the server message, and an error closes the dialog. Unlike the
        // normal path, "cash" here is sPopTotal.
        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setMessage(getResources().getString(R.string.paing));
        dialog.show();
        final String flashsaleId = goodsResult.getFlashsaleId();//抢购商品Id
        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.toCheckFlashOder(flashsaleId, userId, new Observer<CountResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                dialog.dismiss();
                UiUtils.showLog("查询抢购记录:" + e.toString());

            }

            @Override
            public void onNext(final CountResult countResult) {

                if (countResult.getCode() == 0) { //能够进行抢购

                    // The flash id and user id are added to the same param object that the confirm
                    // button built.
                    crNormalOrderParam.setFlashsaleId(flashsaleId);
                    crNormalOrderParam.setUserId(userId);
                    HttpUtils httpUtils = HttpUtils.getInstance();
                    httpUtils.toCreatePaincOrder(crNormalOrderParam, new Observer<NormalOrderResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showLog("抢购订单:" + e.toString());

                            dialog.dismiss();
                        }

                        @Override
                        public void onNext(final NormalOrderResult normalOrderResult) {

                            if (normalOrderResult.getCode() == 0) {
                                //添加抢购订单
                                String ordPreId = normalOrderResult.getOrdPreId();

                                // The record links the user and the flash sale to the order id
                                // returned by the creation step.
                                FlashRecordParam flashRecordParam = new FlashRecordParam();
                                flashRecordParam.setFlashsaleId(flashsaleId);
                                flashRecordParam.setUserId(userId);
                                flashRecordParam.setOrderId(ordPreId);
                                HttpUtils httpUtils = HttpUtils.getInstance();
                                httpUtils.toFlashOrder(flashRecordParam, new Observer<CountFlashResult>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        UiUtils.showLog("抢购订单记录:" + e.toString());
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNext(CountFlashResult countFlashResult) {

                                        if (countFlashResult.getCode() == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("bean", normalOrderResult);
                                            bundle.putString("cash", sPopTotal);
                                            bundle.putString("activitypaytype", activitypaytype);
                                            bundle.putSerializable("flashGoods", goodsResult);
                                            bundle.putString("distribution", distributeMoney + "");

                                            shoppCartDao.deleteAll();
                                            UiUtils.openActivity(PayActivity.this, PayComfirmActivity.class, bundle);
                                        } else {
                                            UiUtils.showToast(countFlashResult.getMessage(), PayActivity.this);
                                        }
                                        // The dialog closes whichever way the record step ends.
                                        dialog.dismiss();
                                    }
                                });

                            } else {
                                UiUtils.showToast(normalOrderResult.getMessage(), PayActivity.this);
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    UiUtils.showToast(countResult.getMessage(), PayActivity.this);
                    dialog.dismiss();
                }

            }
        });

    }

    /**
     * Handles two results: an address from AddressActivity (request GET_ADDRESS, any result code
     * as long as data is present) and a coupon from UseFavorableActivity (request 11 with
     * RESULT_OK).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_ADDRESS && data != null) {
            payDefaultAddressBean = (AddressResult) data.getExtras().getSerializable("AddressResult");


            String deliveryAddress = payDefaultAddressBean.getDeliveryAddress();
            tvReceiverMan.setText(payDefaultAddressBean.getDeliveryName());
            tvReceiverPhonenumber.setText(payDefaultAddressBean.getDeliveryMobile());
            tvReceiveAddress.setText(deliveryAddress);
            // The address coordinates are stored and the store nearest to the address is shown;
            // storeId stays as before.
            map_latitude_x = payDefaultAddressBean.getAddressX();
            map_latitude_y = payDefaultAddressBean.getAddressY();
            getStoreAddressDistance(map_latitude_x, map_latitude_y);


        }

        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            String yuanDoble = data.getStringExtra("yuanDoble");
            final String s1 = CommonUtils.toCalculateYuan(yuanDoble);
            Toast.makeText(this, "优惠券返回" + s1, Toast.LENGTH_SHORT).show();
            // The payable amount becomes the total minus the returned coupon value "yuanDoble",
            // e.g. 50 minus 10 gives 40.0.
            shouldLastPrice = Double.parseDouble(CommonUtils.subtractDoubeToStr(sPopTotal, yuanDoble + ""));//最后金额
            //更新UI
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvFavorableHint.setText("-¥" + s1);
                    tvFavorableHint.setTextColor(Color.parseColor("#ea5728"));
                    tvShouldOrderCash.setText(shouldLastPrice + "");
                    tv_favorable_money.setText("¥" + s1);
                }
            });


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before any callback writes to them.
        setContentView(R.layout.activity_pay);

        ButterKnife.bind(this);
        // The logged-in user comes from the app-wide user table; with no user nothing loads and no
        // listeners are attached.
        userSqliteDao = BaseApplication.userSqliteDao;
        shoppCartDao = ShoppCartDao.getInstance(this);

        user = userSqliteDao.getUser();
        if (user != null) {
            userId = user.getUserId();

            HttpUtils httpUtils = HttpUtils.getInstance();

            // The default address comes first. The store lookup runs only with code "0", and only
            // a non-empty store list leads to the init chain, so these nested requests decide
            // whether the rest of the screen is set up at all.
            httpUtils.getDefaultAddress(userId, new Observer<AddressResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(AddressResult addressResult) {
                    // Stored whatever the code, which is why the confirm button later also checks
                    // its delivery address.
                    payDefaultAddressBean = addressResult;
                    String code = addressResult.getCode() + "";

                    if (code.equals("0")) {
                        String deliveryAddress = addressResult.getDeliveryAddress();
                        tvReceiverMan.setText(addressResult.getDeliveryName());
                        tvReceiverPhonenumber.setText(addressResult.getDeliveryMobile());
                        tvReceiveAddress.setText(deliveryAddress);

                        //获取当前经纬度
                        final String latitudeString = PrefUtils.getString("latitude", "0", PayActivity.this);
                        final String longitudeString = PrefUtils.getString("longitude", "0", PayActivity.this);

                        final ProgressAlertDialog dialog = new ProgressAlertDialog(PayActivity.this);
                        dialog.show();
                        HttpUtils httpUtils = HttpUtils.getInstance();
                        httpUtils.toGetStoreInfoList(latitudeString, longitudeString, new Observer<StoreInfoList>() {
                            @Override
                            public void onCompleted() {
                                Log.i("MYTAG", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("MYTAG", "Throwable:" + e.toString());

                            }

                            @Override
                            public void onNext(StoreInfoList storeInfoList) {
                                dialog.dismiss();
                                Log.i("MYTAG", "Throwable:" + storeInfoList.toString());
                                List<StoreInfoResult> list = storeInfoList.getList();
                                // With no stores the screen stays without data or listeners.
                                if (CommonUtils.isListEmpty(list)) {
                                    return;
                                }

                                StoreInfoResult storeInfoResult1 = list.get(0);
                                // storeInfoResult and storeInfoResult1 are the same first entry.
                                storeInfoResult = storeInfoList.getList().get(0);
                                String distanceS = storeInfoResult1.getDistance();
                                String storeName = storeInfoResult1.getStoreName();
                                storeId = storeInfoResult1.getStoreId();
                                distanc = storeInfoResult.getDistance();
                                Log.d(TAG, "onNext: " + storeId);
                                tvStoreName.setText(storeName + " (" + distanceS + "km)");
                                // Order matters: initView reads the extras that initData uses, and
                                // initData sets pickGoodWay and starts the coupon request before
                                // the listeners are attached.
                                initTitleView();
                                initView();
                                initData();
                                initOnclick();
                            }
                        });

                    } else if (code.equals("-1")) {
                        // Code "-1" shows the server message, and the store lookup and init chain
                        // are skipped.
                        UiUtils.showToast(addressResult.getMessage(), PayActivity.this);
                    }


                }
            });
        }
    }
}
