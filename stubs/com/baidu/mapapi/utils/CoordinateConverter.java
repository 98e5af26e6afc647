// Stand-in for the Baidu map SDK (com.baidu.mapapi.utils): converts a point into the map's coordinates.
// Here the map and the location client share one coordinate system, so the point comes back unchanged.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private LatLng coord;
    private CoordType from;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    /**
     * Same numbers back; the SDK shifts COMMON (GCJ-02) points into BD09.
     */
    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        return new LatLng(coord.latitude, coord.longitude);
    }

    public enum CoordType {
        COMMON
    }
}
