/*
 * Wires the edit-profile screen's views into the fields of an EditMyselfActivity. The constructor
 * looks up each view in the given root by resource id and stores it on the target, and unbind
 * clears those same fields. The base binding's constructor runs first, and its unbind runs before
 * these fields are nulled. Construction must happen on the UI thread after a layout holding every
 * listed id has been inflated.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class EditMyselfActivity_ViewBinding<T extends EditMyselfActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public EditMyselfActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
        // absent from source or the view is not of the class given. Each id below must therefore
        // exist in the inflated layout with a matching view type.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_editMyself_pear, "field 'llRootView'", LinearLayout.class);
        target.ivEditmyselfHeadProtrait = Utils.findRequiredViewAsType(source, R.id.iv_editmyself_head_portrait, "field 'ivEditmyselfHeadProtrait'", CircleImageView.class);
        target.rvHeadPhoto = Utils.findRequiredViewAsType(source, R.id.rv_head_photo, "field 'rvHeadPhoto'", RelativeLayout.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rgMan = Utils.findRequiredViewAsType(source, R.id.rg_man, "field 'rgMan'", RadioButton.class);
        target.rgWomen = Utils.findRequiredViewAsType(source, R.id.rg_women, "field 'rgWomen'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etUserdescr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'etUserdescr'", EditText.class);
        // This field is filled with a LinearLayout, so the view with this id must be one in the
        // layout.
        target.rlEditmyselfHeadPortrait = Utils.findRequiredViewAsType(source, R.id.rl_editmyself_head_portrait, "field 'rlEditmyselfHeadPortrait'", LinearLayout.class);
        target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the fields below are
        // cleared through that local reference.
        T target = this.target;

        super.unbind();
        target.rlLeftBack = null;
        target.llRootView = null;
        target.ivEditmyselfHeadProtrait = null;
        target.rvHeadPhoto = null;
        target.etNickName = null;
        target.etName = null;
        target.rgMan = null;
        target.rgWomen = null;
        target.rgSex = null;
        target.etPhoneNumber = null;
        target.etUserdescr = null;
        target.rlEditmyselfHeadPortrait = null;
        target.rlSubmit = null;
        target.tvTitleRight = null;
    }
}
