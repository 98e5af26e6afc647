/*
 * Runs the login screen. It collects a phone number and either a password or an SMS code, builds a
 * LoginBean carrying the device id and the last stored coordinates, and sends it through either
 * the password request or the shortcut request. Results come back through callback classes that
 * are handed this activity. The follow-up steps (toLoginHX, toLogout, showUnbindDialog,
 * showVersionDialog, toMainActivity) are not private, so those classes can call them. A local
 * broadcast receiver, registered in onCreate and removed in onDestroy, handles device-binding
 * prompts and wx authorization results. A permission request and a version check run once on
 * creation.
 */
package com.selterel.seefood.ui.beforelogin;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.db.DemoDBManager;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.VerifycodeBean;
import com.selterel.seefood.modle.enumeration.type.VerifyCodeType;
import com.selterel.seefood.modle.modlerequest.LoginBean;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.VersionNumResult;
import com.selterel.seefood.modle.present.output.WXUserResult;
import com.selterel.seefood.modle.present.output.WxRegistUser;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.LoginRegistHttpUtils.LoginRegistHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.runtimepermissions.PermissionsManager;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MySuperAppCompatActivity;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyReCountDownTimer;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

public class LoginActivity extends MySuperAppCompatActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Action string used both in the IntentFilter and in the receiver's comparison, so a sender
     * must use exactly this value to get the binding prompt.
     */
    public static final String SHOWBINDDEVICE = "showBindDevice";
    private EditText usernameEditText;
    private LocalBroadcastManager localBroadcastManager;
    TextView tvMessageVerify, tvForgetPassword;
    private ImageView ivLog, ivWxBind;//登陆图
    private Button btLogin;

    EditText passwordEditText;//密码
    LinearLayout llRoot;//根布局
    private RelativeLayout rlTitleLeft;
    /**
     * Shared progress dialog, created in onCreate after the receiver is registered. It is shown
     * before every login request and while the unbind dialog fetches a code; the wx branch of the
     * receiver checks it for null before showing it.
     */
    ProgressAlertDialog pd;
    LocationClient mLocationClient;
    /**
     * The request built by the last login attempt. The unbind dialog's confirm button reuses it
     * with a verify code added, and does nothing while it is still null.
     */
    LoginBean loginBean;
    Button btReVerify;
    /**
     * Trimmed phone number from the last login attempt. The unbind dialog sends its code to this
     * number, not to whatever the field holds now.
     */
    String currentUsername;
    private String currentPassword;
    /**
     * Location listener given this activity; onCreate registers it on mLocationClient.
     */
    public BDLocationListener myListener = new MyLocationListener(this);
    private String md5Password;
    /**
     * Both coordinates start at 0.0 and are sent as strings in every LoginBean, so a login before
     * they change sends "0.0" for each.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    UserInfoBean mUserInfoBean;
    //是否点击登录按钮
    boolean progressShow;
    /**
     * Mirrors of the two text fields kept by the TextWatchers; they only drive changeLoginBottom,
     * while login reads the fields directly.
     */
    String username, passWord;
    /**
     * Defaults to false, which makes login treat the second field as an SMS code and take the
     * shortcut path; nothing shown here sets it to true.
     */
    boolean isPassWordLogin = false;

    /**
     * Shows the enabled background only when both mirrored values are non-empty. For example,
     * username "13800000000" with passWord "" gives the unsettable shape. The values are
     * untrimmed, so a single space counts as filled here even though login trims it and rejects
     * it.
     */
    final void changeLoginBottom() {
        if (TextUtils.isEmpty(passWord) || TextUtils.isEmpty(username)) {
            btLogin.setBackgroundResource(R.drawable.shape_login_unsettable);
        } else {
            btLogin.setBackgroundResource(R.drawable.shape_login_settable);
        }
    }

    /**
     * Handles two local actions. The other registered actions, "user_online" and "wx_auth_failue",
     * match neither branch and are ignored, including the "user_online" broadcast that
     * toMainActivity sends.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Binding prompt: confirm sends the user id and device id to the server; cancel skips
            // binding and goes straight to the main screen.
            if (action.equals(SHOWBINDDEVICE)) {
                View view = View.inflate(LoginActivity.this, R.layout.view_bind_device, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitleContent);
                TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
                TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
                tvTitle.setText("是否绑定");
                final AlertDialog dialog = UiUtils.showBackTransparent(LoginActivity.this, view);
                dialog.show();
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the id from TelephonyManager, unlike the other requests, which use
                        // UiUtils.getDeviceId.
                        String deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
                        SubscriberOnNextListener<CountResultObject> subscriberOnNextListener = new SubscriberOnNextListener<CountResultObject>() {
                            @Override
                            public void onNext(CountResultObject countResultObject) {
                                int code = countResultObject.getCode();
                                UiUtils.showLog("code login:" + code);
                                // Only code 0 closes the dialog and proceeds. Any other code shows
                                // the server message and leaves the dialog open for another try.
                                if (code == 0) {
                                    UiUtils.showToast("绑定成功", LoginActivity.this);
                                    dialog.dismiss();
                                    toMainActivity(mUserInfoBean);
                                } else {
                                    UiUtils.showToast(countResultObject.getMessage(), LoginActivity.this);
                                }
                            }
                        };
                        // Reads mUserInfoBean without a null check, so it must already be set when
                        // this broadcast arrives.
                        UserCenterHttpUtils.getInstance().unBandingDevice(mUserInfoBean.getUserId(), deviceId, new ProgressSubscriber<CountResultObject>(subscriberOnNextListener,LoginActivity.this));
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        toMainActivity(mUserInfoBean);
                    }
                });

            } else if (action.equals("wx_auth_successed")) {
                // The authorization code is needed twice: for the identify request and, in the
                // register branch, as an extra passed to RegisterActivity.
                final String code = intent.getStringExtra("code");
                SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<WxRegistUser>() {
                    @Override
                    public void onNext(WxRegistUser wxRegistUser) {
                        String errcode = wxRegistUser.getErrcode();
                        // An empty errcode matches neither branch, so the result is silently
                        // dropped.
                        if (!TextUtils.isEmpty(errcode)) {
                            // Either of these two codes opens RegisterActivity with the wx user
                            // info, the code and a register flag set to true.
                            if (errcode.equals("1001") || errcode.equals("1017")) {
                                //注册
                                WXUserResult weChatUserInfo = wxRegistUser.getWeChatUserInfo();
                                Bundle b = new Bundle();
                                b.putSerializable("wxUserResult", weChatUserInfo);
                                b.putString("wxcode", code);
                                b.putBoolean("wxregits",true);
                                UiUtils.openActivity(LoginActivity.this, RegisterActivity.class, b);
                            }
                            // This code means the server returned a user record: the progress
                            // dialog is shown and the IM session is logged out via toLogout with
                            // registerStatus 0 before continuing.
                            if (errcode.equals("1000")) {
                                UserInfoBean userInfoBean = wxRegistUser.getUserRegister();
                                if (pd != null) {
                                    pd.show();
                                }
                                toLogout(userInfoBean, 0);
                            }
                        }
                    }
                };
                //去认证
                if (!TextUtils.isEmpty(code)) {
                    // Without a code the broadcast has no effect; no request is made.
                    String deviceId = UiUtils.getDeviceId(LoginActivity.this);
                    UserCenterHttpUtils.getInstance().wechatIdentify(code, deviceId, new ProgressSubscriber<WxRegistUser>(subscriberOnNextListener,LoginActivity.this));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SHOWBINDDEVICE);
        intentFilter.addAction("user_online");
        intentFilter.addAction("wx_auth_successed");
        intentFilter.addAction("wx_auth_failue");
        localBroadcastManager = LocalBroadcastManager.getInstance(LoginActivity.this);
        // Registered on the local manager, so only broadcasts sent within this app reach the
        // receiver; onDestroy unregisters it from the same manager.
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        //引用控件
        usernameEditText = (EditText) findViewById(R.id.username);
        passwordEditText = (EditText) findViewById(R.id.password);
        tvForgetPassword = (TextView) findViewById(R.id.tvForgetPassword);
        rlTitleLeft = (RelativeLayout) findViewById(R.id.rlTitleLeft);
        llRoot = (LinearLayout) findViewById(R.id.llRoot);
        btReVerify = (Button) findViewById(R.id.btReVerify);
        btLogin = (Button) findViewById(R.id.btLogin);
        tvMessageVerify = (TextView) findViewById(R.id.tvMessageVerify);
        ivWxBind = (ImageView) findViewById(R.id.ivWxBind);
        ivLog = (ImageView) findViewById(R.id.ivLog);

        //定位
        mLocationClient = new LocationClient(this); //声明LocationClient类
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        // Touching outside cannot dismiss the dialog; cancelling it any other way clears
        // progressShow.
        pd = new ProgressAlertDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;
            }
        });
        usernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-evaluates the button background, so clearing either field greys it
                // out at once.
                username = s.toString();
                changeLoginBottom();
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passWord = s.toString();
                changeLoginBottom();
            }
        });


        // login stores each attempted number through setCurrentUserName, so the last one tried is
        // pre-filled here.
        if (BaseHelper.getInstance().getCurrentUsernName() != null) {
            usernameEditText.setText(BaseHelper.getInstance().getCurrentUsernName());
        }
        // Click wiring comes first; the permission request and version check then start work whose
        // results arrive later through callbacks.
        initOnClick();
        requestPermissions();
        checkoutVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the receiver would outlive the
        // activity.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        // Both countdowns are ended through onFinish and then dropped, so a later null check sees
        // no timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.onFinish();
            myCountDownTimer = null;
        }
        if (myReCountDownTimer != null) {
            myReCountDownTimer.onFinish();
            myReCountDownTimer = null;
        }
    }

    /**
     * 检查更新
     */
    private void checkoutVersion() {
        // VersionCallback receives the result; showVersionDialog is non-private so that result can
        // be turned into a dialog.
        SubscriberOnNextListener subscriberOnNextListener = new VersionCallback(this);
        String versionCode = UiUtils.getVersion();
        // Sends the current version and the fixed platform string "android".
        HttpUtils.getInstance().getVersion(versionCode, "android", new ProgressSubscriber<VersionNumResult>(subscriberOnNextListener,this));
    }

    private void initOnClick() {
        // login and verify are absent here; they take a View and are public, which is the
        // signature Android needs for handlers named by android:onClick in a layout.
        tvMessageVerify.setOnClickListener(new MessageVerifyClickListener(this));
        tvForgetPassword.setOnClickListener(new ForgetPasswordClickListener(this));
        rlTitleLeft.setOnClickListener(new TitleLeftClickListener(this));
        ivWxBind.setOnClickListener(new WxBindClickListener(this));
    }


    @TargetApi(23)//TargetApi 表示兼容到android 23 版本
    private void requestPermissions() {
        // PermissionCallback receives the outcome; the dialog of this activity stays usable
        // meanwhile.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this,
                new PermissionCallback(this));
    }

    Button bt_get_vertify;
    MyUnbindCountDownTimer myCountDownTimer;

    /**
     * Builds the dialog for confirming an unusual login with an SMS code. Each call makes a new
     * countdown and replaces the previous timer in myCountDownTimer. Confirm resends the saved
     * loginBean through toLogin with the code attached.
     */
    final void showUnbindDialog() {
        View view = View.inflate(LoginActivity.this, R.layout.dialog_unbind, null);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        bt_get_vertify = (Button) view.findViewById(R.id.bt_get_vertify);
        final EditText etBindVerify = (EditText) view.findViewById(R.id.etBindVerify);
        // 60 * 2 * 1000 = 120000 ms, ticking every 1000 ms, which gives 120 ticks for two minutes.
        myCountDownTimer = new MyUnbindCountDownTimer(LoginActivity.this, 60 * 2 * 1000, 1000);
        alertDialogBindVerify = UiUtils.showBackTransparent(LoginActivity.this, view);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an earlier login attempt there is no request to resend, so confirm does
                // nothing.
                if (loginBean != null) {
                    String str = etBindVerify.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        UiUtils.showToast("请输入验证码", LoginActivity.this);
                    } else {
                        loginBean.setVerifyCode(str);
                        // Always uses the password request, even if the first attempt went through
                        // the shortcut path.
                        toLogin(loginBean);
                    }
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogBindVerify.dismiss();
            }
        });
        bt_get_vertify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Checks currentUsername from the last login attempt, not a field in the dialog.
                if (TextUtils.isEmpty(currentUsername)) {
                    UiUtils.showToast("请输入手机号码", LoginActivity.this);
                } else if (!UiUtils.isChinaPhoneLegal(currentUsername)) {
                    UiUtils.showToast("请输入正确的手机号码", LoginActivity.this);
                } else {
                    // The button is blocked before the request so repeated taps cannot send
                    // duplicate codes; onError and a -1 result end the countdown through onFinish.
                    bt_get_vertify.setText("获取中...");
                    bt_get_vertify.setClickable(false);
                    String verifyCodeType = VerifyCodeType.unusuallogin.toString();
                    pd.show();
                    UserCenterHttpUtils.getInstance().getVerifycode(currentUsername, verifyCodeType, new Observer<VerifycodeBean>() {

                        @Override
                        public void onCompleted() {
                            pd.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showErrorNetMessageToast(e, LoginActivity.this);
                            myCountDownTimer.onFinish();
                            pd.dismiss();
                        }

                        @Override
                        public void onNext(VerifycodeBean verifycodeBean) {
                            // Only code 0 starts the two-minute countdown; codes other than 0 and
                            // -1 take neither branch.
                            if (verifycodeBean.getCode() == 0) {
                                myCountDownTimer.start();
                            } else if (verifycodeBean.getCode() == -1) {
                                UiUtils.showToast(verifycodeBean.getMessage(), LoginActivity.this);
                                myCountDownTimer.onFinish();
                            }
                        }

                    });
                }
            }
        });
    }

    AlertDialog alertDialogBindVerify;
    MyReCountDownTimer myReCountDownTimer;

    /**
     * 显示版本更新dailog
     */
    final void showVersionDialog(VersionNumResult versionNumResult) {
        String downloadAddress = versionNumResult.getDownloadAddress();
        if (!TextUtils.isEmpty(downloadAddress)) {
            if (downloadAddress.contains("http://cdn.sample-vendor.example")) {
                downloadAddress.replace("http://cdn.sample-vendor.example", "");
            }
        } else {
            return;
        }
        boolean isNew = versionNumResult.isIsNew();
        if(isNew){
            return;
        }
        boolean isMandatory = versionNumResult.isIsMandatory();
        String updateContent = versionNumResult.getUpdateContent();

        View view = View.inflate(this, R.layout.dialog_version_update, null);
        final AlertDialog alertDialog = UiUtils.showBackTransparent(this, view);
        TextView tvUpdate = (TextView) view.findViewById(R.id.tvConfirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvECancel);
        TextView tvUpdateContent = (TextView) view.findViewById(R.id.tvUpdateContent);
        tvUpdateContent.setText(updateContent);
        // A mandatory update hides the cancel button, leaving update as the only choice.
        if (isMandatory) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        // The click listeners get the dialog, so they can close it, and the update listener also
        // gets the address.
        tvCancel.setOnClickListener(new VersionCancelClickListener(this, alertDialog));
        tvUpdate.setOnClickListener(new VersionUpdateClickListener(this, alertDialog, downloadAddress));
    }

    /**
     * 获取验证码
     */
    public void verify(View view) {
        String phone = usernameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast("请输入手机号码", this);
        } else if (!UiUtils.isChinaPhoneLegal(phone)) {
            UiUtils.showToast("请输入正确的手机号码", this);
        } else {
            myReCountDownTimer = new MyReCountDownTimer(60 * 2 * 1000, 1000, btReVerify, "showAgain");
            btReVerify.setText("获取中...");
            btReVerify.setClickable(false);
            String verifyCodeType = VerifyCodeType.unusuallogin.toString();
            UserCenterHttpUtils.getInstance().getVerifycode(phone, verifyCodeType, new VerifyCodeCallback(this));
        }
    }

    /**
     * 登录
     */
    public void login(View view) {
        // Checked first, so no field validation or database change happens while offline.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        currentUsername = usernameEditText.getText().toString().trim();
        currentPassword = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(currentUsername)) {
            UiUtils.showToast("请输入电话号码", this);
            return;
        } else if (!UiUtils.isChinaPhoneLegal(currentUsername)) {
            UiUtils.showToast("请输入正确的手机号码", this);
            return;
        } else if (TextUtils.isEmpty(currentPassword)) {
            // The same empty-field check reports a missing password or a missing code, depending
            // on the mode.
            if (isPassWordLogin) {
                UiUtils.showToast("请输入密码", this);
            } else {
                UiUtils.showToast("请输入验证码", this);
            }
            return;
        }
        // Marks that a login is in progress; cancelling the progress dialog clears it.
        progressShow = true;
        // 关闭本地数据库
        DemoDBManager.getInstance().closeDB();
        BaseHelper.getInstance().setCurrentUserName(currentUsername);
        String deviceId = UiUtils.getDeviceId(this);
        if (isPassWordLogin) {
            // Only the MD5 hash is sent, never the plain password; the shortcut path sends a null
            // password and the code instead.
            md5Password = MD5.md5(currentPassword);
            loginBean = new LoginBean(currentUsername, md5Password, "android", deviceId);
            // The coordinates are sent as text, for example 31.2 becomes "31.2".
            loginBean.setUserLng("" + longitude);
            loginBean.setUserLat("" + latitude);
            toLogin(loginBean);
        } else {
            loginBean = new LoginBean(currentUsername, null, "android", deviceId);
            loginBean.setVerifyCode(currentPassword);
            loginBean.setUserLng("" + longitude);
            loginBean.setUserLat("" + latitude);
            toShorcutLogin(loginBean);
        }
    }

    /**
     * Shared by login and the unbind dialog's confirm. LoginCallback receives the outcome, and the
     * progress dialog stays up until something dismisses it.
     */
    final void toLogin(LoginBean loginBean) {
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();
        LoginRegistHttpUtils.getInstance().toLogin(loginBean, new LoginCallback(LoginActivity.this));
    }

    /**
     * Same flow as toLogin, but through the shortcut request, with ShortcutLoginCallback handling
     * the result.
     */
    private void toShorcutLogin(LoginBean loginBean) {
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();
        LoginRegistHttpUtils.getInstance().toShortcutLogin(loginBean, new ShortcutLoginCallback(LoginActivity.this));
    }

    /**
     * Logs in to the IM client with the imId as account and its MD5 hash as password, so the
     * client needs no stored secret. The icon, registerStatus and user travel into
     * HuanXinLoginCallback.
     */
    final void toLoginHX(UserInfoBean userInfoBean, int registerStatus) {
        final String imId = userInfoBean.getImId();
        final String user_icon = userInfoBean.getUserIcon();
        String pwd = MD5.md5(userInfoBean.getImId());
        EMClient.getInstance().login(imId, pwd, new HuanXinLoginCallback(LoginActivity.this, user_icon, registerStatus, userInfoBean));
    }

    /**
     * Without a loaded user no request is made, and the callback never runs.
     */
    public void fixHuanXinPassword() {
        SubscriberOnNextListener<Void> subscriberOnNextListener = new FixPasswordCallback(this);
        if (mUserInfoBean != null) {
            UserCenterHttpUtils.getInstance().fixImPassword(mUserInfoBean.getUserId(), new ProgressSubscriber<Void>(subscriberOnNextListener,this));
        }

    }

    /**
     * The parameter shadows the field of the same name; only the argument is used. The
     * "user_online" broadcast and MainActivity receive the same bundle, and finish closes the
     * login screen last.
     */
    final void toMainActivity(UserInfoBean mUserInfoBean) {
        Intent intent = new Intent();
        intent.setAction("user_online");
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", mUserInfoBean);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The push alias and the saved "alias" preference both use the imId, so they stay equal.
        JPushInterface.setAlias(this, 10, mUserInfoBean.getImId());
        PrefUtils.putString("alias", mUserInfoBean.getImId(), this);
        UiUtils.openActivity(LoginActivity.this, MainActivity.class, bundle);
        UiUtils.showCustomLog("huanxin", "toMainActivity");
        // Contacts are fetched by user id with a null first argument, started before this activity
        // finishes.
        BaseHelper.getInstance().asyncFetchContactsFromServerUserId(null, mUserInfoBean.getUserId());
        PrefUtils.putString("openid", mUserInfoBean.getOpenid(), this);
        finish();
    }

    /**
     * Logs out of the IM client first; LogoutCallback gets the user and registerStatus to continue
     * afterwards.
     */
    final void toLogout(UserInfoBean userInfoBean, int registerStatus) {
        // 登出环信
        EMClient.getInstance().logout(true, new LogoutCallback(this,userInfoBean,registerStatus));
    }
}
