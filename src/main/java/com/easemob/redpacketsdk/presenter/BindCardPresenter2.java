/*
 * Drives bank card binding for a BindCardView. bindCard sends the card number, ID number, real
 * name and phone to the bind-card request endpoint, and verifyCard sends those four plus the bill
 * reference and SMS captcha to the verify endpoint. Each request gets its own callback holding
 * this presenter, and that callback routes the reply to the matching view method.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.BindCardRequest;
import com.easemob.redpacketsdk.request.BindCardVerifyRequest;
import com.easemob.redpacketsdk.request.SettingsRequest;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.utils.LogUtil;

import java.util.HashMap;

public class BindCardPresenter2 extends BasePresenter2<BindCardView> {

    public void bindCard(BankInfo bankInfo) {
        BindCardRequest bindCardRequest = new BindCardRequest();
        bindCardRequest.setCallback(new BindCardCallback(this));

        // Values go in as read from BankInfo, with no check for null or empty fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("CardNo", bankInfo.cardNo);
        params.put("IDCard", bankInfo.IDNo);
        params.put("Realname", bankInfo.realName);
        params.put("Telephone", bankInfo.phoneNo);
        bindCardRequest.sendRequest("https://redpacket.example/api/hongbao/payment/bindcard-request", params);
    }

    /**
     * Also reads billRef and smsCode from the BankInfo, so the caller must set those before
     * calling.
     */
    public void verifyCard(BankInfo bankInfo){
        BindCardVerifyRequest cardVerifyRequest = new BindCardVerifyRequest();
        cardVerifyRequest.setCallback(new CardVerifyCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("CardNo", bankInfo.cardNo);
        params.put("IDCard", bankInfo.IDNo);
        params.put("Realname", bankInfo.realName);
        params.put("Telephone", bankInfo.phoneNo);
        params.put("BillRef",bankInfo.billRef);
        params.put("Captcha",bankInfo.smsCode);
        cardVerifyRequest.sendRequest("https://redpacket.example/api/hongbao/payment/bindcard-verify",params);
    }

    public void updateSettings(){
        LogUtil.log("PhoneCaptchaModel","update setting");
        // No callback is set, so the settings reply never reaches the view.
        SettingsRequest settingsRequest = new SettingsRequest();
        settingsRequest.sendUrlRequest("https://redpacket.example/api/hongbao/settings");
    }

}
