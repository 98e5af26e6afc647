/*
 * Opens a received red packet through a ReceivePacketPresenter model and turns the result into
 * view calls. unfoldRedPacket records the packet's groupMoneyType, and onUnfoldError reads it on
 * code 3013 to choose which out-of-packets screen to show. A success passes the id and amount read
 * from the model's map to the detail view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.ReceivePacketPresenter;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.UnfoldPacketContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.Map;

public class UnfoldPacketPresenter extends BasePresenter<UnfoldPacketContract.View> implements ReceivePacketPresenter.ReceivePacketView, UnfoldPacketContract.Presenter<UnfoldPacketContract.View> {

    private ReceivePacketPresenter mUnfoldPacketModel;
    /**
     * Written by unfoldRedPacket and read only by onUnfoldError.
     */
    private String mGroupMoneyType;

    public UnfoldPacketPresenter() {
        mUnfoldPacketModel = new ReceivePacketPresenter();
        mUnfoldPacketModel.setView(this);
    }

    @Override
    public void detach(boolean retainInstance) {
        super.detach(retainInstance);
        mUnfoldPacketModel.release();
    }

    @Override
    public void unfoldRedPacket(RedPacketInfo redPacketInfo) {
        mUnfoldPacketModel.receivePacket(redPacketInfo);
        mGroupMoneyType = redPacketInfo.groupMoneyType;
    }

    @Override
    public void onUnfoldSuccess(Map<String,String> unPackgetMessage) {
        // Reads the "ID" and "MyAmount" keys; a missing key is passed to the view as null.
        String redPacketId = unPackgetMessage.get("ID");
        String redPacketMoney = unPackgetMessage.get("MyAmount");
        mView.showRedPacketDetail(redPacketId, redPacketMoney);
    }

    @Override
    public void onUnfoldError(String err, String errorMessage) {
        // On code 3013, "avg" shows the average-packet screen and "rand" shows the random one; any
        // other type gets no view call. All other codes go to onUnfoldPacketError unchanged.
        if (err.equals("3013")){
            if (mGroupMoneyType.equals("avg")){
                mView.showAveragePacketOut();
            }else if (mGroupMoneyType.equals("rand")){
                mView.showRandomPacketOut();
            }
        }else {
            mView.onUnfoldPacketError(err, errorMessage);
        }
    }
}
