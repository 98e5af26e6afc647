/*
 * Receives packet detail as a HashMap of values, or an error code and message.
 */
package com.easemob.redpacketsdk.presenter;

import java.util.HashMap;

public interface PacketDetailView {
    void onPacketDetailSuccess(HashMap<String,Object> result);
    void onPacketDetailError(String code,String msg);
}
