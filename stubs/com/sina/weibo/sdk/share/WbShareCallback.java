// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.share): receives how a Weibo share ended.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareFail();

    void onWbShareCancel();
}
