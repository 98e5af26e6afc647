/*
 * Callback with a single notification, onSettingSuccess, which takes no arguments.
 */
package com.easemob.redpacketui.ui.fragment;

public interface SettingCallback {

    void onSettingSuccess();
}
