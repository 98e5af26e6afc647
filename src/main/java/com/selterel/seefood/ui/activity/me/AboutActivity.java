/*
 * About screen that gives its base activity a layout id and a title, and turns taps on five rows
 * into an update check or into opening one of four information screens. The generated binding
 * class finds the row views and forwards their clicks to onClick; the hooks this screen does not
 * need are left empty.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.VersionUpdateUtils;

public class AboutActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_about_new_version)
    LinearLayout llAboutNewVersion;
    @BindView(R.id.ll_about_service_pro)
    LinearLayout llAboutServicePro;
    @BindView(R.id.ll_about_secret)
    LinearLayout llAboutSecret;
    @BindView(R.id.ll_about_copyright)
    LinearLayout llAboutCopyright;
    @BindView(R.id.ll_new_function)
    LinearLayout llNewFunction;

    /**
     * The five row ids handled in onClick must exist in this layout, because the binding looks
     * each one up as a required view.
     */
    @Override
    protected int returnRelayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initOnclick() {
    }
    /**
     * tvTitle is not declared here, so it comes from MyBaseAppCompatActivity.
     */
    @Override
    protected void initTitleView() {
        tvTitle.setText("关于");
    }
    /**
     * The binding calls this with the tapped row. Each case either runs the update check or opens
     * a screen with a null extras bundle. An id outside these cases matches no branch and does
     * nothing.
     */
    @OnClick({R.id.ll_about_new_version, R.id.ll_new_function, R.id.ll_about_service_pro, R.id.ll_about_secret, R.id.ll_about_copyright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about_new_version:
                // 版本升级
                VersionUpdateUtils.checkUpdate(this);
                break;
            case R.id.ll_new_function:
                // 功能介绍
                UiUtils.openActivity(this, NewFunctionIntroduceActivity.class,null);
                break;
            case R.id.ll_about_service_pro:
                // 服务协议
                UiUtils.openActivity(this,ServiceProtocolActivity.class,null);
                break;
            case R.id.ll_about_secret:
                // 隐私政策
                UiUtils.openActivity(this,SecretPolicyActivity.class,null);
                break;
            case R.id.ll_about_copyright:
                // 版权
                UiUtils.openActivity(this, CopyRightActivity.class,null);
                break;
        }
    }

}
