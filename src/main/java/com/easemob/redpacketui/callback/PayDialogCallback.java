/*
 * Its defaults map each dialog event onto four abstract methods. Both settled outcomes, confirmed
 * without a password or paid by card, end in sendRedPacket2. The no-password prompt goes to
 * showTipsForPayType, and tapping the pay method row goes to the chooser. Implementers override a
 * default only where one event must behave differently from its sibling.
 */
package com.easemob.redpacketui.callback;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * Implemented by the pages that open the payment dialogs (PayDialogFragment without a password,
 * PwdPayDialog with one). The dialogs report what the user did; the page carries on.
 */
public interface PayDialogCallback {

    /**
     * Shows the tip dialog of the given type for payInfo.
     */
    void showTipsForPayType(int payType, PayInfo payInfo);

    /**
     * Lets the user pick another way to pay.
     */
    void showChoosePayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo);

    /**
     * The payment is settled: send the packet (or the transfer).
     */
    void sendRedPacket2(RedPacketInfo redPacketInfo);

    /**
     * Reached through the two-argument overload below, which carries no packet or pay info into
     * it.
     */
    void onCancelPay();

    /**
     * A balance payment needs the no-password prompt first.
     */
    default void onNoPwdPrompt(int payType, PayInfo payInfo) {
        showTipsForPayType(payType, payInfo);
    }

    /**
     * Confirmed without a password: by balance, or after Alipay or WeChat paid.
     */
    default void onPayConfirmed(RedPacketInfo redPacketInfo) {
        sendRedPacket2(redPacketInfo);
    }

    /**
     * Paid by bank card after the SMS code was verified.
     */
    default void onPaySuccess(RedPacketInfo redPacketInfo) {
        sendRedPacket2(redPacketInfo);
    }

    /**
     * The pay method row of the password dialog was tapped.
     */
    default void submitPayment(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showChoosePayDialog(redPacketInfo, payInfo);
    }

    /**
     * Both arguments are dropped here; an implementer that needs them must override this overload.
     */
    default void onCancelPay(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        onCancelPay();
    }
}
