/*
 * Handles the reply to the pay-password check started in MeFragment.initData, and shows the prompt
 * when the server returns error code "1015".
 */
package com.selterel.seefood.ui.mianfragment;

import android.text.TextUtils;

import com.selterel.seefood.modle.WxUserInfoBean;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.PrefUtils;

class SetPwdCheckListener implements SubscriberOnNextListener<WxUserInfoBean> {
    final MeFragment fragment;

    SetPwdCheckListener(MeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNext(WxUserInfoBean wxUserInfoBean) {
        String errcode = wxUserInfoBean.getErrcode();
        if (!TextUtils.isEmpty(errcode) && errcode.equals("1015")) {
            // Today's date is stored before the prompt opens, which makes initData skip the check
            // for the rest of that day.
            PrefUtils.putString("SetPassWordTime", DateUtils.transferLongToDateYMD(System.currentTimeMillis()), fragment.getContext());
            fragment.setPayPwd();
        }
    }
}
