/*
 * Connects ExchangeRmbResultActivity's six view fields to views in its inflated layout, and
 * releases them again. The constructor lets the base binding handle inherited views first. Then it
 * looks up each view by id with a type check, so a missing or mistyped view fails at bind time
 * rather than at first use. unbind runs the base release and then sets the six fields to null, so
 * the activity no longer holds its views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ExchangeRmbResultActivity_ViewBinding<T extends ExchangeRmbResultActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public ExchangeRmbResultActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivExchangeIsSuccesseful = Utils.findRequiredViewAsType(source, R.id.iv_exchange_isSuccesseful, "field 'ivExchangeIsSuccesseful'", ImageView.class);
        target.tvExchangeIsSuccesful = Utils.findRequiredViewAsType(source, R.id.tv_exchange_isSuccesful, "field 'tvExchangeIsSuccesful'", TextView.class);
        target.tvExchanggeXainguobi = Utils.findRequiredViewAsType(source, R.id.tv_exchangge_xainguobi, "field 'tvExchanggeXainguobi'", TextView.class);
        target.tvBackWarse = Utils.findRequiredViewAsType(source, R.id.tv_back_warse, "field 'tvBackWarse'", TextView.class);
        target.tvBackIndex = Utils.findRequiredViewAsType(source, R.id.tv_back_index, "field 'tvBackIndex'", TextView.class);
        target.ivQuotations = Utils.findRequiredViewAsType(source, R.id.iv_quotations, "field 'ivQuotations'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(). That way these fields are cleared
        // whatever the base leaves in this.target.
        T target = this.target;
        super.unbind();

        target.ivExchangeIsSuccesseful = null;
        target.tvExchangeIsSuccesful = null;
        target.tvExchanggeXainguobi = null;
        target.tvBackWarse = null;
        target.tvBackIndex = null;
        target.ivQuotations = null;
    }
}
