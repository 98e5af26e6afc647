/*
 * Player settings object whose cache and reconnect setters forward unchanged to the SDK config. It
 * adds stream-kind numbers and a URL field of its own.
 */
package com.obtenia.player;

import com.tencent.rtmp.TXLivePlayConfig;

/**
 * 播放器设置参数 实例
 */
public class YdlPlayerConfig extends TXLivePlayConfig{
    /**
     * Labels 1, 2 and 3 for RTMP, FLV and HLS stream URLs.
     */
    public static final int RTMP_STREAM_URL = 1;
    public static final int FLV_STREAM_URL = 2;
    public static final int HLS_STREAM_URL = 3;

    /**
     * Kept only in this object; YdlPlayer takes its play URL from the channel lookup instead.
     */
    private String playUrl = null;

    @Override
    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
        super.setAutoAdjustCacheTime(autoAdjustCacheTime);
    }

    @Override
    public void setConnectRetryCount(int connectRetryCount) {
        super.setConnectRetryCount(connectRetryCount);
    }

    @Override
    public void setConnectRetryInterval(int connectRetryInterval) {
        super.setConnectRetryInterval(connectRetryInterval);
    }

    @Override
    public void setCacheTime(float cacheTime) {
        super.setCacheTime(cacheTime);
    }

    @Override
    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
        super.setMaxAutoAdjustCacheTime(maxAutoAdjustCacheTime);
    }

    @Override
    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
        super.setMinAutoAdjustCacheTime(minAutoAdjustCacheTime);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
