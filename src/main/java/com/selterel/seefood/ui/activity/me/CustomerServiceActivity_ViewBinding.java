/*
 * Binds the views of CustomerServiceActivity. The constructor lets the parent binding run first,
 * then looks up six views by id in source and stores each one in a field of the target. unbind
 * lets the parent unbind first and then sets the same six fields to null.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public CustomerServiceActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws if the id is missing from source or the view has another type, so the
        // fields after a failing lookup stay unset.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
        target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tvLevel2'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so the nulling below goes through the
        // reference held on entry.
        T target = this.target;

        super.unbind();

        target.rlLeftBack = null;
        target.tvImgRight = null;
        target.tvPhoneNumber = null;
        target.tvTime = null;
        target.tvLevel1 = null;
        target.tvLevel2 = null;
    }
}
