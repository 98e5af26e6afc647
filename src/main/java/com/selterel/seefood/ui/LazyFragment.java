/*
 * Defers a page's load until its view exists and the page is visible, with the subclass doing the
 * check inside lazyLoad. Unlike BaseFragment it runs none of the init hooks itself; lazyLoad calls
 * them. onDestroyView clears viewCreate, so a page whose view is rebuilt loads again only after
 * initFragmentData sets it anew.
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
 * Base of the pager fragments that load only when their page is shown. onCreateView inflates
 * returnRelayout(), binds the views and calls initFragmentData, where the subclass sets viewCreate
 * and calls lazyLoad. The pager's visibility hint sets userVisible and calls lazyLoad again, so the
 * load runs once both the view exists and the page is visible, whichever comes last.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * Set by the subclass once the view is created; the subclass clears it after loading.
     */
    protected boolean viewCreate = false;

    /**
     * Whether the page is the one shown in the pager.
     */
    protected boolean userVisible = false;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(returnRelayout(), container, false);
        // Bound before initFragmentData, so a lazyLoad started from there can already use the
        // views.
        unbinder = ButterKnife.bind(this, view);
        initFragmentData(savedInstanceState);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint may arrive before onCreateView, when viewCreate is still false, so lazyLoad's
        // own check decides whether anything loads.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming hidden only records false; nothing loaded is undone.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a later visibility hint cannot start a load into views that no
        // longer exist.
        viewCreate = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int returnRelayout();

    /**
     * Called with the view created and bound.
     */
    protected abstract void initFragmentData(Bundle savedInstanceState);

    /**
     * Runs the init hooks when viewCreate and userVisible are both set.
     */
    protected abstract void lazyLoad();

    /**
     * First step of a subclass's load, for work that needs no view; it does nothing unless
     * overridden.
     */
    protected void initCommonMethod() {
    }

    protected abstract void initTitleView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initOnclick();
}
