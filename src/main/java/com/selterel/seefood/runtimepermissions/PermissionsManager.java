/*
 * Requests at run time the permissions the manifest lists and routes the answers to
 * PermissionsResultAction callbacks. requestAllManifestPermissionsIfNecessary registers all of
 * them with the action, settles the granted ones at once and, if any are missing, keeps the action
 * pending and asks for them. notifyPermissionsChange must then be called with the answers, and it
 * drops each action once that action has finished. One shared instance holds the pending list, and
 * both entry points synchronize on it.
 */
package com.selterel.seefood.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks the user for the permissions the manifest declares that are not granted yet. The activity
 * hands the answers back with notifyPermissionsChange from onRequestPermissionsResult.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;

    private static PermissionsManager mInstance;

    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    /**
     * Requests every permission of the manifest that is not granted; the action hears onGranted
     * at once when all are.
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        String[] permissions = getManifestPermissions(activity);
        // Registering every permission first lets onResult track which of them are still
        // outstanding.
        if (action != null) {
            action.registerPermissions(permissions);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            } else if (action != null) {
                action.onResult(permission, PackageManager.PERMISSION_GRANTED);
            }
        }
        if (missing.isEmpty()) {
            // With no manifest permissions the set is empty, so a null permission with GRANTED
            // ends the action and fires onGranted. When some were listed and all were granted, the
            // loop above has already finished the action.
            if (action != null && permissions.length == 0) {
                action.onResult(null, PackageManager.PERMISSION_GRANTED);
            }
            return;
        }
        if (action != null) {
            mPendingActions.add(action);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /**
     * Passes the user's answers (from onRequestPermissionsResult) to the waiting actions.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Only the pairs present in both arrays are read.
        int size = Math.min(permissions.length, results.length);
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            // Each pending action hears the answers in order until one finishes it; the remaining
            // answers are then ignored for that action, and an action still waiting stays in the
            // list.
            for (int i = 0; i < size; i++) {
                if (action.onResult(permissions[i], results[i])) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Returns an empty array when the package is not found or lists no permissions, so callers
     * never get null.
     */
    private static String[] getManifestPermissions(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                return packageInfo.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[0];
    }
}
