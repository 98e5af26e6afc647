/*
 * Handler that, on message 0, shows a HintDialog with the red packet's share message and the
 * fragment as its listener; other message codes are ignored.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the share message hint dialog of the ad packet.
 */
class ShareMessageHandler extends Handler {

    final AdPacketFragment fragment;

    ShareMessageHandler(AdPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                HintDialog r = HintDialog.newInstance(fragment.redPacketInfo.shareMsg, 103);
                r.setListener(fragment);
                // The dialog is shown only while the fragment has an activity, because the message
                // may be handled after the fragment has been detached.
                if (fragment.getActivity() != null) {
                    r.show(fragment.obtainFragmentManager(fragment.getActivity()), "HintMessageDialog");
                }
                break;
            default:
                break;
        }
    }
}
