// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a picture pinned to a point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private boolean draggable;
    final MarkerOptions.MarkerAnimateType animateType;
    private String title;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable, MarkerOptions.MarkerAnimateType animateType) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
        this.animateType = animateType;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only stored: nothing here drags a marker, while the SDK lets a draggable one move on long
     * press.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * Draws this marker above the others.
     */
    public void setToTop() {
        if (map != null) {
            map.bringToTop(this);
        }
    }
}
