/*
 * Extends the base activity binding: once the base constructor has bound its own views, it looks
 * up this activity's eight views by ID. Each lookup fails if its view is absent, and the typed
 * lookups also fail if the view is of another class. hintDoat and bottomLine are bound as plain
 * View. unbind runs the base unbind and then nulls the same eight fields.
 */
package com.selterel.seefood.ui.beforelogin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public AdvertisementActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.llAdvertise = Utils.findRequiredViewAsType(source, R.id.ll_advertise, "field 'llAdvertise'", LinearLayout.class);
        target.ivAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'ivAdvertise'", ImageView.class);
        target.tv_go_scecond = Utils.findRequiredViewAsType(source, R.id.tv_go_scecond, "field 'tv_go_scecond'", TextView.class);
        target.rlGoScecond = Utils.findRequiredViewAsType(source, R.id.rl_go_scecond, "field 'rlGoScecond'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind so the eight fields can still be nulled
        // even if the base releases its own reference.
        T target = this.target;

        super.unbind();

        target.rlLeftBack = null;
        target.hintDoat = null;
        target.tvImgRight = null;
        target.bottomLine = null;
        target.llAdvertise = null;
        target.ivAdvertise = null;
        target.tv_go_scecond = null;
        target.rlGoScecond = null;
    }
}
