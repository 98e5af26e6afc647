/*
 * Shows a floating clock over other apps while a video order is waited for. onStartCommand reads
 * the base and the order from the start intent, and showFloatingWindow adds the overlay once and
 * restarts its Chronometer from that base, so a repeated start only moves the clock. A tap calls
 * backToWaiting, which reopens the waiting screen and stops the service, and onDestroy then
 * removes the window.
 */
package com.selterel.seefood.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.activity.map.WaiteVideoActivity;

/**
 * Keeps the wait for a video order on screen while the user shops elsewhere: a small floating
 * window whose clock goes on from the waiting screen's base ("time"). A tap brings
 * WaiteVideoActivity back with the same base, the order ("string" handed on as "countResult")
 * and this service's class name ("classname"), and removes the window.
 */
public class FloatingService extends Service {
    WindowManager windowManager;
    View floatingView;
    Chronometer cFloatingTime;
    /**
     * On the SystemClock.elapsedRealtime time base that Chronometer uses, so the clock shows the
     * time since the wait began.
     */
    long base;
    String countResult;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Without a "time" extra the clock starts from now and shows 00:00.
            base = intent.getLongExtra("time", SystemClock.elapsedRealtime());
            countResult = intent.getStringExtra("string");
        } else {
            // With no intent the clock starts from now and countResult keeps its last value.
            base = SystemClock.elapsedRealtime();
        }
        showFloatingWindow();
        // START_NOT_STICKY: a killed process does not bring the service back, so it is never
        // restarted without its base and order.
        return START_NOT_STICKY;
    }

    private void showFloatingWindow() {
        // Inflated and added only once; later starts reuse the window and only reset the clock.
        if (floatingView == null) {
            floatingView = LayoutInflater.from(this).inflate(R.layout.view_floating_service, null);
            cFloatingTime = (Chronometer) floatingView.findViewById(R.id.c_floating_time);
            floatingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backToWaiting();
                }
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // From Android O overlays must use TYPE_APPLICATION_OVERLAY; older versions take
            // TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input stays with the app underneath while the window can still
            // be tapped.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            try {
                windowManager.addView(floatingView, params);
            } catch (RuntimeException e) {
                // No permission to draw over other apps: the wait goes on without the window.
                floatingView = null;
                return;
            }
        }
        // Skipped when addView failed, since the method has already returned.
        cFloatingTime.setBase(base);
        cFloatingTime.start();
    }

    final void backToWaiting() {
        Intent intent = new Intent(this, WaiteVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("time", base);
        intent.putExtra("countResult", countResult);
        intent.putExtra("classname", FloatingService.class.getName());
        startActivity(intent);
        // Stopping the service runs onDestroy, which takes the window off the screen.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // floatingView is null when the window was never added, so removeView is only called on a
        // view the WindowManager holds.
        if (floatingView != null) {
            cFloatingTime.stop();
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }
}
