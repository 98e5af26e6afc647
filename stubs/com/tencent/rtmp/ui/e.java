// Stand-in for the Tencent live player SDK (com.tencent.rtmp.ui): the view a TXCloudVideoView shows the
// software-rendered picture in (its obfuscated name is kept).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.view.View;

public class e extends View {

    public e(Context context) {
        super(context);
    }
}
