// Stand-in for Glide 3's BitmapTypeRequest: hands the decoded Bitmap to a target.
package com.bumptech.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.Target;

public class BitmapTypeRequest {

    private final Load load;

    BitmapTypeRequest(Load load) {
        this.load = load;
    }

    public <Y extends Target<Bitmap>> Y into(Y target) {
        load.into(target, true);
        return target;
    }
}
