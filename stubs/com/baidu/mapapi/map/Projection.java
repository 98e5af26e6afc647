// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): turns map points into view pixels and back, with a
// Web-Mercator projection around the map's centre and zoom (256 px world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double MAX_LATITUDE = 85.05112878;
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.status();
        double size = worldSize(status.zoom);
        double x = worldX(latLng.longitude, size) - worldX(status.target.longitude, size) + map.viewWidth() / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(status.target.latitude, size) + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.status();
        double size = worldSize(status.zoom);
        double x = point.x - map.viewWidth() / 2.0 + worldX(status.target.longitude, size);
        double y = point.y - map.viewHeight() / 2.0 + worldY(status.target.latitude, size);
        double longitude = x / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double radians = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2 * size;
    }
}
