/*
 * Drives the password-pay flow between a view and a RedPacketPresenter2 model: view requests go
 * out through the model, and the model answers through the callback methods here, which turn
 * results and error codes into view calls. Sending a packet or a transfer takes two steps: an id
 * is generated first unless one is cached in mRedPacketId, then the send goes out with that id.
 * The id is kept after a failed send and cleared after a successful one, so a retry reuses it.
 * mRedPacketInfo holds the last packet passed to a send method, and the error callbacks read its
 * trade number and amount to pick the event and the message. The model is released in detach.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.easemob.redpacketsdk.presenter.RedPacketPresenter2;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PwdPayContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

import java.util.HashMap;

public class PwdPayPresenter extends BasePresenter<PwdPayContract.View> implements com.easemob.redpacketsdk.presenter.RedPacketView, PwdPayContract.Presenter<PwdPayContract.View> {

    private RedPacketPresenter2 mPwdPayModel;
    private BankInfo mBankInfo;
    private RedPacketInfo mRedPacketInfo;

    private String error_network_send_red_packet_fail = "网络异常，红包发送失败，请稍后重试。";
    private String error_network_hint_packet = "网络异常，红包发送失败。支付的%1$s元已存入零钱，可下次发送时使用。";

    /**
     * One id slot serves both red packets and transfers: it is null until an id is generated and
     * reset only when a send or transfer succeeds.
     */
    private String mRedPacketId;

    public PwdPayPresenter() {
        // Registering this presenter as the callback is what routes every model result into the
        // on... methods below.
        mPwdPayModel = new RedPacketPresenter2();
        mPwdPayModel.setCallback(this);
    }

    @Override
    public void detach(boolean isClearData) {
        super.detach(isClearData);
        mPwdPayModel.release();
    }

    @Override
    public void applyPay(BankInfo bankInfo, String packetId) {
        // Kept so that onApplySuccess can attach the returned bill reference and hand the same
        // object back to the view.
        mBankInfo = bankInfo;
        mPwdPayModel.requestRecharge(bankInfo, packetId);
    }

    @Override
    public void verifyPay(PayInfo payInfo, String code) {
        mPwdPayModel.verifyRecharge(payInfo, code);
    }

    @Override
    public void sendSms() {
        mPwdPayModel.requestDeviceChange();
    }

    @Override
    public void updateSetting() {
        RPPreferenceManager.getInstance().setSHA256(true);
        mPwdPayModel.updateSettings();
    }

    @Override
    public void sendRedPacket(RedPacketInfo redPacketInfo) {
        mRedPacketInfo = redPacketInfo;
        // With no cached id, the send continues in onGenerateIdSuccess. With one, the earlier id
        // is reused, so a retried send keeps the same packet id.
        if (TextUtils.isEmpty(mRedPacketId)) {
            mPwdPayModel.generateId();
        } else {
            redPacketInfo.redPacketId = mRedPacketId;
            mPwdPayModel.sendPacket(redPacketInfo);
        }
    }

    @Override
    public void sendTransferPacket(RedPacketInfo redPacketInfo) {
        mRedPacketInfo = redPacketInfo;
        if (TextUtils.isEmpty(mRedPacketId)) {
            mPwdPayModel.generateTransferId();
        } else {
            redPacketInfo.redPacketId = mRedPacketId;
            mPwdPayModel.transfer(redPacketInfo);
        }
    }

    @Override
    public void checkRedPacketStatus(String packetId, int event_tag, int event) {
        mPwdPayModel.queryStatus(packetId, event_tag, event);
    }

    @Override
    public void onApplyError(String error_code, String error) {
        mView.applyPayError(error_code, error);
    }

    @Override
    public void onApplySuccess(String billRef) {
        mBankInfo.billRef = billRef;
        mView.applyPaySuccess(mBankInfo);
    }

    @Override
    public void onGenerateIdError(String error_code, String error) {
        int event;
        // An empty trade number picks event 11 with the plain failure text. Otherwise it picks
        // event 9 with the message whose %1$s is filled with the packet amount, so an amount of
        // "10.00" appears in the text as 10.00.
        if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)) {
            error = error_network_send_red_packet_fail;
            event = 11;
        } else {
            error = String.format(error_network_hint_packet, mRedPacketInfo.redPacketAmount);
            event = 9;
        }
        mView.sendPacketError(event, error);
    }

    @Override
    public void onGenerateIdSuccess(String packetId) {
        mRedPacketInfo.redPacketId = packetId;
        // Cached before sending, so a failed send that is retried through sendRedPacket skips id
        // generation.
        mRedPacketId = packetId;
        mPwdPayModel.sendPacket(mRedPacketInfo);
    }

    @Override
    public void onGenerateTransferIdError(String error_code, String error) {
        int event;
        if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)) {
            error = "网络异常，转账发送失败，请稍后重试。";
            event = 11;
        } else {
            error = String.format("网络异常，转账发送失败。支付的%1$s元已存入零钱，可下次发送时使用。", mRedPacketInfo.redPacketAmount);
            event = 9;
        }
        mView.sendTransferError(event, error);
    }

    @Override
    public void onGenerateTransferIdSuccess(String packetId) {
        mRedPacketInfo.redPacketId = packetId;
        mRedPacketId = packetId;
        mPwdPayModel.transfer(mRedPacketInfo);
    }

    @Override
    public void onSendPacketError(String error_code, String error) {
        // A null or empty code is ignored entirely. Code 101 starts the SMS device check through
        // sendSms, and 3003 and 3005 open password error dialogs 5 and 6. The remaining codes map
        // to an event: 1021 to 8, -100 to 10, anything else to 9.
        if (!TextUtils.isEmpty(error_code)) {
            if (error_code.equals("101")) {
                sendSms();
            } else if (error_code.equals("3003")) {
                mView.showPayPwdErrorDialog(5, error);
            } else if (error_code.equals("3005")) {
                mView.showPayPwdErrorDialog(6, error);
            } else {
                int event;
                if (error_code.equals("1021")) {
                    event = 8;
                } else if (error_code.equals("-100")) {
                    event = 10;
                } else {
                    event = 9;
                }
                packetErrorHandling(event, error);
            }
        }
    }

    @Override
    public void onSendPacketSuccess(String packet_id) {
        if (!TextUtils.isEmpty(packet_id)) {
            mView.sendPacketToChat(packet_id);
            // Clearing the id makes the next send generate a fresh one. An empty packet_id leaves
            // the id cached and notifies nothing.
            mRedPacketId = null;
        }
    }

    @Override
    public void onSendSmsError(String error_code, String error) {
        if (error_code.equals("1025")) {
            mView.sendPacketError(12, error);
        } else {
            mView.sendPacketError(7, error);
        }
    }

    @Override
    public void onSendSmsSuccess(String phone, String billRef) {
        mView.showDeviceSmsDialog(phone, billRef);
    }

    @Override
    public void onStatusError(String error_code, String error) {
        int event;
        // Only code 3011 picks the event by trade number, and this branch formats myAmount rather
        // than redPacketAmount. Any other code, including an empty one, reports event 7 with the
        // model's message.
        if(!TextUtils.isEmpty(error_code) && error_code.equals("3011")){
            if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)) {
                error = error_network_send_red_packet_fail;
                event = 11;
            } else {
                error = String.format(error_network_hint_packet, mRedPacketInfo.myAmount);
                event = 9;
            }
        }else{
            event = 7;
        }
        mView.sendPacketError(event, error);
    }

    @Override
    public void onStatusSuccess(HashMap<String, Object> map) {
        // Whatever the queried status holds, a successful query still ends the send as failed:
        // event 11 without a trade number, 9 with one.
        String error = TextUtils.isEmpty(mRedPacketInfo.tradeNo) ? "网络异常，红包发送失败。红包金额将在24小时后退回到零钱，请注意查收。" : "网络异常，红包发送失败。红包金额将在24小时后退回到零钱，请注意查收。";
        int event = TextUtils.isEmpty(mRedPacketInfo.tradeNo) ? 11 : 9;
        mView.sendPacketError(event, error);
    }

    @Override
    public void onTransferError(String error_code, String error) {
        // Uses the same code mapping as onSendPacketError, except that -100 gets no special case
        // and falls to 9, and errors go straight to sendTransferError.
        if (!TextUtils.isEmpty(error_code)) {
            if (error_code.equals("101")) {
                sendSms();
            } else if (error_code.equals("3003")) {
                mView.showPayPwdErrorDialog(5, error);
            } else if (error_code.equals("3005")) {
                mView.showPayPwdErrorDialog(6, error);
            } else {
                int event;
                if (error_code.equals("1021")) {
                    event = 8;
                } else {
                    event = 9;
                }
                mView.sendTransferError(event, error);
            }
        }
    }

    @Override
    public void onTransferSuccess(String packet_id) {
        if (!TextUtils.isEmpty(packet_id)) {
            mView.sendTransferToChat(packet_id);
            mRedPacketId = null;
        }
    }

    @Override
    public void onVerifyError(String error_code, String error) {
        mView.verifyPayError(error_code, error);
    }

    @Override
    public void onVerifySuccess(String billRef) {
        mView.verifyPaySuccess(billRef);
    }

    // 10 queries the packet status again, 9 reports the failure, other events are ignored
    private void packetErrorHandling(int event, String error) {
        if(event == 10) {
            // Queries with the cached id, event tag 0 and event 12; onStatusSuccess or
            // onStatusError then reports the outcome to the view.
            checkRedPacketStatus(mRedPacketId, 0, 12);
        }else if(event == 9){
            mView.sendPacketError(event, error);
        }
    }
}
