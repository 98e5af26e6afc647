/*
 * Passes the settings string array, or the error code and message, from SettingsPresenter's
 * request to its SettingView, unless the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

/**
 * Typed as RPValueCallback<String[]>, so onSuccess receives the array directly without a cast.
 */
public class SettingCallback implements RPValueCallback<String[]> {

    final SettingsPresenter presenter;

    public SettingCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String[] object) {
        notifySuccess(object);
    }

    public void notifySuccess(String[] result){
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onSettingSuccess(result);
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }
        
        presenter.view.onSettingError(code,msg);
    }
}
