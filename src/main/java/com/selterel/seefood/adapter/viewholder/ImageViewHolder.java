/*
 * Adds a photo grid to the shared post views by inflating viewstub_imgbody into a ViewStub and
 * keeping the MultiImageView found inside it.
 */
package com.selterel.seefood.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.selterel.seefood.R;
import com.selterel.seefood.widget.MultiImageView;

/**
 * A moment of type 2: its photos in a MultiImageView, inflated into the item's view stub.
 */
public class ImageViewHolder extends CircleViewHolder {

    /**
     * Null when no stub was found.
     */
    public MultiImageView multiImageView;

    /**
     * A list item.
     */
    public ImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
        multiImageView = inflateImageBody((ViewStub) itemView.findViewById(R.id.view_stub));
    }

    /**
     * Only the photos, into a screen's own view stub (the moment's detail screens); the other
     * views of this holder are then null.
     */
    public ImageViewHolder(ViewStub viewStub) {
        // CircleViewHolder runs its lookups on the stub itself, and the stub matches none of their
        // ids.
        super(viewStub, TYPE_IMAGE);
        multiImageView = inflateImageBody(viewStub);
    }

    private static MultiImageView inflateImageBody(ViewStub viewStub) {
        // A row layout without view_stub gives null here, and the holder then has no photo view.
        if (viewStub == null) {
            return null;
        }
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        // ViewStub.inflate replaces the stub in its parent and works only once per stub, so each
        // stub serves one holder.
        View subView = viewStub.inflate();
        return (MultiImageView) subView.findViewById(R.id.multiImagView);
    }
}
