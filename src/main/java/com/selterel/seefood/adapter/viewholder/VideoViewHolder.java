/*
 * A post holder tagged with type 3 that adds no views beyond those every post row shares.
 */
package com.selterel.seefood.adapter.viewholder;

import android.view.View;

/**
 * A moment of type 3 (a video): the text alone; its view stub stays empty.
 */
public class VideoViewHolder extends CircleViewHolder {

    public VideoViewHolder(View itemView) {
        super(itemView, TYPE_VIDEO);
    }
}
