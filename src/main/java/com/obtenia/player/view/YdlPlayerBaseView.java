/*
 * Video view that passes both constructors, the code-created one and the XML-inflated one with
 * attributes, straight to the SDK view.
 */
package com.obtenia.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class YdlPlayerBaseView extends TXCloudVideoView {
    public YdlPlayerBaseView(Context context) {
        super(context);
    }
    public YdlPlayerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
