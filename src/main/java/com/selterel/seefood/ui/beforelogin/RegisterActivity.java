/*
 * Registration runs two network steps and one chat step. First the server either registers the
 * phone, code and MD5 password, or binds them to the WeChat account. Then toLoginHX logs out of
 * the chat server and logs in as the new user, and on success toPerfectInfoActivity announces the
 * user, sets the push alias and moves on. One progress dialog covers each request and stays up
 * through the chat login, closing at whichever step ends the flow. The get-code button is driven
 * by a two-minute count-down that also restores the button after a failed request.
 */
package com.selterel.seefood.ui.beforelogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.VerifycodeBean;
import com.selterel.seefood.modle.WxUserInfoBean;
import com.selterel.seefood.modle.enumeration.type.VerifyCodeType;
import com.selterel.seefood.modle.modlerequest.RegistBean;
import com.selterel.seefood.modle.present.input.WxRegistParam;
import com.selterel.seefood.modle.present.output.WXUserResult;
import com.selterel.seefood.net.api.LoginRegistHttpUtils.LoginRegistHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyReCountDownTimer;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

/**
 * Sign-up with phone number, SMS code and password. Opened with "wxregits" = true (plus
 * "wxUserResult" and "wxcode") after a WeChat login of an unknown account: then the phone number
 * and code are bound to that WeChat account and no password is asked. Either way the new user is
 * stored, logged into the chat server and sent on to PerfectInfoActivity with "Regist".
 */
public class RegisterActivity extends MyBaseAppCompatActivity {
    EditText etPhone;
    EditText etVerify;
    Button btGetVerify;
    EditText etPassword;
    EditText etConfirmPassword;
    Button btRegister;
    View llPassword;
    View llConfirmPassword;
    ProgressAlertDialog progressAlertDialog;
    MyReCountDownTimer myReCountDownTimer;

    /**
     * True when the screen binds a phone number to a WeChat account; it is read once in initData.
     */
    boolean wxregits;
    WXUserResult wxUserResult;
    /**
     * The WeChat code passed on to bounduserinfo together with the account data.
     */
    String wxcode;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("注册");
        rlLeftBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        etPhone = (EditText) findViewById(R.id.et_register_phone);
        etVerify = (EditText) findViewById(R.id.et_register_verify);
        btGetVerify = (Button) findViewById(R.id.bt_register_get_verify);
        etPassword = (EditText) findViewById(R.id.et_register_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_register_confirm_password);
        btRegister = (Button) findViewById(R.id.bt_register);
        llPassword = findViewById(R.id.ll_register_password);
        llConfirmPassword = findViewById(R.id.ll_register_confirm_password);
        progressAlertDialog = new ProgressAlertDialog(this);
        // A tap beside the dialog does not hide it while a request runs.
        progressAlertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData(Intent intent) {
        wxregits = intent.getBooleanExtra("wxregits", false);
        wxUserResult = (WXUserResult) intent.getSerializableExtra("wxUserResult");
        wxcode = intent.getStringExtra("wxcode");
        // In bind mode the password rows are hidden, and register() never reads them.
        if (wxregits) {
            tvTitle.setText("绑定手机号");
            btRegister.setText("绑定");
            llPassword.setVisibility(View.GONE);
            llConfirmPassword.setVisibility(View.GONE);
        }
        // 60 * 2 * 1000 = 120,000 ms, ticking every 1,000 ms, so the button counts down for two
        // minutes.
        myReCountDownTimer = new MyReCountDownTimer(60 * 2 * 1000, 1000, btGetVerify, "showAgain");
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btGetVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void getVerifyCode() {
        // The number is trimmed, so leading or trailing spaces do not make it fail the phone
        // check.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast("请输入手机号码", this);
        } else if (!UiUtils.isChinaPhoneLegal(phone)) {
            UiUtils.showToast("请输入正确的手机号码", this);
        } else {
            // The button is disabled before the request so that repeated taps cannot send several
            // codes; every failure path calls onFinish to make it usable again.
            btGetVerify.setText("获取中...");
            btGetVerify.setClickable(false);
            progressAlertDialog.show();
            UserCenterHttpUtils.getInstance().getVerifycode(phone, VerifyCodeType.sigup.toString(), new Observer<VerifycodeBean>() {
                @Override
                public void onCompleted() {
                    // onCompleted closes the dialog after onNext has started or reset the
                    // count-down.
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    progressAlertDialog.dismiss();
                    // Calling onFinish directly restores the button as at the end of a count-down,
                    // without waiting two minutes.
                    myReCountDownTimer.onFinish();
                    UiUtils.showErrorNetMessageToast(e, RegisterActivity.this);
                }

                @Override
                public void onNext(VerifycodeBean verifycodeBean) {
                    if (verifycodeBean.getCode() == 0) {
                        // The count-down starts only on code 0; any other code shows the server's
                        // message instead.
                        myReCountDownTimer.start();
                    } else {
                        UiUtils.showToast(verifycodeBean.getMessage(), RegisterActivity.this);
                        myReCountDownTimer.onFinish();
                    }
                }
            });
        }
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        String verify = etVerify.getText().toString().trim();
        // The checks run in order: phone empty, phone format, code empty. The first failing check
        // shows its toast, and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast("请输入手机号码", this);
            return;
        }
        if (!UiUtils.isChinaPhoneLegal(phone)) {
            UiUtils.showToast("请输入正确的手机号码", this);
            return;
        }
        if (TextUtils.isEmpty(verify)) {
            UiUtils.showToast("请输入验证码", this);
            return;
        }
        // The device id travels with both requests: as ukey for the WeChat binding and as the last
        // field of RegistBean.
        String deviceId = UiUtils.getDeviceId(this);
        if (wxregits) {
            WxRegistParam param = new WxRegistParam();
            param.setCode(wxcode);
            param.setUkey(deviceId);
            param.setUserMobile(phone);
            param.setVerifyCode(verify);
            param.setWxUserResult(wxUserResult);
            progressAlertDialog.show();
            // onCompleted stays empty here because, after a successful onNext, the dialog must
            // stay up while toLoginHX runs, and toLoginHX closes it.
            UserCenterHttpUtils.getInstance().bounduserinfo(param, new Observer<WxUserInfoBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    progressAlertDialog.dismiss();
                    UiUtils.showErrorNetMessageToast(e, RegisterActivity.this);
                }

                @Override
                public void onNext(WxUserInfoBean wxUserInfoBean) {
                    UserInfoBean userRegister = wxUserInfoBean.getUserRegister();
                    // Success needs both code 0 and a user in the answer; a code-0 answer without
                    // userRegister is treated as a failure.
                    if (wxUserInfoBean.getCode() == 0 && userRegister != null) {
                        toLoginHX(userRegister);
                    } else {
                        progressAlertDialog.dismiss();
                        String message = wxUserInfoBean.getErrmsg();
                        // errmsg is shown when present, and message otherwise.
                        UiUtils.showToast(TextUtils.isEmpty(message) ? wxUserInfoBean.getMessage() : message, RegisterActivity.this);
                    }
                }
            });
            return;
        }
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // The password checks follow: both fields filled, both equal, then the format rule of
        // isSixAndZiMuNumberPassword. For example, "abc123" and "abc124" fail at the equality
        // check before the format is tested.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            UiUtils.showToast("请输入密码", this);
            return;
        }
        if (!password.equals(confirmPassword)) {
            UiUtils.showToast("两次密码不一样", this);
            return;
        }
        if (!UiUtils.isSixAndZiMuNumberPassword(password)) {
            UiUtils.showToast("请输入6-11位数字和英文组成的密码", this);
            return;
        }
        // Only the MD5 of the password goes into the request; the confirmation field serves only
        // for the comparison above.
        RegistBean registBean = new RegistBean(phone, MD5.md5(password), verify, "android", deviceId);
        progressAlertDialog.show();
        // As in the binding branch, the dialog is left open on success for toLoginHX to close.
        LoginRegistHttpUtils.getInstance().toRegister(registBean, new Observer<UserInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                UiUtils.showErrorNetMessageToast(e, RegisterActivity.this);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean.getCode() == 0) {
                    toLoginHX(userInfoBean);
                } else {
                    progressAlertDialog.dismiss();
                    UiUtils.showToast(userInfoBean.getMessage(), RegisterActivity.this);
                }
            }
        });
    }

    /**
     * As after a login: whoever was logged into the chat server is logged out, then the new user
     * logs in with the MD5 of the IM id.
     */
    final void toLoginHX(final UserInfoBean userInfoBean) {
        // Logging out first ensures that an earlier user's chat session does not stay active when
        // the new user logs in.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The chat password is the MD5 of the IM id, so no password from the form is
                // needed, and bind mode works the same way.
                EMClient.getInstance().login(userInfoBean.getImId(), MD5.md5(userInfoBean.getImId()), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        BaseHelper.getInstance().getUserProfileManager().setCurrentUserNick(userInfoBean.getUserMobile());
                        BaseHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoBean.getUserIcon());
                        BaseApplication.isAuth = false;
                        // SDK callbacks may run off the main thread, so the dialog and the next
                        // screen are handled through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressAlertDialog.dismiss();
                                toPerfectInfoActivity(userInfoBean);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, final String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressAlertDialog.dismiss();
                                Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // If the logout fails, no login is attempted: the dialog closes and the failure is
                // only logged, so the user stays on this screen without a message.
                UiUtils.showLog("EMClient logout onError:" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressAlertDialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * The "user_online" broadcast stores the user before PerfectInfoActivity reads it, so it is
     * sent synchronously.
     */
    final void toPerfectInfoActivity(UserInfoBean userInfoBean) {
        Intent intent = new Intent();
        intent.setAction("user_online");
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", userInfoBean);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcastSync(intent);

        // The push alias is the IM id; it is also stored in preferences under "alias", along with
        // the openid.
        JPushInterface.setAlias(this, 10, userInfoBean.getImId());
        PrefUtils.putString("alias", userInfoBean.getImId(), this);
        PrefUtils.putString("openid", userInfoBean.getOpenid(), this);
        Bundle regist = new Bundle();
        regist.putString("Regist", "Regist");
        UiUtils.openActivity(this, PerfectInfoActivity.class, regist);
        // finish() removes the form, so back from the next screen does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set only in initData and cleared here, hence the null check; onFinish
        // leaves the button in its end state.
        if (myReCountDownTimer != null) {
            myReCountDownTimer.onFinish();
            myReCountDownTimer = null;
        }
    }
}
