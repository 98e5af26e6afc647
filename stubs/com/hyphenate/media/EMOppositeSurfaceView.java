// Stand-in for the Hyphenate call SDK (com.hyphenate.media.EMOppositeSurfaceView): the view of the
// remote party's video during a call; a plain superrtc VideoView that keeps whose video it shows.
package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;

import com.superrtc.sdk.VideoView;

public class EMOppositeSurfaceView extends VideoView {
    private String source;

    public EMOppositeSurfaceView(Context context) {
        super(context);
    }

    public EMOppositeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMOppositeSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The user whose video this view shows. */
    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
