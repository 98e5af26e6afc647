/*
 * Wires the views of the address-editing screen to the fields of an EditAddressActivity and clears
 * them again on unbind. The constructor first lets the parent binding run, then looks up each view
 * by id in the given source view and assigns it to the matching field. unbind() later sets those
 * same fields back to null, so the activity no longer holds the views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public EditAddressActivity_ViewBinding(T t, View source) {
        // The parent binding runs first, so the fields it binds are set before the ones below.
        super(t, source);

        // findRequiredViewAsType looks the id up under source and casts it to the given class; it
        // throws when the view is missing or has another type, and the quoted text names the field
        // in that message.
        t.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        t.etAddaddressRecievename = Utils.findRequiredViewAsType(source, R.id.et_addaddress_recievename, "field 'etAddaddressRecievename'", EditText.class);
        t.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        t.etAddaddressReceiverMobile = Utils.findRequiredViewAsType(source, R.id.et_addaddress_receiver_mobile, "field 'etAddaddressReceiverMobile'", EditText.class);
        t.etAddaddressReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_addaddress_receiver_address, "field 'etAddaddressReceiverAddress'", EditText.class);
        t.etReceiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_detail_address, "field 'etReceiverDetailAddress'", EditText.class);
        t.btAddaddressSubmit = Utils.findRequiredViewAsType(source, R.id.bt_addaddress_submit, "field 'btAddaddressSubmit'", Button.class);
        t.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
        t.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // rgMan and rgWomen are bound as RadioButton while rgSex is the RadioGroup, so each
        // field's type must match the layout's widget for the cast to succeed.
        t.rgMan = Utils.findRequiredViewAsType(source, R.id.rg_man, "field 'rgMan'", RadioButton.class);
        t.rgWomen = Utils.findRequiredViewAsType(source, R.id.rg_women, "field 'rgWomen'", RadioButton.class);
        t.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        t.rgDebugAddress = Utils.findRequiredViewAsType(source, R.id.rg_debug_address, "field 'rgDebugAddress'", RadioButton.class);
        t.rgDebug = Utils.findRequiredViewAsType(source, R.id.rg_debug, "field 'rgDebug'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Keeping target in a local before super.unbind() means the nulling below does not rely on
        // this.target after the parent's unbind has run.
        T target = this.target;
        super.unbind();

        // Each field is set to null so the activity keeps no reference to the views of its layout.
        target.rlLeftBack = null;
        target.etAddaddressRecievename = null;
        target.relativeLayout = null;
        target.etAddaddressReceiverMobile = null;
        target.etAddaddressReceiverAddress = null;
        target.etReceiverDetailAddress = null;
        target.btAddaddressSubmit = null;
        target.llRootView = null;
        target.llAddress = null;
        target.rgMan = null;
        target.rgWomen = null;
        target.rgSex = null;
        target.rgDebugAddress = null;
        target.rgDebug = null;
    }
}
