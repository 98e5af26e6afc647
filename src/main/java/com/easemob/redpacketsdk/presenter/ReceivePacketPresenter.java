/*
 * Opens a red packet on the receiving side. receivePacket posts the packet id with the receiver's
 * nickname and avatar. ReceivePacketCallback then hands either the reply map or the error code and
 * message to the ReceivePacketView, skipping the view whenever isDetached() reports true.
 */
package com.easemob.redpacketsdk.presenter;

import android.text.TextUtils;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.BasePresenter2;
import com.easemob.redpacketsdk.request.ReceivePacketRequest;

import java.util.HashMap;
import java.util.Map;

public class ReceivePacketPresenter extends BasePresenter2<ReceivePacketPresenter.ReceivePacketView> {

    public void receivePacket(RedPacketInfo redPacketInfo) {
        ReceivePacketRequest request = new ReceivePacketRequest();
        request.setCallback(new ReceivePacketCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", redPacketInfo.redPacketId);
        params.put("Nickname", redPacketInfo.toNickName);
        // TextUtils.isEmpty is true for both null and "", so a missing avatar URL is sent as the
        // literal "none". The nickname gets no such fallback and is sent as it stands.
        params.put("Avatar", TextUtils.isEmpty(redPacketInfo.toAvatarUrl) ? "none" : redPacketInfo.toAvatarUrl);
        request.post("https://rpv2.redpacket.example/api/hongbao/receive", params);
    }

    public interface ReceivePacketView {
        void onUnfoldSuccess(Map<String, String> data);
        
        void onUnfoldError(String error, String errMsg);
    }

    public class ReceivePacketCallback implements RPValueCallback {
        final ReceivePacketPresenter packetPresenter;

        public ReceivePacketCallback(ReceivePacketPresenter packetPresenter) {
            this.packetPresenter = packetPresenter;
        }

        @Override
        public void onSuccess(Object object) {
            // This is an unchecked cast. At runtime it only checks that the object is a Map, so
            // non-String entries would fail later, where the view reads them.
            deliverUnfold((Map<String, String>) object);
        }

        @Override
        public void onError(String error, String errMsg) {
            if (!packetPresenter.isDetached()) {
                packetPresenter.view.onUnfoldError(error,errMsg);
            }
        }

        public void deliverUnfold(Map<String, String> result) {
            if (!packetPresenter.isDetached()) {
                packetPresenter.view.onUnfoldSuccess(result);
            }
        }
    }
}
