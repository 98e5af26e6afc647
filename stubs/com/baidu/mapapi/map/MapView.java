// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map view. No map tiles: it draws the markers of
// its BaiduMap at their projected points, shows the info window as a child view, and passes a tap on a
// marker to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * The options are ignored here, while the SDK's MapView starts with the map status and
     * controls they set.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    void addInfoWindow(InfoWindow infoWindow) {
        if (infoWindow.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindow.view.getParent()).removeView(infoWindow.view);
        }
        addView(infoWindow.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeInfoWindow(infoWindow);
    }

    /**
     * Puts the window's bottom centre yOffset pixels below its point (a negative offset lifts it).
     */
    void placeInfoWindow(InfoWindow infoWindow) {
        if (infoWindow == null) {
            return;
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        infoWindow.view.measure(unspecified, unspecified);
        Point point = map.getProjection().toScreenLocation(infoWindow.position);
        infoWindow.view.setTranslationX(point.x - infoWindow.view.getMeasuredWidth() / 2f);
        infoWindow.view.setTranslationY(point.y + infoWindow.yOffset - infoWindow.view.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : map.overlays) {
            if (overlay.visible && overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
                if (bitmap != null) {
                    Point point = map.getProjection().toScreenLocation(marker.getPosition());
                    canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight(), null);
                }
            }
        }
    }

    /**
     * A tap lands on the topmost visible marker whose picture (bottom centre on its point) covers it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift is acted on, as a marker tap; unlike the SDK, no drag or pinch pans
        // or zooms the map, yet every touch is still consumed.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || map.onMarkerClickListener == null) {
            return true;
        }
        List<Overlay> overlays = new ArrayList<Overlay>(map.overlays);
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!overlay.visible || !(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            int width = bitmap == null ? 0 : bitmap.getWidth();
            int height = bitmap == null ? 0 : bitmap.getHeight();
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            float x = event.getX();
            float y = event.getY();
            if (x >= point.x - width / 2f && x <= point.x + width / 2f && y >= point.y - height && y <= point.y) {
                map.onMarkerClickListener.onMarkerClick(marker);
                break;
            }
        }
        return true;
    }
}
