/*
 * Shows the user's orders as a scrolling list, where each row has its status, receiving way, item
 * count, total, a strip of goods thumbnails, and pay, cancel or return buttons chosen by status.
 * initData reads the user from the activity intent and calls getNetData, which fetches the orders
 * and installs a new FragmentMyOderByAdapter. The pay button and a thumbnail tap open
 * BuyMyOrderDetailAcitivty. The cancel button opens a confirm dialog that calls toGetCountResult,
 * and the return button goes through showReturnDialog and initDialogView to toReturnNormalOrder,
 * which reloads the list through getNetData. The fragment-level progressDialog, positionSet,
 * mCancleReason and isSelectAll are shared between the dialogs and their submit handlers, and
 * progressDialog must exist before getNetData runs.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.OrderStatusType;
import com.selterel.seefood.modle.enumeration.type.OrderType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.input.ReturnOderParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.NormalOrderList;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.OrderGoods;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.ui.activity.me.BuyMyOrderDetailAcitivty;
import com.selterel.seefood.ui.activity.me.OnItemListener;
import com.selterel.seefood.ui.activity.me.adapter.ReturnGoodsItemAdapter;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyEmptyRecyclView;
import com.sina.weibo.sdk.utils.UIUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import rx.Observer;

public class FragmentMyOderBy extends MeBaseFragment {


    /**
     * Views bound from the fragment layout: the order list, the image shown when there are no
     * orders, and the layout handed to the list as its empty view.
     */
    @BindView(R.id.rv_inflate_my_order)
    MyEmptyRecyclView rv_inflate_my_order;
    @BindView(R.id.iv_no_recode)
    ImageView ivNoRecode;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private static final String TAG = "FragmentMyOderBy";

    @Override
    protected void initTitliView() {

    }


    /**
     * Read from the intent extra "user" in initData; getNetData and the return submit both take
     * its user id.
     */
    UserInfoBean user;

    @Override
    protected void initData() {
        // Created before getNetData is called below, because getNetData shows this dialog at once
        // and the later dialogs reuse it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("加载中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_inflate_my_order.setLayoutManager(layoutManager);
        rv_inflate_my_order.setEmptyView(rlEmpty);
        ivNoRecode.setBackgroundResource(R.mipmap.empty_order);
        // Without a "user" extra no request is sent and the list keeps no adapter, so only the
        // empty view can appear.
        user = (UserInfoBean) getActivity().getIntent().getSerializableExtra("user");
        if (user != null) {
            getNetData(user.getUserId());
        }

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_oder_by;
    }

    /**
     * Replaced with a new instance on every successful load; the cancel callback calls
     * notifyDataSetChanged on whichever instance is current.
     */
    FragmentMyOderByAdapter fragmentMyOderByAdapter;
    /**
     * Set only in getNetData's onNext; the pay button refuses to open the detail page while it is
     * still null.
     */
    NormalOrderList myNormalOrderList;
    List<NormalOrderResult> list;

    /**
     * Second-precision pattern; formatting and then parsing with it drops milliseconds, which the
     * received-order window check relies on.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * @param nowTime 当前时间
     * @param payTime 支付时间
     * @return 当前时间是否在支付时间3天之内
     */
    public boolean isTwoDayAfter(Date nowTime, Date payTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(payTime);
        // DAY_OF_MONTH addition moves the date forward three calendar days at the same clock time,
        // rolling into the next month when needed.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        Date afterTime = calendar.getTime();
        Log.d("FragmentMyOderBy", "当前时间: " + nowTime.getTime());
        Log.d("FragmentMyOderBy", "3天后的时间: " + afterTime.getTime());
        Log.d("FragmentMyOderBy", "当前时间: " + sdf.format(Long.valueOf(nowTime.getTime())));
        Log.d("FragmentMyOderBy", "3天后的时间: " + sdf.format(Long.valueOf(afterTime.getTime())));
        // Strict comparison: with payment at time T, now at T+71h59m gives true, while now exactly
        // at T plus three days gives false.
        if (nowTime.getTime() < afterTime.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Outer list adapter: one row per NormalOrderResult, each row showing order code, time,
     * status, receiving way, count, total and buttons.
     */
    class FragmentMyOderByAdapter extends RecyclerView.Adapter<FragmentMyOderByAdapter.FragmentMyOderByViewHolder> {
        /**
         * Keeps the caller's list reference, so the list.set in the cancel callback writes into
         * the same list the fragment holds.
         */
        public FragmentMyOderByAdapter(FragmentMyOderBy fragment, List list) {
            this.fragmentMyOderBy = fragment;
            this.list = list;
        }


        @Override
        public int getItemCount() {
            // A null list from the server yields zero rows instead of a crash.
            return list != null ? list.size() : 0;
        }

        String integer_totalFee = "";
        List<NormalOrderResult> list;
        private Button bt_pay;

        class FragmentMyOderByViewHolder extends RecyclerView.ViewHolder {

            /**
             * Looks up every row view once per holder; onBindViewHolder then only changes text,
             * visibility and listeners.
             */
            public FragmentMyOderByViewHolder(View itemView) {
                super(itemView);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_inflate);
                tv_order_num = (TextView) itemView.findViewById(R.id.tv_order_num);
                tv_addrsess_status = (TextView) itemView.findViewById(R.id.tv_addrsess_status);
                tv_address_way = (TextView) itemView.findViewById(R.id.tv_address_way);
                tv_totoal_number = (TextView) itemView.findViewById(R.id.tv_totoal_number);
                tv_sum = (TextView) itemView.findViewById(R.id.tv_sum);
                bt_pay = (Button) itemView.findViewById(R.id.bt_pay);
                bt_cancle_order = (Button) itemView.findViewById(R.id.bt_cancle_order);
                bt_return_goods = (Button) itemView.findViewById(R.id.bt_return_goods);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                dive_line = (TextView) itemView.findViewById(R.id.dive_line);
            }

            public RecyclerView recyclerView;

            public TextView tv_order_num;

            public TextView tv_addrsess_status;
            public TextView tv_address_way;
            public TextView tv_totoal_number;
            public TextView tv_sum;
            public Button bt_pay;
            public Button bt_cancle_order;
            public Button bt_return_goods;
            public TextView tv_time;
            /**
             * Row area hidden or shown as a whole by the status branches and by the cancel success
             * callback.
             */
            RelativeLayout rl_root;
            public TextView dive_line;
        }


        @Override
        public void onBindViewHolder(final FragmentMyOderByViewHolder holder, final int position) {

            // Values are read into finals so the click listeners below act on this bound order and
            // position.
            final NormalOrderResult result1 = list.get(position);
            final String ordNormalId = result1.getOrdNormalId();
            final String ordNormalTime = result1.getOrdNormalTime();
            final String ordNormalCode = result1.getOrdNormalCode();
            final String nreceivingWay = result1.getNreceivingWay();
            final String nordStatus = result1.getNordStatus();
            final String npayTime = result1.getNpayTime();

            // Rows are recycled, so a visibility that no later branch sets is carried over from
            // the row bound before. rl_root is made visible again only for waitPayment, for
            // received within the window, and for waitSendOut, paymenting and sendOut.
            if (npayTime == null) {
                holder.rl_root.setVisibility(View.GONE);
                Log.d("aaa", ":72小时之wai ");
                holder.bt_return_goods.setVisibility(View.GONE);
            }

                integer_totalFee = result1.getNtotalFee();

            List<OrderGoods> orderGoods = result1.getOrderGoods();
            // A null goods list counts as 0, so the quantity text still formats.
            int size = orderGoods != null ? orderGoods.size() : 0;
            // Fills the quantity string resource with the item count, passed as a string.
            String format = String.format(getResources().getString(R.string.quantity), size + "");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            holder.recyclerView.setLayoutManager(layoutManager);
            // Each bind builds a fresh horizontal thumbnail adapter holding this order's goods and
            // the order itself, so thumbnail taps open the detail for this row's order.
            holder.recyclerView.setAdapter(new InnerFragmentMyOderByAdapter(fragmentMyOderBy, orderGoods,result1));
            holder.tv_order_num.setText(ordNormalCode + "");
            if (!TextUtils.isEmpty(ordNormalTime)) {
                // The order time is parsed to a long and turned into display text by CommonUtils;
                // an empty time leaves tv_time untouched.
                String dateTime = CommonUtils.transferLongToDate(CommonUtils.str2Long(ordNormalTime));
                holder.tv_time.setText(dateTime);
            }


            // Enum.valueOf throws IllegalArgumentException for a name not in OrderStatusType and
            // NullPointerException for null, so the status string must match a constant exactly.
            OrderStatusType orderStatusType = OrderStatusType.valueOf(nordStatus);

            holder.tv_addrsess_status.setText(orderStatusType.getDisplayTag());

            // Exactly one branch runs per status, and each sets the visibility of the pay, cancel
            // and return buttons (and sometimes dive_line and rl_root); dispatching, returning and
            // alreadyReturn leave rl_root as earlier code set it.
            if (nordStatus.equals(OrderStatusType.waitPayment.toString())) {
                holder.rl_root.setVisibility(View.VISIBLE);
                holder.bt_return_goods.setVisibility(View.GONE);
                holder.bt_pay.setVisibility(View.VISIBLE);
                holder.bt_cancle_order.setVisibility(View.VISIBLE);

            } else if (nordStatus.equals(OrderStatusType.alreadyReturn.toString())) {
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_return_goods.setVisibility(View.GONE);
                holder.bt_cancle_order.setVisibility(View.GONE);
                holder.dive_line.setVisibility(View.GONE);
            } else if (nordStatus.equals(OrderStatusType.received.toString())) {
                //已签收
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_return_goods.setVisibility(View.VISIBLE);
                holder.bt_return_goods.setText("退货");
                holder.bt_return_goods.setTextColor(Color.parseColor("#ea5728"));
                holder.bt_return_goods.setBackgroundResource(R.drawable.return_goods_shape_angle);

                holder.bt_cancle_order.setVisibility(View.GONE);

                // With no payment time the return window cannot be checked; rl_root and the return
                // button were already hidden above.
                if (npayTime == null) {
                    UiUtils.showLog("npayTime.isEmpty(): ");

                } else {
                    //支付时间 转换成标准的格式
                    String format2 = sdf.format(new Date());
                    // npayTime is read as epoch milliseconds; a non-numeric string throws
                    // NumberFormatException here.
                    long aLong = Long.valueOf(npayTime);
                    // Both times go through the same format-then-parse round trip so they compare
                    // at whole-second precision.
                    String npayTime1 = sdf.format(new Date(aLong));
                    Date parse = null, parse1 = null;
                    try {
                        Log.d(TAG, "onBindViewHolder: " + npayTime1);
                        parse = sdf.parse(format2);
                        parse1 = sdf.parse(npayTime1);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //判断是否在72小时之内
                    boolean twoDayAfter = fragmentMyOderBy.isTwoDayAfter(parse, parse1);
                    Log.d(TAG, "onBindViewHolder: "+ twoDayAfter);
                    if (twoDayAfter) {
                        Log.d("aaa", "onBindViewHolder:"
                                + "72小时之内 ");
                        holder.rl_root.setVisibility(View.VISIBLE);

                    } else {
                        holder.rl_root.setVisibility(View.GONE);
                        Log.d("aaa", ":72小时之wai ");
                        holder.bt_return_goods.setVisibility(View.GONE);
                    }
                }
            } else if (nordStatus.equals(OrderStatusType.returning.toString())) {
                //退货中
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_return_goods.setVisibility(View.GONE);
                holder.bt_cancle_order.setVisibility(View.GONE);
            } else if (nordStatus.equals(OrderStatusType.failure.toString())) {
                //失效
                holder.bt_return_goods.setVisibility(View.GONE);
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_cancle_order.setVisibility(View.GONE);
                holder.dive_line.setVisibility(View.GONE);
            } else if (nordStatus.equals(OrderStatusType.waitSendOut.toString())) {
                //待送货
                holder.bt_pay.setVisibility(View.GONE);
                // waitSendOut and sendOut show the same styled return button as received, but with
                // no time window.
                holder.bt_return_goods.setVisibility(View.VISIBLE);
                holder.bt_return_goods.setText("退货");
                holder.bt_return_goods.setTextColor(Color.parseColor("#ea5728"));
                holder.bt_return_goods.setBackgroundResource(R.drawable.return_goods_shape_angle);
                holder.bt_cancle_order.setVisibility(View.GONE);
                holder.rl_root.setVisibility(View.VISIBLE);

            } else if (nordStatus.equals(OrderStatusType.paymenting.toString())) {
                holder.rl_root.setVisibility(View.VISIBLE);
                holder.dive_line.setVisibility(View.VISIBLE);
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_return_goods.setVisibility(View.GONE);
                holder.bt_cancle_order.setVisibility(View.VISIBLE);
            } else if (nordStatus.equals(OrderStatusType.dispatching.toString())) {
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_return_goods.setVisibility(View.GONE);
                holder.bt_cancle_order.setVisibility(View.GONE);

            } else if (nordStatus.equals(OrderStatusType.sendOut.toString())) {
                holder.rl_root.setVisibility(View.VISIBLE);
                holder.dive_line.setVisibility(View.VISIBLE);
                holder.bt_pay.setVisibility(View.GONE);
                holder.bt_return_goods.setVisibility(View.VISIBLE);
                holder.bt_return_goods.setText("退货");
                holder.bt_return_goods.setTextColor(Color.parseColor("#ea5728"));
                holder.bt_return_goods.setBackgroundResource(R.drawable.return_goods_shape_angle);
                holder.bt_cancle_order.setVisibility(View.GONE);
            }

            // Runs after the status branches, so collecting at the warehouse hides the return
            // button even when a status branch just showed it.
            if (!TextUtils.isEmpty(nreceivingWay)) {
                ReceivingWayType receivingWayType = ReceivingWayType.valueOf(nreceivingWay);
                holder.tv_address_way.setText(receivingWayType.getDisplayTag());
                if (receivingWayType.toString().equals(ReceivingWayType.toTheWarehouse.toString())) {
                    holder.bt_return_goods.setVisibility(View.GONE);
                }


            }


            holder.tv_totoal_number.setText(format);

            // Amounts are stored in hundredths and divided by 100 for display; picking orders show
            // only the delivery fee.
            OrderType orderType = result1.getNorderType();
            if (orderType != null) {
                if (orderType.equals(OrderType.picking)) {
                    String nDeliveryFee = result1.getnDeliveryFee();
                    double v = CommonUtils.strToDoble(nDeliveryFee);
                    holder.tv_sum.setText("¥" + (v) / 100);
                } else {
                    String nDeliveryFee = result1.getnDeliveryFee();
                    String nPayableAmount = result1.getnPayableAmount();
                    double v = CommonUtils.strToDoble(nDeliveryFee);
                    double v1 = CommonUtils.strToDoble(nPayableAmount);
                    // If strToDoble yields 500 for the delivery fee and 2350 for the payable
                    // amount, the row shows (500 + 2350) / 100 = "¥28.5".
                    holder.tv_sum.setText("¥" + (v + v1) / 100);
                }
            } else {
                String nDeliveryFee = result1.getnDeliveryFee();
                String nPayableAmount = result1.getnPayableAmount();
                double v = CommonUtils.strToDoble(nDeliveryFee);
                double v1 = CommonUtils.strToDoble(nPayableAmount);
                holder.tv_sum.setText("¥" + (v + v1) / 100);
            }

            holder.bt_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // myNormalOrderList is non-null only after a successful load; until then a
                    // toast is shown instead of opening the detail page.
                    if (fragmentMyOderBy.myNormalOrderList != null) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("normalOrderResult", result1);
                        // The "type" = "paying" extra is added only for orders waiting for
                        // payment, telling the detail activity to offer payment.
                        if (result1.getNordStatus().equals(OrderStatusType.waitPayment.toString())) {
                            bundle.putString("type", "paying");
                        }
                        UiUtils.openActivity(fragmentMyOderBy.getActivity(), BuyMyOrderDetailAcitivty.class, bundle);
                    } else {
                        UiUtils.showToast("无法获取商品信息", fragmentMyOderBy.getContext());
                    }

                }
            });
            holder.bt_return_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the list, the bound position and this row's views; showReturnDialog
                    // looks the order up again by position.
                    fragmentMyOderBy.showReturnDialog(position, list, holder.rl_root, holder.dive_line, holder.tv_addrsess_status, nordStatus);

                }
            });
            holder.bt_cancle_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirm dialog for cancelling: submit sends the cancel request, and the
                    // dialog's cancel button only closes it.
                    final Dialog dialog = new Dialog(fragmentMyOderBy.getActivity(), R.style.Dialog);
                    dialog.setContentView(R.layout.dia_cancle_order);
                    LinearLayout ll_contenair = (LinearLayout) dialog.findViewById(R.id.ll_contenair);
                    Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    btn_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            fragmentMyOderBy.progressDialog.show();
                            // Only a non-empty order id sends the request; progressDialog has
                            // already been shown by this point.
                            if (!ordNormalId.isEmpty()) {

                                OrderCenterHttpUtils.getInstance().toGetCountResult(ordNormalId, new rx.Observer<CountResultObject>() {
                                    @Override
                                    public void onCompleted() {
                                        // Both the progress dialog and the confirm dialog close on
                                        // completion and on error, so neither stays open after the
                                        // request ends.
                                        fragmentMyOderBy.progressDialog.dismiss();
                                        dialog.dismiss();
                                        Log.d("FragmentMyOderBy", "onCompleted: ");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        fragmentMyOderBy.progressDialog.dismiss();
                                        dialog.dismiss();
                                        UiUtils.showToast(e.getMessage(), fragmentMyOderBy.getContext());
                                        Log.i("FragmentMyOderBy", "onError: ", e);
                                    }


                                    @Override
                                    public void onNext(CountResultObject countResultObject) {
                                        Log.d("FragmentMyOderBy", "onNext: ");
                                        // Code 0 means the cancel succeeded; any other code shows
                                        // the server's message and leaves the row as it was.
                                        if (countResultObject.getCode() == 0) {
                                            // Posted to the UI thread so the view and adapter
                                            // changes run on the main thread, whatever thread the
                                            // observer is called on.
                                            fragmentMyOderBy.getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.tv_addrsess_status.setText("已失效");
                                                    holder.rl_root.setVisibility(View.GONE);
                                                    holder.dive_line.setVisibility(View.GONE);
                                                    // Writing failure into the shared list and
                                                    // refreshing makes the next bind take the failure
                                                    // branch and hide the buttons.
                                                    result1.setNordStatus(OrderStatusType.failure.toString());
                                                    list.set(position, result1);
                                                    fragmentMyOderBy.fragmentMyOderByAdapter.notifyDataSetChanged();

                                                }
                                            });
                                        } else {
                                            UIUtils.showToast(fragmentMyOderBy.getActivity(), countResultObject.getMessage(), 1000);
                                        }


                                    }
                                });


                            }
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Sizes the content to 90% of screen width with a bottom margin from
                    // computeDimension(150); on a 1080-pixel-wide screen that is 972 pixels.
                    int screenWidth = CustomViewUtil.getScreenWidth(fragmentMyOderBy.getActivity());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int i = CustomViewUtil.computeDimension(fragmentMyOderBy.getActivity(), 150);
                    layoutParams.setMargins(0, 0, 0, i);
                    ll_contenair.setLayoutParams(layoutParams);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.show();

                }
            });

        }

        FragmentMyOderBy fragmentMyOderBy;

        @Override
        public FragmentMyOderByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the RecyclerView adds the row itself and the
            // parent's layout params apply.
            View inflate = LayoutInflater.from(fragmentMyOderBy.getActivity()).inflate(R.layout.fragment_my_oder_by_recycler_item, parent, false);
            FragmentMyOderByViewHolder fragmentMyOderByViewHolder = new FragmentMyOderByViewHolder(inflate);
            return fragmentMyOderByViewHolder;
        }
    }

    /**
     * Shared by the initial load, the cancel request and the return request; each flow shows it
     * and dismisses it in its callbacks.
     */
    ProgressDialog progressDialog;

    /**
     * Shows the progress dialog and fetches every normal order for the user; also called after
     * each return submit to reload the list.
     */
    final void getNetData(String userId) {

        progressDialog.show();

        OrderCenterHttpUtils.getInstance().toGetNormalOrderResult(userId, new Observer<NormalOrderList>() {

            @Override
            public void onCompleted() {
                // Progress is dismissed in onNext or onError, so completion only logs.
                Log.i("MYTAG", "onCompleted:");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MYTAG", "Throwable:" + e.toString());
                progressDialog.dismiss();
            }

            @Override
            public void onNext(final NormalOrderList normalOrderResult) {
                myNormalOrderList = normalOrderResult;
                Log.i("MYTAG", "normalOrderResult:" + normalOrderResult.toString());

                // A new adapter is built over the fresh list on every response, replacing whatever
                // the list showed before.
                list = normalOrderResult.getList();
                fragmentMyOderByAdapter = new FragmentMyOderByAdapter(FragmentMyOderBy.this, list);

                rv_inflate_my_order.setAdapter(fragmentMyOderByAdapter);

                progressDialog.dismiss();
            }
        });

    }

    /**
     * Wires the return dialog: the goods picker, four single-choice reason rows and the submit and
     * cancel buttons; result1 and list.get(position) are the same order.
     */
    private void initDialogView(final Dialog dialog, final int position, final NormalOrderResult result1, final RelativeLayout rl_root, final TextView dive_line, final TextView tv_addrsess_status, final List<NormalOrderResult> list, final String ordStatus) {
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        LinearLayout ll_service_atttitude = (LinearLayout) dialog.findViewById(R.id.ll_service_atttitude);
        LinearLayout ll_quality_atttitude = (LinearLayout) dialog.findViewById(R.id.ll_quality_atttitude);
        LinearLayout ll_delevery_atttitude = (LinearLayout) dialog.findViewById(R.id.ll_delevery_atttitude);
        LinearLayout ll_other_atttitude = (LinearLayout) dialog.findViewById(R.id.ll_other_atttitude);
        // The second score section of the shared layout is hidden in this dialog.
        dialog.findViewById(R.id.ll_mian2_score).setVisibility(View.GONE);
        final ImageView iv_all = (ImageView) dialog.findViewById(R.id.iv_all);
        final ImageView iv_service_atttitude = (ImageView) dialog.findViewById(R.id.iv_service_atttitude);
        final ImageView iv_quality_atttitude = (ImageView) dialog.findViewById(R.id.iv_quality_atttitude);
        final ImageView iv_delevery_atttitude = (ImageView) dialog.findViewById(R.id.iv_delevery_atttitude);
        final ImageView iv_other_atttitude = (ImageView) dialog.findViewById(R.id.iv_other_atttitude);
        final TextView tv_service_atttitude = (TextView) dialog.findViewById(R.id.tv_service_atttitude);
        final TextView tv_quality_atttitude = (TextView) dialog.findViewById(R.id.tv_quality_atttitude);
        final TextView tv_delevery_atttitude = (TextView) dialog.findViewById(R.id.tv_delevery_atttitude);
        final TextView tv_other_atttitude = (TextView) dialog.findViewById(R.id.tv_other_atttitude);

        RecyclerView rvGoods = (RecyclerView) dialog.findViewById(R.id.rv_goods);
        LinearLayout llGoods = (LinearLayout) dialog.findViewById(R.id.ll_goods);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(manager);
        // Choosing goods is offered only for received orders; for other statuses every item of the
        // order is returned.
        if (ordStatus.equals(OrderStatusType.received.toString())) {
            rvGoods.setVisibility(View.VISIBLE);
            llGoods.setVisibility(View.VISIBLE);
        } else {
            rvGoods.setVisibility(View.GONE);
            llGoods.setVisibility(View.GONE);
        }
        // A fresh set per dialog, so picks from an earlier dialog are not carried into this one.
        positionSet = new HashSet<>();
        final List<OrderGoods> orderGoods = list.get(position).getOrderGoods();
        final ReturnGoodsItemAdapter adapter = new ReturnGoodsItemAdapter(getActivity(), orderGoods);
        rvGoods.setAdapter(adapter);
        setListener(adapter);
        // The all-items icon toggles every goods entry through selectAll.
        iv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectAll(orderGoods, adapter, iv_all);


            }
        });

        // Each reason row marks its own icon as selected, resets the other three, and stores its
        // label text as the reason sent on submit.
        ll_service_atttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_service_atttitude.setImageResource(R.mipmap.xuanzhong);
                iv_quality_atttitude.setImageResource(R.mipmap.moren);
                iv_delevery_atttitude.setImageResource(R.mipmap.moren);
                iv_other_atttitude.setImageResource(R.mipmap.moren);

                mCancleReason = tv_service_atttitude.getText().toString();
            }
        });


        ll_quality_atttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_service_atttitude.setImageResource(R.mipmap.moren);
                iv_quality_atttitude.setImageResource(R.mipmap.xuanzhong);
                iv_delevery_atttitude.setImageResource(R.mipmap.moren);
                iv_other_atttitude.setImageResource(R.mipmap.moren);

                mCancleReason = tv_quality_atttitude.getText().toString();

            }
        });

        ll_delevery_atttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_service_atttitude.setImageResource(R.mipmap.moren);
                iv_quality_atttitude.setImageResource(R.mipmap.moren);
                iv_delevery_atttitude.setImageResource(R.mipmap.xuanzhong);
                iv_other_atttitude.setImageResource(R.mipmap.moren);

                mCancleReason = tv_delevery_atttitude.getText().toString();
            }
        });
        ll_other_atttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_service_atttitude.setImageResource(R.mipmap.moren);
                iv_quality_atttitude.setImageResource(R.mipmap.moren);
                iv_delevery_atttitude.setImageResource(R.mipmap.moren);
                iv_other_atttitude.setImageResource(R.mipmap.xuanzhong);

                mCancleReason = tv_other_atttitude.getText().toString();
            }
        });


        //提交退货意见
        StringBuffer stringBuffer = new StringBuffer();

        // Collects the barcode ids of the picked positions, checks that a reason and (for received
        // orders) goods are chosen, then sends the return request.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StringBuffer barcodeIdsbuffer = new StringBuffer();
                if (positionSet.size() == 0) {
                    Log.d(TAG, "onClick: " + "null");

                } else {
                    // HashSet order is not index order, so the ids may appear in any order; each
                    // id is followed by a comma.
                    for (Object love : positionSet) {
                        if (love instanceof Integer) {
                            int position = (int) love;
                            String barcodeId = orderGoods.get(position).getBarcodeId();
                            barcodeIdsbuffer.append(barcodeId + ",");

                        }

                    }
                }


                // Without a reason only a toast appears and the dialog stays open.
                if (TextUtils.isEmpty(mCancleReason)) {
                    UiUtils.showToast("请选择退货原因", getContext());

                } else if (user != null && result1.getOrdNormalId() != null) {
                    ReturnOderParam param = new ReturnOderParam();
                    param.setOrderId(result1.getOrdNormalId());
                    param.setUserId(user.getUserId());
                    param.setReturnReason(mCancleReason);

                    if (ordStatus.equals(OrderStatusType.received.toString())) {
                        String s = barcodeIdsbuffer.toString();
                        if (TextUtils.isEmpty(barcodeIdsbuffer)) {
                            UiUtils.showToast("请选择退货商品", getContext());
                            return;
                        }
                        // Drops the trailing comma: picks 0 and 2 with barcode ids x and z give
                        // "x,z," and then "x,z".
                        s = s.substring(0, s.length() - 1);
                        progressDialog.show();

                        param.setOrderBarcodeIds(s);
                    } else {
                        // Non-received orders send every item's barcode id, joined in list order
                        // with the trailing comma kept.
                        for (int i = 0; i < orderGoods.size(); i++) {
                            barcodeIdsbuffer.append(orderGoods.get(i).getBarcodeId() + ",");

                        }
                        progressDialog.show();

                        param.setOrderBarcodeIds(barcodeIdsbuffer.toString());
                    }
                    if (TextUtils.isEmpty(barcodeIdsbuffer)) {
                        UiUtils.showToast("请选择退货商品", getContext());
                        return;
                    }

                    // On error both dialogs close and the list is not reloaded.
                    OrderCenterHttpUtils.getInstance().toReturnNormalOrder(param, new rx.Observer<CountResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNext(CountResult countResult) {
                            // Code 0 closes both dialogs quietly; any other code shows the server
                            // message first.
                            if (countResult.getCode() == 0) {

                                progressDialog.dismiss();
                                dialog.dismiss();
                            } else {
                                UiUtils.showToast(countResult.getMessage(), getContext());
                                dialog.dismiss();
                                progressDialog.dismiss();
                            }
                            // The list is reloaded after any response, success or not, so the rows
                            // show the server's current statuses.
                            String userId = user.getUserId();
                            getNetData(userId);
                        }
                    });
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Sends each checkbox tap in the goods picker to addOrRemove; plain item clicks are ignored.
     */
    private void setListener(ReturnGoodsItemAdapter adapter) {
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void checkBoxClick( int position) {
                addOrRemove(position);
            }
        });
    }

    /**
     * 记录选择的商品位置，最后提交用户点击的商品
     */
    HashSet<Integer> positionSet;
    /**
     * Cleared by addOrRemove when the selection becomes empty.
     */
    private boolean isShow;
    /**
     * Toggle state of the all-items icon; it is a fragment field, so its value remains from one
     * dialog to the next.
     */
    private boolean isSelectAll;

    /**
     * Toggles one index: a tap on a picked item removes it, a tap on an unpicked one adds it; the
     * int is boxed to Integer for the set.
     */
    final void addOrRemove(int position) {
        if (positionSet.contains(position)) {
            Log.e("----", "remove");
            positionSet.remove(position);
        } else {
            Log.e("----", "add");
            positionSet.add(position);
        }
        if (positionSet.size() == 0) {
            isShow = false;
        }
    }

    /**
     * First call marks every item selected and adds indices 0 to size-1; the next call clears the
     * flags and removes those indices; each call swaps the icon and refreshes the adapter.
     */
    void selectAll(List<OrderGoods> orderGoodsList, ReturnGoodsItemAdapter adapter, ImageView iv_all) {
        if (!isSelectAll) {
            isSelectAll = true;

            for (int i = 0; i < orderGoodsList.size(); i++) {
                orderGoodsList.get(i).isSelect = true;
                positionSet.add(i);
            }
            iv_all.setImageResource(R.mipmap.shangla);
            adapter.notifyDataSetChanged();
        } else {
            isSelectAll = false;
            for (int i = 0; i < orderGoodsList.size(); i++) {
                orderGoodsList.get(i).isSelect = false;
                // remove(i) boxes i to Integer because HashSet has only remove(Object), so it
                // removes the index rather than a position.
                positionSet.remove(i);
            }
            adapter.notifyDataSetChanged();
            iv_all.setImageResource(R.mipmap.morenyuan);

        }
    }

    /**
     * Label text of the last reason picked in the return dialog; it is written only by the reason
     * rows and read on submit.
     */
    String mCancleReason;

    /**
     * Builds the return dialog for the order at position, wires it through initDialogView, then
     * sizes and shows it.
     */
    public void showReturnDialog(final int position, List<NormalOrderResult> list, final RelativeLayout rl_root, TextView dive_line, TextView tv_addrsess_status, final String ordStatus) {

        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.dia_return_goods);
        NormalOrderResult result1 = list.get(position);
        initDialogView(dialog, position, result1, rl_root, dive_line, tv_addrsess_status, list, ordStatus);
        LinearLayout ll_contenair = (LinearLayout) dialog.findViewById(R.id.ll_contenair);
        int screenWidth = CustomViewUtil.getScreenWidth(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same 90% width as the cancel dialog, but with a smaller bottom margin from
        // computeDimension(55).
        int i = CustomViewUtil.computeDimension(getActivity(), 55);
        layoutParams.setMargins(0, 0, 0, i);
        ll_contenair.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * Thumbnail strip inside one order row; it acts as the click listener for every thumbnail it
     * creates.
     */
    class InnerFragmentMyOderByAdapter extends RecyclerView.Adapter<InnerFragmentMyOderByAdapter.InnerFragmentMyOderByViewHolder> implements View.OnClickListener {
        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        List<OrderGoods> list;

        class InnerFragmentMyOderByViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_good;

            public InnerFragmentMyOderByViewHolder(View itemView) {
                super(itemView);
                iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            }

        }


        @Override
        public void onBindViewHolder(InnerFragmentMyOderByViewHolder holder, final int position) {

            // Loads the image only when a URL is present; the holder's ImageView is left as
            // inflated otherwise.
            OrderGoods orderGoods = list.get(position);
            String goodsImage = orderGoods.getGoodsImage();
            if (!TextUtils.isEmpty(goodsImage)) {
                ImageLoaderUtils.loadImage(fragmentMyOderBy.getActivity(), goodsImage, holder.iv_good);
            }
        }

        @Override
        public InnerFragmentMyOderByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(fragmentMyOderBy.getActivity()).inflate(R.layout.fragment_my_oder_by_buy_rec_item, parent, false);
            InnerFragmentMyOderByViewHolder fragmentMyOderByViewHolder = new InnerFragmentMyOderByViewHolder(inflate);
            // Every thumbnail shares this adapter as its listener, so a tap anywhere in the strip
            // opens the same order detail.
            inflate.setOnClickListener(this);

            // Holders are marked not recyclable, so each bound thumbnail keeps its own view.
            fragmentMyOderByViewHolder.setIsRecyclable(false);

            return fragmentMyOderByViewHolder;
        }

        /**
         * Opens the detail page with this order's goods list and the order, adding "type" =
         * "paying" for orders waiting for payment, as the pay button does.
         */
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The cast works only if the list instance implements Serializable; otherwise it
            // throws ClassCastException.
            bundle.putSerializable("orderGoodsList", (Serializable) list);
            bundle.putSerializable("normalOrderResult", normalOrderResult);
            if (normalOrderResult.getNordStatus().equals(OrderStatusType.waitPayment.toString())) {
                bundle.putString("type", "paying");
            }

            UiUtils.openActivity(fragmentMyOderBy.getActivity(), BuyMyOrderDetailAcitivty.class, bundle);
        }

        FragmentMyOderBy fragmentMyOderBy;
        NormalOrderResult normalOrderResult;

        public InnerFragmentMyOderByAdapter(FragmentMyOderBy fragmentMyOderBy, List<OrderGoods> list, NormalOrderResult normalOrderResult) {
            this.fragmentMyOderBy = fragmentMyOderBy;
            this.list = list;
            this.normalOrderResult = normalOrderResult;
        }

    }
}
