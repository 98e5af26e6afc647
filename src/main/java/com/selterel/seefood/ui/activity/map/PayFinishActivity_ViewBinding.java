/*
 * Extends the base activity binding with the fields of the payment-finished screen. The base
 * constructor runs first and binds whatever it binds; the lookups below then fill this screen's
 * own fields from the same source root. unbind() lets the base clear its part, then nulls these
 * eight fields.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * Binds the views of PayFinishActivity's layout onto its fields, after the title bar.
 */
public class PayFinishActivity_ViewBinding<T extends PayFinishActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public PayFinishActivity_ViewBinding(T target, View source) {
        // The base binding is built first, so its fields are set before these.
        super(target, source);
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.tvFinishPay = Utils.findRequiredViewAsType(source, R.id.tv_finish_pay, "field 'tvFinishPay'", TextView.class);
        target.ivZhifuStatus = Utils.findRequiredViewAsType(source, R.id.iv_zhifu_status, "field 'ivZhifuStatus'", ImageView.class);
        target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so these fields can still be cleared whatever the base does
        // to this.target.
        T target = this.target;
        super.unbind();

        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.llRootView = null;
        target.tvFinishPay = null;
        target.ivZhifuStatus = null;
        target.tvPaySuccess = null;
        target.textView8 = null;
        target.tvPayNum = null;
    }
}
