/*
 * Declares unfolding a change red packet from its RedPacketInfo. The View shows an even-split or
 * random-split opening, opens the packet detail by type and id, or shows an error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 零钱红包拆包接口定义
 */
public interface UnfoldPacketContract {

    interface View {
        //拆零钱红包失败
        void onUnfoldPacketError(String errorCode, String errorMsg);

        /**
         * Neither opening callback carries data; only showRedPacketDetail receives the type and
         * packet id.
         */
        void showAveragePacketOut();
        void showRandomPacketOut();

        //跳转红包明细
        void showRedPacketDetail(String type, String rpPacketId);

    }

    interface Presenter<V> extends IBasePresenter<V> {
        //拆零钱红包
        void unfoldRedPacket(RedPacketInfo packetInfo);

    }
}
