/*
 * Handles the local WeChat auth broadcasts registered in MeFragment.initData. On success it closes
 * the fragment's progress dialog and sends the returned code and the user id to the server to bind
 * the account; WxRegistListener handles that reply. On failure it only closes the dialog.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selterel.seefood.modle.present.output.WxRegistUser;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;

class WxAuthReceiver extends BroadcastReceiver {
    final MeFragment fragment;

    WxAuthReceiver(MeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("wx_auth_successed_mefragment")) {
            if (fragment.progressAlertDialog != null) {
                fragment.progressAlertDialog.dismiss();
            }
            //登录成功,发送网络请求
            String code = intent.getStringExtra("code");
            WxRegistListener wxRegistListener = new WxRegistListener(this);
            // No request is sent when the code extra is missing or empty, or when the fragment has
            // no user loaded; in that case the only effect is the closed dialog.
            if (!TextUtils.isEmpty(code)) {
                if (fragment.user != null) {
                    UserCenterHttpUtils.getInstance
                            ().wechatIdentifyMeFrament(
                            fragment.user.getUserId(), code,
                            new ProgressSubscriber<WxRegistUser>(
                                    wxRegistListener, fragment.getContext()));

                }
            }
        } else if (action.equals("wx_auth_failue_mefragment")) {
            if (fragment.progressAlertDialog != null) {
                fragment.progressAlertDialog.dismiss();
            }
        }

    }
}
