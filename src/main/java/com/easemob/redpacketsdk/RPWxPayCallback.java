/*
 * RedPacket holds a single one through setWxPayCallback, so a later set replaces it.
 */
package com.easemob.redpacketsdk;

/**
 * Result of a WeChat payment; errCode is the WeChat SDK's BaseResp.errCode.
 */
public interface RPWxPayCallback {
    void WxPaySuccess();

    void WxPayError(int errCode);
}
