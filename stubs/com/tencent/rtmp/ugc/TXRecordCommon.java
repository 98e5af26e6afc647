// Stand-in for the Tencent live player SDK (com.tencent.rtmp.ugc): the recording types.
package com.tencent.rtmp.ugc;

public class TXRecordCommon {

    /**
     * Declares no callbacks, unlike the SDK's listener, which has onRecordComplete among others.
     */
    public interface ITXVideoRecordListener {
    }
}
