// Stand-in for the superrtc video SDK (com.superrtc.sdk.VideoView), the call SDK's video surface.
// A plain SurfaceView: it keeps its scale mode and owns a renderer that can be disposed; no video
// is drawn in this process.
package com.superrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {

    public enum EMCallViewScaleMode {
        EMCallViewScaleModeAspectFill
    }

    /** Draws the view's video until disposed. */
    public static class Renderer {
        private boolean disposed;

        public synchronized void dispose() {
            disposed = true;
        }

        public synchronized boolean isDisposed() {
            return disposed;
        }
    }

    private EMCallViewScaleMode scaleMode = EMCallViewScaleMode.EMCallViewScaleModeAspectFill;
    private final Renderer renderer = new Renderer();

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleMode(EMCallViewScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public EMCallViewScaleMode getScaleMode() {
        return scaleMode;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
