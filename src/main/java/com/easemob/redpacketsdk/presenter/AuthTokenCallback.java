/*
 * Forwards the token signing reply to AuthTokenPresenter's view, the signature on success or the
 * code and message on failure, unless the view has detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class AuthTokenCallback implements RPValueCallback {

    final AuthTokenPresenter presenter;

    public AuthTokenCallback(AuthTokenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // The result is cast to String, so any other type throws ClassCastException.
        notifySuccess((String)object);
    }

    public void notifySuccess(String signature){
        if(presenter.isViewDetached()){
            return;
        }
        
        presenter.view.onAuthTokenSuccess(signature);
    }
    
    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }
        presenter.view.onAuthTokenError(code,msg);
    }
}
