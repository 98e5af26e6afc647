/*
 * Receives LogPresenter upload results: the raw reply or an error.
 */
package com.easemob.redpacketsdk.presenter;

public interface LogView {

    void onLogError(String errorCode, String message);

    void onLogSuccess(String data);

}
