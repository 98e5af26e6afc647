/*
 * View contract for RedPacketPresenter: receiving a packet yields a string map, and fetching its
 * details yields a RedPacketInfo.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

import java.util.Map;

public interface RedPacketCallback {

    void onReceiveError(String errorCode, String message);

    void onReceiveSuccess(Map<String, String> dataJson);

    void onDetailError(String errorCode, String message);

    void onDetailSuccess(RedPacketInfo data);

}
