/*
 * Receives the token signing outcome, either a signature or an error code and message.
 */
package com.easemob.redpacketsdk.presenter;

public interface AuthTokenView {
    void onAuthTokenSuccess(String signature);
    void onAuthTokenError(String code,String msg);
}
