/*
 * Runs a waiting screen for a pending video order: a chronometer counts the wait, and the order
 * string from the "countResult" extra identifies the order to cancel. initData reads the extras,
 * starts the timer, sets up the tick listener and registers a local broadcast receiver. The tick
 * listener changes the prompt after 10 seconds and, at 180 seconds, cancels the order and closes
 * the screen once its dialog is dismissed. Pressing back or tapping the shopping prompt goes
 * through askForPermission, which checks overlay permission by brand and API level before
 * startFloatingService hands the timer base and order string to FloatingService. The out button
 * cancels the order through HttpUtils after a confirmation dialog.
 */
package com.selterel.seefood.ui.activity.map;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.service.FloatingService;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

public class WaiteVideoActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.cTime)
    Chronometer cTime;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.iv_to_video)
    ImageView ivToVideo;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_waite)
    TextView tvWaite;
    private ProgressAlertDialog progressAlertDialog;
    /**
     * Chronometer base taken from the "time" extra, in the elapsedRealtime clock; 0 means no base
     * was passed and the wait starts from now.
     */
    private long longBase;
    /**
     * Order string from the "countResult" extra; it is the key sent to toDeleteOrder and is
     * forwarded to FloatingService under "string".
     */
    String countResult;
    /**
     * Set only in onNewIntent from the "classname" extra; stopService looks up and stops the
     * running service by this name.
     */
    private String service_class_name;
    @BindView(R.id.tv_to_scan_shopping)
    TextView tvToScanShopping;
    /**
     * Used both to register the "finishwiateservice" receiver in initData and to unregister it in
     * onDestroy, so both calls use the same instance.
     */
    private LocalBroadcastManager localBroadcastManager;
    private final int OVERLAY_PERMISSION_REQ_CODE = 2;

    @Override
    protected void initTitleView() {


    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Intent intent) {
        progressAlertDialog = new ProgressAlertDialog(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);


        // Empty or missing countResult later blocks the out button, because there is no order to
        // cancel.
        countResult = intent.getStringExtra("countResult");
        longBase = intent.getLongExtra("time", 0);
        // A nonzero "time" extra resumes an earlier wait, the same key under which
        // startFloatingService sends cTime.getBase() to the service, so elapsed time keeps
        // counting from the original start.
        if (longBase != 0) {
            cTime.setBase(SystemClock.elapsedRealtime());
            cTime.setBase(longBase);
            cTime.start();
        } else {
            cTime.setBase(SystemClock.elapsedRealtime());
            cTime.start();
        }


        //计时器
        cTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // 如果从开始计时到现在超过10秒 小于180秒
                long needTime = chronometer.getBase();
                // Elapsed wait in milliseconds, for example base 1,000,000 and now 1,015,000 gives
                // 15,000, which falls in the 10–180 s branch.
                long nowTime = SystemClock.elapsedRealtime() - needTime;
                UiUtils.showLog(needTime + "");
                if (nowTime > 1000 * 10 && nowTime < (1000 * 180)) {
                    // Guarded so the text and button are set only on the first tick inside the
                    // window, not on every tick.
                    if (!isVisable) {
                        tvWaite.setText("导购正在来的路上，要不先去买买买吧！");
                        tvToScanShopping.setVisibility(View.VISIBLE);
                    }
                    isVisable = true;
                } else if (nowTime >= 1000 * 180) {

                    // At 180,000 ms or more the timeout runs once: it stops the timer and the
                    // service, cancels the order on the server, and shows the give-up dialog.
                    if (!isVisable_3f) {
                        chronometer.stop();
                        stopService();
                        //获取LayoutInflater对象
                        final View popupView = LayoutInflater.from(WaiteVideoActivity.this).inflate(R.layout.pop_give_up_wait_video, null);
                        // The variant that keeps the page open is used here because the dialog
                        // must stay on screen; dismissing it is what ends the activity.
                        finishOrderNoFinish();
                        //将布局设置给dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(WaiteVideoActivity.this);
                        dialog_service = builder.create();
                        dialog_service.show();
                        Window window = dialog_service.getWindow();
                        // The content view is set after show() because the dialog window is only
                        // ready for custom content once it has been shown.
                        window.setContentView(popupView);
                        dialog_service.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                    isVisable_3f = true;
                }
            }
        });

        tvToScanShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForPermission();
            }
        });
        // Registered last, after localBroadcastManager is assigned above, since registration needs
        // that instance.
        regisgMyBroadCast();
    }

    @Override
    protected void initOnclick() {
        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an order string there is nothing to cancel, so only a toast is shown.
                if (TextUtils.isEmpty(countResult)) {
                    UiUtils.showToast("还有没生成需求单", WaiteVideoActivity.this);
                } else {
                    ShowDialog();
                }

            }
        });
    }

    /**
     * One-shot guards for the tick listener: the first keeps the 10–180 s prompt from being
     * reapplied each tick, the second keeps the timeout from cancelling the order and opening the
     * dialog more than once.
     */
    boolean isVisable = false;
    boolean isVisable_3f = false;

    /**
     * Timeout dialog, kept as a field so onDestroy can dismiss it.
     */
    Dialog dialog_service;

    /**
     * Confirmation dialog for leaving the wait: of the three text views only the third is shown,
     * confirm runs finishOrder and cancel only closes the dialog.
     */
    final void ShowDialog() {
        final Dialog dialog = new Dialog(this, R.style.text_dialog);
        dialog.setContentView(R.layout.pop_bind_mobile_phone_complete);
        LinearLayout mFrameLayout = (LinearLayout) dialog.findViewById(R.id.ll_pop);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView tvFirst = dialog.findViewById(R.id.tv_first);
        TextView tvSecond = dialog.findViewById(R.id.tv_second);
        TextView tvThird = dialog.findViewById(R.id.tv_third);
        tvFirst.setVisibility(View.GONE);
        tvSecond.setVisibility(View.GONE);
        tvThird.setVisibility(View.VISIBLE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishOrder();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        int screenWidth = CustomViewUtil.getScreenWidth(this);
        // The panel is 90% of the screen width, for example 1080 px gives 972 px, with a bottom
        // margin from computeDimension(150).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth * 9 / 10, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, CustomViewUtil.computeDimension(this, 150));
        mFrameLayout.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * 结束订单
     */
    final void finishOrder() {
        HttpUtils.getInstance();
        // Server-side cancel of the order: code 0 stops the service and closes the page, code -1
        // shows a failure toast and also closes it, any other code does nothing. Errors only show
        // the message as a toast and leave the page open.
        HttpUtils.toDeleteOrder(countResult, new Observer<CountResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast("Throwable:" + e.getMessage(), WaiteVideoActivity.this);

            }

            @Override
            public void onNext(CountResult countResult1) {
                if (countResult1.getCode() == 0) {
                    UiUtils.showToast("取消视频订单成功", WaiteVideoActivity.this);
                    stopService();
                    finish();
                } else if (countResult1.getCode() == -1) {
                    UiUtils.showToast("取消视频订单失败", WaiteVideoActivity.this);
                    finish();

                }
            }
        });

    }

    /**
     * 结束订单，不结束当前页面
     */
    final void finishOrderNoFinish() {

        HttpUtils.getInstance();
        // Same cancel call as finishOrder, but it never calls finish(), so the caller decides when
        // the page closes.
        HttpUtils.toDeleteOrder(countResult, new Observer<CountResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast("Throwable:" + e.getMessage(), WaiteVideoActivity.this);

            }

            @Override
            public void onNext(CountResult countResult1) {
                if (countResult1.getCode() == 0) {
                    UiUtils.showToast("取消视频订单成功", WaiteVideoActivity.this);
                    stopService();
                } else if (countResult1.getCode() == -1) {
                    UiUtils.showToast("取消视频订单失败", WaiteVideoActivity.this);

                }
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isFloatWindowOpAllowed(Context context) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            return checkOp(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24
        } else {
            if ((context.getApplicationInfo().flags & 1 << 27) == 1 << 27) {
                return true;
            } else {
                return false;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class.forName(manager.getClass().getName());
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int property = (Integer) method.invoke(manager, op,
                        Binder.getCallingUid(), context.getPackageName());
                Log.e("399", " property: " + property);
                if (AppOpsManager.MODE_ALLOWED == property) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            Log.e("399", "Below API 19 cannot invoke!");
            return false;
        }
    }


    /**
     * Order matters: the extras capture the current timer base and order string before finish(),
     * so the service can keep the same elapsed time after this page closes and the detail page
     * opens.
     */
    private void startFloatingService() {
        progressAlertDialog.show();
        long base = cTime.getBase();
        Intent intent = new Intent(WaiteVideoActivity.this, FloatingService.class);
        intent.putExtra("time", base);
        intent.putExtra("string", countResult);
        finish();
        UiUtils.openActivity(WaiteVideoActivity.this, VideoShopDetailActiviy.class, null);

        startService(intent);
        progressAlertDialog.dismiss();
    }


    /**
     * Stops the service only if UiUtils reports it running under service_class_name.
     */
    final void stopService() {
        if (UiUtils.isServiceWork(WaiteVideoActivity.this, service_class_name)) {
            UiUtils.stopService(WaiteVideoActivity.this, service_class_name);
        }

    }

    /***
     * 去向权限
     */
    public void askForPermission() {

        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            UiUtils.showLog("小米手机");
            requestPermission();
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            UiUtils.showLog("魅族手机");
            requestPermission();
        } else {//其他品牌手机
            UiUtils.showLog("其他手机");
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(WaiteVideoActivity.this)) {
                    //若没有权限，申请权限
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), 12); //Android 6.0申请悬浮窗权限
                } else {
                    //有悬浮窗权限开启服务
                    startFloatingService();

                }
            } else {
                startFloatingService();

            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (isFloatWindowOpAllowed(WaiteVideoActivity.this)) {
                startFloatingService();
            } else {
                UiUtils.showToast("开启悬浮窗失败", WaiteVideoActivity.this);
            }
        } else if (requestCode == 12) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    UiUtils.showToast("权限授予失败,无法开启悬浮窗", WaiteVideoActivity.this);
                } else {
                    startFloatingService();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here to pair with the registration made in initData.
        if (dialog_service != null) {
            dialog_service.dismiss();
        }
        if (dialog_service != null) {
            dialog_service.dismiss();
        }
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }


    @Override
    protected int returnRelayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        service_class_name = intent.getStringExtra("classname");
        stopService();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and sent to the floating-window flow instead of closing
        // the page; repeated key events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            askForPermission();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    Dialog selectDialog;

    /**
     * When app ops already allow the overlay the service starts at once; otherwise a prompt offers
     * to open the app settings page, and the result arrives in onActivityResult under request 11.
     */
    public void requestPermission() {
        if (isFloatWindowOpAllowed(WaiteVideoActivity.this)) {
            startFloatingService();
        } else {
            View view = LayoutInflater.from(WaiteVideoActivity.this).inflate(R.layout.pop_update_version_cancel, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.iv_left_back);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvTitle.setText("是否开启悬浮框权限");
            AlertDialog.Builder builder = new AlertDialog.Builder(WaiteVideoActivity.this);
            selectDialog = builder.create();
            selectDialog.show();
            Window window = selectDialog.getWindow();
            window.setContentView(view);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSetting();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDialog.dismiss();
                }
            });
        }
    }

    public void openSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 11);
    }


    /**
     * Lets other components close this page by sending the "finishwiateservice" action through the
     * local broadcast manager.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UiUtils.showLog("action:" + action);
            if (action.equals("finishwiateservice")) {
                finish();
            }
        }
    };

    public void regisgMyBroadCast() {
        //动态注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        //添加service开启的action
        intentFilter.addAction("finishwiateservice");

        //注册广播接收者
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

    }

}
