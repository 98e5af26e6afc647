/*
 * Listens on the local broadcast manager for the update-comment and "main_circle_friend" actions
 * that MomentFragment registers, and for either one calls initData on that fragment to restart its
 * pull refresh. An empty action only shows a toast.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selterel.seefood.utils.UiUtils;

/**
 * 更新评论的广播接收者
 */
class UpdateCommentReciver extends BroadcastReceiver {
    final MomentFragment fragment;

    UpdateCommentReciver(MomentFragment momentFragment) {
        this.fragment = momentFragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            UiUtils.showToast("action null",fragment.getContext());
            return;
        }
        switch (action) {
            case "com.selterel.seefood.ui.activity.discover.fragment.UpdateComment":
                fragment.initData();
                break;
            /*
                        删除时的广播刷新
                     */
            case "main_circle_friend":
                //删除时请求数据接口
                fragment.initData();
                break;
        }
    }
}
