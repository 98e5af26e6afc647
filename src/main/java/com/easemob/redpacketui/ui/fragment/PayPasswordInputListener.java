/*
 * Acts on the full code entered in PwdPayDialog's grid. For payType 1 the code is an SMS code: it
 * is set on payInfo and sent to verifyPay with the amount. Otherwise it is the pay password,
 * hashed with SHA-256 when the preference says so; fromTag 101 then sends a transfer, and any
 * other tag sends a red packet. In either case, the grid is cleared and the dialog dismissed after
 * the presenter call.
 */
package com.easemob.redpacketui.ui.fragment;

import com.easemob.redpacketsdk.contract.PwdPayContract;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketsdk.utils.SHA256Util;

class PayPasswordInputListener implements com.easemob.redpacketui.gridpasswordview.PasswordInputListener {
    final PwdPayDialog owner;

    PayPasswordInputListener(PwdPayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(String value) {
    }

    @Override
    public void onComplete(String paySmsCode) {
        if (owner.payInfo.payType == 1) {
            owner.payInfo.smsCode = paySmsCode;
            ((PwdPayContract.Presenter) owner.presenter).verifyPay(owner.payInfo, owner.amount);
        } else {
            if (RPPreferenceManager.getInstance().getSHA256()) {
                owner.redPacketInfo.payPwd = SHA256Util.SHA256(paySmsCode);
            } else {
                owner.redPacketInfo.payPwd = paySmsCode;
            }

            if (owner.fromTag == 101) {
                ((PwdPayContract.Presenter) owner.presenter).sendTransferPacket(owner.redPacketInfo);
            } else {
                ((PwdPayContract.Presenter) owner.presenter).sendRedPacket(owner.redPacketInfo);
            }
        }
        owner.resetPasswordView(owner.passwordView);
        owner.dismissDialog();
    }
}
