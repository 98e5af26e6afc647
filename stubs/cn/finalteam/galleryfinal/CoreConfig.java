// Stand-in for GalleryFinal's CoreConfig: what GalleryFinal is set up with (built by c).
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig themeConfig;
    final d functionConfig;
    final PauseOnScrollListener pauseOnScrollListener;
    final boolean noAnimation;

    CoreConfig(Context context, ImageLoader imageLoader, ThemeConfig themeConfig, d functionConfig,
               PauseOnScrollListener pauseOnScrollListener, boolean noAnimation) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.themeConfig = themeConfig;
        this.functionConfig = functionConfig;
        this.pauseOnScrollListener = pauseOnScrollListener;
        this.noAnimation = noAnimation;
    }
}
