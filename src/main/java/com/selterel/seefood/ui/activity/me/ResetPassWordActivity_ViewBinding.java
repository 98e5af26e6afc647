/*
 * Connects ResetPassWordActivity's fields to views in its inflated layout and routes
 * bt_password_submit clicks to its onClick. The constructor runs once when the activity binds, and
 * unbind reverses it by clearing every field and the click listener. Base-class fields are bound
 * by the super constructor first and released by super.unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ResetPassWordActivity_ViewBinding<T extends ResetPassWordActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the listener from the same view it was set on, after the
     * activity's own field has been nulled.
     */
    private View btPasswordSubmitView;

    @UiThread
    public ResetPassWordActivity_ViewBinding(final T activity, View source) {
        super(activity, source);

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view is of another type, so each of these views must exist in the layout.
        activity.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        activity.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        activity.etPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'etPhonenumber'", EditText.class);
        activity.etFixpasswordVerify = Utils.findRequiredViewAsType(source, R.id.et_fixpassword_verify, "field 'etFixpasswordVerify'", EditText.class);
        activity.etFixpasswordNewpassword = Utils.findRequiredViewAsType(source, R.id.et_fixpassword_newpassword, "field 'etFixpasswordNewpassword'", EditText.class);
        activity.etFixpasswordComfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_fixpassword_comfirmpassword, "field 'etFixpasswordComfirmpassword'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_password_submit, "field 'btPasswordSubmit' and method 'onClick'");
        activity.btPasswordSubmit = Utils.castView(view, R.id.bt_password_submit, "field 'btPasswordSubmit'", Button.class);
        btPasswordSubmitView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. This keeps a double tap from sending two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.btReVerify = Utils.findRequiredViewAsType(source, R.id.bt_re_verify, "field 'btReVerify'", Button.class);
        activity.ivPwdLevel = Utils.findRequiredViewAsType(source, R.id.iv_pwd_level, "field 'ivPwdLevel'", ImageView.class);
        activity.llNewPwd = Utils.findRequiredViewAsType(source, R.id.ll_new_pwd, "field 'llNewPwd'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The target is cast and held in a local before super.unbind(), so its fields can still be
        // cleared afterwards.
        ResetPassWordActivity target = (ResetPassWordActivity) this.target;
        super.unbind();
        target.rlLeftBack = null;
        target.llRootView = null;
        target.etPhonenumber = null;
        target.etFixpasswordVerify = null;
        target.etFixpasswordNewpassword = null;
        target.etFixpasswordComfirmpassword = null;
        target.btPasswordSubmit = null;
        target.btReVerify = null;
        target.ivPwdLevel = null;
        target.llNewPwd = null;
        btPasswordSubmitView.setOnClickListener(null);
        btPasswordSubmitView = null;
    }
}
