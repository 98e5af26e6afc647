/*
 * Binds the activity's view fields by resource ID when the layout is attached, and clears them on
 * unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which fails with the field name
 * in the message if the view is missing or of the wrong type.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class WaiteVideoActivity_ViewBinding<T extends WaiteVideoActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public WaiteVideoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Every field annotated with @BindView in WaiteVideoActivity is assigned here; a new
        // annotated field needs a matching line here and in unbind.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
        target.ivToVideo = Utils.findRequiredViewAsType(source, R.id.iv_to_video, "field 'ivToVideo'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.cTime = Utils.findRequiredViewAsType(source, R.id.cTime, "field 'cTime'", Chronometer.class);
        target.tvWaite = Utils.findRequiredViewAsType(source, R.id.tv_waite, "field 'tvWaite'", TextView.class);
        target.tvToScanShopping = Utils.findRequiredViewAsType(source, R.id.tv_to_scan_shopping, "field 'tvToScanShopping'", TextView.class);
    }

    @Override
    public void unbind() {
        WaiteVideoActivity target = (WaiteVideoActivity) this.target;

        // The base class unbinds first, then each view reference is set to null so the activity no
        // longer holds views after unbinding.
        super.unbind();

        target.rlLeftBack = null;
        target.llRootView = null;
        target.tvOut = null;
        target.ivToVideo = null;
        target.tvTitleRight = null;
        target.cTime = null;
        target.tvWaite = null;
        target.tvToScanShopping = null;
    }
}
