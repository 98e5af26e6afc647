/*
 * Declares the send flow for red packets and transfers. getPayInfo or getTransferInfo loads
 * payment parameters, after which the View shows a no-password, password or add-card-and-pay
 * dialog, or a notice. Sending follows with status polling, and the View learns the packet or
 * transfer id, an error, the remaining password tries, or that a device SMS check is needed.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 发红包接口定义
 */
public interface SendPacketContract {

    /**
     * showAddCardPayDialog also carries an int requestCode. Send and transfer errors carry int
     * codes, while payment-info errors carry String codes.
     */
    interface View {

        //获取支付参数失败
        void showPayInfoError(String code, String errorMsg);

        //显示免密支付弹窗
        void showNoPwdDialog(RedPacketInfo packetInfo, PayInfo payInfo);

        //显示密码支付弹窗
        void showPwdDialog(RedPacketInfo packetInfo, PayInfo payInfo);

        //跳转添加卡并支付弹窗
        void showAddCardPayDialog(RedPacketInfo packetInfo, PayInfo payInfo, int requestCode);

        //显示支付接口异常提示弹窗
        void showPayTipDialog(int dialog, PayInfo payInfo);

        //开始发送红包
        void sendPacketToChat(String packetId);

        //发送红包时出错
        void sendPacketError(int code, String errorMsg);

        //准备发送转账
        void sendTransferToChat(String accPacketId);

        //转账失败
        void sendTransferError(int code, String errorMsg);

        //显示设备异常验证
        void showDeviceSmsDialog(String orderNo, String payToken);

        //支付密码输入错误
        void showPayPwdErrorDialog(int remainTimes, String errorMsg);
    }

    /**
     * sendStatistics takes no arguments and has no View callback; sendSms likewise has no callback
     * of its own.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //密码支付+免密支付+绑卡后支付
        void getPayInfo(RedPacketInfo packetInfo);

        //发普通或监听群红包
        void sendRedPacket(RedPacketInfo packetInfo);

        //定时器轮询
        void checkRedPacketStatus(String packetId, int packetType, int retryNum);

        //发转账
        void sendTransferPacket(RedPacketInfo packetInfo);

        //获取转账支付接口信息
        void getTransferInfo(RedPacketInfo packetInfo);

        //获取短信验证码
        void sendSms();

        //发送统计信息
        void sendStatistics();
    }
}
