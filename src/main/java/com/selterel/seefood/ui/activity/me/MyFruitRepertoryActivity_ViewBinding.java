/*
 * Binds the activity's view fields to views in its layout by id, and clears them again on unbind.
 * The constructor runs the base binding first, then assigns ten fields, each looked up as a
 * required view. unbind nulls the same ten fields after the base class's unbind has run.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class MyFruitRepertoryActivity_ViewBinding<T extends MyFruitRepertoryActivity>
        extends MyBaseAppCompatActivity_ViewBinding<T> {

    @UiThread
    public MyFruitRepertoryActivity_ViewBinding(T target, View view) {
        super(target, view);

        // Each lookup throws an exception that names the field from the description string if the
        // id is missing or the view has the wrong type.
        target.vpMyRepertory = Utils.findRequiredViewAsType(view, R.id.vp_my_repertory, "field 'vpMyRepertory'",
                ViewPager.class);
        target.btWithdrawCash = Utils.findRequiredViewAsType(view, R.id.bt_withdraw_cash,
                "field 'btWithdrawCash'", Button.class);
        target.btFruitRepertory = Utils.findRequiredViewAsType(view, R.id.bt_fruit_repertory, "field " +
                "'btFruitRepertory'", Button.class);
        target.tvCash = Utils.findRequiredViewAsType(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.rlHeadBackground = Utils.findRequiredViewAsType(view, R.id.rl_headBackground, "field " +
                "'rlHeadBackground'",
                RelativeLayout.class);
        target.rlLeftBack = Utils.findRequiredViewAsType(view, R.id.rl_left_back, "field 'rlLeftBack'",
                RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'",
                TextView.class);
        target.tvImgRight = Utils.findRequiredViewAsType(view, R.id.tv_imgRight, "field 'tvImgRight'",
                TextView.class);
        // hintDoat is a plain View, so it is found without a type cast.
        target.hintDoat = Utils.findRequiredView(view, R.id.hintDoat, "field 'hintDoat'");
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() so the fields can still be cleared afterward;
        // nulling them drops the activity's references to its views.
        T target = this.target;
        super.unbind();

        target.vpMyRepertory = null;
        target.btWithdrawCash = null;
        target.btFruitRepertory = null;
        target.tvCash = null;
        target.tvSum = null;
        target.rlHeadBackground = null;
        target.rlLeftBack = null;
        target.tvTitleRight = null;
        target.tvImgRight = null;
        target.hintDoat = null;
    }
}
