/*
 * Static helpers that fade a LinearLayout in or out while moving it vertically with property
 * animators, and fade any View in or out with view animations that keep their final frame. The two
 * LinearLayout methods change the real translationY and alpha properties. So layout params stay
 * where they were, but the view keeps its new offset and alpha after the animation. The two View
 * methods use AlphaAnimation, which only changes how the view is drawn and leaves its alpha
 * property alone.
 */
package com.selterel.seefood.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getSimpleName();

    private LinearLayout linearLayouts;

    private FrameLayout frameLayout;


    //构造函数有两个参数，第一个是position改变的view（LinearLayout），第二个就是我们要运动到的位置（FrameLayout）
    public AnimationUtil(LinearLayout linearLayouts, FrameLayout frameLayout) {
        this.linearLayouts = linearLayouts;
        this.frameLayout = frameLayout;

    }
    //属性动画的方式移动一段距离，这种方式移动的话position是动了，但是layoutparams是没动
    public static void moveToViewLocation(final LinearLayout linearLayouts, final FrameLayout frameLayout) {
        // The current offset is read first so the bounce ends where it began. With translationY at
        // 20, the keyframes run 20 → 100 → 20 over 1500 ms. Note that 100 is an absolute offset,
        // not a step of +100.
        float translationY = linearLayouts.getTranslationY();
        final ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(linearLayouts, "translationY", translationY, 100, translationY);
        final ObjectAnimator mAnimatorTranslateX=ObjectAnimator.ofFloat(linearLayouts, "alpha", 0, 1f);
        ObjectAnimator mAnimatorScaleY=ObjectAnimator.ofFloat(linearLayouts,"scaleY",5,1);
        AnimatorSet animatorSet = new AnimatorSet();
        // The duration set on the AnimatorSet applies to both children, so the fade-in and the
        // bounce start and end together.
        animatorSet.playTogether(mAnimatorTranslateY,mAnimatorTranslateX);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }
    public static void moveToViewTop(final LinearLayout linearLayouts, final FrameLayout frameLayout) {
        float translationY = linearLayouts.getTranslationY();
        // This animates from the current offset to an absolute 100 and stays there while alpha
        // falls to 0. A later moveToViewLocation then starts at 100 and goes 100 → 100 → 100, so
        // only its fade-in is visible.
        final ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(linearLayouts, "translationY", translationY, 100);
        final ObjectAnimator mAnimatorTranslateX=ObjectAnimator.ofFloat(linearLayouts, "alpha", 1f, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mAnimatorTranslateY,mAnimatorTranslateX);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }
    /**
     * With fill-after, the view stays drawn fully transparent, yet it still reports VISIBLE and
     * keeps its alpha property, until another animation replaces this one.
     */
    public static void setHideAnimation(View view, int duration) {
        // A null view or a negative duration returns silently. A duration of 0 is accepted and
        // jumps straight to the end state.
        if (null == view || duration < 0) {
            return;
        }

        AlphaAnimation hideAnimation = null;
        if (null != hideAnimation) {
            hideAnimation.cancel();
        }
        // 透明度动画效果 默认的ImageButton是1-0
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        // 设置时间
        animation.setDuration(duration);
        // 设置动画结束之后的状态是否是动画的最终的状态 true，表示是保持动画结束时的最终状态
        animation.setFillAfter(true);
        // 启动动画
        view.startAnimation(animation);
    }

    /**
     * startAnimation replaces any animation already running on the view, so calling this after
     * setHideAnimation takes over from the hidden state.
     */
    public static void setShowAnimation(View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }

        AlphaAnimation showAnimation = null;
        if (null != showAnimation) {
            showAnimation.cancel();
        }

        //创建渐变动画
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        //设置时间
        animation.setDuration(duration);
        // 设置动画结束之后的状态是否是动画的最终的状态 true，表示是保持动画结束时的最终状态
        animation.setFillAfter(true);
        // 启动动画
        view.startAnimation(animation);
    }
}
