/*
 * Looks up each of the view holder's five views in the row view by resource id and assigns it to
 * the matching field, failing if a view is absent or of the wrong type. unbind reverses this by
 * nulling every field and then the target. A second unbind call therefore throws.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder_ViewBinding<T extends VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The field description string is used only in the error message raised when the view is
        // absent or has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.pou_pow_detail_name, "field 'tvName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.pou_pow_detail_guige, "field 'tvGuige'", TextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.pou_pow_detail_yuan, "field 'tvYuan'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.pou_pow_detail_num, "field 'tvNum'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_video_root_view, "field 'llRootView'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvName = null;
        target.tvGuige = null;
        target.tvYuan = null;
        target.tvNum = null;
        target.llRootView = null;
        // Clearing the target last marks the binding as released, which is exactly what the null
        // check above detects on a repeat call.
        this.target = null;
    }
}
