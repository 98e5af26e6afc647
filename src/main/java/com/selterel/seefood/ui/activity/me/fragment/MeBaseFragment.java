/*
 * Base fragment for the "me" screens that inflates the layout a subclass names and binds its views
 * with ButterKnife. It then calls the subclass hooks in a fixed order on every view creation.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class MeBaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the container's context and no parent, so the container must not be null.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayout(), null);
        //绑定
        ButterKnife.bind(this, view);
        // The order is title, view, data, then click handlers. Views are bound before any of them
        // runs, and initData can rely on setup done in initView.
        initTitliView();
        initView();
        initData();
        initOnclick();
        return view;
    }

    protected abstract int getLayout();

    protected abstract void initTitliView();

    protected abstract void initData();

    protected abstract void initOnclick();

    protected abstract void initView();
}
