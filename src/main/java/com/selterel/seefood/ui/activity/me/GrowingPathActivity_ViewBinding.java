/*
 * Links each view field of GrowingPathActivity to its view by id after the base binding runs, then
 * clears those fields on unbind. The constructor fills the fields and unbind nulls them again, so
 * the activity must not use them after unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class GrowingPathActivity_ViewBinding<T extends GrowingPathActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public GrowingPathActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each findRequired call fails with an exception naming the quoted field when the id is
        // missing from the hierarchy, so a layout without one of these ids cannot be bound.
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        // hintDoat and bottomLine are declared as plain View, so no cast target is given.
        target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
        target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.buttom_line, "field 'bottomLine'");
        target.rl_wrap = Utils.findRequiredViewAsType(source, R.id.rl_wrap, "field 'rl_wrap'", RelativeLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tv_pick_record = Utils.findRequiredViewAsType(source, R.id.tv_pick_record, "field 'tv_pick_record'", TextView.class);
        target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Keeps a local reference so the subclass fields can still be cleared after super.unbind
        // runs.
        T target = this.target;

        super.unbind();

        // Nulling every bound field lets the views be released along with the activity.
        target.rlLeftBack = null;
        target.hintDoat = null;
        target.tvImgRight = null;
        target.bottomLine = null;
        target.rl_wrap = null;
        target.rvContent = null;
        target.llContent = null;
        target.ivNull = null;
        target.rlEmpty = null;
        target.tv_pick_record = null;
        target.trRefresh = null;
        target.tv_share = null;
        target.ivState = null;
    }
}
