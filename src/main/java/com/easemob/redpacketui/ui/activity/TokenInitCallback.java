/*
 * A subclass that adds nothing, so the transfer detail screen gets exactly TransferTokenCallback's
 * owner line update and error toast.
 */
package com.easemob.redpacketui.ui.activity;

import com.easemob.redpacketui.widget.RPTitleBar;

/**
 * Token set-up of the transfer detail screen: the same as the transfer screen's, see
 * TransferTokenCallback.
 */
class TokenInitCallback extends TransferTokenCallback {

    TokenInitCallback(RPTransferDetailActivity activity, RPTitleBar titleBar) {
        super(activity, titleBar);
    }
}
