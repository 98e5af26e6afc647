/*
 * Shows a scratch-off cover as a bitmap the size of the view and erases it along the finger's path
 * with a clearing paint. onSizeChanged makes the bitmap and its canvas and paints the cover.
 * Touches build one path per stroke and draw it onto that canvas. Lifting the finger starts a
 * ScratchPercentTask with the bitmap size, and onPercentUpdated then reports the percent and
 * clears everything once it passes maxPercent. Nothing is drawn or counted until the view has a
 * non-empty size.
 */
package com.callanix.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮奖视图: a grey cover (with an optional picture on it) that the finger scratches away. After each
 * stroke ScratchPercentTask counts the cleared share of the cover; the listener hears the percent,
 * and once it reaches maxPercent the whole cover is cleared and the listener told it is revealed.
 */
public class ScratchView extends View {

    /**
     * ARGB_8888 keeps an alpha channel, so cleared pixels become fully transparent and show what
     * lies beneath the view.
     */
    Bitmap maskBitmap;
    /**
     * Sized in onSizeChanged to one int per pixel of maskBitmap, so 1080 × 600 gives 648,000
     * entries. Fields without modifiers are package-private, so same-package classes such as
     * ScratchPercentTask, which is given this view, can reach them.
     */
    int[] pixels;
    /**
     * Threshold in percent. With 70, a report of 72 clears the whole cover, while 69 only reaches
     * the listener.
     */
    int maxPercent = 70;
    /**
     * Reset by drawCover. While it is true, touches fall through to View's own handling and
     * nothing is erased.
     */
    boolean revealed;
    int percent;
    /**
     * May stay null, and then onPercentUpdated reports to no one.
     */
    ScratchListener scratchListener;

    /**
     * Draws into maskBitmap. It is null until the first non-empty size, and onTouchEvent and
     * onPercentUpdated check it before use.
     */
    private Canvas maskCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds a single stroke. It is reset on each ACTION_DOWN, so it never holds earlier strokes.
     */
    private final Path erasePath = new Path();
    private Drawable watermark;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR sets stroked pixels to transparent whatever the paint's colour. Round caps and
        // joins keep the edge smooth at ends and sharp turns, and the width of 60 is in bitmap
        // pixels.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(60);
    }

    /**
     * Sets the picture drawn on the cover.
     */
    public void b(int drawableRes) {
        watermark = ContextCompat.getDrawable(getContext(), drawableRes);
        // Before the first layout there is no canvas, so the picture is kept and drawn when
        // onSizeChanged calls drawCover. After layout the cover is repainted at once, which also
        // undoes all scratching so far.
        if (maskCanvas != null) {
            drawCover();
        }
    }

    public void setScratchListener(ScratchListener scratchListener) {
        this.scratchListener = scratchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height cannot back a bitmap, so the previous cover is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Each new size makes a new blank cover, so scratching and the reported percent start
        // over.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        pixels = new int[w * h];
        drawCover();
    }

    private void drawCover() {
        revealed = false;
        percent = 0;
        // An opaque colour over the whole canvas hides every earlier scratch before the picture
        // goes on top.
        maskCanvas.drawColor(Color.LTGRAY);
        if (watermark != null) {
            // The picture is stretched to the full bitmap rather than kept at its own size.
            watermark.setBounds(new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()));
            watermark.draw(maskCanvas);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskCanvas == null || revealed) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.reset();
                erasePath.moveTo(event.getX(), event.getY());
                // A path holding only a moveTo draws nothing, so this tiny second point turns a
                // tap into a round dot as wide as the stroke.
                erasePath.lineTo(event.getX() + 0.1F, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                erasePath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stroke's pixels were already cleared during the moves, so only the count is
                // started here. Returning skips the redraw below.
                new ScratchPercentTask(this).execute(maskBitmap.getWidth(), maskBitmap.getHeight());
                return true;
            default:
                // Other actions, such as a second finger, are consumed without erasing anything.
                return true;
        }
        // The whole path is drawn again on every move. Pixels already cleared stay cleared, so
        // only the new segment changes anything.
        maskCanvas.drawPath(erasePath, erasePaint);
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the moves and the lift of
        // the same stroke.
        return true;
    }

    /**
     * Called by ScratchPercentTask with the new percent; clears the rest of the cover once enough
     * of it is scratched.
     */
    void onPercentUpdated() {
        // The listener hears every report, including those below the threshold.
        if (scratchListener != null) {
            scratchListener.onProgressChanged(percent);
        }
        if (percent >= maxPercent && maskCanvas != null) {
            // drawColor with CLEAR empties the whole bitmap at once, unscratched parts included.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            invalidate();
        }
    }
}
