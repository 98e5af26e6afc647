/*
 * Adapts Glide to the banner library's loader. The path object, whatever its type, is turned into
 * a string with String.valueOf and loaded as a url or path.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide as the image loader of the banners, and the loader handed to the photo picker
 * (GalleryFinal) when it is configured.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    /**
     * A banner image, from its url.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}
