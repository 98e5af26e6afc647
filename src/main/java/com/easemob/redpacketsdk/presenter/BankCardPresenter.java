/*
 * Sends bank-card operations: binding a new card, recharging to a card, looking up a card number's
 * bank, loading real-name details and refreshing settings. Each method except updateSettings pairs
 * its request with a callback that reports to BankCardView, and the parameter maps take their
 * values from BankInfo fields.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.BindCardRequest;
import com.easemob.redpacketsdk.request.CardBinRequest;
import com.easemob.redpacketsdk.request.RealNameInfoRequest;
import com.easemob.redpacketsdk.request.RechargeRequest;
import com.easemob.redpacketsdk.request.SettingsRequest;
import com.easemob.redpacketsdk.utils.LogUtil;
import com.easemob.redpacketsdk.utils.RequestBuilder;

import java.util.HashMap;

/**
 * 管理银行卡presenter,负责和银行卡相关的操作
 */
public class BankCardPresenter extends BasePresenter2<BankCardView> {



    public void bindCard(BankInfo info) {
        BindCardRequest request = new BindCardRequest();
        RPValueCallback callback = new BindCardCallback(this);
        request.setCallback(callback);
        HashMap<String,String> params = new HashMap<>();
        // Bind parameters come from the user's card number, ID number, name and phone; a null
        // field is placed into the map as null.
        params.put("CardNo", info.cardNo);
        params.put("IDCard", info.IDNo);
        params.put("Realname", info.realName);
        params.put("Telephone", info.phoneNo);
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/payment/bindcard-request", params);
    }

    public void rechargeCard(BankInfo info, String amount) {
        RechargeRequest request = new RechargeRequest();
        // Recharge results reach the view through the apply handlers, onApplySuccess and
        // onApplyError, not through a recharge-specific method.
        RPValueCallback callback = new ApplyCallback(this);
        request.setCallback(callback);
        HashMap<String,String> params = new HashMap<>();
        params.put("Amount", amount);
        // Unlike bindCard, recharge also sends the bound card's id, together with the amount
        // exactly as the caller passed it.
        params.put("CardId", info.bankCardId);
        params.put("CardNo", info.cardNo);
        params.put("IDCard", info.IDNo);
        params.put("Realname", info.realName);
        params.put("Telephone", info.phoneNo);
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/payment/recharge-request", params);
    }

    public void requestCardBin(String cardNumber) {
        CardBinRequest request = new CardBinRequest();
        RPValueCallback callback = new CardBinCallback(this);
        request.setCallback(callback);
        // The lookup URL is built from the card number by RequestBuilder, so no parameter map is
        // sent.
        request.start(RequestBuilder.getInstance().getCardBinUrl(cardNumber));
    }

    public void requestRealNameInfo() {
        RealNameInfoRequest request = new RealNameInfoRequest();
        RPValueCallback callback = new RealNameCallback(this);
        request.setCallback(callback);
        request.start("https://rpv2.easemob.com/api/hongbao/realname/info");
    }

    public void updateSettings(){
        LogUtil.log("SetPayPwdModel", "update setting");
        // No callback is set, so the settings reply never reaches BankCardView.
        SettingsRequest request = new SettingsRequest();
        request.start("https://rpv2.easemob.com/api/hongbao/settings");
    }

}
