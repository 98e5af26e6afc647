/*
 * Sends a red packet or a transfer and picks how the user pays for it. Each request goes to a
 * RedPacketPresenter3 model owned by this class, and the model answers through the RedPacketView
 * callbacks below, which turn results into view calls. mRedPacketInfo holds the packet from the
 * latest request and is read by every later callback, so a send, transfer or pay-info request must
 * come before its callbacks. A generated id is cached in mRedPacketId so a retry reuses it, and it
 * is cleared only by a send or transfer that returns a non-empty response. Once wallet data
 * arrives, onPayInfoSuccess checks the limits and then picks a pay type, using the recent pay type
 * from RPPreferenceManager, before opening a dialog.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.easemob.redpacketsdk.presenter.RedPacketPresenter3;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.PayTypeInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.SendPacketContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public class SendPacketPresenter extends BasePresenter<SendPacketContract.View> implements RedPacketPresenter3.RedPacketView, SendPacketContract.Presenter<SendPacketContract.View>{

    /**
     * Created in the constructor and released in detach; every request and every callback goes
     * through this one model.
     */
    private RedPacketPresenter3 mSendPacketModel;
    private RedPacketInfo mRedPacketInfo;
    /**
     * Id from the last successful generation, shared by packets and transfers; while it is
     * non-empty, sendRedPacket and sendTransferPacket skip generation and reuse it.
     */
    private String mRedPacketId;
    /**
     * Only getTransferInfo sets this, and nothing here resets it, so once it is set every later
     * onPayInfoSuccess checks transferRemain instead of singleRemain.
     */
    private boolean isTransfer = false;
    private String error_network_send_red_packet_fail = "网络异常，红包发送失败，请稍后重试。";
    /**
     * %1$s is filled with the amount by String.format; for example, an amount of "10.00" is
     * inserted as 10.00 yuan.
     */
    private String error_network_hint_money = "网络异常，红包发送失败。支付的%1$s元已存入零钱，可下次发送时使用。";

    public SendPacketPresenter() {
        mSendPacketModel = new RedPacketPresenter3();
        // Registers this instance as the model's view, so the model's results come back to the
        // callbacks in this class.
        mSendPacketModel.setView(this);
    }

    @Override
    public void detach(boolean retainInstance) {
        super.detach(retainInstance);
        // Releases the model after the base detach, so no callback from the model should reach
        // this presenter after detaching.
        mSendPacketModel.release();
    }

    @Override
    public void sendRedPacket(RedPacketInfo packetInfo) {
        // The packet is stored first because onGenerateIdSuccess reads it. With no cached id the
        // send continues in that callback once an id exists; otherwise the cached id is attached
        // and the packet is sent at once.
        mRedPacketInfo = packetInfo;
        if (TextUtils.isEmpty(mRedPacketId)){
            mSendPacketModel.generateRedPacketId();
        }else {
            mRedPacketInfo.redPacketId = mRedPacketId;
            mSendPacketModel.sendPacket(mRedPacketInfo);
        }
    }

    @Override
    public void checkRedPacketStatus(String redPacketId, int pageName, int queryTime) {
        // Results arrive in onStatusSuccess or onStatusError, and both of them read
        // mRedPacketInfo.tradeNo.
        mSendPacketModel.queryStatus(redPacketId, pageName, queryTime);
    }

    @Override
    public void sendSms() {
        // Reached from onSendPacketError and onTransferError on code 101; the model answers in
        // onSendSmsSuccess or onSendSmsError.
        mSendPacketModel.requestDeviceChange();
    }

    @Override
    public void sendTransferPacket(RedPacketInfo packetInfo) {
        // Same two-step flow as sendRedPacket, but it goes through the transfer ticket and
        // onGenerateTransferIdSuccess, and it shares the same cached id.
        mRedPacketInfo = packetInfo;
        if (TextUtils.isEmpty(mRedPacketId)){
            mSendPacketModel.generateTransferTicket();
        }else {
            mRedPacketInfo.redPacketId = mRedPacketId;
            mSendPacketModel.transferRedPacket(mRedPacketInfo);
        }
    }

    /**
     * 获取支付信息
     * @param redPacketInfo redPacketInfo
     */
    @Override
    public void getPayInfo(RedPacketInfo redPacketInfo) {
        // Does not touch isTransfer, so after an earlier getTransferInfo the wallet is still
        // checked against transfer limits.
        mRedPacketInfo = redPacketInfo;
        mSendPacketModel.loadWallet();
    }

    @Override
    public void getTransferInfo(RedPacketInfo mRedPacketInfo) {
        isTransfer = true;
        this.mRedPacketInfo = mRedPacketInfo;
        mSendPacketModel.loadWallet();
    }

    @Override
    public void sendStatistics() {
        mSendPacketModel.sendLog();
    }

    /**
     * 生成红包ID成功后
     * @param redPacketId 红包ID
     */
    @Override
    public void onGenerateIdSuccess(String redPacketId) {
        // The id is cached before sending, so if the send fails a later sendRedPacket skips
        // generation and reuses this id.
        mRedPacketInfo.redPacketId = redPacketId;
        mRedPacketId = redPacketId;
        mSendPacketModel.sendPacket(mRedPacketInfo);
    }

    @Override
    public void onGenerateIdError(String err, String message) {
        String errMSg;
        int pageName;
        // The message depends on tradeNo. If it is empty, page 11 shows the plain failure text.
        // Otherwise page 9 shows the text saying the paid amount is kept in the balance, formatted
        // with redPacketAmount.
        if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)){
            errMSg = error_network_send_red_packet_fail;
            pageName = 11;
        }else {
            errMSg = String.format(error_network_hint_money, mRedPacketInfo.redPacketAmount);
            pageName = 9;
        }
        mView.sendPacketError(pageName, errMSg);
    }

    @Override
    public void onSendPacketSuccess(String response) {
        // Only a non-empty response forwards to the chat and clears the cached id; an empty
        // response does nothing and keeps the id for a retry.
        if (!TextUtils.isEmpty(response)){
            mView.sendPacketToChat(response);
            mRedPacketId = null;
        }
    }

    @Override
    public void onSendPacketError(String err, String message) {
        // A null or empty code produces no view call at all. Code 101 starts the SMS flow, and
        // codes 3003 and 3005 open the password error dialog with type 5 or 6.
        if (!TextUtils.isEmpty(err)){
            if (err.equals("101")){
                sendSms();
            }else if (err.equals("3003")){
                mView.showPayPwdErrorDialog(5, message);
            }else if (err.equals("3005")){
                mView.showPayPwdErrorDialog(6, message);
            }else {
                int pageName;
                // The remaining codes map to a page: 1021 gives 8, -100 gives 10, which queries
                // the status, and anything else gives 9. All of them pass through
                // packetErrorHandling.
                if (err.equals("1021")){
                    pageName = 8;
                }else if (err.equals("-100")){
                    pageName = 10;
                } else {
                    pageName = 9;
                }
                packetErrorHandling(pageName, message);
            }
        }
    }

    @Override
    public void onStatusSuccess(HashMap<String, Object> response) {
        String errMsg;
        int pageNo;
        // The response contents are not read; this always reports a failure, with the page taken
        // from tradeNo: 11 when it is empty, 9 otherwise.
        if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)){
            pageNo = 11;
        }else {
            pageNo = 9;
        }
        errMsg = "网络异常，红包发送失败。红包金额将在24小时后退回到零钱，请注意查收。";
        mView.sendPacketError(pageNo, errMsg);
    }

    @Override
    public void onStatusError(String err, String message) {
        String errMsg;
        int pageNo;
        // Only code 3011 picks the page and message from tradeNo, and the money hint here is
        // formatted with myAmount. Every other code, including null, gives page 7 with the server
        // message.
        if (!TextUtils.isEmpty(err) && err.equals("3011")) {
            if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)){
                pageNo = 11;
                errMsg = error_network_send_red_packet_fail;
            }else {
                pageNo = 9;
                errMsg = String.format(error_network_hint_money, mRedPacketInfo.myAmount);
            }
        }else {
            pageNo = 7;
            errMsg = message;
        }
        mView.sendPacketError(pageNo, errMsg);
    }

    @Override
    public void onSendSmsSuccess(String smsToken, String deviceCode) {
        mView.showDeviceSmsDialog(smsToken, deviceCode);
    }

    @Override
    public void onSendSmsError(String err, String message) {
        // Code 1025 gives page 12 and any other code gives page 7; both pass the server message
        // through.
        if (err.equals("1025")){
            mView.sendPacketError(12, message);
        }else {
            mView.sendPacketError(7, message);
        }
    }

    @Override
    public void onGenerateTransferIdSuccess(String redPacketId) {
        // Mirrors onGenerateIdSuccess for transfers and writes the same mRedPacketId.
        mRedPacketInfo.redPacketId = redPacketId;
        mRedPacketId = redPacketId;
        mSendPacketModel.transferRedPacket(mRedPacketInfo);
    }

    @Override
    public void onGenerateTransferIdError(String error, String message) {
        String errMsg;
        int pageName;
        // Same tradeNo split as onGenerateIdError, but with transfer wording, and it reports
        // through sendTransferError.
        if (TextUtils.isEmpty(mRedPacketInfo.tradeNo)){
            errMsg = "网络异常，转账发送失败，请稍后重试。";
            pageName = 11;
        }else {
            errMsg = String.format("网络异常，转账发送失败。支付的%1$s元已存入零钱，可下次发送时使用。", mRedPacketInfo.redPacketAmount);
            pageName = 9;
        }
        mView.sendTransferError(pageName, errMsg);
    }

    @Override
    public void onTransferSuccess(String response) {
        // As with packets, only a non-empty response clears the cached id.
        if (!TextUtils.isEmpty(response)){
            mView.sendTransferToChat(response);
            mRedPacketId = null;
        }
    }

    @Override
    public void onTransferError(String err, String message) {
        // Same routing as onSendPacketError, except there is no -100 case, so -100 lands on page
        // 9, and errors go straight to sendTransferError instead of packetErrorHandling.
        if (!TextUtils.isEmpty(err)){
            if (err.equals("101")){
                sendSms();
            }else if (err.equals("3003")){
                mView.showPayPwdErrorDialog(5, message);
            }else if (err.equals("3005")){
                mView.showPayPwdErrorDialog(6, message);
            }else {
                int pageName;
                if (err.equals("1021")){
                    pageName = 8;
                }else {
                    pageName = 9;
                }
                mView.sendTransferError(pageName, message);
            }
        }
    }

    @Override
    public void onPayInfoSuccess(PayInfo payInfo) {
        try{
            // Double.valueOf throws on a null or non-numeric amount, and a null bankInfoList
            // throws on size(); both are caught below and reported through showPayInfoError.
            double redPacketAmount = Double.valueOf(mRedPacketInfo.redPacketAmount);
            double mCurPocketMoney = payInfo.balance;
            boolean isBindCard = payInfo.isBindCard;
            ArrayList<PayTypeInfo> bankInfoList = payInfo.bankInfoList;
            int bankCount = bankInfoList.size();
            // Runs before the limit checks, so the AliPay and WxPay availability flags are set on
            // payInfo whichever dialog ends up showing.
            getPayMode(payInfo, redPacketAmount);
            // A remaining limit of zero gives tip 3, and one below the amount gives tip 2. For
            // example, transferRemain 50 with an amount of 80 shows tip 2 and stops.
            if (isTransfer){
                payInfo.isTransfer = true;
                if (payInfo.transferRemain == 0){
                    mView.showPayTipDialog(3, payInfo);
                    return;
                }

                if (payInfo.transferRemain < redPacketAmount){
                    mView.showPayTipDialog(2, payInfo);
                    return;
                }
            }else {
                if (payInfo.singleRemain == 0){
                    mView.showPayTipDialog(3, payInfo);
                    return;
                }

                if (payInfo.singleRemain < redPacketAmount){
                    mView.showPayTipDialog(2, payInfo);
                    return;
                }
            }
            // The balance pays when it is nonzero and covers the amount; for example, a balance of
            // 100 with an amount of 80 takes this branch with pay type 0.
            if (mCurPocketMoney != 0 && !(redPacketAmount > mCurPocketMoney)) {
                payInfo.isChangeAvailable = true;
                payInfo.payType = 0;
                if (payInfo.hasPwd){
                    if (isBindCard){
                        // With a bound card, isChangeAvailable makes showBindCardDialog go
                        // straight to bankCardWrapper with pay type 0.
                        showBindCardDialog(payInfo, redPacketAmount, bankInfoList, bankCount, -1);
                    }else {
                        mView.showPwdDialog(mRedPacketInfo, payInfo);
                    }
                }else {
                    // Without a password, the prompt is flagged when remain is below the amount;
                    // for example, remain 50 and amount 80 set it to true.
                    if (payInfo.remain < redPacketAmount){
                        payInfo.isShowNoPwdPrompt = true;
                    }else {
                        payInfo.isShowNoPwdPrompt = false;
                    }
                    mView.showNoPwdDialog(mRedPacketInfo, payInfo);
                }
            } else {
                payInfo.isChangeAvailable = false;
                if (!isBindCard){
                    int condition;
                    // The condition passed to the add-card dialog is 1 when there is a positive
                    // balance that falls short, 0 when the balance is zero, and -1 otherwise. For
                    // example, a balance of 30 with an amount of 80 gives 1.
                    if (redPacketAmount > mCurPocketMoney && mCurPocketMoney > 0) {
                        condition = 1;
                    } else if (mCurPocketMoney == 0) {
                        condition = 0;
                    } else {
                        condition = -1;
                    }
                    showNoBindCardDialog(payInfo, mRedPacketInfo, condition);
                }else {
                    showBindCardDialog(payInfo, redPacketAmount, bankInfoList, bankCount, -1);
                }
            }
        }catch (Exception e){
            // Every exception in this flow, including ones thrown by the dialog helpers, ends up
            // in showPayInfoError.
            e.printStackTrace();
            mView.showPayInfoError("exception error :", "exception error :" + e.getMessage());
        }
    }

    @Override
    public void onPayInfoError(String err, String message) {
        mView.showPayInfoError(err, message);
    }

    /**
     * 根据红包金额判断支付宝和微信支付是否可用
     * @param payInfo
     * @param redPacketAmount
     */
    private void getPayMode(PayInfo payInfo, double redPacketAmount) {
        // A flag is written only when its channel is supported, so an unsupported channel keeps
        // whatever value payInfo already had. A remaining amount of zero or below the packet
        // amount marks the channel unavailable; for example, aliPayRemain "200" with an amount of
        // 80 marks it available.
        if (payInfo.isAliPaySupported){
            double mAlipayAmount = Double.valueOf(payInfo.aliPayRemain);
            if (mAlipayAmount == 0 || mAlipayAmount < redPacketAmount){
                payInfo.isAliPayAvailable = false;
            }else {
                payInfo.isAliPayAvailable = true;
            }
        }
        if (payInfo.isWxPaySupported){
            double mWxPayAmount = Double.valueOf(payInfo.wxPayRemain);
            if (mWxPayAmount == 0 || mWxPayAmount < redPacketAmount) {
                payInfo.isWxPayAvailable = false;
            }else {
                payInfo.isWxPayAvailable = true;
            }
        }
    }

    /**
     * 显示未绑卡时的付款方式
     * @param payInfo
     * @param redPacketInfo
     */
    private void showNoBindCardDialog(PayInfo payInfo, RedPacketInfo redPacketInfo, int condition) {
        ArrayList<String> payModeList;
        // With no recent pay type (-1), the server's payModeList is walked in order, skipping
        // JdPay. The first entry, AliPay or WxPay, whose channel is available wins and opens the
        // no-password dialog, and the add-card dialog opens only when neither channel is
        // available.
        if (RPPreferenceManager.getInstance().getRecentPayType() == -1){
            payModeList = payInfo.payModeList;
            if (payModeList != null && payModeList.size() > 0){
                for (int i = 0; i < payModeList.size(); i++){
                    if (!payModeList.get(i).equals("JdPay")){
                        if (payInfo.isAliPayAvailable && payModeList.get(i).equals("AliPay")){
                            payInfo.payType = 3;
                            mView.showNoPwdDialog(redPacketInfo, payInfo);
                            break;
                        }else if (payInfo.isWxPayAvailable && payModeList.get(i).equals("WxPay")){
                            payInfo.payType = 4;
                            mView.showNoPwdDialog(redPacketInfo, payInfo);
                            break;
                        }
                    }
                }
                if (!payInfo.isAliPayAvailable && !payInfo.isWxPayAvailable){
                    mView.showAddCardPayDialog(redPacketInfo, payInfo, condition);
                }
            }else {
                // A null or empty list falls back to a fixed order: AliPay, then WxPay, then the
                // add-card dialog.
                if (payInfo.isAliPayAvailable){
                    payInfo.payType = 3;
                    mView.showNoPwdDialog(redPacketInfo, payInfo);
                }else if (payInfo.isWxPayAvailable){
                    payInfo.payType = 4;
                    mView.showNoPwdDialog(redPacketInfo, payInfo);
                }else {
                    mView.showAddCardPayDialog(redPacketInfo, payInfo, condition);
                }
            }
        }else if (RPPreferenceManager.getInstance().getRecentPayType() == 4 && payInfo.isWxPayAvailable){
            payInfo.payType = 4;
            mView.showNoPwdDialog(redPacketInfo, payInfo);
        }else if (RPPreferenceManager.getInstance().getRecentPayType() == 3 && payInfo.isAliPayAvailable){
            payInfo.payType = 3;
            mView.showNoPwdDialog(redPacketInfo, payInfo);
        }else {
            mView.showAddCardPayDialog(redPacketInfo, payInfo, condition);
        }
    }

    /**
     * 显示有绑卡时的付款方式
     * @param payInfo payInfo
     * @param redPacketAmount redPacketAmount
     * @param bankInfoList bankInfoList
     * @param bankCount bankCount
     */
    private void showBindCardDialog(PayInfo payInfo, double redPacketAmount, ArrayList<PayTypeInfo> bankInfoList, int bankCount, int code) {
        // With no recent pay type, the balance comes first, as pay type 0. Otherwise the list is
        // walked in order, where JdPay, pay type 1, also counts and goes to bankCardWrapper. An
        // empty list tries AliPay, then WxPay, then the card.
        if (RPPreferenceManager.getInstance().getRecentPayType() == -1){
            if (payInfo.isChangeAvailable){
                payInfo.payType = 0;
                bankCardWrapper(payInfo, redPacketAmount, bankInfoList, bankCount, code);
            }else {
                ArrayList<String> payModeList = payInfo.payModeList;
                if (payModeList != null && payModeList.size() > 0){
                    for (int i = 0; i < payModeList.size(); i++){
                        String payModel = payModeList.get(i);
                        if (payInfo.isAliPayAvailable && payModel.equals("AliPay")){
                            payInfo.payType = 3;
                            mView.showNoPwdDialog(mRedPacketInfo, payInfo);
                            break;
                        }else if (payInfo.isWxPayAvailable && payModel.equals("WxPay")){
                            payInfo.payType = 4;
                            mView.showNoPwdDialog(mRedPacketInfo, payInfo);
                            break;
                        }else if (payModel.equals("JdPay")){
                            payInfo.payType = 1;
                            bankCardWrapper(payInfo, redPacketAmount, bankInfoList, bankCount, code);
                            break;
                        }
                    }
                }else {
                    if (payInfo.isAliPayAvailable){
                        payInfo.payType = 3;
                        mView.showNoPwdDialog(mRedPacketInfo, payInfo);
                    }else if (payInfo.isWxPayAvailable){
                        payInfo.payType = 4;
                        mView.showNoPwdDialog(mRedPacketInfo, payInfo);
                    }else {
                        payInfo.payType = 1;
                        bankCardWrapper(payInfo, redPacketAmount, bankInfoList, bankCount, code);
                    }
                }
            }
        }else if (payInfo.isChangeAvailable){
            payInfo.payType = 0;
            bankCardWrapper(payInfo, redPacketAmount, bankInfoList, bankCount, code);
        } else if (RPPreferenceManager.getInstance().getRecentPayType() == 4 && payInfo.isWxPayAvailable){
            payInfo.payType = 4;
            mView.showNoPwdDialog(mRedPacketInfo, payInfo);
        }else if (RPPreferenceManager.getInstance().getRecentPayType() == 3 && payInfo.isAliPayAvailable){
            payInfo.payType = 3;
            mView.showNoPwdDialog(mRedPacketInfo, payInfo);
        }else {
            payInfo.payType = 1;
            bankCardWrapper(payInfo, redPacketAmount, bankInfoList, bankCount, code);
        }
    }

    /**
     * 京东支付有绑卡时，对银行卡信息进行包装
     * @param payInfo payInfo
     * @param redPacketAmount redPacketAmount
     * @param bankInfoList bankInfoList
     * @param bankCount bankCount
     */
    private void bankCardWrapper(PayInfo payInfo, double redPacketAmount, ArrayList<PayTypeInfo> bankInfoList, int bankCount, int code) {
        // Builds a new list holding the same card objects, with jdAvailable set on each. For
        // limits 50 and 200 and an amount of 80, card 0 is marked unavailable and raises
        // maxJdAvailable to 50, while card 1 is marked available and becomes code 1.
        ArrayList<PayTypeInfo> mBankInfoList = new ArrayList<>();
        for (int i = 0; i < bankCount; i++){
            PayTypeInfo payTypeInfo = bankInfoList.get(i);
            // A non-numeric limit throws here, and the exception reaches the catch in
            // onPayInfoSuccess, which is the only caller of this path.
            double singleDayLimit = Double.valueOf(payTypeInfo.singleDayLimit);
            if (singleDayLimit < redPacketAmount){
                if (singleDayLimit > payInfo.maxJdAvailable){
                    payInfo.maxJdAvailable = singleDayLimit;
                }
                payTypeInfo.jdAvailable = false;
            }else {
                payTypeInfo.jdAvailable = true;
                if (code == -1){
                    // Only the first usable card is chosen, and only when the caller passed -1, so
                    // a code of 0 or more from the caller is kept.
                    code = i;
                }
            }
            mBankInfoList.add(payTypeInfo);
        }
        payInfo.bankInfoList = mBankInfoList;

        // code 为 -1 表示没有可用的银行卡，否则为选中银行卡的位置
        if (code == -1 && payInfo.payType != 0){
            mView.showPayTipDialog(0, payInfo);
        }else if (code >= 0 && code < bankCount){
            payInfo.phoneNo = bankInfoList.get(code).phoneNo;
            payInfo.bankName = bankInfoList.get(code).bankName;
            payInfo.cardSuffix = bankInfoList.get(code).cardSuffix;
            payInfo.bankCardId = bankInfoList.get(code).bankCardId;
            mView.showPwdDialog(mRedPacketInfo, payInfo);
        }else if (code == -1){
            mView.showPwdDialog(mRedPacketInfo, payInfo);
        }
    }

    /**
     * Only pages 10, 9 and 8 are acted on. 10 queries the status of the current id and 9 and 8
     * show the error. Any other page reaches no view call.
     */
    private void packetErrorHandling(int pageName, String errMsg) {
        if (pageName == 10){
            // 查询红包状态
            checkRedPacketStatus(mRedPacketId, 0, 12);
        } else if (pageName == 9 || pageName == 8){
            mView.sendPacketError(pageName, errMsg);
        }
    }
}
