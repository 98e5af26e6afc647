/*
 * Checks, under Robolectric with native graphics, how ScratchView turns cleared mask pixels into a
 * percent, when it reports a reveal, and that a finger stroke scratches the cover. Tests either
 * clear the mask bitmap directly or send touch events, then run ScratchPercentTask and read the
 * percent, the revealed flag and the listener calls recorded in progress and revealed.
 */
package com.callanix.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Native graphics mode makes drawing into bitmaps change real pixels, so cleared areas can be
 * counted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchViewTest {

    /**
     * Percents in the order the listener received them.
     */
    private final List<Integer> progress = new ArrayList<>();
    private final List<View> revealed = new ArrayList<>();

    @Before
    public void runTasksInPlace() {
        // AsyncTask work now runs on the calling thread inside execute, so only results posted to
        // the main looper remain pending.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ScratchView sized(int w, int h) {
        ScratchView view = new ScratchView(RuntimeEnvironment.getApplication());
        // Exact measure and layout give the view its final size before anything reads getWidth and
        // getHeight.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        view.setScratchListener(new ScratchListener() {
            @Override
            public void onRevealed(View scratchView) {
                revealed.add(scratchView);
            }

            @Override
            public void onProgressChanged(int percent) {
                progress.add(percent);
            }
        });
        return view;
    }

    private static void clear(ScratchView view, int right, int bottom) {
        Paint clear = new Paint();
        // CLEAR mode makes the pixels from (0, 0) to (right, bottom) transparent, like a scratched
        // area.
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(view.maskBitmap).drawRect(0, 0, right, bottom, clear);
    }

    private static void runTask(ScratchView view) {
        new ScratchPercentTask(view).execute(view.getWidth(), view.getHeight());
        // Idling the main looper delivers whatever was posted to the main thread, including the
        // listener calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void percentIsTheClearedShareOfTheCover() {
        ScratchView view = sized(100, 100);
        // 50 by 50 of a 100 by 100 cover is 2500 of 10000 pixels, 25%.
        clear(view, 50, 50);
        runTask(view);
        assertEquals(25, view.percent);
        assertEquals(25, (int) progress.get(0));
        assertTrue(revealed.isEmpty());
    }

    @Test
    public void revealedOnceAtMaxPercent() {
        ScratchView view = sized(100, 100);
        // 100 by 80 clears 80% of the cover; the second run must not report a second reveal.
        clear(view, 100, 80);
        runTask(view);
        runTask(view);
        assertEquals(1, revealed.size());
        assertTrue(view.revealed);
        // the rest of the cover was cleared with the first reveal
        assertEquals(100, view.percent);
    }

    @Test
    public void aFingerStrokeScratchesTheCover() {
        ScratchView view = sized(200, 200);
        long t = SystemClock.uptimeMillis();
        // A horizontal stroke across the middle, at y 100 from x 0 to x 200.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isEmpty());
        // One stroke clears a band: more than nothing but under 70%, and no reveal.
        assertTrue(view.percent > 0 && view.percent < 70);
        assertTrue(revealed.isEmpty());
    }
}
