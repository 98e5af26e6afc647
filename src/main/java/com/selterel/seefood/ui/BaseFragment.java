/*
 * Gives each list fragment a single inflate-and-bind step and releases the ButterKnife binding
 * when the view goes, so bound fields do not keep pointing at old views.
 */
package com.selterel.seefood.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the list fragments. onCreateView inflates returnRelayout(), binds the views and runs
 * the hooks in a fixed order: initCommonMethod, initTitleView, initView, initData, initOnclick.
 * initView comes before initData and initOnclick, which use the adapters it makes.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment manager attaches the returned view itself.
        View view = inflater.inflate(returnRelayout(), container, false);
        // Bound before any hook runs, so every hook may use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initCommonMethod();
        initTitleView();
        initView();
        initData();
        initOnclick();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder keeps a second onDestroyView, without a new onCreateView in between,
        // from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int returnRelayout();

    protected abstract void initCommonMethod();

    protected abstract void initTitleView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initOnclick();
}
