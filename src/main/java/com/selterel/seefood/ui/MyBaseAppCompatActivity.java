/*
 * Template start-up shared by the title-bar screens: onCreate inflates and binds the layout, then
 * hands the subclass each stage in turn, and onDestroy releases the ButterKnife bindings. The
 * title views filled in by the binding are shared state that every later hook and subclass reads.
 */
package com.selterel.seefood.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's title-bar screens. onCreate sets the layout from returnRelayout(), binds the
 * views (the subclass's _ViewBinding, which calls MyBaseAppCompatActivity_ViewBinding for the
 * title bar) and then runs the hooks in a fixed order: initCommonMethod, initTitleView, initView,
 * initData with the start intent, initOnclick. So views made in initTitleView or initView can be
 * used in initData, and listeners set in initOnclick see what initData read.
 */
public abstract class MyBaseAppCompatActivity extends MySuperAppCompatActivity {

    /**
     * The title bar's views. They are public because the bindings of subclasses in other packages
     * assign them; any of them is null when the screen's layout lacks it.
     */
    public RelativeLayout rlHeadBackground;
    public RelativeLayout rlLeftBack;
    public ImageView ivTitleLeft;
    public TextView tvTitle;
    public ImageView ivTitleRight;
    public TextView tvTitleRight;
    public ImageView tvImgRight;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can clear the bound fields.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binding looks its views up in the
        // inflated content.
        setContentView(returnRelayout());
        unbinder = ButterKnife.bind(this);
        // initCommonMethod runs after binding, so rlLeftBack is already filled in; initOnclick,
        // which runs last, can still replace its listener.
        initCommonMethod();
        initTitleView();
        initView();
        initData(getIntent());
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind is done at most once: the bindings throw when unbind is called a second time, so
        // the field is cleared afterwards.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The title bar's back button closes the screen. Screens that do more on back override this;
     * a listener set later in initOnclick replaces this one.
     */
    public void initCommonMethod() {
        // rlLeftBack is bound as optional and is null on screens whose layout has no back button.
        if (rlLeftBack != null) {
            rlLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * @return the layout of the screen
     */
    protected abstract int returnRelayout();

    protected abstract void initTitleView();

    protected abstract void initView();

    /**
     * Reads the start intent. Screens that need no intent override {@link #initData()} instead.
     */
    protected void initData(Intent intent) {
        initData();
    }

    /**
     * Hook of the screens that take nothing from their start intent; it does nothing unless
     * overridden.
     */
    protected void initData() {
    }

    protected abstract void initOnclick();

}
