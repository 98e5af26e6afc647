/*
 * Requests one page of a packet's detail using only a URL, built from the packet ID, page index
 * and page size, and routes the reply through PacketDetailCallback to the attached view.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.PacketDetailRequest;
import com.easemob.redpacketsdk.utils.RequestBuilder;

public class PacketDetailPresenter2 extends BasePresenter2<PacketDetailView> {

    public void requestPacketDetail(String packetId,int pageIndex,int pageSize){
        PacketDetailRequest detailRequest = new PacketDetailRequest();
        detailRequest.setCallback(new PacketDetailCallback(this));

        RequestBuilder requestBuilder = RequestBuilder.getInstance();
        String url = requestBuilder.buildPacketDetailUrl(packetId,pageIndex,pageSize);
        detailRequest.sendUrlRequest(url);
    }
}
