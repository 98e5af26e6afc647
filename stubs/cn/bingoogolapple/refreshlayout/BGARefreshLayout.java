// Stand-in for BGARefreshLayout (cn.bingoogolapple): a vertical LinearLayout whose content can be
// pulled down at its top; let go far enough, it shows a spinner above the content and tells its
// delegate to refresh until endRefreshing() is called.
package cn.bingoogolapple.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class BGARefreshLayout extends LinearLayout {

    /**
     * This stub's delegate has only the pull-down callback; the library's delegate also declares
     * onBGARefreshLayoutBeginLoadingMore for loading more at the bottom, which this layout has no
     * way to call.
     */
    public interface BGARefreshLayoutDelegate {

        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);
    }

    private final FrameLayout header;
    private final int headHeight;
    private final int touchSlop;
    private BGARefreshLayoutDelegate delegate;
    private boolean enabled = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private ValueAnimator animator;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header here is a fixed spinner in a FrameLayout; the library instead builds its
        // header from a BGARefreshViewHolder passed to setRefreshViewHolder.
        header = new FrameLayout(context);
        int size = headHeight / 2;
        header.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        enabled = enable;
    }

    public void endRefreshing() {
        if (refreshing) {
            refreshing = false;
            open(0);
        }
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean canPull(float dy) {
        View content = content();
        return enabled && !refreshing && dy > touchSlop && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enabled;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging) {
                    setHeaderHeight((int) Math.max(0f, Math.min(dy / 2f, headHeight * 2f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (header.getLayoutParams().height >= headHeight) {
                        refreshing = true;
                        open(headHeight);
                        if (delegate != null) {
                            delegate.onBGARefreshLayoutBeginRefreshing(this);
                        }
                    } else {
                        open(0);
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setHeaderHeight(int height) {
        if (animator != null) {
            animator.cancel();
        }
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    /** Animates the header to height. */
    private void open(int height) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(header.getLayoutParams().height, height).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                header.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                header.requestLayout();
            }
        });
        animator.start();
    }
}
