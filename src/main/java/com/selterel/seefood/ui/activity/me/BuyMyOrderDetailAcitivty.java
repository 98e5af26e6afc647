/*
 * Shows the details of one of the user's orders, built from the NormalOrderResult passed in the
 * launching intent: order number and time, money summary, receiver and delivery info, a status
 * track and a list of goods. initData fills the views, then hands the order status and receiving
 * way to initDistributionView, which highlights the reached steps of the track and hides blocks
 * that don't apply. The intent extra "type" equal to "paying" shows the pay button and top bar,
 * and makes leaving reopen MyOrderActivity instead of only closing. A customer service view added
 * to the title bar starts a request chain that opens either a chat or a service info screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.OrderStatusType;
import com.selterel.seefood.modle.enumeration.type.OrderType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.output.CustomerServiceResult;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.OrderGoods;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.ProviderCenter.ProviderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.map.PayComfirmActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyMyOrderDetailAcitivty extends MyBaseAppCompatActivity {
    /**
     * Customer service view created in initTitleView and wired in initOnclick, so initTitleView
     * must have run before initOnclick or the click setup fails on null.
     */
    private View custmerView;
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit; //收货信息
    @BindView(R.id.bt_comfirm)
    Button btComfirm; //确认支付
    @BindView(R.id.rv)
    RecyclerView rv; //水果信息
    @BindView(R.id.tv_oder)
    TextView tvOder; //订单号
   @BindView(R.id.tv_paid)
    TextView tvPaid; //实付金额
   @BindView(R.id.tv_sum)
    TextView tvSum; //统计
    @BindView(R.id.tv_discount)
    TextView tvDiscount; //减价
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress; //送货地址
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
   @BindView(R.id.tv_receiver_man)
    TextView tvReceiverMan; //收货人
   @BindView(R.id.tv_receiver_phonenumber)
    TextView tvReceiverPhonenumber; //收货电话
    @BindView(R.id.tv_delivery_way)
    TextView tvDeliveryWay; //配送方式
    @BindView(R.id.tv_delivery_store)
    TextView tvDeliveryStore; //门店
    @BindView(R.id.tv_distribution_time)
    TextView tvDistributionTime; //配送时间
    @BindView(R.id.tv_distribution_cash)
    TextView tv_distribution_cash; //配送金额
    @BindView(R.id.tv_order_detail)
    TextView tv_orderDetail; //备注
    @BindView(R.id.ll_buy)
    LinearLayout llBuy; //商家已接单view父类
    @BindView(R.id.ll_inTheWay)
            LinearLayout llInTheWay;//配送员配货view父类

    @BindView(R.id.ll_waite)
            LinearLayout llWaite; //商家配货view父类
    @BindView(R.id.ll_arrive)
            LinearLayout llArrive;//配送员已送达
    @BindView(R.id.rl_delivery_store)
    RelativeLayout rlDeliveryStore;  //rl对应的父类
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Current user read from the local user store in initData; a null user makes the customer
     * service click do nothing.
     */
    UserInfoBean user;
    /**
     * The "type" intent extra; only the value "paying" changes behaviour (pay button, top bar, and
     * where back navigation goes).
     */
    private String type;
    /**
     * Order shown on this page; may be null, in which case initData leaves every order field
     * untouched.
     */
    NormalOrderResult normalOrderResult;
    //商家已接单
    @BindView(R.id.iv_buy)
    ImageView ivBuy;//商家已接单
    @BindView(R.id.ll_custom_detail_to_home)
    LinearLayout llCustomDetailToHome; //配送信息的LinearLayout
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    //商家已配货
    @BindView(R.id.tv_waite)
    TextView tvWaite;
    @BindView(R.id.iv_waite)
    ImageView ivWaite;

    //配送员
            @BindView(R.id.tv_inTheWay)
            TextView tvInTheWay;
    @BindView(R.id.iv_inTheWay)
            ImageView ivInTheWay;
    @BindView(R.id.tv_diliverName)
            TextView tvDiliverName;
    //配送员已送达
            @BindView(R.id.tv_arrive)
            TextView tvArrive;
    @BindView(R.id.iv_arrive)
            ImageView ivArrive;
    @BindView(R.id.tv_phone_number)
            TextView tvPhoneNumber;

    @BindView(R.id.rl_line_wadite)
            RelativeLayout rlLineWaite; //两个配送的折线
    @BindView(R.id.rl_line_the_way)
            RelativeLayout rlLineTheWay; //两个配送的折线
    @BindView(R.id.rl_line_arrive)
            RelativeLayout rlLineArrive; //两个配送的折线
    @BindView(R.id.tv_10)
            TextView tv10; //实付款
            @BindView(R.id.tv_3)
            TextView tv3; //实付款
    @BindView(R.id.tv_1)
            TextView tv1; //实付款
    @BindView(R.id.tv_11)
            TextView tv11; //配送方式
    @BindView(R.id.tv_12)
            TextView tv12; //配送方式
    @BindView(R.id.tv_6)
            TextView tv6;

    @BindView(R.id.tv_100)
            TextView tv100;
    @BindView(R.id.iv_img_right)
            ImageView iv_img_right;
    @BindView(R.id.ll_root_view)
            LinearLayout llRootView; //整个view
    @BindView(R.id.ll_top)
            LinearLayout llTop;
    /**
     * Payable amount plus delivery fee as unscaled parsed numbers, e.g. "1500.0", handed to
     * PayComfirmActivity as "cash"; it is null until initData runs with a non-null order.
     */
    String strTotalFee;

    /**
     * Marks the status track up to the current status: each branch turns on the reached icons and
     * labels in blue and shows the matching step block. A status matching none of the four
     * branches changes nothing in the track. After that, the receiving way can still hide the
     * delivery block, so that rule wins over the status branches.
     */
    private void initDistributionView(String status, String ndeliveryTime, final String deliverName, final String deliverPhone, String receivingWay) {
        // Status is compared by string with the enum's toString, so a null status throws here;
        // initData passes the raw field from the order.
        if (status.equals(OrderStatusType.waitSendOut.toString())) { //待发货
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.mipmap.sy2_d);
            tvBuy.setTextColor(UiUtils.getColor(R.color.blue));
            tvDistributionTime.setText(ndeliveryTime);
        } else if (status.equals(OrderStatusType.sendOut.toString())) { //已发货
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llWaite.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.mipmap.sy2_d);
            ivWaite.setBackgroundResource(R.mipmap.sy2_d);
            tvBuy.setTextColor(UiUtils.getColor(R.color.blue));
            tvWaite.setTextColor(UiUtils.getColor(R.color.blue));
        } else if (status.equals(OrderStatusType.dispatching.toString())) { //配送中
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.mipmap.sy2_d);
            ivWaite.setBackgroundResource(R.mipmap.sy2_d);
            ivInTheWay.setBackgroundResource(R.mipmap.sy2_d);
            tvBuy.setTextColor(UiUtils.getColor(R.color.blue));
            tvWaite.setTextColor(UiUtils.getColor(R.color.blue));
            if (TextUtils.isEmpty(deliverName) || TextUtils.isEmpty(deliverPhone)) {
                llInTheWay.setVisibility(View.GONE);
            } else {
                llInTheWay.setVisibility(View.VISIBLE);
            }
            tvDiliverName.setText("配送员" + deliverName + "已接单");
            tvPhoneNumber.setText(deliverPhone);
            tvInTheWay.setTextColor(UiUtils.getColor(R.color.blue));
            rlLineWaite.setBackgroundColor(getResources().getColor(R.color.blue));
            rlLineTheWay.setBackgroundColor(getResources().getColor(R.color.blue));
            // Tapping the courier block opens the dialer with the courier's phone prefilled
            // through a tel: URI; ACTION_DIAL does not place the call itself.
            llInTheWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + deliverPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (status.equals(OrderStatusType.received.toString())) { //已送达
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llArrive.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.mipmap.sy2_d);
            ivWaite.setBackgroundResource(R.mipmap.sy2_d);
            ivInTheWay.setBackgroundResource(R.mipmap.sy2_d);
            ivArrive.setBackgroundResource(R.mipmap.sy2_d);
            tvBuy.setTextColor(UiUtils.getColor(R.color.blue));
            tvWaite.setTextColor(UiUtils.getColor(R.color.blue));
            tvArrive.setTextColor(UiUtils.getColor(R.color.blue));
            tvInTheWay.setTextColor(UiUtils.getColor(R.color.blue));
            rlLineWaite.setBackgroundColor(getResources().getColor(R.color.blue));
            rlLineTheWay.setBackgroundColor(getResources().getColor(R.color.blue));
            rlLineArrive.setBackgroundColor(getResources().getColor(R.color.blue));

        }

        // Self-pickup at a store or warehouse never shows the home delivery block; with no
        // receiving way at all, both the address block and the delivery block are hidden.
        if (!TextUtils.isEmpty(receivingWay)) {
            if (receivingWay.equals(ReceivingWayType.toTheStore.toString())
                    || receivingWay.equals(ReceivingWayType.toTheWarehouse.toString())) {
                llCustomDetailToHome.setVisibility(View.GONE);
            }
        } else {
            llAddressEdit.setVisibility(View.GONE);
            llCustomDetailToHome.setVisibility(View.GONE);
        }
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_buy_my_order_deatil;
    }

    @Override
    protected void initTitleView() {
        custmerView = View.inflate(this, R.layout.common_service, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = DensityUtils.dp2px(15, this);
        custmerView.setLayoutParams(params);
        rlHeadBackground.addView(custmerView);
        tvTitle.setText("订单详情");

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {
        user = BaseApplication.userSqliteDao.getUser();
        normalOrderResult = (NormalOrderResult) getIntent().getSerializableExtra("normalOrderResult");
        type = getIntent().getStringExtra("type");
        // Only "paying" orders show the confirm button and the top bar; any other or missing type
        // hides both.
        if (!TextUtils.isEmpty(type) && type.equals("paying")) { //待支付的订单
            btComfirm.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
            btComfirm.setVisibility(View.GONE);
        }
        if (normalOrderResult != null) {
            String orderNumber = normalOrderResult.getOrdNormalCode();
            String orderTime = normalOrderResult.getOrdNormalTime();
            String address = normalOrderResult.getNreceivingWay();
             String deliveryalddress = normalOrderResult.getNdeliveryAddress();
            String status = normalOrderResult.getNordStatus(); //订单状态
            String arrivedGoodsTime = normalOrderResult.getNdeliveryTime();
            String deliverName = normalOrderResult.getDeliverName();
            String deliverPhone = normalOrderResult.getDeliverPhone();
            String storeName = normalOrderResult.getStoreName();
            String nremark = normalOrderResult.getNremark();

            String receiverName = "";
            String receiverPhone = "";
            String receiverAddress = "";
            String receiverDetial = "";

            // The delivery address is stored as a JSON string with keys deliveryName,
            // deliveryMobile, deliveryAddress and deliveryDetail. getString throws on the first
            // missing key, so fields read before it keep their values and the rest stay empty
            // strings.
            if (!TextUtils.isEmpty(deliveryalddress)) {
                try {
                    JSONObject object = new JSONObject(deliveryalddress);
                    receiverName = object.getString("deliveryName");
                    receiverPhone = object.getString("deliveryMobile");
                    receiverAddress = object.getString("deliveryAddress");
                    receiverDetial = object.getString("deliveryDetail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                llAddressEdit.setVisibility(View.GONE);
            }

            tvOder.setText(orderNumber + ""); //订单号

            // Money fields arrive as strings in the smaller unit; toCalculateYuan converts them
            // for display with a "¥" prefix.
            String totalFee = CommonUtils.toCalculateYuan(normalOrderResult.getNtotalFee());
            tvSum.setText("¥" + totalFee); // (合计)总的商品的价格

            String couponFee = CommonUtils.toCalculateYuan(normalOrderResult.getCouponFee());
            tvDiscount.setText("¥" + couponFee); //卡券价格
            String payMoney = normalOrderResult.getnPayableAmount(); //应付金额
            String deliveryFee = normalOrderResult.getnDeliveryFee(); //商品配送金额
            String deliveryFee1 = CommonUtils.toCalculateYuan(deliveryFee);
            tv_distribution_cash.setText("¥" + deliveryFee1);
            double deliveryFee2 = CommonUtils.strToDoble(deliveryFee);
            double payMoney2 = CommonUtils.strToDoble(payMoney);
            // Sum of the parsed payable amount and delivery fee, not scaled; e.g. payable "1000"
            // and delivery "500" give "1500.0".
            strTotalFee = (payMoney2 + deliveryFee2) + "";
            tv_orderDetail.setText(nremark);
            OrderType orderType = normalOrderResult.getNorderType();
            // The paid amount shown depends on order type: picking orders show only the delivery
            // fee, every other type, and a null type, shows payable plus delivery, both divided by
            // 100.
            if (orderType != null) {
                if (orderType.equals(OrderType.picking)) {
                    double a = CommonUtils.strToDoble(normalOrderResult.getnDeliveryFee());
                    // Example: delivery fee "500" shows "¥5.0"; the double's default string form
                    // is used, so 550 shows "¥5.5" with one decimal.
                    tvPaid.setText("¥" + (double) ((a / 100)));
                } else {
                    String p2 = normalOrderResult.getnDeliveryFee();
                    String p1 = normalOrderResult.getnPayableAmount();
                    double a1 = CommonUtils.strToDoble(p2);
                    double a2 = CommonUtils.strToDoble(p1);
                    // Example: delivery "500" and payable "1000" give (500 + 1000) / 100, shown as
                    // "¥15.0".
                    tvPaid.setText("¥" + (double) (((a1 + a2) / 100)));
                }
            } else {
                String p2 = normalOrderResult.getnDeliveryFee();
                String p1 = normalOrderResult.getnPayableAmount();
                double a1 = CommonUtils.strToDoble(p2);
                double a2 = CommonUtils.strToDoble(p1);
                tvPaid.setText("¥" + (double) (((a1 + a2) / 100)));
            }

            // The order time is a millisecond count in string form; Long.parseLong throws
            // NumberFormatException for any non-numeric value.
            if (!TextUtils.isEmpty(orderTime)) {
                long time = Long.parseLong(orderTime);
                String times = CommonUtils.transferLongToDate(time);
                tvOrderTime.setText(times);
            }
            // The receiving way text set here is replaced by the receiver address and detail two
            // lines below, so only the latter is visible.
            tvReceiveAddress.setText(address);
            tvReceiverMan.setText(receiverName);
            tvReceiverPhonenumber.setText(receiverPhone);
            tvReceiveAddress.setText(receiverAddress + " " + receiverDetial);
            String receivingWay = normalOrderResult.getNreceivingWay();
            tvDeliveryStore.setText(storeName);
            // The receiving way decides which address and store rows appear: warehouse pickup
            // hides both, store pickup hides the address and shows the store, home delivery shows
            // the store and leaves the address as set above.
            if (!TextUtils.isEmpty(receivingWay)) {
                // valueOf needs the exact enum constant name, so an unknown receiving way string
                // throws IllegalArgumentException before any visibility change.
                String info = ReceivingWayType.valueOf(receivingWay).getDisplayTag();
                tvDeliveryWay.setText(info);
                if (receivingWay.equals(ReceivingWayType.toTheWarehouse.toString())) { //到仓自提
                    llAddressEdit.setVisibility(View.GONE);
                    rlDeliveryStore.setVisibility(View.GONE);
                } else if (receivingWay.equals(ReceivingWayType.toTheStore.toString())) { //到店自提
                    llAddressEdit.setVisibility(View.GONE);
                    rlDeliveryStore.setVisibility(View.VISIBLE);
                } else if (receivingWay.equals(ReceivingWayType.toTheHome.toString())) { //送货上门
                    rlDeliveryStore.setVisibility(View.VISIBLE);
                }
            }


            List<OrderGoods> list = normalOrderResult.getOrderGoods();
            // Vertical scrolling is turned off for this list, so it takes no scroll gestures
            // itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            };
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(new RecieveMyOrderDetailAdapter(this, list));
            // Passes the delivery time, courier data and receiving way read above; the receiving
            // way given here can override the visibility choices made just before.
            initDistributionView(status, arrivedGoodsTime, deliverName, deliverPhone, receivingWay);
        }
    }

    @Override
    public void initCommonMethod() {
        // The title bar back button goes through the same exit path as the hardware back key.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCancle();
            }
        });
    }

    //跳转MyOrderActivity
    final void toCancle() {
        // Paying orders reopen MyOrderActivity with the user and type "paying" in a bundle before
        // closing this page; any other type only closes it.
        if (!TextUtils.isEmpty(type) && type.equals("paying")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            bundle.putSerializable("type", "paying");
            UiUtils.openActivity(BuyMyOrderDetailAcitivty.this, MyOrderActivity.class, bundle);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sets up the customer service and pay clicks; custmerView comes from initTitleView.
     */
    @Override
    protected void initOnclick() {
        // 点击右上角的客服
        custmerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles the customer service lookup: code 0 with a non-empty IM id opens
                // ChatActivity with that id and nickname, after deleting the local conversation
                // with that id through the chat SDK. Codes 1 and 2 trigger a second request; any
                // other code does nothing.
                SubscriberOnNextListener listener = new SubscriberOnNextListener<CustomerServiceResult>() {
                    @Override
                    public void onNext(CustomerServiceResult result) {
                        final int code = result.getCode();
                        if (code == 0) {
                            String imId = result.getIm_id();
                            if (!TextUtils.isEmpty(imId)) {
                                String nickname = result.getNickname();
                                Intent intent = new Intent(BuyMyOrderDetailAcitivty.this, ChatActivity.class);
                                intent.putExtra("userId", imId);
                                intent.putExtra("username", nickname);
                                EMClient.getInstance().chatManager().deleteConversation(imId, true);
                                startActivity(intent);
                            }
                        }
                        // For codes 1 and 2, the "workTime" system setting is fetched and passed
                        // to CustomerServiceActivity together with the code, so that screen gets
                        // both in one bundle.
                        if (code == 1 || code == 2) {
                            SubscriberOnNextListener listener1 = new SubscriberOnNextListener<SystemSettingResult>() {
                                @Override
                                public void onNext(SystemSettingResult systemSettingResult) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("CustomerServiceCode", code);
                                    bundle.putSerializable("SystemSettingResult", systemSettingResult);
                                    UiUtils.openActivity(BuyMyOrderDetailAcitivty.this, CustomerServiceActivity.class, bundle);
                                }
                            };
                            HttpUtils.getInstance().getSystemsetting("workTime", new ProgressSubscriber(listener1, BuyMyOrderDetailAcitivty.this));
                        }
                    }
                };
                // The lookup needs the user id, so with no stored user the click has no effect.
                if (user != null) {
                    ProviderCenterHttpUtils.getInstance().getCustomerServcie(user.getUserId(), new ProgressSubscriber(listener, BuyMyOrderDetailAcitivty.this));
                }
            }
        });
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //确认支付
                // Sends the whole order as "bean" and strTotalFee as "cash"; the button is only
                // visible for paying orders, set in initData.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", normalOrderResult);
                bundle.putString("cash", strTotalFee);
                UiUtils.openActivity(BuyMyOrderDetailAcitivty.this, PayComfirmActivity.class, bundle);
            }
        });
    }

    /**
     * Lists the order's goods, one row per OrderGoods entry, with name, quantity and unit, price,
     * amount and image.
     */
    class RecieveMyOrderDetailAdapter extends RecyclerView.Adapter<RecieveMyOrderDetailAdapter.RecieveMyOrderDetailViewHolder> {
        Context context;
        List<OrderGoods> orderGoods;

        public RecieveMyOrderDetailAdapter(Context context, List<OrderGoods> orderGoods) {
            this.context = context;
            this.orderGoods = orderGoods;
        }

        @Override
        public int getItemCount() {
            // A null goods list shows an empty list instead of failing.
            return orderGoods != null ? orderGoods.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecieveMyOrderDetailViewHolder holder, int position) {
                // Quantity text joins count and base unit with no separator, e.g. 2 and "kg" give
                // "2kg".
                holder.tv_fruit.setText(((OrderGoods) orderGoods.get(position)).getGoodsName());
                holder.tv_kg.setText(((OrderGoods) orderGoods.get(position)).getGoodsCount() + ((OrderGoods) orderGoods.get(position)).getBaseUnit());
                String s = ((OrderGoods) orderGoods.get(position)).getGoodsPrice() + "";
                // A null price turns into the string "null" by concatenation; that case only logs
                // and leaves the price text unset, and only non-empty prices are converted and
                // shown.
                if (s.equals("null")) {
                    UiUtils.showLog("s.equal=null");
                } else if(!TextUtils.isEmpty(s)){
                    String s1 = CommonUtils.toCalculateYuan(s);//分转换成元
                    holder.tv_cash.setText("¥" + s1);

                }
                String num = ((OrderGoods) orderGoods.get(position)).getAmount();
                holder.tv_num.setText("X" + num);
                // The image loads asynchronously through the app's loader using the adapter's
                // context.
                ImageLoaderUtils.loadImage(context, ((OrderGoods) orderGoods.get(position)).getGoodsImage(), holder.iv_goods);
        }

        @Override
        public RecieveMyOrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows inflate against the parent with attachToRoot false, so the RecyclerView
            // attaches them and the row layout params come from the parent.
            return new RecieveMyOrderDetailViewHolder(LayoutInflater.from(BuyMyOrderDetailAcitivty.this).inflate(R.layout.rcv_recieve_my_order_deatil_item, parent, false));
        }

        /**
         * Looks up the row's views once when the holder is created, so binding does not search the
         * view tree again.
         */
        class RecieveMyOrderDetailViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_goods;
            TextView tv_fruit;
            TextView tv_kg;
            TextView tv_cash;
            TextView tv_num;

            public RecieveMyOrderDetailViewHolder(View itemView) {
                super(itemView);
                iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
                tv_fruit = (TextView) itemView.findViewById(R.id.tv_fruit);
                tv_kg = (TextView) itemView.findViewById(R.id.tv_kg);
                tv_cash = (TextView) itemView.findViewById(R.id.tv_cash);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event, not auto-repeats of a held key, goes through toCancle
        // and is consumed; all other keys and repeats go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) { //判断keyCode和第一次按下
            toCancle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
