/*
 * Codes in onError are strings, as in RPValueCallback and RPTokenCallback.
 */
package com.easemob.redpacketsdk;

/**
 * Result of an action that carries no value.
 */
public interface RPCallback {
    void onSuccess();

    void onError(String code, String message);
}
