/*
 * Starts a token signing request built from TokenData and sends its reply through
 * AuthTokenCallback to the attached AuthTokenView.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.AuthTokenRequest;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.utils.RequestBuilder;

public class AuthTokenPresenter extends BasePresenter2<AuthTokenView> {

    public void requestAuthToken(TokenData tokenData){
        AuthTokenRequest authTokenRequest = new AuthTokenRequest();
        authTokenRequest.setCallback(new AuthTokenCallback(this));
        
        // RequestBuilder turns the TokenData into the parameters sent to the signing endpoint.
        authTokenRequest.sendRequest("https://redpacket.example/token/sign",RequestBuilder.getInstance().buildTokenParams(tokenData));
    }
}
