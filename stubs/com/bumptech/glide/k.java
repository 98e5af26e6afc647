// Stand-in for Glide 3's Glide under its obfuscated name k: a(..)/b(Context) are with(..),
// a(View) is clear(View).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class k {

    public static RequestManager a(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager a(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager a(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager b(Context context) {
        return Glide.with(context);
    }

    public static void a(View view) {
        Glide.clear(view);
    }
}
