/*
 * Fills the title-bar fields of a MyBaseAppCompatActivity from a view tree and clears them again
 * on unbind. Other bindings can extend it through the type parameter T and reach the activity
 * through target; an overriding unbind must call this one, as CallSuper marks.
 */
package com.selterel.seefood.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * Binds the title bar of MyBaseAppCompatActivity. The bindings of the subclasses call this first
 * and then bind their own views. The title views are looked up as optional, since not every
 * screen's title bar has all of them.
 */
public class MyBaseAppCompatActivity_ViewBinding<T extends MyBaseAppCompatActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyBaseAppCompatActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Optional lookups leave a field null when the id is absent from source instead of
        // failing, which is why code such as initCommonMethod checks for null.
        target.rlHeadBackground = Utils.findOptionalViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
        target.rlLeftBack = Utils.findOptionalViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.ivTitleLeft = Utils.findOptionalViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findOptionalViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findOptionalViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvImgRight = Utils.findOptionalViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binding itself no longer holds the activity.
        this.target = null;

        target.rlHeadBackground = null;
        target.rlLeftBack = null;
        target.ivTitleLeft = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.tvImgRight = null;
    }
}
