/*
 * Caller hooks for opening a packet: showing and hiding loading, success with sender details, and
 * errors.
 */
package com.easemob.redpacketui.common;

public interface OpenPacketCallback {
    void onError(String code, String errorMsg);

    void showLoading();

    void dismissLoading();

    void onSuccess(String fromUserId, String fromNickName, String localStatus);
}
