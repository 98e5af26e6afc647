/*
 * Binds the views of the payment result screen. The constructor lets the base binding run first,
 * then looks up each bound id in the source view and stores it, cast to its type, in the matching
 * field of WXPayEntryActivity. unbind clears those same fields after the base unbind.
 * findRequiredViewAsType fails with the quoted field description if an id is missing or has
 * another view type.
 */
package com.selterel.seefood.wxapi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity>
        extends MyBaseAppCompatActivity_ViewBinding<T> {

    @UiThread
    public WXPayEntryActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The fields are package-private in WXPayEntryActivity, which is why this class shares its
        // package.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
        target.ivZhifuStatus = Utils.findRequiredViewAsType(source, R.id.iv_zhifu_status, "field 'ivZhifuStatus'", ImageView.class);
        target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
        target.tvFinishPay = Utils.findRequiredViewAsType(source, R.id.tv_finish_pay, "field 'tvFinishPay'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind so the fields below can still be cleared whatever the base
        // class does with this.target.
        T target = this.target;
        super.unbind();

        // Nulling every field bound above drops the references to the views, so the order and set
        // of fields must match the constructor.
        target.rlLeftBack = null;
        target.llRootView = null;
        target.textView8 = null;
        target.ivZhifuStatus = null;
        target.tvPaySuccess = null;
        target.tvPayNum = null;
        target.tvFinishPay = null;

    }
}
