/*
 * Shows one custom order passed in through the launching Intent: the receiver's contact and
 * address (parsed from a JSON string), the order time, the receiving way, the delivery day, a
 * four-step progress header and a list of combos. initData reads the Serializable
 * "constomOrderResult" extra, fills the text fields, builds the combo list and finally hands the
 * status strings to initDistributionView, which colours the progress steps up to the current
 * status. Each combo row nests its own goods list, and tapping a row flips that Combolist's
 * visible flag and redraws the list, so the expand state lives in the order's own objects. The two
 * _ViewBinding classes attach each holder's view fields by id and null them out again on unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.OrderStatusType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.output.Combolist;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.Goodslist;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.FullyLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomziedDetailActivity extends MyBaseAppCompatActivity {

    /*** 头部线条的布局*/
    @BindView(R.id.rl_line_waite)
    RelativeLayout rlLineWaite;
    /*** 头部布局的线条 */
    @BindView(R.id.rl_line_the_way)
    RelativeLayout rlLineTheWay;
    /*** 头部布局的线条 */
    @BindView(R.id.rl_line_arrive)
    RelativeLayout rlLineArrive;

    //返回按钮
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    /**
     * Delivery slot labels, indexed by the slot code "0", "1" or "2" that follows the date in
     * cdeliveryTime; initDistributionView picks one of them by that code.
     */
    String[] str_dex = new String[]{"9:00-12:00", "12:00-18:00", "18:00-20:00"};
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    /***图标，文字，线，布局 开始 ***/
    @BindView(R.id.tv_custom_distribution_time)
    TextView tvCustomDistributionTime;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;//已下单图标
    @BindView(R.id.tv_buy)
    TextView tvBuy;//已下单文字
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;//已下单布局
    @BindView(R.id.iv_waite)
    ImageView ivWaite;//备货图标
    @BindView(R.id.tv_waite)
    TextView tvWaite;//备货文字
    @BindView(R.id.ll_waite)
    LinearLayout llWaite;//备货布局
    @BindView(R.id.iv_in_the_way)
    ImageView ivInTheWay;//配送图标
    @BindView(R.id.tv_in_the_way)
    TextView tvInTheWay;//配送文字
    @BindView(R.id.ll_in_the_way)
    LinearLayout llInTheWay;//配送布局
    @BindView(R.id.iv_arrive)
    ImageView ivArrive;//到货图标
    @BindView(R.id.tv_arrive)
    TextView tvArrive;//到货文字
    @BindView(R.id.ll_arrive)
    LinearLayout llArrive;//到货布局
    /***图标，文字，线，布局 结束 ***/
    @BindView(R.id.tv_dilivery_name)
    TextView tvDiliverName;
    @BindView(R.id.tv_oder)
    TextView tvOder;
    @BindView(R.id.rlv)
    RecyclerView rv;
    @BindView(2131755229)
    LinearLayout llAddressEdit;
    @BindView(2131755327)
    LinearLayout llCustomDetailToHome;
    @BindView(2131755273)
    RelativeLayout rlDistributionTime;
    @BindView(2131755345)
    TextView tv1;
    @BindView(2131755347)
    TextView tv3;
    @BindView(2131755275)
    TextView tvDistributionTime;
    @BindView(2131755325)
    TextView tvPhoneNumber;
    @BindView(2131755233)
    TextView tvReceiveAddress;
    @BindView(2131755346)
    TextView tvReceiveWay;
    @BindView(2131755230)
    TextView tvReceiver;
    @BindView(2131755231)
    TextView tvReceiverMan;
    @BindView(2131755232)
    TextView tvReceiverPhonenumber;
    @BindView(2131755326)
    TextView tvTime;
    @BindView(2131755468)
    TextView tvTitleRight;


    /**
     * The order being shown, set once in initData from the Intent extra; it stays null when the
     * extra is absent, and the screen then keeps its layout defaults.
     */
    private ConstomOrderResult constomOrderResult;


    @Override
    protected int returnRelayout() {
        // Layout resource for this screen, handed back to the base class through this hook.
        return R.layout.activity_customzied_detail;
    }

    @Override
    protected void initData(Intent intent) {
        // Reads from getIntent() rather than the intent parameter; the key must match the
        // caller's, and a value of another type fails the cast with ClassCastException.
        constomOrderResult = (ConstomOrderResult) getIntent().getSerializableExtra("constomOrderResult");

        if (constomOrderResult != null) {
            String cdeliveryAddress = constomOrderResult.getCdeliveryAddress();
            String ordCustomStatus = constomOrderResult.getOrdCustomStatus();
            String cdeliveryTime = constomOrderResult.getCdeliveryTime();
            String deliverName = constomOrderResult.getDeliverName();
            String deliverPhone = constomOrderResult.getDeliverPhone();
            String creceivingWay = constomOrderResult.getCreceivingWay();


            // Everything below, including the combo list and the progress header, is filled only
            // when the address string is non-empty; a null or empty address leaves the rest of the
            // screen at its layout defaults.
            if (!TextUtils.isEmpty(cdeliveryAddress)) {
                // The address is a JSON object with keys deliveryName, deliveryMobile and
                // deliveryAddress; all three are read before any setText, so one missing key
                // throws JSONException before any receiver view is set, and the catch lets the
                // rest of the screen still fill in.
                try {
                    JSONObject jsonObject = new JSONObject(cdeliveryAddress);
                    String deliveryName = jsonObject.getString("deliveryName");
                    String deliveryMobile = jsonObject.getString("deliveryMobile");
                    String deliveryAddress = jsonObject.getString("deliveryAddress");
                    tvReceiverMan.setText(deliveryName);
                    tvReceiverPhonenumber.setText(deliveryMobile);
                    tvReceiveAddress.setText(deliveryAddress);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ordCustomTime = constomOrderResult.getOrdCustomTime();
                // The order time string becomes a long through CommonUtils and is then formatted
                // into the date text shown in tvTime.
                long aLong = CommonUtils.str2Long(ordCustomTime);
                String s = CommonUtils.transferLongToDate(aLong);
                tvTime.setText(s);
                // valueOf needs creceivingWay to match a ReceivingWayType constant name exactly;
                // any other value throws IllegalArgumentException, and null throws
                // NullPointerException.
                ReceivingWayType receivingWayType = ReceivingWayType.valueOf(creceivingWay);
                String displayTag = receivingWayType.getDisplayTag();
                tvReceiveWay.setText(displayTag);
                // Store pickup has no delivery address or slot, so both rows are hidden for it.
                if (creceivingWay.equals(ReceivingWayType.toTheStore.toString())) {
                    llAddressEdit.setVisibility(View.GONE);//地址
                    rlDistributionTime.setVisibility(View.GONE);//配送时间
                }
                String cdeliveryDay = constomOrderResult.getCdeliveryDay();
                tvCustomDistributionTime.setText(cdeliveryDay);

                List<Combolist> comboList = constomOrderResult.getComboList();
                // The list takes no initial focus, so opening the screen does not move focus into
                // the rows.
                rv.setLayoutManager(new FullyLinearLayoutManager(this));
                // The activity is passed twice, once as the owning activity and once as the
                // Context used for inner layout managers.
                rv.setAdapter(new CustomziedDetailAdapter(this,comboList,this));
                rv.setFocusable(false);

                // Runs last, so its visibility changes apply after every other field has been
                // filled.
                initDistributionView(ordCustomStatus, cdeliveryTime, deliverName, deliverPhone, creceivingWay);
            }

        }

    }

    //配送视图
    private void initDistributionView(String ordCustomStatus, String cdeliveryTime, String deliverName, final String deliverPhone, String creceivingWay) {
        // Each branch colours every step up to and including the current one: waitSendOut colours
        // step one, sendOut steps one and two, dispatching steps one to three with two connecting
        // lines, and received all four steps with three lines. Each branch also shows only the
        // current step's layout. A status that matches no branch leaves the header untouched, and
        // the delivery slot text is set only for waitSendOut.
        if (ordCustomStatus.equals(OrderStatusType.waitSendOut.toString())) {
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.drawable.yuan_green_background);//已下单图标
            tvBuy.setTextColor(UiUtils.getColor(R.color.colorPrimary));//已下单文字
            // cdeliveryTime must split into at least two parts, a date and a slot code; with fewer
            // parts text[1] throws ArrayIndexOutOfBoundsException. If the second part is "1",
            // tvDistributionTime shows the first part, a space, then "12:00-18:00".
            String[] text = CommonUtils.splitSpace(cdeliveryTime);
            String str_time = text[0];
            String str_dext = text[1];
            String str_time_dext = "";
            // A slot code other than 0, 1 or 2 keeps the label empty, so the shown text is the
            // date followed by a single space.
            if (str_dext.equals("0")) {
                str_time_dext = str_dex[0];
            } else if (str_dext.equals("1")) {
                str_time_dext = str_dex[1];
            } else if (str_dext.equals("2")) {
                str_time_dext = str_dex[2];
            }
            tvDistributionTime.setText(str_time + " " + str_time_dext);

        } else if (ordCustomStatus.equals(OrderStatusType.sendOut.toString())) {
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llWaite.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.drawable.yuan_green_background);//已下单图标
            ivWaite.setBackgroundResource(R.drawable.yuan_green_background);//备货图标

            tvBuy.setTextColor(UiUtils.getColor(R.color.colorPrimary));//已下单文字
            tvWaite.setTextColor(UiUtils.getColor(R.color.colorPrimary));//备货文字

        } else if (ordCustomStatus.equals(OrderStatusType.dispatching.toString())) {
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llInTheWay.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.drawable.yuan_green_background);//已下单图标
            ivWaite.setBackgroundResource(R.drawable.yuan_green_background);//备货图标
            ivInTheWay.setBackgroundResource(R.drawable.yuan_green_background);//配送图标

            tvBuy.setTextColor(UiUtils.getColor(R.color.colorPrimary));//已下单文字
            tvWaite.setTextColor(UiUtils.getColor(R.color.colorPrimary));//备货文字

            // The courier's name and phone appear only in the dispatching state; deliverPhone is
            // final because the click listener below captures it.
            tvDiliverName.setText("配送员" + deliverName + "已接单");
            tvPhoneNumber.setText(deliverPhone);
            tvInTheWay.setTextColor(UiUtils.getColor(R.color.colorPrimary));//配送文字

            rlLineWaite.setBackgroundColor(getResources().getColor(R.color.colorPrimary));//线条
            rlLineTheWay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));//线条

            //配送电话
            llInTheWay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed; tapping the in-transit step
                    // starts it.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);//调用系统电话
                    intent.setData(Uri.parse("tel:" + deliverPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });


        } else if (ordCustomStatus.equals(OrderStatusType.received.toString())) {
            llCustomDetailToHome.setVisibility(View.VISIBLE);
            llArrive.setVisibility(View.VISIBLE);
            ivBuy.setBackgroundResource(R.drawable.yuan_green_background);//已下单图标
            ivWaite.setBackgroundResource(R.drawable.yuan_green_background);//备货图标
            ivInTheWay.setBackgroundResource(R.drawable.yuan_green_background);//配送图标
            ivArrive.setBackgroundResource(R.drawable.yuan_green_background);//到货图标

            tvBuy.setTextColor(UiUtils.getColor(R.color.colorPrimary));//已下单文字
            tvWaite.setTextColor(UiUtils.getColor(R.color.colorPrimary));//备货文字
            tvArrive.setTextColor(UiUtils.getColor(R.color.colorPrimary));//到货文字
            tvInTheWay.setTextColor(UiUtils.getColor(R.color.colorPrimary));//配送文字

            rlLineWaite.setBackgroundColor(getResources().getColor(R.color.colorPrimary));//线条
            rlLineTheWay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));//线条
            rlLineArrive.setBackgroundColor(getResources().getColor(R.color.colorPrimary));//线条

        }
        // Checked after the status branches so that store or warehouse pickup always hides the
        // delivery progress block, overriding the VISIBLE that any branch set above.
        if (creceivingWay.equals(ReceivingWayType.toTheStore.toString()) || creceivingWay.equals(ReceivingWayType.toTheWarehouse.toString())) {
            llCustomDetailToHome.setVisibility(View.GONE);
        }

    }

    /**
     * Outer list adapter with one row per combo; it holds the order's own Combolist objects, so
     * toggling a row changes that object's visible flag directly.
     */
    static class CustomziedDetailAdapter extends RecyclerView.Adapter<CustomziedDetailViewHolder>{

        final CustomziedDetailActivity activity;
        List<Combolist> comboList;
        Context context;

        /**
         * The raw List parameter is stored as List<Combolist>; it must hold Combolist items, or
         * onBindViewHolder fails with ClassCastException when it reads a row.
         */
        public CustomziedDetailAdapter(CustomziedDetailActivity activity, List combolist, Context context) {
            this.activity = activity;
            this.comboList = combolist;
            this.context = context;
        }

        @Override
        public CustomziedDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the inflater applies no layout params from the
            // parent to the item root.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_custom_detail, null);
            CustomziedDetailViewHolder customziedDetailViewHolder = new CustomziedDetailViewHolder(this,view);
            // Holders are not returned to the recycle pool, so after each toggle,
            // notifyDataSetChanged rebuilds rows with fresh holders instead of reusing old ones.
            customziedDetailViewHolder.setIsRecyclable(false);
            return customziedDetailViewHolder;
        }



        @Override
        public void onBindViewHolder(final CustomziedDetailViewHolder holder, final int position) {
         final  Combolist combolist  = comboList.get(position);
            holder.cbCustomCheckbox.setVisibility(View.GONE);//checkBox隐藏
            String comboName = combolist.getComboName();
            List goodslist = combolist.getGoodslist();
            if (goodslist!=null){
                // With a null goods list the count text keeps its layout default, and the inner
                // adapter below reports zero items.
                holder.tvTotoalNumber.setText("共" + goodslist.size() + "件商品");//共几条
            }
            String unitComboPrice = combolist.getUnitComboPrice();
            if (!TextUtils.isEmpty(unitComboPrice)){
                // The price is stored in hundredths: "1999" gives 19.99 and shows "¥19.99", while
                // "1000" gives 10.0 and shows "¥10.0", because the double is joined to the string
                // as it is.
                double totalCash = CommonUtils.strToDoble(unitComboPrice)/100;
                holder.tvTotoalCash.setText("¥" + totalCash);
            }
            // Every bind gives the inner list a new layout manager and a new adapter over this
            // combo's goods.
            holder.rvInner.setLayoutManager(new LinearLayoutManager(context));

            MyCustomDetailActivityAdapter adapter = new MyCustomDetailActivityAdapter(activity, goodslist, context);
            holder.rvInner.setAdapter(adapter);
            holder.tvName.setText(comboName);
            // visible is read once at bind time; the click sets the opposite value on the
            // Combolist, then notifyDataSetChanged rebinds every row, so the detail block and the
            // arrow drawable show the new state.
            final boolean visible = combolist.isVisible();
            if (!visible) {
                holder.llDetailCustom.setVisibility(View.GONE);
                holder.ivUpDownArrow.setBackgroundResource(R.drawable.list_ic_drop_down_n);
            }else {
                holder.llDetailCustom.setVisibility(View.VISIBLE);
                holder.ivUpDownArrow.setBackgroundResource(R.drawable.blue_down_arrow);
            }
            holder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!visible) {
                        combolist.setVisible(true);
                    } else {
                        combolist.setVisible(false);
                    }
                    notifyDataSetChanged();


                }
            });

        }


        @Override
        public int getItemCount() {
            // A null combo list shows zero rows instead of failing.
            return comboList!=null?comboList.size():0;
        }
    }

    /**
     * Holder for one combo row; ButterKnife.bind fills the annotated fields from the inflated item
     * view.
     */
    static class CustomziedDetailViewHolder extends RecyclerView.ViewHolder{

        final CustomziedDetailAdapter adapter;
        /**根布局**/
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_custom_checkbox)
        CheckBox cbCustomCheckbox;
        @BindView(R.id.iv_up_down_arrow)
        ImageView ivUpDownArrow;
        /**明细**/
        @BindView(R.id.rlv_inner)
        RecyclerView rvInner;
        @BindView(R.id.tv_totoal_number)
        TextView tvTotoalNumber;
        @BindView(R.id.tv_totoal_cash)
        TextView tvTotoalCash;
        @BindView(R.id.ll_detail_custom)
        LinearLayout llDetailCustom;




        public CustomziedDetailViewHolder(CustomziedDetailAdapter adapter,View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Binds the combo row fields by id, failing when a required view is missing or of the wrong
     * type; unbind clears them.
     */
    public static class CustomziedDetailViewHolder_ViewBinding<T extends CustomziedDetailViewHolder> implements Unbinder {
        protected T target;

        @UiThread
        public CustomziedDetailViewHolder_ViewBinding(T target, View source) {
            this.target = target;

            target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.cbCustomCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_custom_checkbox, "field 'cbCustomCheckbox'", CheckBox.class);
            target.ivUpDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_down_arrow, "field 'ivUpDownArrow'", ImageView.class);
            target.rvInner = Utils.findRequiredViewAsType(source, R.id.rlv_inner, "field 'rvInner'", RecyclerView.class);
            target.tvTotoalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totoal_number, "field 'tvTotoalNumber'", TextView.class);
            target.tvTotoalCash = Utils.findRequiredViewAsType(source, R.id.tv_totoal_cash, "field 'tvTotoalCash'", TextView.class);
            target.llDetailCustom = Utils.findRequiredViewAsType(source, R.id.ll_detail_custom, "field 'llDetailCustom'", LinearLayout.class);
            target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvName = null;
            target.cbCustomCheckbox = null;
            target.ivUpDownArrow = null;
            target.rvInner = null;
            target.tvTotoalNumber = null;
            target.tvTotoalCash = null;
            target.llDetailCustom = null;
            target.llRootView = null;

            this.target = null;
        }
    }

    /**
     * Inner adapter for the goods of one combo, created anew on every outer bind.
     */
    static class MyCustomDetailActivityAdapter extends RecyclerView.Adapter<MyCustomDetailActivityViewHolder>{

        final CustomziedDetailActivity activity;
        List<Goodslist> goodsList;
        Context context;


        /**
         * The raw List is stored as List<Goodslist>, so it must hold Goodslist items.
         */
        public MyCustomDetailActivityAdapter(CustomziedDetailActivity activity, List Goodslist, Context context) {
            this.activity = activity;
            goodsList = Goodslist;
            this.context = context;
        }

        @Override
        public MyCustomDetailActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_custom_detail_inner, null);
            return new MyCustomDetailActivityViewHolder(this,view);
        }

        @Override
        public void onBindViewHolder(MyCustomDetailActivityViewHolder holder, int position) {
            Goodslist goodslist = goodsList.get(position);
            String goodsName = goodslist.getGoodsName();
            holder.tvOder.setText(goodsName);
            String amount = goodslist.getAmount();
            String goodsCount = goodslist.getGoodsCount();
            String baseUnit = goodslist.getBaseUnit();
            // The quantity is goodsCount times amount with baseUnit appended; for example "2" and
            // "1.5" give 3.0, shown as "3.0" followed by the unit. It is skipped when either value
            // is empty.
            if (!TextUtils.isEmpty(goodsCount) && !TextUtils.isEmpty(amount)) {
                double totalUnitQuantity = CommonUtils.strToDoble(goodsCount) * CommonUtils.strToDoble(amount);
                holder.tvWeight.setText(totalUnitQuantity + baseUnit);
            }
            double unitPrice = CommonUtils.strToDoble(goodslist.getGoodsPrice());
            // The price is amount times goodsPrice divided by 100, and goodsCount plays no part in
            // it; for example amount "2" and price "550" give 11.0, which tocalculateYuanDoble
            // then formats.
            String cash = CommonUtils.tocalculateYuanDoble(CommonUtils.strToDoble(amount) * unitPrice / 100);
            holder.tvCash.setText("¥" + cash);

        }

        @Override
        public int getItemCount() {
            // A null goods list shows zero rows.
            return goodsList != null ? goodsList.size() : 0;
        }
    }

    /**
     * Holder for one goods row, with name, quantity and price views bound by ButterKnife.
     */
    static class MyCustomDetailActivityViewHolder extends RecyclerView.ViewHolder{
        final MyCustomDetailActivityAdapter adapter;
        @BindView(R.id.tv_oder)
        TextView tvOder;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_cash)
        TextView tvCash;


        public MyCustomDetailActivityViewHolder(MyCustomDetailActivityAdapter adapter,View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this,view);
        }


    }

    /**
     * Binds the three goods row fields by id; unbind nulls them and throws if the bindings are
     * already cleared.
     */
    public static class MyCustomDetailActivityViewHolder_ViewBinding<T extends MyCustomDetailActivityViewHolder> implements Unbinder {
        protected T target;

        @UiThread
        public MyCustomDetailActivityViewHolder_ViewBinding(T target, View source) {
            this.target = target;

            target.tvOder = Utils.findRequiredViewAsType(source, R.id.tv_oder, "field 'tvOder'", TextView.class);
            target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
            target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvOder = null;
            target.tvWeight = null;
            target.tvCash = null;

            this.target = null;
        }
    }

    /**
     * No screen-level click handlers; the only listeners are those set in initDistributionView and
     * the combo adapter.
     */
    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleView() {
        // Fixed title text for this screen.
        tvTitle.setText("定制详情");
    }

}
