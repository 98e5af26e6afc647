/*
 * Drives the sending side of red packets and transfers: generating a packet id or transfer ticket,
 * sending a packet or transfer, querying a packet's status, loading the wallet, requesting a
 * device change and posting a page-view log. Each public method builds a new request, attaches one
 * inner callback bound to this presenter, and posts it. That callback routes the reply to the
 * matching success or error method of RedPacketView, skipping the view whenever isDetached()
 * reports true. The presenter keeps no state between calls, so every value a request needs comes
 * from its arguments. sendLog alone sets no callback.
 */
package com.easemob.redpacketsdk.presenter;

import android.text.TextUtils;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.ChangeDeviceRequest;
import com.easemob.redpacketsdk.request.GenerateIdRequest;
import com.easemob.redpacketsdk.request.GenerateTransferIdRequest;
import com.easemob.redpacketsdk.request.LogRequest;
import com.easemob.redpacketsdk.request.PacketDetailRequest;
import com.easemob.redpacketsdk.request.SendPacketRequest;
import com.easemob.redpacketsdk.request.TransferRequest;
import com.easemob.redpacketsdk.request.WalletRequest;
import com.easemob.redpacketsdk.utils.LogUtil;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketsdk.utils.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketPresenter3 extends BasePresenter2<RedPacketPresenter3.RedPacketView> {

    /**
     * ID, Amount, Message, PayPwd and BillRef are put as they stand, even when null or empty. Only
     * Nickname and Avatar get fallbacks, "[unknown]" and "none", when TextUtils.isEmpty holds.
     */
    public void sendPacket(RedPacketInfo redPacketInfo) {
        LogUtil.log("SendPacketParams",redPacketInfo.toString());
        SendPacketRequest request = new SendPacketRequest();
        request.setCallback(new SendPacketCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", redPacketInfo.redPacketId);
        params.put("Amount", redPacketInfo.redPacketAmount);
        params.put("Message", redPacketInfo.redPacketGreeting);
        params.put("PayPwd", redPacketInfo.payPwd);
        params.put("Nickname", TextUtils.isEmpty(redPacketInfo.fromNickName) ? "[unknown]" : redPacketInfo.fromNickName);
        params.put("Avatar", TextUtils.isEmpty(redPacketInfo.fromAvatarUrl) ? "none" : redPacketInfo.fromAvatarUrl);
        params.put("BillRef", redPacketInfo.tradeNo);

        // 1: single chat, otherwise group chat
        if (redPacketInfo.chatType == 1) {
            // On this branch only Recipient is always added, and Type is added only when
            // groupMoneyType is non-empty. For example, chatType 1 with groupMoneyType "" sends
            // the seven common keys plus Recipient, eight in all.
            params.put("Recipient",redPacketInfo.toUserId);
            if (!TextUtils.isEmpty(redPacketInfo.groupMoneyType)) {
                params.put("Type", redPacketInfo.groupMoneyType);
            }
        } else {
            // Any other chatType, such as 0 or 2, takes this path and adds GroupId, Count, Type
            // and Recipient unconditionally, for eleven keys. totalCount becomes text by
            // concatenation, so 5 is sent as "5". A null groupMoneyType is still put here.
            params.put("GroupId", redPacketInfo.toGroupId);
            params.put("Count", redPacketInfo.totalCount + "");
            params.put("Type", redPacketInfo.groupMoneyType);
            params.put("Recipient",redPacketInfo.toUserId);
        }
        request.post("https://rpv2.redpacket.example/api/hongbao/send", params);
    }

    /**
     * No address is passed here. The single argument is whatever RequestBuilder.buildParams makes
     * of packetId, type and page. The reply comes back as a HashMap through
     * RedPacketStatusCallback.
     */
    public void queryStatus(String packetId, int type, int page) {
        PacketDetailRequest request = new PacketDetailRequest();
        request.setCallback(new RedPacketStatusCallback(this));
        request.post(RequestBuilder.getInstance().buildParams(packetId,type,page));
    }
    
    /**
     * Unlike sendPacket, Message is left out entirely when the greeting is empty. Both sender and
     * receiver get nickname and avatar fallbacks, so an empty toNickName is sent as RNickname
     * "[unknown]" and an empty toAvatarUrl as RAvatar "none".
     */
    public void transferRedPacket(RedPacketInfo redPacketInfo) {
        LogUtil.log("TransferParams",redPacketInfo.toString());
        TransferRequest request = new TransferRequest();
        request.setCallback(new TransferCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", redPacketInfo.redPacketId);
        params.put("Amount", redPacketInfo.redPacketAmount);
        if (!TextUtils.isEmpty(redPacketInfo.redPacketGreeting)) {
            params.put("Message", redPacketInfo.redPacketGreeting);
        }
        params.put("PayPwd", redPacketInfo.payPwd);
        params.put("Nickname", TextUtils.isEmpty(redPacketInfo.fromNickName) ? "[unknown]" : redPacketInfo.fromNickName);
        params.put("Avatar", TextUtils.isEmpty(redPacketInfo.fromAvatarUrl) ? "none" : redPacketInfo.fromAvatarUrl);
        params.put("RNickname", TextUtils.isEmpty(redPacketInfo.toNickName) ? "[unknown]" : redPacketInfo.toNickName);
        params.put("RAvatar", TextUtils.isEmpty(redPacketInfo.toAvatarUrl) ? "none" : redPacketInfo.toAvatarUrl);
        params.put("BillRef", redPacketInfo.tradeNo);
        params.put("Recipient", redPacketInfo.toUserId);
        request.post("https://rpv2.redpacket.example/api/hongbao/transfer", params);
    } 
    
    /**
     * This is the same wallet request as RechargePresenter2.loadWallet, but here the PayInfo goes
     * to onPayInfoSuccess, or the error to onPayInfoError.
     */
    public void loadWallet() {
        WalletRequest request = new WalletRequest();
        request.setCallback(new PayInfoCallback(this));
        request.post("https://rpv2.redpacket.example/api/hongbao/wallet");
    }

    /**
     * The (Map) cast gives the null argument a static type, so the call binds to a post overload
     * that takes a Map.
     */
    public void generateRedPacketId() {
        GenerateIdRequest request = new GenerateIdRequest();
        request.setCallback(new GenerateIdCallback(this));
        request.post("https://rpv2.redpacket.example/api/hongbao/generate-id", (Map) null);
    }

    /**
     * The ticket string comes back through GenerateTransferIdCallback to
     * onGenerateTransferIdSuccess. No parameters are sent.
     */
    public void generateTransferTicket() {
        GenerateTransferIdRequest request = new GenerateTransferIdRequest();
        request.setCallback(new GenerateTransferIdCallback(this));
        request.post("https://rpv2.redpacket.example/api/hongbao/transfer-ticket", (Map) null);
    }

    /**
     * The reply is a map whose billRef and phoneNo entries SendSmsCallback passes to
     * onSendSmsSuccess.
     */
    public void requestDeviceChange() {
        ChangeDeviceRequest request = new ChangeDeviceRequest();
        request.setCallback(new SendSmsCallback(this));
        request.post("https://rpv2.redpacket.example/api/hongbao/payment/change-device-request", (Map) null);
    }

    /**
     * No callback is attached, so neither success nor failure of this post reaches the view.
     */
    public void sendLog(){
        LogRequest request = new LogRequest();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name","page.view");
            jsonObject.put("url","page.send_red_packet");
            // The timestamp is epoch milliseconds stored as a String, not a number, because it is
            // concatenated onto "".
            jsonObject.put("timestamp", ""+System.currentTimeMillis());
            jsonObject.put("device-id", RPPreferenceManager.getInstance().getDeviceId());
        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and the object is still posted with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        request.post("https://rpv2.redpacket.example/log",jsonObject);
    }

    /**
     * Seven success/error pairs, one for each callback class below. The error methods receive the
     * code and message exactly as the request passed them.
     */
    public interface RedPacketView {
        void onSendPacketSuccess(String packetId);
        
        void onSendPacketError(String error, String errMsg);

        void onStatusSuccess(HashMap<String, Object> map);

        void onStatusError(String error, String errMsg);
        
        void onTransferSuccess(String msg);

        void onTransferError(String error, String errMsg);
        
        void onPayInfoSuccess(PayInfo payInfo);

        void onPayInfoError(String error, String errMsg);

        void onGenerateIdSuccess(String packetId);

        void onGenerateIdError(String error, String errMsg);

        void onGenerateTransferIdSuccess(String id);

        void onGenerateTransferIdError(String error, String errMsg);
        
        /**
         * The second argument receives the reply's phoneNo entry, despite its name request.
         */
        void onSendSmsSuccess(String billRef, String request);

        void onSendSmsError(String error, String errMsg);
    }

    public class SendPacketCallback implements RPValueCallback {
        final RedPacketPresenter3 redPacketPresenter;

        public SendPacketCallback(RedPacketPresenter3 presenter) {
            this.redPacketPresenter = presenter;
        }

        @Override
        public void onSuccess(Object object) {
            // The reply is cast to String and reaches the view as the packet id. Another type
            // throws ClassCastException before the detach check.
            deliverSendPacket((String) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onSendPacketError(error,errMsg);
            }
        }

        public void deliverSendPacket(String from) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onSendPacketSuccess(from);
            }
        }
    }

    public class RedPacketStatusCallback implements RPValueCallback {
        final RedPacketPresenter3 redPacketPresenter;

        public RedPacketStatusCallback(RedPacketPresenter3 redPacketPresenter) {
            this.redPacketPresenter = redPacketPresenter;
        }

        @Override
        public void onSuccess(Object result) {
            // This is an unchecked cast: only the HashMap type is verified at runtime, not its key
            // or value types.
            deliverStatus((HashMap<String, Object>) result);
        }

        @Override
        public void onError(String libError, String errMsg) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onStatusError(libError, errMsg);
            }
        }

        public void deliverStatus(HashMap<String, Object> map) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onStatusSuccess(map);
            }
        }
    }

    public class TransferCallback implements RPValueCallback {
        final RedPacketPresenter3 redPacketPresenter;

        public TransferCallback(RedPacketPresenter3 redPacketPresenter) {
            this.redPacketPresenter = redPacketPresenter;
        }

        @Override
        public void onSuccess(Object object) {
            // The reply string is passed to onTransferSuccess, whose parameter is named msg.
            deliverTransfer((String) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onTransferError(error,errMsg);
            }
        }

        public void deliverTransfer(String transferID) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onTransferSuccess(transferID);
            }
        }
    }

    public class PayInfoCallback implements RPValueCallback {
        final RedPacketPresenter3 redPacketPresenter;

        public PayInfoCallback(RedPacketPresenter3 redPacketPresenter) {
            this.redPacketPresenter = redPacketPresenter;
        }

        @Override
        public void onSuccess(Object result) {
            // The reply is cast to PayInfo. A null reply passes the cast and reaches the view as
            // null.
            deliverPayInfo((PayInfo) result);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onPayInfoError(error, errMsg);
            }
        }

        public void deliverPayInfo(PayInfo payInfo) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onPayInfoSuccess(payInfo);
            }
        }
    }

    public class GenerateIdCallback implements RPValueCallback {
        final RedPacketPresenter3 redPacketPresenter;

        public GenerateIdCallback(RedPacketPresenter3 redPacketPresenter) {
            this.redPacketPresenter = redPacketPresenter;
        }

        @Override
        public void onSuccess(Object object) {
            // The generated id is cast to String and handed to onGenerateIdSuccess.
            deliverGenerateId((String) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onGenerateIdError(error,errMsg);
            }
        }

        public void deliverGenerateId(String from) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onGenerateIdSuccess(from);
            }
        }
    }
    
    public class GenerateTransferIdCallback implements RPValueCallback {
        final RedPacketPresenter3 redPacketPresenter;
        
        public GenerateTransferIdCallback(RedPacketPresenter3 redPacketPresenter) {
            this.redPacketPresenter = redPacketPresenter;
        }
        
        @Override
        public void onSuccess(Object object) {
            deliverTransferId((String) object);
        }
        
        @Override
        public void onError(String error, String errMsg) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onGenerateTransferIdError(error,errMsg);
            }
        }
        
        public void deliverTransferId(String id) {
            if (!redPacketPresenter.isDetached()) {
                redPacketPresenter.view.onGenerateTransferIdSuccess(id);
            }
        }
    }    
    
    public class SendSmsCallback implements RPValueCallback {
        final RedPacketPresenter3 smsPresenter;

        public SendSmsCallback(RedPacketPresenter3 presenter) {
            this.smsPresenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            deliverSmsResult((HashMap<String,String>)result);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!smsPresenter.isDetached()) {
                smsPresenter.view.onSendSmsError(error,errMsg);
            }
        }

        /**
         * result must be non-null once the presenter is attached. HashMap.get returns null for a
         * missing key, so an absent billRef or phoneNo reaches the view as null instead of
         * failing.
         */
        public void deliverSmsResult(HashMap<String,String> result) {
            if (!smsPresenter.isDetached()) {
                String billRef = result.get("billRef");
                String phoneNo = result.get("phoneNo");
                smsPresenter.view.onSendSmsSuccess(billRef,phoneNo);
            }
        }
    }
}
