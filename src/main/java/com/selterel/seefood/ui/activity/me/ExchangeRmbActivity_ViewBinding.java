/*
 * Binds the exchange screen's seven views into the matching ExchangeRmbActivity fields by resource
 * id, after the base binding has bound its own, and nulls the same fields in unbind after the base
 * unbind. Each lookup throws an exception naming the quoted field if the id is missing from source
 * or the view is not of the given class. The inflated layout must therefore provide every id here
 * with that type.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ExchangeRmbActivity_ViewBinding<T extends ExchangeRmbActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public ExchangeRmbActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.rlExchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'rlExchange'", RecyclerView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.tlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tlRefreshLayout, "field 'tlRefreshLayout'", TwinklingRefreshLayout.class);
        target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
        target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local first, so the fields below are cleared through it once the
        // base unbind has run.
        T target = this.target;

        super.unbind();
        target.rlExchange = null;
        target.llNull = null;
        target.tlRefreshLayout = null;
        target.ivAllSelect = null;
        target.rlSelectAll = null;
        target.tvValue = null;
        target.btnExchange = null;
    }
}
