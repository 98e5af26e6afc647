/*
 * Declares paying with a password and then sending a red packet or transfer. The Presenter
 * verifies the password to get a pay token, sends the packet, polls its status with a retry count,
 * sends transfers, applies for payment and requests SMS codes. The View receives the outcome, a
 * wrong-password dialog with the remaining tries, or a device SMS dialog carrying an order number
 * and pay token.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 密码支付接口
 */
public interface PwdPayContract {

    /**
     * Send and transfer errors use an int code, while the other error callbacks use a String code.
     */
    interface View {

        //开始发送红包
        void sendPacketToChat(String classGroup);

        //发送红包时出错
        void sendPacketError(int code, String errorMsg);

        //获取转账信息
        void sendTransferToChat(String accPacketId);

        //转账失败
        void sendTransferError(int code, String errorMsg);

        //获取支付密码失败
        void verifyPayError(String code, String errorMsg);

        //获取支付密码成功
        void verifyPaySuccess(String payToken);

        //密码输入错误
        void showPayPwdErrorDialog(int remainTimes, String errorMsg);

        //短信验证码接口
        void showDeviceSmsDialog(String orderNo, String payToken);

        //申请绑卡/银行卡维护中提示
        void applyPayError(String code, String errorMsg);

        //跳转到APP绑卡页
        void applyPaySuccess(BankInfo info);
    }

    /**
     * checkRedPacketStatus carries the caller's retry count as retryNum, with the packet type
     * alongside the id; sendSms and updateSetting have no View callback named after them.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //发普通或监听群红包
        void sendRedPacket(RedPacketInfo packetInfo);

        //定时器轮询
        void checkRedPacketStatus(String packetId, int packetType, int retryNum);

        //发转账
        void sendTransferPacket(RedPacketInfo packetInfo);

        //支付接口核验
        void verifyPay(PayInfo payInfo, String password);

        //申请支付
        void applyPay(BankInfo info, String type);

        //获取短信验证码
        void sendSms();

        //更新设置信息
        void updateSetting();
    }
}
