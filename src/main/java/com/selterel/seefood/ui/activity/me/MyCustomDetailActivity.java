/*
 * Shows a custom-order detail screen: a list filled by MyCustomDetailAdapter inside the base
 * activity's layout. Only the layout, title and list setup are overridden with real work.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.widget.FullyLinearLayoutManager;

public class MyCustomDetailActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rv_private_custom_detail)
    RecyclerView rvPrivateCustomDetail;
    @Override
    protected int returnRelayout() {
        // The base activity inflates this layout before the other hooks run.
        return R.layout.private_custom_detail;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("定制详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {
        // The layout manager is assigned before the adapter so the first layout pass has one to
        // use.
        rvPrivateCustomDetail.setLayoutManager(new FullyLinearLayoutManager(this));
        // The adapter keeps this activity to inflate its rows.
        MyCustomDetailAdapter myCustomDetailAdapter = new MyCustomDetailAdapter(this);
        rvPrivateCustomDetail.setAdapter(myCustomDetailAdapter);
    }

    @Override
    protected void initOnclick() {

    }
}
