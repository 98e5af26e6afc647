/*
 * Declares checking recharge details for an amount. Depending on the answer, the View shows an
 * add-card dialog, a recharge dialog, a payment notice dialog chosen by an int, or an error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 充值
 */
public interface RechargeContract {
    interface View {

        //获取充值参数失败
        void onRechargeCardError(String code, String errorMsg);

        //跳转添加卡弹窗
        void showAddCardDialog(RedPacketInfo packetInfo, PayInfo payInfo);

        //显示支付接口异常提示弹窗
        void showPayTipDialog(int dialog, PayInfo payInfo);

        //跳转充值弹窗
        void showRechargeDialog(RedPacketInfo packetInfo, PayInfo payInfo);

    }

    /**
     * amount is a String, as in WithdrawContract, so the value is passed as text.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //检查是否已经绑卡
        void getRechargeInfo(String amount);

    }
}
