/*
 * A single method: the implementer owns the token request and must report its outcome through the
 * given RPCallback.
 */
package com.easemob.redpacketui.callback;

import com.easemob.redpacketsdk.RPCallback;

/**
 * Implemented by the activity that hosts a send-packet page: it fetches a new red-packet token
 * and reports the outcome to the callback.
 */
public interface RefreshTokenListener {
    void refreshToken(RPCallback callback);
}
