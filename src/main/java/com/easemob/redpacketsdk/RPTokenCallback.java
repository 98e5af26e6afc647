/*
 * RedPacket.initRPToken can call onError even after onTokenSuccess, when loading settings fails.
 */
package com.easemob.redpacketsdk;

/**
 * Result of RedPacket.initRPToken: the token first, then the server settings.
 */
public interface RPTokenCallback {
    void onTokenSuccess();

    void onSettingSuccess();

    void onError(String code, String message);
}
