/*
 * Passes every touch on to WebView after telling a listener when the first finger goes down and
 * when the gesture ends. A cancelled gesture counts as a release; extra fingers going down or up
 * are not reported.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A web view that tells when a finger touches it and when it is lifted.
 */
public class MyWebView extends WebView {

    private OnTouchScreenListener onTouchScreenListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener it behaves as a plain WebView.
        if (onTouchScreenListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchScreenListener.onTouchScreen();
                    break;
                case MotionEvent.ACTION_UP:
                // A cancel, e.g. when a parent takes over the gesture, also means the finger no
                // longer acts on this view, so it is reported as a release.
                case MotionEvent.ACTION_CANCEL:
                    onTouchScreenListener.onReleaseScreen();
                    break;
                default:
                    break;
            }
        }
        // super always runs, so the page still scrolls and reacts to the touch.
        return super.onTouchEvent(event);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener onTouchScreenListener) {
        this.onTouchScreenListener = onTouchScreenListener;
    }

    public interface OnTouchScreenListener {
        void onTouchScreen();

        void onReleaseScreen();
    }
}
