package com.callanix.scratch;

import android.view.View;

/**
 * 设置刮奖区域刮完后会执行该回调方法。
 */
public interface ScratchListener {
    /**
     * 刮奖区域已刮开
     *
     * @param scratchView 刮奖视图
     */
    void onRevealed(View scratchView);

    /**
     * 进度发生变化
     */
    void onProgressChanged(int percent);
}
