/*
 * Shows the message box screen: a vertical list whose rows come from MessageAdapter. The layout
 * and title go to the base activity through its template hooks.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

public class MessageActivity extends MyBaseAppCompatActivity{

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @Override
    protected int returnRelayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initTitleView() {
        // tvTitle is inherited from the base activity and is already bound when this hook runs.
        tvTitle.setText("消息盒子");

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(linearLayoutManager);
        MessageAdapter messageAdapter = new MessageAdapter(this);
        rvMessage.setAdapter(messageAdapter);
    }

    @Override
    protected void initOnclick() {

    }
}
