/*
 * Dims its whole area with translucent black and leaves a clear rectangle over the target view; a
 * tap anywhere hides the guide. The mask is rebuilt on every draw from the target's current window
 * position, so setTargetView only has to invalidate.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A first-use guide: it dims the screen except around one target view, and goes away on a tap.
 */
public class GuideView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF holeRect = new RectF();
    private View targetView;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 out of 0xFF gives black at about 60% opacity.
        maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        // With even-odd filling, points inside both rectangles count as outside, so the target
        // rectangle drawn inside the full-size one becomes a hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * The view left undimmed, e.g. the button the guide points at.
     */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // A target that is not laid out yet has width 0; then no hole is cut and the whole view
        // stays dimmed until a later draw.
        if (targetView != null && targetView.getWidth() > 0) {
            int[] target = new int[2];
            int[] self = new int[2];
            targetView.getLocationInWindow(target);
            getLocationInWindow(self);
            // Both positions are in window coordinates, and subtracting this view's own makes the
            // hole relative to it: a target at (40, 300) and the guide at (0, 80) give a hole
            // starting at (40, 220).
            float left = target[0] - self[0];
            float top = target[1] - self[1];
            holeRect.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
            maskPath.addRect(holeRect, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }
}
