/*
 * Holds the stream address from a channel lookup; YdlPlayer uses it as the RTMP play URL.
 */
package com.obtenia.player.model;

public class UrlContent {
    private String rtmp_downstream_address;

    public String getRtmp_downstream_address() {
        return rtmp_downstream_address;
    }

    public void setRtmp_downstream_address(String rtmp_downstream_address) {
        this.rtmp_downstream_address = rtmp_downstream_address;
    }
}
