/*
 * Declares opening a red packet after a silent registration, by packet id, packet type and session
 * type. The View shows random-share detail or plain packet detail, shows a dialog with a token
 * when the cached packet is stale, or shows an error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 开红包接口定义
 */
public interface OpenPacketContract {

    interface View {

        //开红包后手气红包展示拼手气详情
        void showRandomDetail(RedPacketInfo packetInfo);

        //静默注册失败
        void onOpenPacketError(String code, String errorMsg);

        //静默注册后，红包缓存失效弹出框
        void openPacketDialog(RedPacketInfo packetInfo, String token);

        // 注册&抢红包成功，展示抢红包的信息
        void showPacketDetail(RedPacketInfo packetInfo);
    }

    /**
     * There is only one request; every outcome, including the stale-cache dialog, is reported
     * through View.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //静默注册+开红包
        void openRedPacket(String packetId, int packetType, int sessionType);
    }
}
