/*
 * Receives every outcome of RedPacketPresenter2's requests as success and error pairs: recharge
 * apply and verify, ID generation, packet sending, transfer, the device change SMS step, status
 * lookup and transfer ID generation. Each error carries a code and a message.
 */
package com.easemob.redpacketsdk.presenter;

import java.util.HashMap;

public interface RedPacketView {

    void onApplySuccess(String requestId);
    void onApplyError(String code,String msg);
    void onVerifySuccess(String payNo);
    void onVerifyError(String code,String msg);
    void onGenerateIdSuccess(String packetId);
    void onGenerateIdError(String code,String msg);
    void onSendPacketSuccess(String fingerPrint);
    void onSendPacketError(String code,String msg);
    void onTransferSuccess(String serialNo);
    void onTransferError(String code,String msg);
    void onSendSmsSuccess(String billRef,String phoneNo);
    void onSendSmsError(String code,String msg);
    void onStatusSuccess(HashMap<String,Object> result);
    void onStatusError(String code,String msg);
    void onGenerateTransferIdSuccess(String serialNo);
    void onGenerateTransferIdError(String code,String msg);
}
