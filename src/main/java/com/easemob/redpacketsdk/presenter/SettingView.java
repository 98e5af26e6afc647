/*
 * Receives the settings as a string array, or an error code and message.
 */
package com.easemob.redpacketsdk.presenter;

public interface SettingView {

    void onSettingSuccess(String[] result);

    void onSettingError(String code,String msg);
}
