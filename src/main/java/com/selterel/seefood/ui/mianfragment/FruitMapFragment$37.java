/*
 * Glide image target that turns a loaded activity-goods image into a Baidu map marker. When the
 * drawable arrives, it renders val$imageView to a bitmap through getFriendViewBitmap and adds a
 * grow-animated marker at val$llA. The marker is titled "activity" and carries the captured Bundle
 * as extra info. It is recorded in list_markers_activity when that list exists, and the store
 * markers are then removed so the activity layer replaces them.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class FruitMapFragment$37 extends GlideDrawableImageViewTarget {
    final Bundle val$bundle;
    final ImageView val$imageView;
    final LatLng val$llA;
    final FruitMapFragment this$0;

    FruitMapFragment$37(FruitMapFragment this$0, ImageView target, ImageView imageView, LatLng latLng, Bundle bundle) {
        super(target);
        this.this$0 = this$0;
        this.val$imageView = imageView;
        this.val$llA = latLng;
        this.val$bundle = bundle;
    }

    public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        MarkerOptions option = new MarkerOptions().position(this.val$llA).icon(BitmapDescriptorFactory.fromBitmap(this.this$0.getFriendViewBitmap(this.val$imageView))).draggable(true);
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        Marker marker = (Marker) this.this$0.mBaiduMap.addOverlay(option);
        marker.setTitle("activity");
        // Draggable is set true in the options and then switched off on the marker itself, so the
        // final marker cannot be dragged.
        marker.setDraggable(false);
        marker.setExtraInfo(this.val$bundle);
        // When the list is null, the marker still stays on the map but is not tracked for later
        // removal.
        if (this.this$0.list_markers_activity != null) {
            this.this$0.list_markers_activity.add(marker);
        }
        this.this$0.removeMarkers(this.this$0.list_markers_store);
    }
}
