// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): a Weibo share (text, image, media item).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MediaObject mediaObject;
}
