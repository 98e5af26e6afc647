/*
 * Runs the red packet and transfer flows for a RedPacketView: recharging from a bank card and
 * verifying it, sending one-to-one or group packets, transfers, packet status lookups, ID
 * generation and a device change request. Each method builds a fresh request, attaches a callback
 * holding this presenter, and sends either a parameter map or a bare URL. The callback later calls
 * the matching RedPacketView method unless the view has detached. No state is kept between calls,
 * so the order of these calls is up to the caller.
 */
package com.easemob.redpacketsdk.presenter;

import android.text.TextUtils;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.GenerateIdRequest;
import com.easemob.redpacketsdk.request.GenerateTransferIdRequest;
import com.easemob.redpacketsdk.request.ChangeDeviceRequest;
import com.easemob.redpacketsdk.request.PacketDetailRequest;
import com.easemob.redpacketsdk.request.RechargeRequest;
import com.easemob.redpacketsdk.request.RechargeVerifyRequest;
import com.easemob.redpacketsdk.request.SendPacketRequest;
import com.easemob.redpacketsdk.request.SettingsRequest;
import com.easemob.redpacketsdk.request.TransferRequest;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.utils.LogUtil;
import com.easemob.redpacketsdk.utils.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class RedPacketPresenter2 extends BasePresenter2<RedPacketView> {

    /**
     * Sends the amount along with the card's ID, number, ID number, real name and phone; the reply
     * comes back through RechargeCallback as onApplySuccess with a request ID.
     */
    public void requestRecharge(BankInfo bankInfo, String amount) {
        RechargeRequest rechargeRequest = new RechargeRequest();
        rechargeRequest.setCallback(new RechargeCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("Amount", amount);
        params.put("CardId", bankInfo.bankCardId);
        params.put("CardNo", bankInfo.cardNo);
        params.put("IDCard", bankInfo.IDNo);
        params.put("Realname", bankInfo.realName);
        params.put("Telephone", bankInfo.phoneNo);
        rechargeRequest.sendRequest("https://redpacket.example/api/hongbao/payment/recharge-request", params);
    }

    /**
     * Repeats the recharge fields, read from PayInfo, and adds its bill reference and SMS captcha;
     * VerifyCallback turns the reply into onVerifySuccess with a payment number.
     */
    public void verifyRecharge(PayInfo payInfo,String amount){
        RechargeVerifyRequest rechargeVerifyRequest = new RechargeVerifyRequest();
        rechargeVerifyRequest.setCallback(new VerifyCallback(this));

        HashMap<String,String>params = new HashMap<>();
        params.put("Amount",amount);
        params.put("BillRef",payInfo.billRef);
        params.put("CardId",payInfo.bankCardId);
        params.put("CardNo",payInfo.cardNo);
        params.put("IDCard",payInfo.IDNo);
        params.put("Realname",payInfo.realName);
        params.put("Telephone",payInfo.phoneNo);
        params.put("Captcha",payInfo.smsCode);

        rechargeVerifyRequest.sendRequest("https://redpacket.example/api/hongbao/payment/recharge-verify",params);
    }

    public void sendPacket(RedPacketInfo redPacketInfo){
        LogUtil.log("SendPacketParams",redPacketInfo.toString());
        SendPacketRequest sendPacketRequest = new SendPacketRequest();
        sendPacketRequest.setCallback(new SendPacketCallback(this));

        Map<String,String> params = new HashMap<>();
        params.put("ID",redPacketInfo.redPacketId);
        params.put("Amount",redPacketInfo.redPacketAmount);
        params.put("Message",redPacketInfo.redPacketGreeting);
        params.put("PayPwd",redPacketInfo.payPwd);
        // TextUtils.isEmpty treats null and "" alike, so a missing nickname is sent as "[unknown]"
        // and a missing avatar as "none", and both keys are always present.
        params.put("Nickname",TextUtils.isEmpty(redPacketInfo.fromNickName)? "[unknown]" : redPacketInfo.fromNickName);
        params.put("Avatar",TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)? "none" : redPacketInfo.fromAvatarUrl);
        params.put("BillRef",redPacketInfo.tradeNo);
        // chat type 1: one-to-one packet, otherwise a group packet
        if(redPacketInfo.chatType == 1){
            params.put("Recipient",redPacketInfo.toUserId);
            // Here Type is added only when groupMoneyType is non-empty, whereas the group branch
            // puts it in every time, null included.
            if (!TextUtils.isEmpty(redPacketInfo.groupMoneyType)) {
                params.put("Type", redPacketInfo.groupMoneyType);
            }
        }else{
            params.put("GroupId",redPacketInfo.toGroupId);
            // String concatenation turns the count into text, so 10 becomes "10".
            params.put("Count",redPacketInfo.totalCount + "");
            params.put("Type",redPacketInfo.groupMoneyType);
            // Recipient is sent in both branches; here it goes alongside GroupId.
            params.put("Recipient",redPacketInfo.toUserId);
        }

        sendPacketRequest.sendRequest("https://redpacket.example/api/hongbao/send",params);
    }

    /**
     * Builds the same paged detail URL and request as PacketDetailPresenter2, but StatusCallback
     * routes the reply to onStatusSuccess or onStatusError.
     */
    public void queryStatus(String packetId,int pageIndex,int pageSize){
        PacketDetailRequest detailRequest = new PacketDetailRequest();
        detailRequest.setCallback(new StatusCallback(this));

        RequestBuilder requestBuilder = RequestBuilder.getInstance();
        String baseUrl = requestBuilder.buildPacketDetailUrl(packetId,pageIndex,pageSize);
        detailRequest.sendUrlRequest(baseUrl);
    }


    public void transfer(RedPacketInfo redPacketInfo){
        LogUtil.log("TransferParams",redPacketInfo.toString());

        TransferRequest transferRequest = new TransferRequest();
        transferRequest.setCallback(new TransferCallback(this));

        HashMap<String,String> params = new HashMap<>();
        params.put("ID",redPacketInfo.redPacketId);
        params.put("Amount",redPacketInfo.redPacketAmount);
        // Unlike sendPacket, this leaves Message out entirely when the greeting is empty or null.
        if(!TextUtils.isEmpty(redPacketInfo.redPacketGreeting)) {
            params.put("Message", redPacketInfo.redPacketGreeting);
        }
        params.put("PayPwd",redPacketInfo.payPwd);
        params.put("Nickname",TextUtils.isEmpty(redPacketInfo.fromNickName)?"[unknown]":redPacketInfo.fromNickName);
        params.put("Avatar",TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)?"none":redPacketInfo.fromAvatarUrl);
        // The receiver's nickname and avatar get the same "[unknown]" and "none" defaults as the
        // sender's.
        params.put("RNickname",TextUtils.isEmpty(redPacketInfo.toNickName)?"[unknown]":redPacketInfo.toNickName);
        params.put("RAvatar",TextUtils.isEmpty(redPacketInfo.toAvatarUrl)?"none":redPacketInfo.toAvatarUrl);
        params.put("BillRef",redPacketInfo.tradeNo);
        params.put("Recipient",redPacketInfo.toUserId);

        transferRequest.sendRequest("https://redpacket.example/api/hongbao/transfer",params);
    }

    public void updateSettings(){
        // No callback is set on this request, so its reply does not reach the view.
        LogUtil.log("PwdPayModel","update setting");
        SettingsRequest settingsRequest = new SettingsRequest();
        settingsRequest.sendUrlRequest("https://redpacket.example/api/hongbao/settings");
    }

    public void generateId(){
        GenerateIdRequest idRequest = new GenerateIdRequest();
        idRequest.setCallback(new GenerateIdCallback(this));

        // Sends no parameters; the reply comes back through GenerateIdCallback as a packet ID
        // string.
        idRequest.sendRequest("https://redpacket.example/api/hongbao/generate-id",(Map) null);
    }

    public void generateTransferId(){
        GenerateTransferIdRequest transferIdRequest = new GenerateTransferIdRequest();
        transferIdRequest.setCallback(new GenerateTransferIdCallback(this));

        // Same shape as generateId, but the reply goes to the transfer-specific view methods.
        transferIdRequest.sendRequest("https://redpacket.example/api/hongbao/transfer-ticket",(Map) null);
    }

    public void requestDeviceChange(){
        ChangeDeviceRequest request = new ChangeDeviceRequest();
        // Uses SendSmsCallback, so success arrives as onSendSmsSuccess with the billRef and
        // phoneNo read from the reply map.
        request.setCallback(new SendSmsCallback(this));

        request.sendRequest("https://redpacket.example/api/hongbao/payment/change-device-request",(Map) null);
    }

}
