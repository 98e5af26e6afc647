// Stand-in for Glide 3's GlideAnimation under its obfuscated name request.a.d: how a ready
// resource is brought onto its view.
package com.bumptech.glide.request.a;

import android.view.View;

public interface d<R> {

    /** Animates view, which now shows current. Returns false when it did nothing. */
    boolean animate(R current, View view);
}
