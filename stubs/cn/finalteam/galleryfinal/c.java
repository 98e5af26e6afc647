// Stand-in for GalleryFinal's CoreConfig.Builder under its obfuscated name c: a(d) default
// FunctionConfig, a(PauseOnScrollListener), a(boolean) setNoAnimcation, a() build.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class c {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private d functionConfig;
    private PauseOnScrollListener pauseOnScrollListener;
    private boolean noAnimation;

    public c(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.themeConfig = themeConfig;
    }

    public c a(d functionConfig) {
        this.functionConfig = functionConfig;
        return this;
    }

    public c a(PauseOnScrollListener listener) {
        pauseOnScrollListener = listener;
        return this;
    }

    public c a(boolean noAnimation) {
        this.noAnimation = noAnimation;
        return this;
    }

    public CoreConfig a() {
        return new CoreConfig(context, imageLoader, themeConfig, functionConfig, pauseOnScrollListener, noAnimation);
    }
}
