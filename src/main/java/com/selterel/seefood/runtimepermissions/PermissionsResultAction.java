/*
 * Tracks which requested permissions are still not granted and fires exactly one outcome:
 * onGranted when the set empties, or onDenied on the first refusal. finished latches after either,
 * and later results just return true so that PermissionsManager drops the action.
 */
package com.selterel.seefood.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The outcome of a permission request made through PermissionsManager: onGranted once every
 * permission asked for is granted, or onDenied for the first one refused (then nothing more).
 */
public abstract class PermissionsResultAction {

    private final Set<String> mPermissions = new HashSet<>();
    private boolean finished;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] permissions) {
        Collections.addAll(mPermissions, permissions);
    }

    /**
     * @return whether this action has finished (all granted, or one denied)
     */
    synchronized boolean onResult(String permission, int result) {
        if (finished) {
            return true;
        }
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Removing a permission that is not in the set changes nothing; the set only empties
            // once every registered permission has been granted.
            mPermissions.remove(permission);
            if (mPermissions.isEmpty()) {
                finished = true;
                onGranted();
            }
        } else {
            finished = true;
            onDenied(permission);
        }
        return finished;
    }
}
