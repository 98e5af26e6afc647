/*
 * Puts the row's views into the fields of a fruitSendViewHold and clears them again on unbind.
 * ButterKnife.bind in SendFruitAdapter relies on this pairing.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class SendFruitAdapter$fruitSendViewHold_ViewBinding<T extends SendFruitAdapter.fruitSendViewHold> implements Unbinder {
    protected T target;

    @UiThread
    public SendFruitAdapter$fruitSendViewHold_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that error message.
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSubTitle = null;
        target.tvContent = null;
        target.llLayout = null;

        this.target = null;
    }
}
