/*
 * Builds, but does not start, an animator that flies a copy of an image along a quadratic Bézier
 * curve from one view toward another. It copies startView's drawable into ivAnimation and adds
 * that view to parent at 100×100. It then turns window coordinates into parent-relative ones and
 * moves the image with translationX/Y sampled along the curve. Nothing here removes ivAnimation
 * from parent when the animation ends.
 */
package com.selterel.seefood.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CommonAnimation {

    /**
     * 图片的抛物线动画
     *
     *  ivAnimation 参数代表要进行抛物线动画的ImageView
     *  startView 参数代表动画开始的View；
     *  parent 参数代表放置动画图片的父布局；
     *  endView 参数代表动画结束的View；
     *  context 参数代表上下文
     */

    public static ValueAnimator addCart(final ImageView ivAnimation, ImageView startView, ViewGroup parent, ImageView endView, Context context) {
        // One buffer is reused on every frame. Because it is a final array, the anonymous listener
        // can write into it.
        final float[] currentPosition = new float[2];// 当前的位置


        ivAnimation.setImageDrawable(startView.getDrawable());
        // addView throws IllegalStateException if ivAnimation already has a parent, so each call
        // needs a detached view.
        parent.addView(ivAnimation, new RelativeLayout.LayoutParams(100, 100));

        int[] parentLocation = new int[2]; // 父布局的坐标点 用来计算动画起始位置
        parent.getLocationInWindow(parentLocation);

        int[] startLoc = new int[2]; // 开始View的坐标
        startView.getLocationInWindow(startLoc);

        int[] endLoc = new int[2]; // 结束View的坐标
        endView.getLocationInWindow(endLoc); //获取在当前窗口内的绝对坐标


        // Integer division halves the size. For startLoc (300,500), parent (0,200) and an 80×80
        // startView, the start point is (340,340).
        float T0X = startLoc[0] - parentLocation[0] + startView.getWidth() / 2;
        float T0Y = startLoc[1] - parentLocation[1] + startView.getHeight() / 2;

        // The end point uses endView's left edge and a point half its height above its top, not
        // its center.
        float T1X = endLoc[0] - parentLocation[0];
        float T1Y = endLoc[1] - parentLocation[1] - endView.getHeight() / 2;

        // 二次贝塞尔曲线的控制点：横坐标取起点和终点的中点，纵坐标与起点相同
        float Q1X = (T0X + T1X) / 2;
        // With the control point at the start's height, the curve leaves the start horizontally
        // and bends toward the end.
        float Q1Y = T0Y;

        Path path = new Path();
        path.moveTo(T0X, T0Y);
        path.quadTo(Q1X,Q1Y,T1X,T1Y);

        // 创建属性动画
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // The animated value is distance along the path, from 0 to its length. With the linear
        // interpolator, the image moves at constant speed along the curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(500);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度，然后此值会赋给 getPosTan() 方法，
                // 这个方法会自动的根据当前的长度，获取到当前坐标点的x，y的值，赋值给pos，
                // 然后，我们根据这个值，动态的改变 View 的坐标，这样就能获取到曲线上面的所有的点。
                // 而且，速度还是随着时间差值器走的。
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到currentPosition
                pathMeasure.getPosTan(value, currentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为当前点坐标
                ivAnimation.setTranslationX(currentPosition[0]);
                // Translation is relative to where ivAnimation was laid out. So the curve is
                // followed by the image's top-left corner, offset by that layout position, not by
                // its center.
                ivAnimation.setTranslationY(currentPosition[1]);
            }
        });
        return valueAnimator;
    }

}
