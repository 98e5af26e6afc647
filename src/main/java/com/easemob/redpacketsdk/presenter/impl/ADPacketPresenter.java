/*
 * Connects an ad red packet screen to a RedPacketPresenter helper. The view asks for packet
 * detail, to receive the packet, or to log a statistics event, and each request goes straight to
 * the helper. The constructor registers this object as the helper's callback, and the helper
 * reports back through the callback methods here. Those methods reshape the result and hand it to
 * the attached view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.easemob.redpacketsdk.presenter.RedPacketPresenter;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.ADPacketContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.Map;

public class ADPacketPresenter extends BasePresenter<ADPacketContract.View> implements com.easemob.redpacketsdk.presenter.RedPacketCallback,
        ADPacketContract.Presenter<ADPacketContract.View>{
    private RedPacketPresenter mADPacketModel = new RedPacketPresenter();

    public ADPacketPresenter() {
        mADPacketModel.setCallback(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mADPacketModel.release();
    }

    @Override
    public void getADPacketDetail(String packetId) {
        mADPacketModel.requestDetail(packetId);
    }

    @Override
    public void onDetailError(String code, String msg) {
        mView.onDetailError(code, msg);
    }

    @Override
    public void onDetailSuccess(RedPacketInfo packetInfo) {
        // TextUtils.isEmpty is true for both null and "", so a missing logo reaches the view as
        // the literal "none".
        if (TextUtils.isEmpty(packetInfo.logoURL)) {
            packetInfo.logoURL = "none";
        }
        mView.showADPacketDetail(packetInfo);
    }

    @Override
    public void receiveADPacket(RedPacketInfo packetInfo) {
        mADPacketModel.requestReceive(packetInfo);
    }

    @Override
    public void sendADStatistics(String result, String packetId) {
        mADPacketModel.logEvent(result, packetId);
    }

    @Override
    public void onReceiveSuccess(Map<String, String> map) {
        // The result map is read by three fixed keys, and only those values reach the view; any
        // other entries are dropped.
        String packetId = map.get("ID");
        String myAmount = map.get("MyAmount");
        String landingPage = map.get("LandingPage");
        mView.onReceivePacketSuccess(packetId, myAmount, landingPage);
    }

    @Override
    public void onReceiveError(String code, String msg) {
        mView.onReceiveError(code, msg);
    }
}
