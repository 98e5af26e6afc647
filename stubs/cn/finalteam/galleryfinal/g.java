// Stand-in for GalleryFinal under its obfuscated name g: a(CoreConfig) init, a(int, d, h)
// openGalleryMuti, b(int, d, h) openCamera. Picking runs in the system's gallery or camera
// screen, started from the activity GalleryFinal was set up with; the callback then gets the
// photos already selected in the FunctionConfig followed by the new ones, at most its maximum.
package cn.finalteam.galleryfinal;

import android.app.Activity;

public class g {

    static CoreConfig coreConfig;
    static d functionConfig;
    static h callback;
    static int requestCode;

    public static void a(CoreConfig config) {
        coreConfig = config;
        if (config.pauseOnScrollListener != null && config.context instanceof Activity) {
            config.pauseOnScrollListener.activity = (Activity) config.context;
        }
    }

    public static void a(int requestCode, d config, h callback) {
        open(requestCode, config, callback, false);
    }

    public static void b(int requestCode, d config, h callback) {
        open(requestCode, config, callback, true);
    }

    private static void open(int code, d config, h handler, boolean camera) {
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
        activity.getFragmentManager().beginTransaction()
                .add(PickFragment.newInstance(camera), PickFragment.TAG)
                .commitAllowingStateLoss();
    }
}
