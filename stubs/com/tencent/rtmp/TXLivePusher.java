// Stand-in for the Tencent live player SDK (com.tencent.rtmp): the stream pusher, of which the code only asks
// the SDK version.
package com.tencent.rtmp;

public class TXLivePusher {

    public static int[] getSDKVersion() {
        return TXLiveBase.SDK_VERSION.clone();
    }
}
