// Stand-in for TwinklingRefreshLayout (1.0.x): wraps one scrolling child. Pulling it down at its
// top and letting go far enough refreshes (onRefresh), pulling it up at its bottom loads more
// (onLoadMore); each shows until finished.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.header.d;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int headHeight;
    private final int footHeight;
    private final int touchSlop;
    private d header;
    private ProgressBar footer;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Heights are fixed here, in dp times density: for example 60 × 2.0 = 120 px for the
        // header at density 2.0. The library instead reads heights and the enable flags from its
        // tr_ XML attributes or setters, and attrs is never read in this stub.
        headHeight = (int) (60 * density);
        footHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeaderView(new d(context));
        footer = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.setVisibility(View.INVISIBLE);
        int size = (int) (24 * density);
        addView(footer, 1, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        ((LayoutParams) footer.getLayoutParams()).bottomMargin = (footHeight - size) / 2;
    }

    public void setHeaderView(d headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        header.setVisibility(View.INVISIBLE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Starts refreshing as if pulled, once the current work on the main thread is done. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading) {
                    beginRefresh();
                }
            }
        });
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            settle(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            settle(0);
        }
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Which way a pull of dy may go from here: 1 down, -1 up, 0 not at all. */
    private int direction(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = direction(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragging == 0) {
                    dragging = direction(dy);
                }
                if (dragging == 1) {
                    offset(Math.max(0f, Math.min(dy / 2f, headHeight * 2f)));
                } else if (dragging == -1) {
                    offset(Math.min(0f, Math.max(dy / 2f, -footHeight * 2f)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View content = content();
                float offset = content != null ? content.getTranslationY() : 0f;
                if (dragging == 1 && offset >= headHeight) {
                    beginRefresh();
                } else if (dragging == -1 && -offset >= footHeight) {
                    beginLoad();
                } else if (dragging != 0) {
                    settle(0);
                }
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void offset(float offset) {
        View content = content();
        if (content == null) {
            return;
        }
        content.animate().cancel();
        content.setTranslationY(offset);
        header.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        header.onPullingDown(offset / headHeight);
        footer.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void beginRefresh() {
        refreshing = true;
        header.setVisibility(View.VISIBLE);
        header.startAnim();
        settle(headHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void beginLoad() {
        loading = true;
        footer.setVisibility(View.VISIBLE);
        settle(-footHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** Moves the content to offset; at 0 the header and footer are hidden again. */
    private void settle(float offset) {
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                header.reset();
                header.setVisibility(View.INVISIBLE);
                footer.setVisibility(View.INVISIBLE);
            }
        };
        View content = content();
        if (content == null) {
            hide.run();
        } else if (offset == 0) {
            // Settling is a plain 200 ms slide here, and the library's onFinishRefresh and
            // onFinishLoadMore callbacks are never called when it ends.
            content.animate().translationY(0).setDuration(200).withEndAction(hide);
        } else {
            content.animate().translationY(offset).setDuration(200);
        }
    }
}
