/*
 * Runs the two-step device change: requestChangeDevice asks for an SMS code and yields a verify id
 * through ApplySmsCodeCallback, then verifyChangeDevice sends the code with that id.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.ChangeDeviceRequest;
import com.easemob.redpacketsdk.request.VerifyDeviceRequest;

import java.util.HashMap;
import java.util.Map;

public class SmsCodePresenter extends BasePresenter2<SmsCodeView>{

    public void verifyChangeDevice(String smsCode, String nextVerifyId){
        VerifyDeviceRequest request = new VerifyDeviceRequest();
        RPValueCallback callback = new VerifySmsCodeCallback(this);
        request.setCallback(callback);
        Map<String, String> map = new HashMap<>();
        map.put("Captcha",smsCode);
        // nextVerifyId must be the value handed to onApplySmsCodeSuccess; it goes back under
        // BillRef.
        map.put("BillRef",nextVerifyId);
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/payment/change-device-verify",map);
    }

    public void requestChangeDevice(){
        ChangeDeviceRequest request = new ChangeDeviceRequest();
        ApplySmsCodeCallback callback = new ApplySmsCodeCallback(this);
        request.setCallback(callback);
        // The cast gives the null argument a type, so the call resolves to the overload taking a
        // map.
        request.startWithParams("https://rpv2.easemob.com/api/hongbao/payment/change-device-request",(Map<String,String>) null);
    }

}
