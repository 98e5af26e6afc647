/*
 * Paired notifications marking when a load begins and when it finishes.
 */
package com.easemob.redpacketui.ui.fragment;

public interface LoadingCallback {
    void onLoadStart();
    void onLoadEnd();
}
