// Stand-in for GalleryFinal's CoreConfig and its Builder: what GalleryFinal is set up with.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig themeConfig;
    final FunctionConfig functionConfig;
    final PauseOnScrollListener pauseOnScrollListener;
    final boolean noAnimation;

    CoreConfig(Context context, ImageLoader imageLoader, ThemeConfig themeConfig, FunctionConfig functionConfig,
               PauseOnScrollListener pauseOnScrollListener, boolean noAnimation) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.themeConfig = themeConfig;
        this.functionConfig = functionConfig;
        this.pauseOnScrollListener = pauseOnScrollListener;
        this.noAnimation = noAnimation;
    }

    /**
     * This stub's Builder offers only these setters; the library's Builder also sets folders for
     * taken and edited photos, debug mode and an animation.
     */
    public static class Builder {

        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private PauseOnScrollListener pauseOnScrollListener;
        private boolean noAnimation;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            pauseOnScrollListener = listener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            this.noAnimation = noAnimation;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context, imageLoader, themeConfig, functionConfig, pauseOnScrollListener, noAnimation);
        }
    }
}
