package com.selterel.seefood.ui.activity.map;

class VideoShopListDetailActiviy$37 implements Runnable {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$37(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    /**
     * The dialog animation starts before endRefreshing() is called on rl_refresh.
     */
    public void run() {
        this.this$0.startDialogAnimation();
        this.this$0.rl_refresh.endRefreshing();
    }
}
