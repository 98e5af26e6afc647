/*
 * Banner image loader that casts each banner item to a String and passes it to
 * ImageLoaderUtils.loadRoundImage with 3 as the radius argument; a non-String item throws
 * ClassCastException.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtils.loadRoundImage(context, (String) path, 3, imageView);
    }
}
