// Stand-in for the Tencent live player SDK (com.tencent.rtmp): the player's cache and reconnect settings.
package com.tencent.rtmp;

/**
 * Values are only stored; the player here reads none of them, whereas the SDK's player applies
 * them to its buffering and reconnects.
 */
public class TXLivePlayConfig {
    boolean autoAdjustCacheTime;
    float cacheTime;
    float maxAutoAdjustCacheTime;
    float minAutoAdjustCacheTime;
    int connectRetryCount;
    int connectRetryInterval;

    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
        this.autoAdjustCacheTime = autoAdjustCacheTime;
    }

    public void setCacheTime(float cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
        this.maxAutoAdjustCacheTime = maxAutoAdjustCacheTime;
    }

    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
        this.minAutoAdjustCacheTime = minAutoAdjustCacheTime;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
    }
}
