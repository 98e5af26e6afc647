/*
 * When clicked, hides the guide overlay passed in at construction, using GONE so it no longer
 * takes up layout space.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;
import android.widget.RelativeLayout;

class VideoCallActivity$8$1$1 implements View.OnClickListener {
    final VideoCallActivity$8$1 parent;
    final RelativeLayout rlGuide;

    VideoCallActivity$8$1$1(VideoCallActivity$8$1 parent, RelativeLayout relativeLayout) {
        this.parent = parent;
        this.rlGuide = relativeLayout;
    }

    @Override
    public void onClick(View v) {
        this.rlGuide.setVisibility(View.GONE);
    }
}
