/*
 * RelativeLayout that shifts itself by rewriting its own margins on every draw. onMeasure derives
 * base lengths lenX and lenY from the padded content size. update stores sensor-driven scale
 * factors plus a horizontal bound and invalidates. dispatchDraw combines these into offsets
 * applied as margins. The view must sit inside a RelativeLayout, since its layout params are cast
 * to RelativeLayout.LayoutParams.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.selterel.seefood.utils.DensityUtils;

/*根据重力感应传感器的x/y方向的力度计算出偏离量后动态更改view的外边距，
使view随上下左右的偏移而移动。*/
public class GravityRelativelayout extends RelativeLayout {
    private float lenX, lenY;
    private Context context;
    //重力感应传感器传进来的值，x方向和y方向的力度,
    private double scaleX, scaleY;
    /**
     * Bound for the horizontal offset in pixels, set by update; it is zero until then, so X
     * offsets clamp to 0 before the first update.
     */
    private int with;

    public GravityRelativelayout(Context context) {
        super(context);
        this.context = context;
    }

    public GravityRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GravityRelativelayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //根据测量时产生的相关数据与重力传感器传来的数据计算出偏移量
        float currentOffsetX = (float) ((lenX) * scaleX * 0.5);
        float currentOffsetY = (float) ((lenY) * scaleY * 0.5);
        if (currentOffsetX > 0) {
            if (currentOffsetX > with) {
                currentOffsetX = (float) with;
            }
        } else if (currentOffsetX < 0) {
            if (currentOffsetX < (-with)) {
                currentOffsetX = (float) (-with);
            }
        }
        Log.i("GravityRelativelayout", "currentOffsetX:" + currentOffsetX + "currentOffsetY:" + currentOffsetY);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // Opposite left/right and top/bottom margins move the view by the offset while keeping its
        // size; e.g. lenX 100 and scaleX 3 give 150, clamped to a with of 120, so left is 120 and
        // right is -120.
        layoutParams.leftMargin = (int) currentOffsetX;
        layoutParams.topMargin = (int) currentOffsetY;
        layoutParams.rightMargin = (int) -currentOffsetX;
        layoutParams.bottomMargin = (int) -currentOffsetY;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //考虑padding
        int measurewidth = MeasureSpec.getSize(widthMeasureSpec) -
                getPaddingLeft() - getPaddingRight();
        int measureheight = MeasureSpec.getSize(heightMeasureSpec) -
                getPaddingTop() - getPaddingBottom();
        float view_2weidth = DensityUtils.px2dp(measurewidth, context);
        float view_2wheight = DensityUtils.px2dp(measureheight, context);
        // Half the absolute gap between the content width and what DensityUtils.px2dp returns for
        // it; this is the base distance scaled in dispatchDraw.
        lenX = Math.abs(0.5f * (view_2weidth - measurewidth));
        lenY = Math.abs(0.5f * (view_2wheight - measureheight));
    }

    //更新系数并重绘以改变view的偏移
    public void update(double x, double y, int with) {
        scaleX = x;
        scaleY = y;
        this.with = with;
        invalidate();
    }
}
