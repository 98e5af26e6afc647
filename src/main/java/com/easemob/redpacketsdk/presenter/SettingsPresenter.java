/*
 * Fetches settings using only a URL and, unlike the settings updates in the other presenters,
 * attaches SettingCallback so the result reaches the attached SettingView.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.SettingsRequest;

public class SettingsPresenter extends BasePresenter2<SettingView> {

    public void loadSettings(){
        SettingsRequest request = new SettingsRequest();
        request.setCallback(new SettingCallback(this));
        request.sendUrlRequest("https://redpacket.example/api/hongbao/settings");
    }
}
