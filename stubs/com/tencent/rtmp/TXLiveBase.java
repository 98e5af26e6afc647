// Stand-in for the Tencent live player SDK (com.tencent.rtmp): the SDK-wide settings; its listener gets the
// log lines of the players (level 1 error, 2 warning, 3 info, 4 debug).
package com.tencent.rtmp;

public class TXLiveBase {
    /** Version of this stand-in, reported by getSDKVersion() of the player and the pusher. */
    static final int[] SDK_VERSION = {0, 0, 0, 0};
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public ITXLiveBaseListener listener;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    static void log(int level, String module, String log) {
        ITXLiveBaseListener current = INSTANCE.listener;
        if (current != null) {
            current.OnLog(level, module, log);
        }
    }
}
