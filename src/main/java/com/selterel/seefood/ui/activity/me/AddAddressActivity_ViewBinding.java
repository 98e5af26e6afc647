/*
 * Looks up seventeen views of an AddAddressActivity layout by id and stores each into a field of
 * the target, then on unbind sets every field back to null. One instance serves one binding: the
 * constructor fills the fields, unbind clears them once, and any later unbind throws.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * Binds the views of AddAddressActivity's layout onto its fields.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddAddressActivity_ViewBinding(T target, View source) {
        // Every lookup below is required, so one missing or wrongly typed view in source aborts
        // the constructor with an exception naming its field, while fields assigned before it stay
        // set.
        this.target = target;
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etAddaddressRecievename = Utils.findRequiredViewAsType(source, R.id.et_addaddress_recievename, "field 'etAddaddressRecievename'", EditText.class);
        // The field name relativeLayout does not follow the id rl_addaddress_recievename; the
        // quoted string only labels error messages.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_addaddress_recievename, "field 'relativeLayout'", RelativeLayout.class);
        // rgWomen and rgMan hold RadioButton views, not groups, matching the ids rbWomen and
        // rbMan.
        target.rgWomen = Utils.findRequiredViewAsType(source, R.id.rbWomen, "field 'rgWomen'", RadioButton.class);
        target.rgMan = Utils.findRequiredViewAsType(source, R.id.rbMan, "field 'rgMan'", RadioButton.class);
        target.etAddaddressReceiverMobile = Utils.findRequiredViewAsType(source, R.id.etReceiverMobile, "field 'etAddaddressReceiverMobile'", EditText.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.etAddaddressReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_addaddress_receiver_address, "field 'etAddaddressReceiverAddress'", EditText.class);
        target.rgDebugAddress = Utils.findRequiredViewAsType(source, R.id.rgDebugAddress, "field 'rgDebugAddress'", RadioButton.class);
        target.btAddaddressSubmit = Utils.findRequiredViewAsType(source, R.id.bt_addaddress_submit, "field 'btAddaddressSubmit'", Button.class);
        target.etReceiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_detail_address, "field 'etReceiverDetailAddress'", EditText.class);
        // rgSex and rgDebug are the RadioGroup views; rgDebugAddress above is a RadioButton.
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.rgDebug = Utils.findRequiredViewAsType(source, R.id.rg_debug, "field 'rgDebug'", RadioGroup.class);
        target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is harmless, because the nulling below goes
        // through the local copy; once cleared, a second unbind throws at the check above.
        this.target = null;

        // Nulling each view field drops the activity's references to the layout's views, so this
        // list must cover every field the constructor set.
        target.llAddress = null;
        target.rlLeftBack = null;
        target.ivTitleRight = null;
        target.tvTitle = null;
        target.etAddaddressRecievename = null;
        target.relativeLayout = null;
        target.rgWomen = null;
        target.rgMan = null;
        target.etAddaddressReceiverMobile = null;
        target.llRootView = null;
        target.etAddaddressReceiverAddress = null;
        target.rgDebugAddress = null;
        target.btAddaddressSubmit = null;
        target.etReceiverDetailAddress = null;
        target.rgSex = null;
        target.rgDebug = null;
        target.ivTitleLeft = null;
    }
}
