/*
 * Keeps the enclosing activity's header in step with its app bar. Each state change sets
 * isExpanded, pull-down refresh, which of tvPlayer and tv_store_name is shown, and the floating
 * top button. Expanded shows the store name and hides the top button. Collapsed shows tvPlayer,
 * dismisses any popup and pauses both video players. Any other state shows the store name along
 * with the top button.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.selterel.seefood.event.AppBarStateChangeEvent;
import com.selterel.seefood.event.AppBarStateChangeEvent$State;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$3 extends AppBarStateChangeEvent {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$3(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    /**
     * isExpanded is true only after an EXPANDED callback; COLLAPSED and any in-between state both
     * clear it, so the flag always reflects the last reported state.
     */
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeEvent$State state, int verticalOffset) {
        if (state == AppBarStateChangeEvent$State.EXPANDED) {
            this.this$0.isExpanded = true;
            // Only the expanded state can pass true to rl_refresh.setPullDownRefreshEnable, and only
            // when isTop is also set. The other two states always pass false.
            if (this.this$0.isTop) {
                this.this$0.rl_refresh.setPullDownRefreshEnable(true);
            }
            UiUtils.showLog("展开状态");
            this.this$0.ll_fab_topGone();
            this.this$0.tvPlayer.setVisibility(View.GONE);
            this.this$0.tv_store_name.setVisibility(View.VISIBLE);
        } else if (state == AppBarStateChangeEvent$State.COLLAPSED) {
            this.this$0.isExpanded = false;
            this.this$0.rl_refresh.setPullDownRefreshEnable(false);
            UiUtils.showLog("折叠状态");
            this.this$0.ll_fab_topVisble();
            if (this.this$0.popupWindow != null) {
                this.this$0.popupWindow.dismiss();
            }
            this.this$0.tvPlayer.setVisibility(View.VISIBLE);
            this.this$0.tv_store_name.setVisibility(View.GONE);
            // The pause flag is set to true. A collapse while the player is already paused leaves
            // the flag paused.
            if (this.this$0.mYdlPlayer != null) {
                this.this$0.mYdlPlayer.pause();
                this.this$0.mBtnPlay.setBackgroundResource(2130838225);
                this.this$0.mVideoPause = true;
            }
            // The bottom player is checked separately from the top one, so when both exist both
            // are paused, both play buttons get the same background resource and both pause flags
            // are set.
            if (this.this$0.mYdlPlayerBottom != null) {
                this.this$0.mYdlPlayerBottom.pause();
                this.this$0.mBtnPlayBottom.setBackgroundResource(2130838225);
                this.this$0.mVideoPauseBottom = true;
                return;
            }
            return;
        } else {
            // Any state other than EXPANDED or COLLAPSED lands here and mixes the two: the store
            // name is shown as when expanded, while the top button is shown and refresh is
            // disabled as when collapsed.
            this.this$0.isExpanded = false;
            this.this$0.rl_refresh.setPullDownRefreshEnable(false);
            this.this$0.tvPlayer.setVisibility(View.GONE);
            this.this$0.tv_store_name.setVisibility(View.VISIBLE);
            this.this$0.ll_fab_topVisble();
            UiUtils.showLog("Idel");
        }
    }
}
