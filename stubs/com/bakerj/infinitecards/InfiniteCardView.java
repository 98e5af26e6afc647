// Stand-in for InfiniteCardView (com.bakerj.infinitecards): used only as a field type bound from
// a layout, so a plain FrameLayout holding whatever the layout puts in it.
package com.bakerj.infinitecards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InfiniteCardView extends FrameLayout {

    public InfiniteCardView(Context context) {
        super(context);
    }

    public InfiniteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfiniteCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
