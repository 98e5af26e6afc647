/*
 * Lists the user's bank cards and removes one by id, each through its own request whose callback
 * reports to CardListView.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.CardListRequest;
import com.easemob.redpacketsdk.request.RemoveCardRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取银行卡列表
 */
public class BankCardListPresenter extends BasePresenter2<CardListView> {

    public void removeCard(String cardId) {
        RemoveCardRequest request = new RemoveCardRequest();
        RPValueCallback callback = new RemoveCardCallback(this);
        request.setCallback(callback);
        Map<String, String> dataMap = new HashMap<>();
        // The card id is sent under the CardId key; a removal reply arrives only on
        // onRemoveCardSuccess and does not reload the list, so callers wanting a fresh list call
        // requestCardList again.
        dataMap.put("CardId", cardId);
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/payment/remove-card", dataMap);
    }

    public void requestCardList() {
        CardListRequest request = new CardListRequest();
        RPValueCallback callback = new CardListCallback(this);
        request.setCallback(callback);
        request.start("https://rpv2.easemob.com/api/hongbao/payment/cards");
    }
}
