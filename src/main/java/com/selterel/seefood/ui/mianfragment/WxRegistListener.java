/*
 * Applies a WeChat binding reply to the Me screen: the user returned by the server is written into
 * the app's user store, and the header's name, signature and avatar are refreshed before the bind
 * button is shown as bound.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.ContentValues;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.WxRegistUser;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UserDataCommentUtil;

class WxRegistListener implements SubscriberOnNextListener<WxRegistUser> {
    /**
     * Reaches the fragment through the receiver that created this listener, since the fragment's
     * fields hold the views, the content resolver and the user URI.
     */
    final WxAuthReceiver receiver;

    WxRegistListener(WxAuthReceiver receiver){
            this.receiver = receiver;
        }

    @Override
    public void onNext(WxRegistUser wxRegistUser) {
        UserInfoBean userRegister = wxRegistUser.getUserRegister();
        if (userRegister != null) {
            ContentValues userContentValues = UserDataCommentUtil.getUserContentValues(
                    userRegister);
            // The update passes a null selection and null arguments, so which rows change is
            // decided by the provider behind appUserUri.
            receiver.fragment.contentResolver.update(receiver.fragment.appUserUri, userContentValues, null, null);
            receiver.fragment.tvName.setText(userRegister.getUserNickname());
            receiver.fragment.tvQianming.setText(userRegister.getUserDesc());
            ImageLoaderUtils.loadImageRadius(receiver.fragment.getContext(), userRegister.getUserIcon(), receiver.fragment
                    .ivMyFourSelf, 6);
            //保存到数据库
            // Only a binding that came back with its user is drawn bound; a refused one leaves the button as it was.
            receiver.fragment.iv_wx_bind.setClickable(false);
            receiver.fragment.iv_wx_bind.setBackgroundResource(R.drawable.wx_binded_background);
            //微信绑定成功
        }
    }
}
