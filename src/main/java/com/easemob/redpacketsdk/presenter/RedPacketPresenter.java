/*
 * Handles user actions on a red packet: claiming it, fetching its details and logging an event.
 * Claim and detail replies flow through their own callbacks to RedPacketCallback; the event log is
 * sent with no callback, so its outcome is not reported.
 */
package com.easemob.redpacketsdk.presenter;

import android.text.TextUtils;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.DetailRequest;
import com.easemob.redpacketsdk.request.LogRequest;
import com.easemob.redpacketsdk.request.ReceivePacketRequest;
import com.easemob.redpacketsdk.utils.RequestBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户对红包进行操作，presenter
 */
public class RedPacketPresenter extends BasePresenter2<RedPacketCallback> {

    public void requestReceive(RedPacketInfo redPacket) {
        ReceivePacketRequest request = new ReceivePacketRequest();
        RPValueCallback callback = new RedPacketReceiveCallback(this);
        request.setCallback(callback);
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("ID", redPacket.redPacketId);
        dataMap.put("Nickname", redPacket.toNickName);
        // An empty or null avatar URL is sent as the literal none, so the Avatar key always
        // carries a non-empty value.
        dataMap.put("Avatar", TextUtils.isEmpty(redPacket.toAvatarUrl) ? "none" : redPacket.toAvatarUrl);
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/receive", dataMap);
    }

    public void requestDetail(String redPacketId) {
        DetailRequest request = new DetailRequest();
        RPValueCallback callback = new RedPacketDetailCallback(this);
        request.setCallback(callback);
        request.start(RequestBuilder.getInstance().getDetailUrl(redPacketId));
    }

    public void logEvent(String name, String rpid) {
        LogRequest request = new LogRequest();
        JSONObject data = new JSONObject();
        try {
            data.put("name", name);
            data.put("rpid", rpid);
            // The current time in milliseconds is sent as a decimal string rather than a JSON
            // number.
            data.put("timestamp", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            // If a put fails, the error is only printed, and the request still goes out with
            // whatever keys were set.
            e.printStackTrace();
        }
        request.startWithBody("https://rpv2.easemob.com/log", data.toString());
    }
}
