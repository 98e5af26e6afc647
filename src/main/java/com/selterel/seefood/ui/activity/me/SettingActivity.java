/*
 * Shows the settings screen for the signed-in user: it reports the app's cache size, clears that
 * cache on request, and opens the password, privacy and about screens or a bottom logout dialog.
 * Clearing runs on a worker thread behind a non-cancelable progress dialog. When clearing ends,
 * the thread posts message 0 to the handler, which dismisses the dialog, recomputes the size and
 * updates the label. The user arrives as a serializable intent extra in initData and is passed on
 * in a bundle only to the privacy screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CacheDataManager;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

public class SettingActivity extends MyBaseAppCompatActivity {
    private final static String TAG = "SettingActivity";
    @BindView(R.id.ll_setting_about)
    RelativeLayout llSettingAbout;
    @BindView(R.id.ll_log_out)
    RelativeLayout llLogOut;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    /**
     * Each call to getProgress replaces this with a new instance, so the handler always dismisses
     * the dialog shown most recently.
     */
    ProgressAlertDialog progressAlertDialog;
    //占用的缓存
    @BindView(R.id.tv)
    TextView cach;
    @BindView(R.id.ll_setttingSecret)
    RelativeLayout llSetttingSecret;
    @BindView(R.id.ll_settting_help)
    RelativeLayout llSetttingHelp;
    @BindView(R.id.ll_settting_fixPassword)
    RelativeLayout llSetttingFixPassword;
    private UserInfoBean bean;
    private Bundle bundle;

    /**
     * Built without an explicit looper, so it binds to the looper of the thread that creates the
     * activity. That is what lets handleMessage touch views for work posted from the clearing
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dismissed before the size is read, so the dialog closes even if
                    // getTotalCacheSize throws. In that case the label keeps its old text and no
                    // toast appears.
                    progressAlertDialog.dismiss();
                    String cacheSize = null;
                    try {
                        cacheSize = CacheDataManager.getTotalCacheSize(getApplicationContext());
                        cach.setText("占用内存:" + cacheSize);
                        UiUtils.showToast("清理完成",SettingActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void getProgress() {
        progressAlertDialog = new ProgressAlertDialog(SettingActivity.this);
        // Not cancelable, so Back or an outside touch cannot close it; only message 0 removes it.
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }

    @Override
    protected void initData(Intent intent) {
        // The intent parameter is ignored in favour of getIntent().
        Intent intent1 = getIntent();
        bean = (UserInfoBean) intent1.getSerializableExtra("user");
        // With no "user" extra, bean is null and bundle stays null, so the privacy screen is then
        // opened with a null bundle.
        if (bean == null) {
            Log.d(TAG, "initData: ");
        } else {
            bundle = new Bundle();
            bundle.putSerializable("user", bean);
        }
    }

    @Override
    protected void initOnclick() {
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("个人设置");
    }

    @Override
    protected void initView() {
        // The locally stored user is read here only for logging; the screen itself works with the
        // user from the intent.
        UserInfoBean userInfoBean = BaseApplication.userSqliteDao.getUser();
        if (userInfoBean != null) {
            Log.i("MYTAG", "BaseApplication:" + userInfoBean.toString());
        } else {
            Log.i("MYTAG", "BaseApplication:" + "user=null");
        }
        String cacheSize = null;
        try {
            cacheSize = CacheDataManager.getTotalCacheSize(this);
            cach.setText("占用内存:" + cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int returnRelayout() {
        return R.layout.setting_activity;
    }

    @OnClick({R.id.ll_log_out, R.id.rl_left_back, R.id.ll_setttingSecret, R.id.ll_settting_help, R.id.ll_settting_fixPassword, R.id.ll_setting_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left_back:
                break;
            case R.id.ll_settting_fixPassword:
                UiUtils.openActivity(SettingActivity.this, ResetPayOrLoginPwdActivity.class, null);
                break;
            case R.id.ll_setttingSecret:
                UiUtils.openActivity(SettingActivity.this, SecretSettingActivity.class, bundle);
                break;
            case R.id.ll_settting_help:
                getProgress();
                // Clearing runs off the main thread so the UI is not blocked while files are
                // removed; the view update is left to the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CacheDataManager.clearAllCache(SettingActivity.this);
                            // The progress dialog stays up at least this 3-second pause.
                            Thread.sleep(3000);
                            // The dismissal and toast happen whatever size the clear left.
                            handler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The failure path also posts message 0, so the non-cancelable dialog
                            // still closes when clearing throws.
                            handler.sendEmptyMessage(0);
                        }
                    }
                }).start();
                break;
            case R.id.ll_log_out:
                final Dialog dialog = new Dialog(SettingActivity.this, R.style.my_dialog_theme_style);
                dialog.setContentView(R.layout.loginout_dialog_bottom);
                Button commit = (Button) dialog.findViewById(R.id.bt_commit);
                Button concel = (Button) dialog.findViewById(R.id.bt_concel);
                Window win = dialog.getWindow();
                win.setWindowAnimations(R.style.BottomDialogAnimationStyle);
                win.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = win.getAttributes();
                // Stretches the window to the full display width, for example 1080 px on a display
                // 1080 px wide, and anchors it to the bottom edge.
                lp.width = win.getWindowManager().getDefaultDisplay().getWidth();
                lp.gravity = Gravity.BOTTOM;
                if (lp.gravity == Gravity.BOTTOM) {
                    // With bottom gravity, y is an offset measured up from the bottom edge, so the
                    // sheet sits 80 px above it.
                    lp.y = 80;
                }
                win.setAttributes(lp);
                dialog.show();

                // bt_commit only closes the dialog.
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // bt_concel closes the dialog and then logs the user out through UiUtils.logOut.
                concel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UiUtils.logOut(SettingActivity.this);
                    }
                });
                break;
            case R.id.ll_setting_about:
                UiUtils.openActivity(SettingActivity.this, AboutActivity.class, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
