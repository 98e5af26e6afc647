/*
 * Binds CheckVersionActivity's root layout and update button to their fields after the parent
 * binding handles the shared views, and unbind runs the parent's cleanup and then nulls both
 * fields. Either lookup throws if its id is missing from the inflated layout or the view has
 * another type.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class CheckVersionActivity_ViewBinding<T extends CheckVersionActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public CheckVersionActivity_ViewBinding(T activity, View view) {
        super(activity, view);
        activity.llRootView = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        activity.btnCheckUpdate = Utils.findRequiredViewAsType(view, R.id.btn_check_update, "field 'btnCheckUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        CheckVersionActivity target = (CheckVersionActivity) this.target;
        super.unbind();
        target.llRootView = null;
        target.btnCheckUpdate = null;
    }
}
