/*
 * Declares the contract for ad red packets. View holds callbacks for receiving a packet, showing
 * its detail and reporting errors. Presenter holds the matching requests, plus click or display
 * statistics, for which View declares no callback.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 广告红包相关接口定义
 */
public interface ADPacketContract {

    interface View {
        //领取广告红包失败
        void onReceiveError(String errorCode, String errorMsg);

        //领取广告红包成功
        void onReceivePacketSuccess(String packetId, String amount, String adName);

        //广告红包详情
        void showADPacketDetail(RedPacketInfo packetInfo);

        //获取广告红包详情失败
        void onDetailError(String errorCode, String errorMsg);

    }

    /**
     * V is passed straight to IBasePresenter; nothing here bounds it to View.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //领取广告红包
        void receiveADPacket(RedPacketInfo packetInfo);

        //获取广告红包详情
        void getADPacketDetail(String packetId);

        //发送广告红包点击或展示统计
        void sendADStatistics(String adEventId, String event);

    }
}
