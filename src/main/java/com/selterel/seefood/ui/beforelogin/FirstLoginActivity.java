/*
 * Entry screen shown before login. If a user is already stored it sends them to MainActivity;
 * otherwise it offers password login, registration and WeChat sign-in, and checks the app version
 * with the server. WeChat sign-in arrives as a "wx_auth_successed" local broadcast whose code is
 * exchanged with the server. An accepted account then runs toLogout, toLoginHX and toMainActivity
 * in turn: it logs out of EMClient, logs back in as that account, broadcasts "user_online" and
 * opens MainActivity. The receiver is registered in onCreate and removed in onDestroy.
 */
package com.selterel.seefood.ui.beforelogin;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.VersionNumResult;
import com.selterel.seefood.modle.present.output.WXUserResult;
import com.selterel.seefood.modle.present.output.WxRegistUser;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.runtimepermissions.PermissionsManager;
import com.selterel.seefood.runtimepermissions.PermissionsResultAction;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MySuperAppCompatActivity;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.VersionUpdateUtils;
import com.selterel.seefood.utils.WXUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

public class FirstLoginActivity extends MySuperAppCompatActivity {
    /**
     * TAG is used only by the EMClient login error log.
     */
    private static final String TAG = "LoginActivity";
    /**
     * Intent extra key and its expected value. When the extra equals "relogin", the title-bar back
     * area is shown so the user can leave this screen.
     */
    public static final String RELOGIN = "relogin";
    @BindView(R.id.bt_first_login)
    Button btFirstLogin;
    @BindView(R.id.first_regist)
    Button FirstRegist;
    @BindView(R.id.rl_wx_bind)
    RelativeLayout rl_wx_bind;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title_left)
    RelativeLayout rl_title_left;
    /**
     * Shared by the WeChat flow and the EMClient login chain. It is created on the first accepted
     * WeChat account, and whichever step ends the chain dismisses it.
     */
    ProgressAlertDialog progressAlertDialog;
    /**
     * Read from the local user store in onCreate; a non-null value means someone is already logged
     * in.
     */
    private UserInfoBean user;

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // toMainActivity also sends "user_online", so a successful login closes this screen
            // through this branch as well as through its own finish().
            if (action.equals("user_online")) {
                finish();
            } else if (action.equals("wx_auth_successed")) {
                // The progress shown while WeChat authorization was pending is closed before the
                // server call, which shows its own progress through ProgressSubscriber.
                if (progressAlertDialog != null) {
                    progressAlertDialog.dismiss();
                }
                final String stringExtra = intent.getStringExtra("code");
                // Branches on the server's errcode. With 1001 or 1017, the WeChat profile, the
                // code and wxregits=true go to RegisterActivity. With 1000, the EMClient
                // logout/login chain starts for the returned user. An empty or any other errcode
                // does nothing.
                SubscriberOnNextListener<WxRegistUser> subscriberOnNextListener = new SubscriberOnNextListener<WxRegistUser>() {
                    @Override
                    public void onNext(WxRegistUser wxRegistUser) {
                        String errcode = wxRegistUser.getErrcode();
                        if (!TextUtils.isEmpty(errcode)) {
                            if (errcode.equals("1001") || errcode.equals("1017")) {
                                WXUserResult wxUserResult = wxRegistUser.getWeChatUserInfo();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("wxUserResult", wxUserResult);
                                bundle.putString("wxcode", stringExtra);
                                bundle.putBoolean("wxregits", true);
                                UiUtils.openActivity(FirstLoginActivity.this, RegisterActivity.class, bundle);
                            }
                            // The dialog is created if it is missing and shown, then passed down
                            // the chain so that toLogout or toLoginHX can dismiss it when the
                            // chain ends.
                            if (errcode.equals("1000")) {
                                if (progressAlertDialog == null) {
                                    progressAlertDialog = new ProgressAlertDialog(FirstLoginActivity.this);
                                }
                                progressAlertDialog.show();
                                UserInfoBean userRegister = wxRegistUser.getUserRegister();
                                toLogout(userRegister, progressAlertDialog);
                            }
                        }
                    }
                };
                // Without a code no request is made, so the listener above never runs and no
                // dialog stays open.
                if (!TextUtils.isEmpty(stringExtra)) {
                    String deviceId = UiUtils.getDeviceId(FirstLoginActivity.this);
                    UserCenterHttpUtils.getInstance().wechatIdentify(
                            stringExtra,
                            deviceId,
                            new ProgressSubscriber<WxRegistUser>(subscriberOnNextListener, FirstLoginActivity.this));
                }
            } else if (action.equals("wx_auth_failue")) {
                // An authorization failure only closes the progress dialog; the user sees no
                // message.
                if (progressAlertDialog != null) {
                    progressAlertDialog.dismiss();
                }
            }
        }
    };

    public FirstLoginActivity() {
    }

    /**
     * Sends the current version name and the platform "android" to the server. The answer decides
     * whether showVersionDialog is called.
     */
    private void checkoutVersion() {
        SubscriberOnNextListener<VersionNumResult> onNextListener = new SubscriberOnNextListener<VersionNumResult>() {
            @Override
            public void onNext(VersionNumResult versionNumResult) {
                // This lets through results that are outdated or mandatory. showVersionDialog
                // still ignores any result with isNew true, so isNew=true with isMandatory=true
                // reaches it but shows nothing.
                if (!versionNumResult.isIsNew() || versionNumResult.isIsMandatory()) {
                    showVersionDialog(versionNumResult);
                }
            }
        };
        String version = UiUtils.getVersion();
        HttpUtils.getInstance().getVersion(version, "android", new ProgressSubscriber<VersionNumResult>(onNextListener, this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //若已登录,直接进入主页
        user = BaseApplication.userSqliteDao.getUser();
        if (user != null) {
            UiUtils.openActivity(this, MainActivity.class, null);
            finish();
        }

        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The constant is on the left so that a missing extra (null) simply fails the test.
        if (RELOGIN.equals(intent.getStringExtra(RELOGIN))) {
            rl_title_left.setVisibility(View.VISIBLE);
        }
        String author_re_login = intent.getStringExtra("author_re_login");
        // A non-empty "author_re_login" extra shows a notice asking the user to log in again. The
        // cancel button is hidden, so only confirm closes it.
        if (!TextUtils.isEmpty(author_re_login)) {
            View relogin = View.inflate(this, R.layout.dialog_confirm, null);
            TextView viewById = (TextView) relogin.findViewById(R.id.tv_content);
            TextView tv_confirm = (TextView) relogin.findViewById(R.id.tv_confirm);
            TextView btn_neg = (TextView) relogin.findViewById(R.id.tv_cancel);
            btn_neg.setVisibility(View.GONE);

            viewById.setText("验证过期,请重新登录!");
            final AlertDialog dialog = UiUtils.showBackTransparent(this, relogin);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        ButterKnife.bind(this);
        initView();
        requestPermissions();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_online");
        intentFilter.addAction("wx_auth_successed");
        intentFilter.addAction("wx_auth_failue");
        // The actions added here must match the ones the receiver checks. Unregistering in
        // onDestroy stops broadcasts from reaching a destroyed activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        checkoutVersion();
        rl_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
    }

    /**
     * Runtime permissions only exist from API 23, hence the annotation. Both result callbacks are
     * empty, so the outcome of the request is ignored here.
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });

    }

    /**
     * One handler serves the three views wired in FirstLoginActivity_ViewBinding. The WeChat case
     * only starts authorization; its result comes back through the broadcast receiver.
     */
    @OnClick({R.id.bt_first_login, R.id.first_regist, R.id.rl_wx_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_first_login:
                UiUtils.openActivity(this, LoginActivity.class, null);
                break;
            case R.id.first_regist:
                UiUtils.openActivity(this, RegisterActivity.class, null);
                break;
            case R.id.rl_wx_bind:
                WXUtils.weixinLogin(FirstLoginActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }


    /**
     * Acts only when the result has a non-empty download address and isNew is false. If
     * isMandatory is true, the cancel button is hidden and only the download button is offered.
     */
    final void showVersionDialog(VersionNumResult versionNo) {

        final String downloadAddress = versionNo.getDownloadAddress();
        if (!TextUtils.isEmpty(downloadAddress)) {
            if (downloadAddress.contains("http://resource.fruitshop.example")) {
                downloadAddress.replace("http://resource.fruitshop.example", "");
            }
            //检查如果这个版本是旧版本
            if (!versionNo.isIsNew()) {
                final boolean isMandatory = versionNo.isIsMandatory();
                String content = versionNo.getUpdateContent();
                View view_update = View.inflate(this, R.layout.dialog_version_update, null);
                final AlertDialog dialog = UiUtils.showBackTransparent(this, view_update);
                final TextView btnDownload = (TextView) view_update.findViewById(R.id.tvConfirm);
                final TextView btnNeg = (TextView) view_update.findViewById(R.id.tvECancel);
                final TextView txtContent = (TextView) view_update.findViewById(R.id.tvUpdateContent);
                txtContent.setText(content);
                //是否强制性更新
                if (isMandatory) {
                    btnNeg.setVisibility(View.GONE);
                } else {
                    btnNeg.setVisibility(View.VISIBLE);
                }
                btnNeg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the download starts from the address
                        // the server returned.
                        VersionUpdateUtils.retrofitDownload(downloadAddress, FirstLoginActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Logs in to EMClient with imId as the user name and the MD5 of imId as the password, so both
     * credentials come from the same bean field.
     */
    final void toLoginHX(final ProgressAlertDialog dialog, final UserInfoBean bean) {
        final String imId = bean.getImId();
        final String userIcon = bean.getUserIcon();
        String md5 = MD5.md5(bean.getImId());
        EMClient.getInstance().login(imId, md5, new EMCallBack() {//回调

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // Sets the chat profile nick to the user's mobile number and the avatar to
                // userIcon before leaving for MainActivity.
                BaseHelper.getInstance().getUserProfileManager().setCurrentUserNick(bean.getUserMobile());
                BaseHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userIcon);
                // isAuth is reset to false on every successful login here.
                BaseApplication.isAuth = false;
                dialog.dismiss();
                ll_root.setClickable(false);
                toMainActivity(bean);

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // The error path posts to the UI thread before it dismisses the dialog and shows a
                // Toast. The Toast is the failure text followed by the SDK's message.
                runOnUiThread(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Logs out of EMClient first and continues with toLoginHX only on success. On a logout error
     * the dialog is closed and the chain stops, with only a log line.
     */
    final void toLogout(final UserInfoBean bean, final ProgressAlertDialog dialog) {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                toLoginHX(dialog, bean);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                UiUtils.showLog("EMClient login onError:" + message);
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Final step of a login. It announces the user through "user_online", sets the push alias and
     * saves the "alias" and "openid" prefs. It then opens MainActivity with the same bundle,
     * starts a contacts fetch by user id and closes this screen.
     */
    final void toMainActivity(UserInfoBean json) {
        //发送上线广播
        Intent intent = new Intent();
        intent.setAction("user_online");
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", json);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(FirstLoginActivity.this)
                .sendBroadcast(intent);

        // The push alias is the IM id, the same value used as the EMClient user name, and it is
        // also stored under "alias".
        JPushInterface.setAlias(FirstLoginActivity.this, 10, json.getImId());

        PrefUtils.putString("alias", json.getImId(), this);

        UiUtils.openActivity(FirstLoginActivity.this, MainActivity.class, bundle);
        UiUtils.showCustomLog("huanxin", "toMainActivity");
        BaseHelper.getInstance().asyncFetchContactsFromServerUserId(null, json.getUserId());
        PrefUtils.putString("openid", json.getOpenid(), this);
        finish();
    }
}
