/*
 * Connects the order-detail activity's view fields to its layout and later releases them. The
 * constructor takes the activity and the view to search, lets the parent binding handle its own
 * views, then looks up each id and stores the typed view in the matching activity field. unbind
 * reverses this: it calls the parent's unbind and then nulls each field the constructor set, so
 * the activity no longer holds those views. The constructor must run on the UI thread once the
 * layout is inflated, and unbind belongs at the point where the views are no longer used.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * Generic in T so a subclass of BuyMyOrderDetailAcitivty can use the same binding; T is also the
 * target type handed to the parent binding.
 */
public class BuyMyOrderDetailAcitivty_ViewBinding<T extends BuyMyOrderDetailAcitivty> extends MyBaseAppCompatActivity_ViewBinding<T> {
    /**
     * Marked for the UI thread because it reads the view tree; the activity passed in is the
     * object whose fields get filled.
     */
    @UiThread
    public BuyMyOrderDetailAcitivty_ViewBinding(T acitivty, View view) {
        // The parent constructor runs first, so the views it declares for the shared base activity
        // are bound before this class fills the order-detail fields.
        super(acitivty, view);
        // Each lookup below throws an IllegalStateException whose message includes the quoted
        // field description if the id is absent from the view tree or the view is not of the given
        // class. A layout change that drops or retypes any of these ids therefore makes binding
        // fail when the screen opens, instead of leaving a null field to fail later.
        acitivty.rlLeftBack = Utils.findRequiredViewAsType(view, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        acitivty.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        acitivty.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        acitivty.tvReceiver = Utils.findRequiredViewAsType(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        acitivty.tvReceiverMan = Utils.findRequiredViewAsType(view, R.id.tv_receiver_man, "field 'tvReceiverMan'", TextView.class);
        acitivty.tvReceiverPhonenumber = Utils.findRequiredViewAsType(view, R.id.tv_receiver_phonenumber, "field 'tvReceiverPhonenumber'", TextView.class);
        acitivty.tvReceiveAddress = Utils.findRequiredViewAsType(view, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
        acitivty.llAddressEdit = Utils.findRequiredViewAsType(view, R.id.ll_address_edit, "field 'llAddressEdit'", LinearLayout.class);
        acitivty.ivBuy = Utils.findRequiredViewAsType(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
        acitivty.rlLineWaite = Utils.findRequiredViewAsType(view, R.id.rl_line_waite, "field 'rlLineWaite'", RelativeLayout.class);
        acitivty.ivWaite = Utils.findRequiredViewAsType(view, R.id.iv_waite, "field 'ivWaite'", ImageView.class);
        acitivty.rlLineTheWay = Utils.findRequiredViewAsType(view, R.id.rl_line_the_way, "field 'rlLineTheWay'", RelativeLayout.class);
        acitivty.ivInTheWay = Utils.findRequiredViewAsType(view, R.id.iv_in_the_way, "field 'ivInTheWay'", ImageView.class);
        acitivty.rlLineArrive = Utils.findRequiredViewAsType(view, R.id.rl_line_arrive, "field 'rlLineArrive'", RelativeLayout.class);
        acitivty.ivArrive = Utils.findRequiredViewAsType(view, R.id.iv_arrive, "field 'ivArrive'", ImageView.class);
        acitivty.tvBuy = Utils.findRequiredViewAsType(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        acitivty.tvWaite = Utils.findRequiredViewAsType(view, R.id.tv_waite, "field 'tvWaite'", TextView.class);
        acitivty.tvInTheWay = Utils.findRequiredViewAsType(view, R.id.tv_in_the_way, "field 'tvInTheWay'", TextView.class);
        acitivty.tvArrive = Utils.findRequiredViewAsType(view, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        acitivty.tvDistributionTime = Utils.findRequiredViewAsType(view, R.id.tv_distribution_time, "field 'tvDistributionTime'", TextView.class);
        acitivty.llBuy = Utils.findRequiredViewAsType(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        acitivty.llWaite = Utils.findRequiredViewAsType(view, R.id.ll_waite, "field 'llWaite'", LinearLayout.class);
        acitivty.tvDiliverName = Utils.findRequiredViewAsType(view, R.id.tv_diliver_name, "field 'tvDiliverName'", TextView.class);
        acitivty.tvPhoneNumber = Utils.findRequiredViewAsType(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        acitivty.llInTheWay = Utils.findRequiredViewAsType(view, R.id.ll_in_the_way, "field 'llInTheWay'", LinearLayout.class);
        acitivty.llArrive = Utils.findRequiredViewAsType(view, R.id.ll_arrive, "field 'llArrive'", LinearLayout.class);
        acitivty.llCustomDetailToHome = Utils.findRequiredViewAsType(view, R.id.ll_custom_detail_to_home, "field 'llCustomDetailToHome'", LinearLayout.class);
        acitivty.tv100 = Utils.findRequiredViewAsType(view, R.id.tv_100, "field 'tv100'", TextView.class);
        acitivty.tvOder = Utils.findRequiredViewAsType(view, R.id.tv_oder, "field 'tvOder'", TextView.class);
        // The RecyclerView is bound like the plain widgets; its adapter and layout manager are set
        // elsewhere, not here.
        acitivty.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        acitivty.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        acitivty.tvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
        acitivty.tv3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        acitivty.tvDiscount = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        acitivty.tv6 = Utils.findRequiredViewAsType(view, R.id.tv_6, "field 'tv6'", TextView.class);
        acitivty.tvPaid = Utils.findRequiredViewAsType(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
        acitivty.tv10 = Utils.findRequiredViewAsType(view, R.id.tv_10, "field 'tv10'", TextView.class);
        acitivty.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        acitivty.tv11 = Utils.findRequiredViewAsType(view, R.id.tv_11, "field 'tv11'", TextView.class);
        acitivty.tvDeliveryWay = Utils.findRequiredViewAsType(view, R.id.tv_delivery_way, "field 'tvDeliveryWay'", TextView.class);
        acitivty.btComfirm = Utils.findRequiredViewAsType(view, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
        acitivty.llTop = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        acitivty.tv12 = Utils.findRequiredViewAsType(view, R.id.tv_12, "field 'tv12'", TextView.class);
        acitivty.tvDeliveryStore = Utils.findRequiredViewAsType(view, R.id.tv_delivery_store, "field 'tvDeliveryStore'", TextView.class);
        acitivty.rlDeliveryStore = Utils.findRequiredViewAsType(view, R.id.rl_delivery_store, "field 'rlDeliveryStore'", RelativeLayout.class);
        // The field tv_distribution_cash is filled from the view whose id is tv_comfirm_order, so
        // the field name and the id differ; a change to either must keep this line and its
        // description string in step.
        acitivty.tv_distribution_cash = Utils.findRequiredViewAsType(view, R.id.tv_comfirm_order, "field 'tv_distribution_cash'", TextView.class);
        acitivty.tv_orderDetail = Utils.findRequiredViewAsType(view, R.id.tv_order_detail, "field 'tv_orderDetail'", TextView.class);
        acitivty.iv_img_right = Utils.findRequiredViewAsType(view, R.id.iv_img_right, "field 'iv_img_right'", ImageView.class);
    }

    /**
     * Clears the same set of fields the constructor assigned; a field added to the constructor
     * must also be nulled here, or the activity keeps that view after unbinding.
     */
    @Override
    public void unbind() {
        // The target is cast and kept in a local before super.unbind() runs, so the assignments
        // below still reach the activity even if the parent clears its stored reference.
        BuyMyOrderDetailAcitivty target = (BuyMyOrderDetailAcitivty) this.target;
        // The parent's cleanup runs before this class's fields are nulled.
        super.unbind();
        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.llRootView = null;
        target.tvReceiver = null;
        target.tvReceiverMan = null;
        target.tvReceiverPhonenumber = null;
        target.tvReceiveAddress = null;
        target.llAddressEdit = null;
        target.ivBuy = null;
        target.rlLineWaite = null;
        target.ivWaite = null;
        target.rlLineTheWay = null;
        target.ivInTheWay = null;
        target.rlLineArrive = null;
        target.ivArrive = null;
        target.tvBuy = null;
        target.tvWaite = null;
        target.tvInTheWay = null;
        target.tvArrive = null;
        target.tvDistributionTime = null;
        target.llBuy = null;
        target.llWaite = null;
        target.tvDiliverName = null;
        target.tvPhoneNumber = null;
        target.llInTheWay = null;
        target.llArrive = null;
        target.llCustomDetailToHome = null;
        target.tv100 = null;
        target.tvOder = null;
        target.rv = null;
        target.tv1 = null;
        target.tvSum = null;
        target.tv3 = null;
        target.tvDiscount = null;
        target.tv6 = null;
        target.tvPaid = null;
        target.tv10 = null;
        target.tvOrderTime = null;
        target.tv11 = null;
        target.tvDeliveryWay = null;
        target.btComfirm = null;
        target.llTop = null;
        target.tv12 = null;
        target.tvDeliveryStore = null;
        target.rlDeliveryStore = null;
        target.tv_distribution_cash = null;
        target.tv_orderDetail = null;
        target.iv_img_right = null;
    }
}
