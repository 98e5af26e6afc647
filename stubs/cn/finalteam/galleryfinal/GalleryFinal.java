// Stand-in for GalleryFinal: init, openGalleryMuti and openCamera. Picking runs in the system's
// gallery or camera screen, started from the activity GalleryFinal was set up with; the callback
// then gets the photos already selected in the FunctionConfig followed by the new ones, at most
// its maximum.
package cn.finalteam.galleryfinal;

import android.app.Activity;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    static CoreConfig coreConfig;
    static FunctionConfig functionConfig;
    static OnHanlderResultCallback callback;
    static int requestCode;

    public static void init(CoreConfig config) {
        coreConfig = config;
        if (config.pauseOnScrollListener != null && config.context instanceof Activity) {
            config.pauseOnScrollListener.activity = (Activity) config.context;
        }
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, false);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, true);
    }

    private static void open(int code, FunctionConfig config, OnHanlderResultCallback handler, boolean camera) {
        if (coreConfig == null || !(coreConfig.context instanceof Activity)) {
            if (handler != null) {
                handler.onHanlderFailure(code, "请先初始化GalleryFinal");
            }
            return;
        }
        requestCode = code;
        functionConfig = config != null ? config : coreConfig.functionConfig;
        callback = handler;
        Activity activity = (Activity) coreConfig.context;
        // The GalleryFinal library starts its own photo-picking activity at this point, drawing
        // its grid through the configured ImageLoader and theme; here a fragment with no view is
        // added in its place.
        activity.getFragmentManager().beginTransaction()
                .add(PickFragment.newInstance(camera), PickFragment.TAG)
                .commitAllowingStateLoss();
    }

    /** Receives the picked photos, or why picking failed. */
    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
