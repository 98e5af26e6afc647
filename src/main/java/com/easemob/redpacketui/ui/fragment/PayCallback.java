/*
 * Payment callback with a ready step and a confirmed step, each receiving the red packet and its
 * pay info.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

public interface PayCallback {

    void onPayReady(RedPacketInfo redPacketInfo, PayInfo payInfo);

    void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo);
}
