/*
 * Binds the views of CustomziedDetailActivity. After the parent binding runs, the constructor
 * looks up thirty-five views by id in source, casts each one to its declared widget type and
 * assigns it to the same-named field of the target. unbind mirrors this: it lets the parent unbind
 * first, then sets each of those thirty-five fields to null so the activity no longer holds the
 * views. The two methods must list the same fields, because a field that is bound but never
 * cleared keeps its view referenced after unbinding.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class CustomziedDetailActivity_ViewBinding<T extends CustomziedDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public CustomziedDetailActivity_ViewBinding(T target, View source) {
        // The parent binding runs first, as Java requires, so its fields are set before any of the
        // lookups below.
        super(target, source);
        // Each lookup searches source for the id. It throws, with the quoted field text in the
        // message, if the view is missing or is not of the given class. The lookups are
        // independent of each other, so their order only decides which fields are already set when
        // one of them throws.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvReceiverMan = Utils.findRequiredViewAsType(source, R.id.tv_receiver_man, "field 'tvReceiverMan'", TextView.class);
        target.tvReceiverPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phonenumber, "field 'tvReceiverPhonenumber'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
        target.llAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_address_edit, "field 'llAddressEdit'", LinearLayout.class);
        target.tvOder = Utils.findRequiredViewAsType(source, R.id.tv_oder, "field 'tvOder'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvReceiveWay = Utils.findRequiredViewAsType(source, R.id.tv_receive_way, "field 'tvReceiveWay'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tvCustomDistributionTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_distribution_time, "field 'tvCustomDistributionTime'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rlDistributionTime = Utils.findRequiredViewAsType(source, R.id.rl_distribution_time, "field 'rlDistributionTime'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // From here the lookups come in stage groups named buy, waite, in the way and arrive, each
        // with its own image, label and container ids. The three stages after buy also have an
        // rl_line RelativeLayout, and buy has none.
        target.ivBuy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
        target.rlLineWaite = Utils.findRequiredViewAsType(source, R.id.rl_line_waite, "field 'rlLineWaite'", RelativeLayout.class);
        target.ivWaite = Utils.findRequiredViewAsType(source, R.id.iv_waite, "field 'ivWaite'", ImageView.class);
        target.rlLineTheWay = Utils.findRequiredViewAsType(source, R.id.rl_line_the_way, "field 'rlLineTheWay'", RelativeLayout.class);
        target.ivInTheWay = Utils.findRequiredViewAsType(source, R.id.iv_in_the_way, "field 'ivInTheWay'", ImageView.class);
        target.rlLineArrive = Utils.findRequiredViewAsType(source, R.id.rl_line_arrive, "field 'rlLineArrive'", RelativeLayout.class);
        target.ivArrive = Utils.findRequiredViewAsType(source, R.id.iv_arrive, "field 'ivArrive'", ImageView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvWaite = Utils.findRequiredViewAsType(source, R.id.tv_waite, "field 'tvWaite'", TextView.class);
        target.tvInTheWay = Utils.findRequiredViewAsType(source, R.id.tv_in_the_way, "field 'tvInTheWay'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvDistributionTime = Utils.findRequiredViewAsType(source, R.id.tv_distribution_time, "field 'tvDistributionTime'", TextView.class);
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        target.llWaite = Utils.findRequiredViewAsType(source, R.id.ll_waite, "field 'llWaite'", LinearLayout.class);
        target.tvDiliverName = Utils.findRequiredViewAsType(source, R.id.tv_diliver_name, "field 'tvDiliverName'", TextView.class);
        // The id name tv_phone_number is also looked up by CustomerServiceActivity's binding. Each
        // binding searches only its own source view, so the two lookups do not collide.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.llInTheWay = Utils.findRequiredViewAsType(source, R.id.ll_in_the_way, "field 'llInTheWay'", LinearLayout.class);
        target.llArrive = Utils.findRequiredViewAsType(source, R.id.ll_arrive, "field 'llArrive'", LinearLayout.class);
        target.llCustomDetailToHome = Utils.findRequiredViewAsType(source, R.id.ll_custom_detail_to_home, "field 'llCustomDetailToHome'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so the fields below are cleared through
        // the reference held on entry, whatever the parent does to its inherited target field.
        T target = this.target;

        // The parent is unbound first, and only then are this class's own fields cleared.
        super.unbind();

        // Nulling every bound field drops the activity's references to the views. After this the
        // fields must not be used until a new binding is created.
        target.rlLeftBack = null;
        target.llRootView = null;
        target.tvReceiver = null;
        target.tvReceiverMan = null;
        target.tvReceiverPhonenumber = null;
        target.tvReceiveAddress = null;
        target.llAddressEdit = null;
        target.tvOder = null;
        target.tvTime = null;
        target.tv1 = null;
        target.tvReceiveWay = null;
        target.tv3 = null;
        target.tvCustomDistributionTime = null;
        target.rv = null;
        target.rlDistributionTime = null;
        target.tvTitleRight = null;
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
    }
}
