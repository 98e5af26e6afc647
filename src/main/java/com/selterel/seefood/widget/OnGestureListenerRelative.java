/*
 * RelativeLayout that calls OnGestureUpListener.setUp when a touch ends more than 20 raw pixels
 * left or right of where it began; vertical movement plays no part.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class OnGestureListenerRelative extends RelativeLayout {
    private float s_x;
    private float e_x;
    OnGestureUpListener onGestureUpListener;
    public OnGestureListenerRelative(Context context) {
        super(context);
    }

    public OnGestureListenerRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnGestureListenerRelative(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ACTION_MASK drops the pointer index so multi-touch actions match their constants;
        // returning true for the listed actions, ACTION_DOWN included, keeps the rest of the
        // gesture coming to this view.
        switch (event.getAction()&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                s_x = event.getRawX();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                e_x = event.getRawX();
                //水平滑动距离超过20时通知监听
                if (Math.abs(e_x-s_x)>20) {
                    if(onGestureUpListener!=null) {
                        onGestureUpListener.setUp();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    public void setOnGestureUpListener(OnGestureUpListener onGestureUpListener) {
        this.onGestureUpListener = onGestureUpListener;
    }

    public interface OnGestureUpListener {
        void setUp();
    }
}
