/*
 * Receives both steps of SmsCodePresenter's device change; verify success carries no data.
 */
package com.easemob.redpacketsdk.presenter;

public interface SmsCodeView {

    void onApplySmsCodeError(String errorCode, String message);

    void onApplySmsCodeSuccess(String nextVerifyId);

    void onVerifySmsCodeError(String errorCode, String message);

    void onVerifySmsCodeSuccess();

}
