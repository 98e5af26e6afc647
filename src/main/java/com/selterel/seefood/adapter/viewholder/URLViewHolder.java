/*
 * A post holder tagged with type 1 that adds no views beyond those every post row shares.
 */
package com.selterel.seefood.adapter.viewholder;

import android.view.View;

/**
 * A moment of type 1 (a link): the text alone; its view stub stays empty.
 */
public class URLViewHolder extends CircleViewHolder {

    public URLViewHolder(View itemView) {
        super(itemView, TYPE_URL);
    }
}
