/*
 * Toggles the top video panel between two vertical positions by rewriting rlTopVideo's top margin.
 * b_shadow records which position is current.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;
import android.widget.RelativeLayout;

import com.selterel.seefood.utils.DensityUtils;

class TopMarginClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    TopMarginClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.rlTopVideo.getLayoutParams();
        // When b_shadow is true, the margin becomes -65dp and the flag clears. The next tap sets
        // the margin to -10dp and sets the flag again.
        if (activity.b_shadow) {
            lp.topMargin = DensityUtils.dp2px(-65f, activity);
            activity.b_shadow = false;
        } else {
            lp.topMargin = DensityUtils.dp2px(-10f, activity);
            activity.b_shadow = true;
        }
        activity.rlTopVideo.setLayoutParams(lp);
    }
}
