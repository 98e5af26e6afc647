/*
 * Shows a reset-password menu whose two rows each open ResetPassWordActivity. They pass
 * "setpwdtype" as "setpaypwd" or "setloginpwd" to choose its mode, and a back row finishes this
 * screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;

/**
 * des:重置支付密码或者登录密码
 */
public class ResetPayOrLoginPwdActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.ll_settting_pay_password)
    RelativeLayout llSetttingPayPassword;
    @BindView(R.id.ll_settting_login_password)
    RelativeLayout llSetttingLoginPassword;

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ResetPassWordActivity treats any value other than "setloginpwd" as payment mode, so
        // "setpaypwd" is recognised only by exclusion.
        llSetttingPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("setpwdtype", "setpaypwd");
                UiUtils.openActivity(ResetPayOrLoginPwdActivity.this, ResetPassWordActivity.class, bundle);
            }
        });
        llSetttingLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // No "login_forget" is passed, so ResetPassWordActivity falls back to its default
                // of true.
                bundle.putString("setpwdtype", "setloginpwd");
                UiUtils.openActivity(ResetPayOrLoginPwdActivity.this, ResetPassWordActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("重置密码");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_reset_payorlogin_pwd;
    }

    /**
     * Nothing is read from the intent and no views are built in code; this screen's state lives
     * entirely in its layout.
     */
    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initView() {

    }
}
