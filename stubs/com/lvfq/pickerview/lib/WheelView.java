// Stand-in for the picker view's WheelView (com.lvfq.pickerview): a wheel of text rows that is
// dragged or flung and settles on one row, shown between two lines in the middle. setTextSize
// takes sp.
package com.lvfq.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.lvfq.pickerview.a.ArrayWheelAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int SELECTED_COLOR = 0xFF2A2A2A;
    private static final int OTHER_COLOR = 0xFFAFAFAF;
    private static final int LINE_COLOR = 0xFFD5D5D5;

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic = true;
    private int itemHeight;
    /** How far the wheel is turned, in pixels; row i is in the middle at i * itemHeight. */
    private int position;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text.setTextAlign(Paint.Align.CENTER);
        line.setColor(LINE_COLOR);
        line.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                position = clamp(position + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(0, position, 0, (int) -velocityY, 0, 0, minPosition(), maxPosition());
                invalidate();
                return true;
            }
        });
        setTextSize(16f);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int current = getCurrentItem();
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        int count = count();
        position = (count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1))) * itemHeight;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        int current = getCurrentItem();
        this.cyclic = cyclic;
        setCurrentItem(current);
    }

    /**
     * The size is read as sp here, and zero or negative sizes are applied too; the library's
     * WheelView multiplies the size by the display density, so it reads it as dp, and it ignores
     * sizes that are not positive.
     */
    public void setTextSize(float size) {
        int current = getCurrentItem();
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        itemHeight = Math.round(text.getTextSize() * 2.2f);
        setCurrentItem(current);
        requestLayout();
    }

    /** The row in the middle, or the one it is settling on. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0 || itemHeight == 0) {
            return 0;
        }
        int target = scroller.isFinished() ? position : scroller.getFinalY();
        int row = Math.round((float) target / itemHeight);
        return cyclic ? ((row % count) + count) % count : Math.max(0, Math.min(row, count - 1));
    }

    private int count() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private int minPosition() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxPosition() {
        return cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, count() - 1) * itemHeight;
    }

    private int clamp(int value) {
        return Math.max(minPosition(), Math.min(maxPosition(), value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    /** Turns the wheel to the nearest row. */
    private void settle() {
        if (itemHeight == 0) {
            return;
        }
        int target = clamp(Math.round((float) position / itemHeight) * itemHeight);
        if (target != position) {
            scroller.startScroll(0, position, 0, target - position, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, line);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, line);
        if (count == 0 || itemHeight == 0) {
            return;
        }
        int first = (int) Math.floor((float) position / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        float baseline = -(text.descent() + text.ascent()) / 2f;
        for (int row = first; row <= first + VISIBLE_ITEMS + 2; row++) {
            int index = cyclic ? ((row % count) + count) % count : row;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * itemHeight - position;
            float distance = Math.abs(y - centerY) / itemHeight;
            text.setColor(distance < 0.5f ? SELECTED_COLOR : OTHER_COLOR);
            text.setAlpha(Math.max(0, (int) (255 * (1f - distance / (VISIBLE_ITEMS / 2f + 1)))));
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baseline, text);
        }
    }
}
