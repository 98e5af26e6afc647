// Stand-in for Banner's loader.ImageLoader: shows one banner image in the ImageView the banner
// made for its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
