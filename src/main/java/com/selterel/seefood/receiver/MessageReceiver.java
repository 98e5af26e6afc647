/*
 * Receives callbacks from the Tencent XG push SDK, and every callback except onTextMessage is left
 * empty. onTextMessage parses the message content as JSON. When it carries an "ordId", it passes
 * ordId and ordType on in a local broadcast with action "start_video_broadcast". Only receivers
 * registered with LocalBroadcastManager for that action inside the same app get the order data.
 */
package com.selterel.seefood.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.selterel.seefood.utils.UiUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tpush消息的接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {
    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {

    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {

    }

    //注册后就调用这个方法
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {


    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    //删除tag
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    //反注册
    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    /**
     * 自定义消息的通知
     */

    @Override
    public void onTextMessage(Context context, XGPushTextMessage data) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        UiUtils.showLog("TPush", data.toString());
        String customContent = data.getContent();
        // Null or empty content returns here, so nothing is parsed or broadcast.
        if (customContent == null || customContent.length() == 0) {
            return;
        }

        try {
            JSONObject json = new JSONObject(customContent);
            // isNull is true both for a missing key and for a JSON null value, and in both cases
            // the message is dropped without a broadcast.
            if (!json.isNull("ordId")) {
                String value = json.getString("ordId");
                // getString throws JSONException if ordType is absent, which skips the broadcast.
                // For example, {"ordId":"42"} alone reaches the catch block and sends nothing.
                String ordType = json.getString("ordType");

                Intent intent = new Intent();
                intent.putExtra("ordId", value);
                intent.putExtra("ordType", ordType);
                // Listeners must filter on exactly this action string to receive the order.
                intent.setAction("start_video_broadcast");
                localBroadcastManager.sendBroadcast(intent);
                UiUtils.showLog(" value : " + value + "   ordType : " + ordType);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed and not rethrown, so the push callback always returns
            // normally.
            e.printStackTrace();
        }
    }
}
