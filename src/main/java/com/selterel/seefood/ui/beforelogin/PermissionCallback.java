/*
 * Connects the permission request to the location client, so nothing is located before onGranted.
 */
package com.selterel.seefood.ui.beforelogin;

import com.selterel.seefood.runtimepermissions.PermissionsResultAction;
import com.selterel.seefood.utils.UiUtils;

/**
 * Result of the start-up permission request. Locating starts once the permissions are granted;
 * when one is denied the login goes out with the 0.0 position.
 */
class PermissionCallback extends PermissionsResultAction {
    final LoginActivity activity;

    PermissionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // MyLocationListener stops this client again after the first fix it receives.
        activity.mLocationClient.start();
    }

    @Override
    public void onDenied(String permission) {
        // A denial is only logged, and the login screen stays usable.
        UiUtils.showLog("permission denied:" + permission);
    }
}
