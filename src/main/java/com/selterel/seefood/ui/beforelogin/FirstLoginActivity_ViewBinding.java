/*
 * Connects FirstLoginActivity to its layout. It looks up five views by id, stores them in the
 * activity's fields, and routes clicks on the two buttons and the WeChat row to target.onClick.
 * unbind reverses all of this and may be called only once.
 */
package com.selterel.seefood.ui.beforelogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * The type parameter T lets this binding serve FirstLoginActivity or a subclass; target is held
 * until unbind.
 */
public class FirstLoginActivity_ViewBinding<T extends FirstLoginActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View btFirstLoginView;
    private View firstRegistView;
    private View wxBindView;

    @UiThread
    public FirstLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using the given description, if the id is missing from the
        // layout. A renamed id therefore fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.bt_first_login, "field 'btFirstLogin' and method 'onClick'");
        target.btFirstLogin = Utils.castView(view, R.id.bt_first_login, "field 'btFirstLogin'", Button.class);
        btFirstLoginView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_regist, "field 'FirstRegist' and method 'onClick'");
        target.FirstRegist = Utils.castView(view, R.id.first_regist, "field 'FirstRegist'", Button.class);
        firstRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx_bind, "field 'rl_wx_bind' and method 'onClick'");
        target.rl_wx_bind = Utils.castView(view, R.id.rl_wx_bind, "field 'rl_wx_bind'", RelativeLayout.class);
        wxBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_root and rl_title_left get no listeners here; the activity sets the back click itself
        // in onCreate.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.rl_title_left = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rl_title_left'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btFirstLogin = null;
        target.FirstRegist = null;
        target.rl_wx_bind = null;
        target.ll_root = null;
        target.rl_title_left = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        btFirstLoginView.setOnClickListener(null);
        btFirstLoginView = null;
        firstRegistView.setOnClickListener(null);
        firstRegistView = null;
        wxBindView.setOnClickListener(null);
        wxBindView = null;

        this.target = null;
    }
}
