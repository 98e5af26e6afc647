// Stand-in for Glide 3's Glide: hands out one RequestManager per context and keeps what the
// loads share (worker threads, the main-thread handler, the memory cache, the HTTP client and
// which load each view shows).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class Glide {

    private static Glide glide;
    private static final Map<Context, RequestManager> MANAGERS = new WeakHashMap<>();
    /** The load each view is waiting for; a result for any other load of that view is dropped. */
    private static final Map<View, Object> SHOWING = new WeakHashMap<>();

    static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });

    final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(
            (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return Math.max(1, value.getByteCount() / 1024);
        }
    };
    private OkHttpClient http;

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public void clearMemory() {
        memory.evictAll();
    }

    synchronized OkHttpClient http() {
        if (http == null) {
            http = new OkHttpClient();
        }
        return http;
    }

    public static RequestManager with(Context context) {
        synchronized (MANAGERS) {
            RequestManager manager = MANAGERS.get(context);
            if (manager == null) {
                // The manager is kept per context object and never hears of the activity's
                // lifecycle, while Glide 3 pauses and resumes it on stop and start and clears it
                // on destroy.
                manager = new RequestManager(context);
                MANAGERS.put(context, manager);
            }
            return manager;
        }
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Context) activity);
    }

    /** A fragment shares its activity's manager. */
    public static RequestManager with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
        }
        // Glide 3 instead gives each fragment a manager that follows the fragment's own lifecycle.
        return with((Context) fragment.getActivity());
    }

    static void onMainThread(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    static void show(View view, Object load) {
        SHOWING.put(view, load);
    }

    static boolean shows(View view, Object load) {
        return SHOWING.get(view) == load;
    }

    /** Drops whatever view is waiting for and empties it. */
    public static void clear(View view) {
        SHOWING.remove(view);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
