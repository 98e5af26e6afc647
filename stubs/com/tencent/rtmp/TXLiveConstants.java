// Stand-in for the Tencent live player SDK (com.tencent.rtmp): event codes and bundle keys of the player.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final String EVT_DESCRIPTION = "EVT_DESCRIPTION";
}
