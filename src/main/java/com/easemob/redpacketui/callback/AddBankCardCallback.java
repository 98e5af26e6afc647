/*
 * Both default notifications end in the same step, so an implementer writes only showPwdPrompt and
 * gets the password prompt whichever route added the card.
 */
package com.easemob.redpacketui.callback;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * Implemented by the pages that pay (send, transfer, recharge). Once a bank card has been added,
 * payInfo pays with that card (payType 1), and the page asks for the pay password.
 */
public interface AddBankCardCallback {

    /**
     * The one method implementers must supply; both defaults below forward their arguments to it
     * unchanged.
     */
    void showPwdPrompt(RedPacketInfo redPacketInfo, PayInfo payInfo);

    /**
     * From the add-card dialog.
     */
    default void onBankCardAdded(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showPwdPrompt(redPacketInfo, payInfo);
    }

    /**
     * From the pay-method chooser.
     */
    default void onCardAdded(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showPwdPrompt(redPacketInfo, payInfo);
    }
}
