/*
 * Receives card binding and verification outcomes, either a success value or an error code and
 * message.
 */
package com.easemob.redpacketsdk.presenter;

public interface BindCardView {

    void onBindCardSuccess(String phoneNo);
    void onBindCardError(String code,String msg);
    void onCardVerifySuccess(String billRef);
    void onCardVerifyError(String code,String msg);

}
