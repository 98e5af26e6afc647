/*
 * Maps data directly onto RedPacketInfo, without the head, page and list split of
 * PacketDetailRequest; non-object data is a parse error.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

import org.json.JSONException;

/**
 * One red packet (e.g. an advertising packet).
 */
public class DetailRequest extends BaseRequest<RedPacketInfo> {

    @Override
    protected RedPacketInfo parseData(Object data) throws JSONException {
        return bean(data, RedPacketInfo.class);
    }
}
