/*
 * Runs the order confirmation screen for a goods list passed in the intent, lets the user choose
 * home delivery or store pickup, and submits the order before opening the payment screen. Setup in
 * initData chains network calls: stores near the saved location give the pickup store, then the
 * default address is loaded, then stores near that address give the delivery store and start the
 * delivery fee request, and finally server time gives a default delivery slot. Shared fields hold
 * the receiving way, the two chosen stores, the address and the amounts in hundredths, and
 * calculateCash redraws the totals from them after each change. Confirming creates the order and
 * then posts a flash sale record, and the cart is cleared and payment opened only when both calls
 * return code 0.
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
import android.view.ViewGroup;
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
import com.selterel.seefood.modle.present.input.FlashRecordParam;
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
import com.selterel.seefood.ui.activity.me.AddressActivity;
import com.selterel.seefood.utils.Arith;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

public class PainicPayActivity extends MyBaseAppCompatActivity {
    /**
     * Intent extra key for the goods list, passed as a Serializable; initData casts it to
     * List<GoodsResult>.
     */
    public static final String SHOPLIST = "shop_list";
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_right)
    ImageView tvImgRight;
    @BindView(R.id.view)
    View bottomLine;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.sv_order)
    ScrollView svOrder;
    @BindView(R.id.rg_fruit_repertory)
    RadioGroup rgFruitRepertory;
    //到家
    @BindView(R.id.rg_fruit_repertory1)
    RadioButton rgFruitRepertory1;
    //配送至仓库
    @BindView(R.id.rg_fruit_repertory2)
    RadioButton rgFruitRepertory2;
    //到店
    @BindView(R.id.rg_fruit_repertory3)
    RadioButton rgFruitRepertory3;
    //配送地址/门店地址
    @BindView(R.id.ll_recieve_address)
    LinearLayout llRecieveAddress;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    //收货人
    @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan;
    //收货人电话
    @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber;
    //收货人地址
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    //修改或添加
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit;
    //提货门店
    @BindView(R.id.ll_distribution_store)
    LinearLayout llDistributionStore;

    @BindView(R.id.ll_distribution_time)
    LinearLayout llDistributionTime;
    //配送时间/门店地址 标题
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_distribution_text)
    RelativeLayout rlDistributionText;
    @BindView(R.id.rl_distribution_text_dismiss)
    RelativeLayout rlDistributionTextDismiss;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    //离店门店名字
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_storte_address)
    TextView tvStorteAddress;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.iv_store_name_right)
    ImageView ivStoreNameRight;
    //优惠券
    @BindView(R.id.rl_favorable)
    RelativeLayout rlFavorable;

    @BindView(R.id.tv_favorable)
    TextView tvFavorable;
    @BindView(R.id.tv_favorable_hint)
    TextView tvFavorableHint;
    @BindView(R.id.iv_favorable_right)
    ImageView ivFavorableRight;
    //订单金额
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;
    @BindView(R.id.tv_discount_hint)
    TextView tvDiscountHint;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_favorable_money)
    TextView tvFavorableMoney;
    //配送费金额
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    //应付款
    @BindView(R.id.tv_should_order_cash)
    TextView tvShouldOrderCash;
    @BindView(R.id.rl_distribution_time)
    RelativeLayout rlDistributionTime;
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime;
    @BindView(R.id.rl_distribution_money)
    RelativeLayout rlDistributionMoney;
    //备注
    @BindView(R.id.et_goods_user_desc)
    EditText et_goods_user_desc;
    /**
     * Holds the same text that initData passes as a literal to getStringExtra for the flash sale
     * id.
     */
    public static final String FLASHSALEID = "flashsaleId";
    //提交订单
    @BindView(R.id.bt_comfirm)
    Button btComfirm;
    @BindView(R.id.tv_get_store)
    TextView tvGetStore;
    @BindView(R.id.tv_distribution_time_hint)
    TextView tv_distribution_time_hint;
    @BindView(R.id.hint_doat)
    View hintDoat;
    /**
     * Sum of price times number over the goods entries, in hundredths; flash goods use their sale
     * price and other goods use their goods price. Amounts are shown by dividing the double by
     * 100, so 2500 shows as "¥25.0".
     */
    private double orderCash = 0;
    /**
     * List price total minus sale price total over the whole list; it is only sent as the coupon
     * fee in the delivery fee request.
     */
    private double discountCash = 0;
    /**
     * Amount due as last set by calculateCash; it is passed to the payment screen as a string, so
     * it has to be recomputed after any fee or mode change.
     */
    double shouldCash = 0;
    /**
     * Delivery fee from the last fee response, in hundredths; set to 0 when the fee or nearby
     * store lookup fails, so an older fee is not carried on.
     */
    double distributionCash = 0;

    private int i_distribution;

    private UserSqliteDao userSqliteDao;
    UserInfoBean user;
    AddressResult addressBean;
    /**
     * Starts at store pickup, matching the radio button that initData checks; it decides which
     * store field, which confirm checks and which total apply.
     */
    ReceivingWayType receivingWay = ReceivingWayType.toTheStore;

    /**
     * Request code for the address picker; onActivityResult only reads results that carry this
     * code.
     */
    int GET_ADDRESS = 0;

    /**
     * The coordinate fields start as the saved latitude and longitude and are replaced by a picked
     * pickup store's coordinates; "0", the default when nothing is saved, blocks store pickup
     * confirmation.
     */
    String str_x, str_y, distribution_time;

    /**
     * Handles stores near the delivery address: the first store becomes the delivery store, then
     * the fee is requested, totals are redrawn and server time is fetched for the default slot.
     */
    SubscriberOnNextListener<StoreInfoList> storeInfoListSubscriberOnNextListener;
    /**
     * Handles store lists requested by tapping the store row; a code of 0 opens the picker dialog,
     * any other code shows the server message.
     */
    SubscriberOnNextListener<StoreInfoList> storeSecondListener;
    /**
     * Store used for home delivery, normally the first one near the delivery address or the one
     * picked in the dialog.
     */
    StoreInfoResult storeInfoResult;
    /**
     * Store used for pickup, first the one nearest the saved location, then any picked in the
     * dialog.
     */
    StoreInfoResult storeInfoResultToStore;
    LocalBroadcastManager localBroadcastManager;
    private SubscriberOnNextListener<DeliverNeedPayResult> deliverNeedPayResultSubscriberOnNextListener;
    /**
     * Result of the last delivery fee request. Both start at -1 with a connection failure message,
     * so home delivery cannot be confirmed until a fee response arrives with another code.
     */
    String deliverNeedPayResultCodeMessage = "与服务器连接失败";
    int deliverNeedPayResultCode = -1;
    //商品
    List<GoodsResult> goodsResultList;
    ShoppCartDao shoppCartDao;
    /**
     * Reused parameter object for delivery fee requests only; the order itself is built from a new
     * CrNormalOrderParam on each confirm tap.
     */
    private CrNormalOrderParam dNormalOrderParam;
    private long entityId;
    /**
     * Flash sale id from the intent, replaced in initData by the id of each flash item in the
     * list, so the last flash item wins; sent with the order and with the flash record.
     */
    String flashsaleId;

    /**
     * Recomputes the delivery fee when a local broadcast with action "action_distribution_fresh"
     * arrives; registered in initTitleView and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_distribution_fresh")) {
                toCalculateDistribution();
            }
        }
    };

    /**
     * 计算价格
     **/
    final void calculateCash() {

        if (receivingWay.equals(ReceivingWayType.toTheWarehouse)) {
            // 配送至仓库时不更新金额显示
        } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
            // Store pickup has no delivery fee, so the amount due equals the goods total and the
            // fee and discount rows are fixed at zero.
            tvOrderCash.setText("¥" + orderCash / 100);
            tvFavorableMoney.setText("¥ 0.00");
            tvDiscountMoney.setText("¥ 0.00");
            shouldCash = orderCash;
            tvShouldOrderCash.setText("¥" + orderCash / 100);
        } else {
            // Home delivery adds the fee from the last fee response, which may still be the
            // previous value until the pending response calls this method again.
            tvOrderCash.setText("¥" + orderCash / 100);
            tvFavorableMoney.setText("¥ 0.00");
            tvDiscountMoney.setText("¥" + distributionCash / 100);
            // shouldCash is passed on as "cash" to the confirm screen. For example, 2500 + 500 =
            // 3000 shows as "¥30.0".
            shouldCash = orderCash + distributionCash;
            tvShouldOrderCash.setText("¥" + shouldCash / 100);
        }
    }

    /**
     * Turning clickability off while an order is pending stops a second tap from sending a second
     * order; the failure handlers call this again with true so the user can retry.
     */
    final void setBtComfirmClick(boolean enabled, String text) {
        btComfirm.setClickable(enabled);
        btComfirm.setText(text);
    }

    /**
     * Handles the flash record response that follows a created order; it is assigned in initData
     * and only used after a confirm tap.
     */
    SubscriberOnNextListener<CountResult> countResultSubscriberOnNextListener;

    /**
     * Fetches server time first so the wheel picker offers slots measured from the server clock;
     * the picker is given the broadcast manager and the two time views to write into.
     */
    final void showPopWindow() {

        SubscriberOnNextListener<CountResult> defaultListener = new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult result) {

                // Server time arrives as a string in the additional field and is converted to a
                // long before use.
                long sysTime = CommonUtils.str2Long(result.getAdditional());

                UiUtils.alertBottomWheelOption(localBroadcastManager, sysTime, PainicPayActivity.this, tvDistributionTime, tv_distribution_time_hint);
            }
        };
        OrderCenterHttpUtils.getInstance().getSysTime(new ProgressSubscriber<CountResult>(defaultListener, this));
    }

    final void showStoreDailog(List<StoreInfoResult> list) {

        // Copies the list without null entries so adapter positions index list1 directly in the
        // click handler below.
        final ArrayList<StoreInfoResult> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreInfoResult infoResult = list.get(i);
            if (infoResult != null) {
                list1.add(infoResult);
            }
        }

        final AlertDialog dialog = new AlertDialog.Builder(PainicPayActivity.this, R.style.dialog).create();
        //找到我们自定义的xml布局文件
        View view = LayoutInflater.from(PainicPayActivity.this).inflate(R.layout.activity_store_list, null);
        // The dialog is shown before setContentView because an AlertDialog installs its own layout
        // when first shown, which would replace a view set earlier.
        dialog.show();
        //找到布局中的列表
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(PainicPayActivity.this));
        //创建适配器，将数据设置到列表中
        StoreInfoListAdapter adapter = new StoreInfoListAdapter(PainicPayActivity.this, list1);
        listView.setAdapter(adapter);
        dialog.setContentView(view);
        adapter.setOnItemClick(new StoreInfoListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // A pick sets only the store of the current mode; in pickup mode the store's
                // coordinates also replace str_x and str_y, which lets the "0" check at confirm
                // pass.
                if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                    String storeName = list1.get(position).getStoreName();
                    tvStoreName.setText(storeName);
                    storeInfoResult = list1.get(position);
                } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                    String storeWave = list1.get(position).getStoreName();
                    tvStoreName.setText(storeWave);
                    storeInfoResultToStore = list1.get(position);
                    str_x = storeInfoResultToStore.getStoreCoordx() + "";
                    str_y = storeInfoResultToStore.getStoreCoordy() + "";
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Only home delivery gets a new fee here; the call returns at once in the other
                // modes.
                toCalculateDistribution();
            }
        });
    }

    /**
     * Shows the address, store and time rows for delivery, restores the name of the delivery store
     * picked earlier, then requests the fee and redraws totals with the fee known so far.
     */
    final void showToTheHome() {
        rlDistributionTime.setVisibility(View.VISIBLE);
        llAddressEdit.setVisibility(View.VISIBLE);
        llDistributionStore.setVisibility(View.VISIBLE);
        llDistributionTime.setVisibility(View.VISIBLE);
        tvDistribution.setText("配送时间");
        ivRight.setVisibility(View.VISIBLE);
        tvStorteAddress.setVisibility(View.GONE);
        tvDistributionTime.setVisibility(View.VISIBLE);
        receivingWay = ReceivingWayType.toTheHome;
        rl_remark.setVisibility(View.VISIBLE);
        if (storeInfoResult != null) {
            String storetName = storeInfoResult.getStoreName();
            tvStoreName.setText(storetName);
        }
        toCalculateDistribution();
        calculateCash();
    }

    /**
     * Hides the address and time rows, shows the store address row, restores the pickup store name
     * and redraws totals; no fee is requested because pickup has none.
     */
    final void showToTheStore() {
        rlDistributionTime.setVisibility(View.GONE);
        llAddressEdit.setVisibility(View.GONE);
        llDistributionStore.setVisibility(View.VISIBLE);
        llDistributionTime.setVisibility(View.VISIBLE);
        tvDistribution.setText("门店地址");
        tvGetStore.setText("提货门店");
        tvStorteAddress.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        tvDistributionTime.setVisibility(View.INVISIBLE);
        receivingWay = ReceivingWayType.toTheStore;
        rl_remark.setVisibility(View.VISIBLE);
        if (storeInfoResultToStore != null) {
            String SroreName = storeInfoResultToStore.getStoreName();
            tvStoreName.setText(SroreName);
        }
        calculateCash();
    }

    /**
     * Hides the address, store, time and remark rows; calculateCash leaves the totals as they were
     * in this mode.
     */
    final void showToTheWarehouse() {
        llAddressEdit.setVisibility(View.INVISIBLE);
        llDistributionStore.setVisibility(View.INVISIBLE);
        llAddressEdit.setVisibility(View.GONE);
        llDistributionStore.setVisibility(View.GONE);
        rlDistributionTime.setVisibility(View.GONE);
        receivingWay = ReceivingWayType.toTheWarehouse;
        rl_remark.setVisibility(View.GONE);
        calculateCash();
    }


    /**
     * Requests the delivery fee for home delivery only; it needs an address with an id, and the
     * response goes to deliverNeedPayResultSubscriberOnNextListener, which sets distributionCash
     * and redraws totals.
     */
    final void toCalculateDistribution() {

        if (receivingWay.equals(ReceivingWayType.toTheStore) || receivingWay.equals(ReceivingWayType.toTheWarehouse)) {
            return;
        }
        if (addressBean == null) {
            UiUtils.showToast("请设置默认收货地址", PainicPayActivity.this);
            return;
        } else if (TextUtils.isEmpty(addressBean.getAddressId())) {
            UiUtils.showToast("请设置默认收货地址", PainicPayActivity.this);
            return;
        }
        // Values are written into the shared param on each call, so a store id set by an earlier
        // call stays in place when storeInfoResult is null.
        dNormalOrderParam.setBuyUserId(user.getUserId());
        // Amounts are sent as whole number strings of hundredths; the int cast drops any fraction,
        // so 1999.7 is sent as "1999".
        dNormalOrderParam.setCouponFee((int) discountCash + "");
        dNormalOrderParam.setCouponId("0");
        // The hint view holds the slot value that is sent, not the displayed date text.
        dNormalOrderParam.setDeliveryTime(tv_distribution_time_hint.getText().toString().trim());
        dNormalOrderParam.setNreceivingWay(receivingWay);
        dNormalOrderParam.setOrderGoods(goodsResultList);
        dNormalOrderParam.setBuyUserId(user.getUserId());
        dNormalOrderParam.setNorderFee((int) orderCash + "");
        if (storeInfoResult!=null){
            dNormalOrderParam.setStoreId(storeInfoResult.getStoreId());
        }
        String addressId = addressBean.getAddressId();
        dNormalOrderParam.setAddressId(addressId);
        HttpUtils.getInstance().getDeliverNeedPayResult(dNormalOrderParam, new ProgressSubscriber<DeliverNeedPayResult>(deliverNeedPayResultSubscriberOnNextListener, PainicPayActivity.this));

    }

    /**
     * 创建普通订单
     ***/

    final void toCreateNormalOrder(CrNormalOrderParam dNormalOrderParam) {
        // The progress dialog is closed in onCompleted or onError.
        final ProgressAlertDialog dialog = new ProgressAlertDialog(PainicPayActivity.this);
        dialog.show();
        OrderCenterHttpUtils.getInstance().toCreateNormalOrder(dNormalOrderParam, new Observer<NormalOrderResult>() {
            @Override
            public void onCompleted() {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                setBtComfirmClick(true, "确认订单");
                UiUtils.showToast(e.getMessage(), PainicPayActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onNext(NormalOrderResult normalOrderResult) {

                // Code 0 means the order exists and a flash record is posted before payment opens;
                // code -1 shows the server message; code -2 builds a sold out message around the
                // chosen store's name.
                if (normalOrderResult.getCode() == 0) {
                    final FlashRecordParam flashRecordParam = new FlashRecordParam();
                    // The flash count becomes the number of the last flash item in the list,
                    // written with a trailing space; other items are not counted.
                    for (GoodsResult goodsResult : goodsResultList) {
                        boolean isFlashSress = goodsResult.isFlashGoods();
                        if (isFlashSress) {
                            int number = goodsResult.getNumber();
                            flashRecordParam.setFlashCount(number + " ");
                        }

                    }
                    // Kept so the flash record handler can pass the created order to the payment
                    // screen.
                    normalOrderResult_painc = normalOrderResult;
                    String ordNormalId = normalOrderResult.getOrdNormalId();
                    flashRecordParam.setFlashsaleId(flashsaleId);
                    flashRecordParam.setOrderId(ordNormalId);
                    flashRecordParam.setUserId(user.getUserId());
                    HttpUtils.getInstance().toPostRecod(flashRecordParam, new ProgressSubscriber<>(countResultSubscriberOnNextListener, PainicPayActivity.this));
                } else if (normalOrderResult.getCode() == -1) {
                    UiUtils.showToast(normalOrderResult.getMessage(), PainicPayActivity.this);
                    setBtComfirmClick(true, "确认订单");
                } else if (normalOrderResult.getCode() == -2) {
                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                        if (storeInfoResult != null) {
                            String wave = storeInfoResult.getStoreName();
                            UiUtils.showToast("亲，手慢了哦！" + wave + normalOrderResult.getMessage() + "已售完啦！", PainicPayActivity.this);
                        }
                    } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                        if (storeInfoResultToStore != null) {
                            String storetName = storeInfoResultToStore.getStoreName();

                            UiUtils.showToast("亲，手慢了哦！" + storetName + normalOrderResult.getMessage() + "已售完啦！", PainicPayActivity.this);
                        }
                    }
                    setBtComfirmClick(true, "确认订单");
                }
            }
        });
    }

    @Override
    protected void initData(Intent savedInstanceState) {

        dNormalOrderParam = new CrNormalOrderParam();
        goodsResultList = (List<GoodsResult>) getIntent().getSerializableExtra(SHOPLIST);
        flashsaleId = getIntent().getStringExtra("flashsaleId");
        // Entries with number 0 add nothing to the total; the others get their amount set to their
        // number before the list is sent with the order.
        if (goodsResultList != null) {
            for (GoodsResult cB : goodsResultList) {
                int number = cB.getNumber();
                if (number != 0) {
                    cB.setAmount(number);
                    double goddPrice;
                    //是秒杀商品
                    if (cB.isFlashGoods()) {
                        // A flash item's own flash sale id replaces the one from the intent, and
                        // its sale price is used instead of the goods price.
                        flashsaleId = cB.getFlashsaleId();
                        goddPrice = CommonUtils.strToDoble(cB.getSalePrice());
                    } else {
                        goddPrice = CommonUtils.strToDoble(cB.getGoodsPrice());
                    }
                    // Example: a price of 1250 with number 2 adds 2500 to orderCash.
                    orderCash = goddPrice * number + orderCash;
                }
            }
            tvOrderCash.setText("¥" + orderCash / 100);
        }
        double sumGoodsPrice = 0;
        double sumGoodsSalePrice = 0;
        // Both totals cover every entry, so discountCash is the list price total minus the sale
        // total, for example 3000 - 2500 = 500.
        for (GoodsResult cB : goodsResultList) {
            int number = cB.getNumber();
            sumGoodsSalePrice = sumGoodsSalePrice + CommonUtils.strToDoble(cB.getSalePrice()) * number;
            sumGoodsPrice = sumGoodsPrice + CommonUtils.strToDoble(cB.getGoodsPrice()) * number;
        }
        discountCash = sumGoodsPrice - sumGoodsSalePrice;


        userSqliteDao = BaseApplication.userSqliteDao;
        shoppCartDao = ShoppCartDao.getInstance(PainicPayActivity.this);
        user = userSqliteDao.getUser();
        tvShouldOrderCash.setText("¥" + orderCash / 100);
        // Fills the default delivery slot from server time. A Pickers with an empty time means no
        // slot is available, and its name is shown as a message instead.
        final SubscriberOnNextListener<CountResult> defaultListener = new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult t) {
                long sysTime = CommonUtils.str2Long(t.getAdditional());
                Pickers defalutDistributionTime = UiUtils.getDefalutDistributionTime(sysTime);
                long id = defalutDistributionTime.getId();
                String im_d = DateUtils.transferLongM_d(id);
                String week = DateUtils.getWeek(id);
                if (TextUtils.isEmpty(defalutDistributionTime.getTime())) {
                    UiUtils.showToast(defalutDistributionTime.getName(), PainicPayActivity.this);
                } else {
                    String dialogName = defalutDistributionTime.getName();
                    if (dialogName.equals("立即送达")) {
                        // Immediate delivery shows an arrival time one hour after the slot id,
                        // since 1000 * 60 * 60 = 3600000 ms.
                        String s1 = "立即配送，约" + DateUtils.transferLongHour_Minute(id + 1000 * 60 * 60) + "送达";
                        tvDistributionTime.setText(s1);
                    } else {
                        String s1 = im_d + " " + week + " " + "(" + dialogName + ")";
                        tvDistributionTime.setText(s1);
                    }
                    // Confirm and the fee request read this hint as the delivery time, so home
                    // delivery cannot be confirmed while it is empty.
                    tv_distribution_time_hint.setText(defalutDistributionTime.getTime());
                }
            }
        };


        // Third step of the setup chain. The fee is requested on both outcomes, though it returns
        // early unless home delivery is selected with an address; server time is then fetched,
        // which also happens again after each address pick.
        storeInfoListSubscriberOnNextListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {

                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> list = storeInfoList.getList();
                    // A code of 0 is taken to come with at least one store, since the first entry
                    // is read without a size check.
                    storeInfoResult = list.get(0);
                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                        if (storeInfoResult != null) {
                            String storeName = storeInfoResult.getStoreName();
                            tvStoreName.setText(storeName);
                        }
                    }
                    toCalculateDistribution();
                } else {
                    distributionCash = 0;
                    UiUtils.showToast(storeInfoList.getMessage(), PainicPayActivity.this);
                    toCalculateDistribution();
                }
                calculateCash();
                OrderCenterHttpUtils.getInstance().getSysTime(new ProgressSubscriber<CountResult>(defaultListener, PainicPayActivity.this));
            }
        };

        // Used only by the store row taps, so it never changes the fee or totals by itself; the
        // chosen store does that through the dialog.
        storeSecondListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> list = storeInfoList.getList();
                    showStoreDailog(list);
                } else {
                    UiUtils.showToast(storeInfoList.getMessage(), PainicPayActivity.this);
                }
            }
        };

        // Code 0 stores the fee and redraws; any other code sets the fee to 0, redraws, and shows
        // the message only in home mode.
        deliverNeedPayResultSubscriberOnNextListener = new SubscriberOnNextListener<DeliverNeedPayResult>() {
            @Override
            public void onNext(DeliverNeedPayResult deliverNeedPayResult) {
                if (deliverNeedPayResult.getCode() == 0) {
                    double fee = deliverNeedPayResult.getFee();
                    distributionCash = fee;
                    tvDiscountMoney.setText("¥" + distributionCash / 100);
                    calculateCash();
                } else {
                    distributionCash = 0;
                    calculateCash();
                    if (receivingWay.equals(ReceivingWayType.toTheHome)) {
                        UiUtils.showToast(deliverNeedPayResult.getMessage(), PainicPayActivity.this);

                    }
                }
                // Stored after either branch so the confirm button sees the latest outcome; only
                // -1 blocks home delivery confirmation.
                deliverNeedPayResultCode = deliverNeedPayResult.getCode();
                deliverNeedPayResultCodeMessage = deliverNeedPayResult.getMessage();
                if (deliverNeedPayResultCode == -1) {
                    UiUtils.showToast(deliverNeedPayResultCodeMessage, PainicPayActivity.this);
                }
            }
        };

        // Second step of the setup chain. A default address with an id fills the receiver rows and
        // looks up stores near its coordinates; with no id, or a non-zero code, stores near the
        // saved location are looked up instead.
        final SubscriberOnNextListener<AddressResult> addressListener = new SubscriberOnNextListener<AddressResult>() {
            @Override
            public void onNext(AddressResult addressResult) {
                if (addressResult.getCode() == 0) {
                    addressBean = addressResult;
                    if (!TextUtils.isEmpty(addressResult.getAddressId())) {
                        String deliveryAddress = addressResult.getDeliveryAddress();
                        String deliveryDetail = addressResult.getDeliveryDetail();
                        tvReceiverMan.setText(addressResult.getDeliveryName());
                        tvReceiverPhonenumber.setText(addressResult.getDeliveryMobile());
                        tvReceiveAddress.setText(deliveryAddress + " " + deliveryDetail);
                        String str_x = addressResult.getAddressX();
                        String str_y = addressResult.getAddressY();
                        HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y,
                                new ProgressSubscriber<StoreInfoList>
                                        (storeInfoListSubscriberOnNextListener, PainicPayActivity.this));
                    } else {
                        UiUtils.showToast("请设置默认地址", PainicPayActivity.this);
                        String string = PrefUtils.getString("latitude", "0", PainicPayActivity.this);
                        String string1 = PrefUtils.getString("longitude", "0", PainicPayActivity.this);

                        HttpUtils.getInstance().toGetStoreInfoAllList(string, string1,
                                new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener, PainicPayActivity
                                        .this));
                    }
                } else {
                    String string = PrefUtils.getString("latitude", "0", PainicPayActivity.this);
                    String string1 = PrefUtils.getString("longitude", "0", PainicPayActivity.this);

                    HttpUtils.getInstance().toGetStoreInfoAllList(string, string1,
                            new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener, PainicPayActivity.this));

                }
            }
        };

        // First step of the setup chain: stores near the saved location. The first becomes the
        // pickup store, and if either saved coordinate is "0" a prompt replaces its name. The
        // default address is fetched only on code 0, so any other code stops the chain here.
        SubscriberOnNextListener<StoreInfoList> storeInfoResultListSubscriberOnNextListener = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    List<StoreInfoResult> list = storeInfoList.getList();
                    storeInfoResultToStore = list.get(0);
                    String storeName = storeInfoResultToStore.getStoreName();
                    if (str_x.equals("0") || str_y.equals("0")) {
                        storeName = "请选择门店";
                    }
                    tvStoreName.setText(storeName);
                    HttpUtils.getInstance().getDefaultAddress(user.getUserId(),
                            new ProgressSubscriber<AddressResult>(addressListener, PainicPayActivity.this));
                } else {
                    distributionCash = 0;
                    UiUtils.showToast(storeInfoList.getMessage(), PainicPayActivity.this);
                }
            }
        };


        // Saved location, or "0" when absent; these values start the request chain.
        str_x = PrefUtils.getString("latitude", "0", PainicPayActivity.this);
        str_y = PrefUtils.getString("longitude", "0", PainicPayActivity.this);

        HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y,
                new ProgressSubscriber<StoreInfoList>(storeInfoResultListSubscriberOnNextListener, PainicPayActivity.this));

        // Assigned after the first request is sent; it is only used once an order has been created
        // from a confirm tap.
        countResultSubscriberOnNextListener = new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult result) {
                int code = result.getCode();
                // Only code 0 goes on. The cart is cleared, this screen is closed, the video shop
                // detail and shopping cart screens are told to close, and then payment opens.
                // Another code shows its message and lets the user confirm again.
                if (code == 0) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", normalOrderResult_painc);
                    // Fee and total are passed as double strings, for example "3000.0".
                    bundle.putString("distribution", distributionCash + "");
                    bundle.putString("cash", shouldCash + "");
                    shoppCartDao.deleteAll();
                    finish();
                    localBroadcastManager.sendBroadcast(new Intent(VideoShopListDetailActiviy.VideoShopListDetailActiviyFINISH));
                    localBroadcastManager.sendBroadcast(new Intent("ShoppingCartActivityFinish"));
                    UiUtils.openActivity(PainicPayActivity.this, PayComfirmActivity.class, bundle);
                } else {
                    UiUtils.showToast(result.getMessage(), PainicPayActivity.this);
                    setBtComfirmClick(true, "确认订单");
                }
            }
        };
        // The radio button is checked before the change listener is set, so checking it here does
        // not call showToTheStore a second time.
        showToTheStore();
        rgFruitRepertory3.setChecked(true);
        rgFruitRepertory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked button's id picks the mode; the click listeners below also call the
                // show methods for store and warehouse.
                switch (rgFruitRepertory.getCheckedRadioButtonId()) {
                    case R.id.rg_fruit_repertory1:
                        receivingWay = ReceivingWayType.toTheHome;
                        showToTheHome();
                        break;
                    case R.id.rg_fruit_repertory2:
                        receivingWay = ReceivingWayType.toTheWarehouse;
                        showToTheWarehouse();
                        break;
                    case R.id.rg_fruit_repertory3:

                        receivingWay = ReceivingWayType.toTheStore;
                        showToTheStore();
                        break;
                }
            }
        });
    }

    /**
     * Coupons and warehouse delivery are hidden, so the user can only switch between home delivery
     * and store pickup.
     */
    @Override
    protected void initView() {
        //屏蔽优惠券
        rlFavorable.setVisibility(View.GONE);
        //屏蔽配送至仓库
        rgFruitRepertory2.setVisibility(View.GONE);
        rgFruitRepertory1.setVisibility(View.VISIBLE);
    }


    /**
     * Order returned by the last create call with code 0; set before the flash record request so
     * its handler can read it.
     */
    NormalOrderResult normalOrderResult_painc;


    @Override
    protected void initTitleView() {

        // The broadcast manager created here is also used by the wheel picker and by the finish
        // broadcasts sent after a successful order.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_distribution_fresh");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        final ActionBar actionBar = getSupportActionBar();
        View actionBarView = View.inflate(this, R.layout.actionbar_other_right, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        TextView tv_home_middle = (TextView) actionBarView.findViewById(R.id.tv_middle);
        RelativeLayout backView = (RelativeLayout) actionBarView.findViewById(R.id.rl_left_back);
        tv_home_middle.setText("订单确认");
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(actionBarView, params);
        // The custom view's parent is the Toolbar; zero content insets let the custom bar use the
        // full width.
        Toolbar parent = (Toolbar) actionBarView.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    protected void initOnclick() {

        // Closes the delivery hint banner that a home delivery tap opens.
        rlDistributionTextDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDistributionText.setVisibility(View.GONE);
            }
        });

        // Opens the address list in pick mode; the chosen address comes back in onActivityResult
        // under GET_ADDRESS.
        llAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PainicPayActivity.this, AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                bundle.putBoolean("paydefault", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, GET_ADDRESS);
            }
        });

        // The centre of the store lookup depends on the mode: pickup uses the saved location, and
        // home delivery uses the address coordinates, or the saved location when no address is
        // loaded.
        llDistributionStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receivingWay.equals(ReceivingWayType.toTheStore)) {
                    String str_x = PrefUtils.getString("latitude", "0", PainicPayActivity.this);
                    String str_y = PrefUtils.getString("longitude", "0", PainicPayActivity.this);
                    HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y,
                            new ProgressSubscriber<StoreInfoList>(storeSecondListener, PainicPayActivity.this));

                } else if (receivingWay.equals(ReceivingWayType.toTheHome)) {

                    if (addressBean != null) {

                        String str_x = addressBean.getAddressX();
                        String str_y = addressBean.getAddressY();
                        HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y, new ProgressSubscriber<StoreInfoList>(storeSecondListener, PainicPayActivity.this));

                    } else {

                        String str_x = PrefUtils.getString("latitude", "0", PainicPayActivity.this);
                        String str_y = PrefUtils.getString("longitude", "0", PainicPayActivity.this);

                        HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y,
                                new ProgressSubscriber<StoreInfoList>(storeSecondListener, PainicPayActivity.this));

                    }
                }
            }
        });

        rlDistributionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        // Builds a new order param on each tap. Home delivery needs an address with delivery text,
        // a slot, a delivery store and a fee result other than -1; pickup needs a pickup store and
        // coordinates other than "0"; warehouse has no checks. Only a tap that passes all checks
        // disables the button and submits.
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CrNormalOrderParam param = new CrNormalOrderParam();
                param.setCouponId("0");
                param.setNremark(et_goods_user_desc.getText().toString().trim());
                // The fee string is worked out before the mode check but only sent for home
                // delivery; the other modes send "0".
                String distribution = Arith.toIntString(distributionCash);
                if (receivingWay.equals(ReceivingWayType.toTheHome)) {

                    if (addressBean == null) {
                        UiUtils.showToast("请选择默认地址！", PainicPayActivity.this);
                    } else if (TextUtils.isEmpty(addressBean.getDeliveryAddress())) {
                        UiUtils.showToast("您还没有设置默认地址！", PainicPayActivity.this);
                    } else {

                        String distributionTime = tv_distribution_time_hint.getText().toString().trim();
                        if (TextUtils.isEmpty(distributionTime)) {
                            UiUtils.showToast("请选择配送时间", PainicPayActivity.this);
                        } else if (storeInfoResult == null) {
                            UiUtils.showToast("请选择配送门店", PainicPayActivity.this);
                        } else if (deliverNeedPayResultCode == -1) {
                            UiUtils.showToast(deliverNeedPayResultCodeMessage, PainicPayActivity.this);

                        } else {
                            setBtComfirmClick(false, "订单创建中...");
                            param.setFlashsaleId(flashsaleId);
                            param.setAddressId(addressBean.getAddressId());
                            param.setBuyUserId(user.getUserId());
                            param.setUserId(user.getUserId());
                            param.setDeliveryTime(distributionTime);
                            param.setnReceivingWay(receivingWay);
                            param.setOrderGoods(goodsResultList);
                            param.setStoreId(storeInfoResult.getStoreId());

                            param.setCouponFee("0");
                            param.setNdeliveryFee(distribution);
                            toCreateNormalOrder(param);
                        }
                    }

                } else if (receivingWay.equals(ReceivingWayType.toTheStore)) {

                    if (storeInfoResultToStore == null) {
                        UiUtils.showToast("请选择配送门店", PainicPayActivity.this);
                    } else if (str_x.equals("0") || str_y.equals("0")) {
                        UiUtils.showToast("请选择门店", PainicPayActivity.this);
                    } else {

                        setBtComfirmClick(false, "订单创建中...");
                        param.setFlashsaleId(flashsaleId);
                        param.setCouponFee("0");
                        param.setBuyUserId(user.getUserId());
                        param.setUserId(user.getUserId());
                        param.setDeliveryTime(distribution_time);
                        param.setnReceivingWay(receivingWay);
                        param.setStoreId(storeInfoResultToStore.getStoreId());

                        param.setOrderGoods(goodsResultList);
                        param.setNdeliveryFee("0");
                        toCreateNormalOrder(param);
                    }
                } else {
                    setBtComfirmClick(false, "订单创建中...");
                    param.setFlashsaleId(flashsaleId);
                    param.setCouponFee("0");
                    param.setBuyUserId(user.getUserId());
                    param.setUserId(user.getUserId());
                    param.setDeliveryTime(distribution_time);
                    param.setnReceivingWay(receivingWay);
                    param.setOrderGoods(goodsResultList);
                    param.setNdeliveryFee("0");
                    toCreateNormalOrder(param);
                }
            }
        });

        // Warns that the default address is used, scrolls to the top and shows the hint banner;
        // post runs the scroll on a later pass of the UI thread.
        rgFruitRepertory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.showToast("请注意，配送地址为默认地址!", PainicPayActivity.this);
                svOrder.post(new Runnable() {
                    @Override
                    public void run() {
                        svOrder.fullScroll(ScrollView.FOCUS_UP);
                    }
                });

                rlDistributionText.setVisibility(View.VISIBLE);
            }
        });

        // Leaving home delivery hides the banner before switching modes.
        rgFruitRepertory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDistributionText.setVisibility(View.GONE);
                showToTheWarehouse();
            }
        });
        // Leaving home delivery hides the banner before switching modes.
        rgFruitRepertory3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDistributionText.setVisibility(View.GONE);
                showToTheStore();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);// 调用父类的这个方法，传递参数
        // A result without data is ignored. A picked address replaces addressBean, and stores near
        // it are fetched, which leads to a new fee and a new server time lookup.
        if (requestCode == GET_ADDRESS && data != null) {
            Bundle extras = data.getExtras();
            addressBean = (AddressResult) extras
                    .getSerializable("AddressResult");

            String deliveryAddress = addressBean.getDeliveryAddress();
            //设置默认地址信息
            tvReceiverMan.setText(addressBean.getDeliveryName());
            tvReceiverPhonenumber.setText(addressBean.getDeliveryMobile());
            tvReceiveAddress.setText(deliveryAddress);
            String str_x = addressBean.getAddressX();
            String str_y = addressBean.getAddressY();
            HttpUtils.getInstance().toGetStoreInfoAllList(str_x, str_y, new ProgressSubscriber<StoreInfoList>(storeInfoListSubscriberOnNextListener, PainicPayActivity.this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initTitleView so the receiver does not stay registered after
        // the screen is gone.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected int returnRelayout() {
        // The theme is applied before the layout id is returned.
        setTheme(R.style.BaiyeActivityTheme1);
        return R.layout.activity_more_pay_center;
    }
}
