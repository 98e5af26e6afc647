/*
 * Walks the app from its launch intent through every activity that it starts by itself, printing
 * each screen's texts and saving a PNG of it. The run loop builds an activity from the current
 * intent and then calls nextOrQuiet. That method idles the main looper until AppHost reports a
 * newly started activity, or until the quiet time passes. Only after that wait does show print and
 * draw the screen, so each picture holds what the activity loaded while the app ran. The loop ends
 * when nextOrQuiet returns null, so the last screen saved is the one the app stops on.
 */
package com.selterel.seefood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher icon would, against the stand-in server, and lets it go on by
 * itself: each activity it starts is created from its intent. For each screen it prints the
 * activity and the texts it shows, and saves a screenshot under target/screens/. It stops where
 * the app waits for a person. Not a test: run it with
 * {@code mvn -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    /** How long the app may stay on a screen, with nothing started, before it is taken as waiting. */
    private static final long QUIET_MILLIS = 3000;

    @Test
    public void run() throws Exception {
        // Called before any activity is built; the value it returns is not kept here.
        AppHost.server();
        File dir = new File("target/screens");
        // The mkdirs result is ignored: an existing folder is fine, and a folder that cannot be
        // made shows up as a FileOutputStream failure in show.
        dir.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // If the package had no launcher activity this would be null and the loop would not run at
        // all.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // n numbers the screenshots in the order the screens were reached.
        for (int n = 1; intent != null; n++) {
            // The loop only ever gets intents that name a class: the launch intent, or one that
            // nextOrQuiet has already checked for a component. asSubclass throws if that class is
            // not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = nextOrQuiet();
            // For example, the third screen, a MainActivity, is saved as 03-MainActivity.png; %02d
            // pads to two digits and grows to three past 99.
            show(activity, new File(dir, String.format("%02d-%s.png", n, type.getSimpleName())));
        }
    }

    /** Runs the main looper until the app starts an activity (returned) or stays quiet (null). */
    private static Intent nextOrQuiet() throws Exception {
        // The deadline is wall-clock time, so with the 20 ms sleep each quiet wait makes about 150
        // passes.
        long end = System.currentTimeMillis() + QUIET_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = AppHost.nextStarted();
            // An intent with no component, such as a share or view request, names no activity to
            // build, so the wait goes on past it.
            if (started != null && started.getComponent() != null) {
                return started;
            }
            // The sleep gives work off the main thread time to post its results before the next
            // idle.
            Thread.sleep(20);
        }
        return null;
    }

    public static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The "(finished)" mark shows an activity that had already called finish during the quiet
        // wait.
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : AppHost.texts(root)) {
            System.out.println("   " + text);
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The screen is measured and laid out with EXACTLY specs at the display size, so the
        // drawing fills the bitmap. Under the w360dp-h640dp xhdpi qualifiers (density 2) that
        // comes to 720 x 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }
}
