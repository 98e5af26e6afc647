/*
 * Collects static helpers used across the app's screens: running work on the main thread,
 * inflating views and reading resources through the application context, throttled custom toasts,
 * launching activities with various intent flags, transparent dialogs and bottom pop-ups, WebView
 * setup, regex input checks, delivery time-slot selection, a fly-to-cart animation, bitmap
 * processing, service and task queries, cart reconciliation and the logout sequence. Most helpers
 * read static fields of BaseApplication (main thread id, handler, application context) and rely on
 * those having been set. Besides the compiled integer pattern, the only shared mutable state is
 * the pair of timestamps that throttles showToast. alertBottomWheelOption and
 * getDefalutDistributionTime each build the same slot table from a start time; the first shows it
 * in a wheel pop-up, the second returns only the entry that wheel would show first.
 */
package com.selterel.seefood.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lvfq.pickerview.a.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.modle.Pickers;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.ui.beforelogin.LoginActivity;

import cn.jpush.android.api.JPushInterface;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Every member is static, so the fields below are shared by all callers in the process.
 */
public class UiUtils {
    /**
     * Compiled once and reused by isInteger: an optional leading plus or minus sign followed by
     * zero or more digits, so "", "-" and "+" also match, while "1.5" or " 12" do not.
     */
    static Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
    /**
     * Throttle timestamps for showToast: beforeTime is the moment of the current call and
     * afterTime the end of the previous accepted call; both start at 0, so the first toast is
     * never suppressed.
     */
    private static long beforeTime, afterTime;

    //post一个任务
    public static void postTask(Runnable task) {
        // Compares the calling thread's id with the main thread id stored by BaseApplication; off
        // that thread the task is queued on the shared handler and runs later, on it the task runs
        // synchronously before postTask returns.
        if (android.os.Process.myTid() != BaseApplication.mainTid) {
            getHandler().post(task);//post
        } else {
            //主线程中
            task.run();
        }
    }

    // 获取handler
    public static Handler getHandler() {
        // Returns the handler stored in BaseApplication; postTask uses it for work submitted from
        // other threads.
        return BaseApplication.handler;
    }

    public static Context getAppContext() {
        // Backs the resource, inflation and toast helpers below, so they can be used without an
        // activity reference.
        return BaseApplication.applicationContext;
    }

    //组建渲染
    public static View setInflateView(int resId) {
        // Inflating with no parent means the root element's layout_width and layout_height are not
        // applied until the caller adds the view to a container with its own parameters.
        return View.inflate(getAppContext(), resId, null);
    }

    //渲染布局并添加到父布局中
    public static View addItemView(ViewGroup parent, int layoutId) {
        // The view is inflated with a null root and then added, so the XML layout parameters of
        // the item's root are dropped and the parent's default layout parameters are used instead.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        parent.addView(itemView);
        return itemView;
    }

    //R文件-------------------------------------
    //获取资源文件中给定的字符串数组内容
    public static String[] getStringArr(int resId) {
        return getAppContext().getResources().getStringArray(resId);
    }

    public static String getString(int resId) {
        return getAppContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        // Uses the single-argument Resources.getColor, which resolves the color without a theme.
        return getAppContext().getResources().getColor(resId);
    }


    /**
     * ***************************************
     * log和Toast---------------------------------
     * ****************************************
     */

    public static void showTagLog(String inputTag, String outputLog) {
    }

    /**
     * These logging methods have empty bodies, so every call through them, including the ones made
     * elsewhere in this class, produces no output.
     */
    public static void showLog(String outputLog) {
    }

    public static void showLog(String inputTag, String outputLog) {
    }


    public static void showErrorLog(String outputLog) {
    }

    public static void showErrorLog(Throwable outputThrow) {
    }

    /**
     * Maps two network exception types to fixed messages; any other throwable goes to showErrorLog
     * and its own message is shown, and a null or empty message produces no toast because
     * showToast returns early on it.
     */
    public static void showErrorNetMessageToast(Throwable outputThrow, Context context) {
        if (outputThrow instanceof SocketTimeoutException) {
            showToast("连接超时", context);
        } else if (outputThrow instanceof ConnectException) {
            showToast("服务器连接失败", context);
        } else {
            showErrorLog(outputThrow.toString());
            showToast(outputThrow.getMessage(), context);
        }

    }

    public static void showHttpLog(String outputLog) {
    }

    public static void showCustomLog(String tag, String outputLog) {
    }

    //获取版本名称
    public static String getVersion() {
        // Any failure while looking up the package info, including NameNotFoundException, is
        // swallowed and yields an empty string rather than null.
        try {
            //获取packagemanger的实例
            PackageManager packageManager = getAppContext().getPackageManager();
            //get packageinfo
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception e) {
        }
        return "";
    }

    public static void showToast(String message, Context mainActivity) {
        // Null or empty messages and any message containing "failed to rename" are dropped before
        // the throttle timestamps are touched, so they never delay a later toast.
        if (TextUtils.isEmpty(message) || message.contains("failed to rename"))
            return;
        // 1.获得当前的时间的毫秒值
        beforeTime = System.currentTimeMillis();
        // Elapsed time since the previous accepted call; a negative value, from the wall clock
        // moving backwards, is treated as expired so a clock change cannot block toasts.
        long times = beforeTime - afterTime;

        // 一秒内只显示一次
        if (times >= 1000 || times < 0) {
            //创建inflater对象
            LayoutInflater inflater = LayoutInflater.from(mainActivity);
            //将布局资源文件解析成view
            View toastview = inflater.inflate(R.layout.item_toast_layout, null);
            //设置toast中文本内容
            TextView content = (TextView) toastview.findViewById(R.id.tv_message);
            // The visible text comes from this custom layout, because setView below replaces the
            // default view that makeText created.
            content.setText(message);
            //创建toast
            Toast toast = Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT);

            // Centers the toast; the zero offsets keep it exactly at the screen center.
            toast.setGravity(Gravity.CENTER, 0, 0);
            //设置toast显示的时长
            toast.setDuration(Toast.LENGTH_SHORT);
            //设置toast中显示的view
            toast.setView(toastview);
            toast.show();
        }
        // afterTime is updated on every accepted message, even suppressed ones, so the window
        // slides: calls at 0 ms, 600 ms and 1200 ms show only the first toast, since each gap is
        // 600 ms.
        afterTime = System.currentTimeMillis();
    }

    /**
     * The same toast, shown through the application's context.
     */
    public static void showToast(String message) {
        // Shares the static throttle timestamps with the two-argument overload, so toasts from
        // either path suppress each other within a second.
        showToast(message, getAppContext());
    }

    public static void hintShowToast(Context mContext, View toastview) {
        // Unlike showToast, no throttling or message filtering is applied, and the caller supplies
        // the complete view to display.
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置toast显示的时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置toast中显示的view
        toast.setView(toastview);
        toast.show();


    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    /**
     * **********************************
     * 获取屏幕宽的像素点和高的像素点------------------------------------------
     * ***********************************
     */

    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics through the given context's window service; the
        // value is in pixels and follows the current orientation.
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取系统内置的尺寸值，找不到时返回0
     */
    public static int getInternalDimensionSize(Resources res, String key) {
        // getIdentifier returns 0 when the framework has no dimension by that name, which is why
        // only a positive id is resolved; a key that does not exist yields 0 instead of a
        // Resources.NotFoundException.
        int resourceId = res.getIdentifier(key, "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    //跳转activity----------------------------------------------------------------------------------


    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        // No intent flags are added, so this relies on the context being an activity; from other
        // contexts the platform requires FLAG_ACTIVITY_NEW_TASK, as openActivityFLAG sets. A null
        // bundle starts the activity with no extras.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity mainActivity, Class<?> clazz, Bundle bundle, int code) {
        Intent intent = new Intent(mainActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with the given request code.
        mainActivity.startActivityForResult(intent, code);
    }

    public static void openActivityFLAG(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // NEW_TASK lets the launch happen from a service, receiver or application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openActivityClearTask(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // CLEAR_TASK together with NEW_TASK finishes every activity in the target task before the
        // new one starts, so back navigation cannot return to them; logOut uses this to land on
        // the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openActivity_TO_FRONT(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // If an instance of the activity already exists in the task it is moved to the front
        // instead of a new one being created, and the new extras then arrive through its
        // onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Adds no flags, so it behaves exactly like openActivity.
     */
    public static void openActivityFlag(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * *******************************
     * Dialog--------------------------
     * **************************
     */

    public static AlertDialog showBackTransparent(Context context, View view) {
        // With cancelable set to false the dialog is not closed by the back key or an outside
        // touch; the caller keeps the returned reference to dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        // show() runs before setContentView because showing an AlertDialog creates it and installs
        // its own layout; content set on the window earlier would be replaced by that layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        ColorDrawable dw = new ColorDrawable();
        dw.setColor(getColor(R.color.transparent));
        //清除FLAG_ALT_FOCUSABLE_IM，使对话框中的输入框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The transparent background removes the default dialog frame, so only the supplied view
        // is drawn.
        window.setBackgroundDrawable(dw);
        return dialog;
    }

    public static AlertDialog showBackTransparentFullScreenDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        // Forces the dialog window to match the screen in both directions; without this the window
        // keeps the platform's default dialog width and wraps its height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        ColorDrawable dw = new ColorDrawable();
        dw.setColor(getColor(R.color.transparent));
        //清除FLAG_ALT_FOCUSABLE_IM，使对话框中的输入框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(dw);
        return dialog;
    }

    //从底部弹出的PopupWindow
    public static PopupWindow showPopWindow(Activity activity, View view) {
        // Width in pixels of the default display, so the pop-up spans the screen horizontally.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(2131427497);
        popupWindow.setOutsideTouchable(false);
        // Overrides the focusable flag passed to the constructor; with focus and outside touches
        // disabled, the pop-up does not close on outside taps or the back key, so the caller must
        // dismiss the returned window.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return popupWindow;
    }

    /**
     * *********************************
     * 打开网页-----------------
     * *********************************
     */

    public static void openOutsideUrl(WebView webView, final ProgressBar progressbar, String url) {
        // JavaScript is enabled for the loaded page; the progress client below shows and hides the
        // bar as pages load.
        webView.getSettings().setJavaScriptEnabled(true);
        //监听进度加载
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden but keeps its space (INVISIBLE); a later load below 100
                // shows it again, so the same bar works across successive pages.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressbar.getVisibility()) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Color value 0 is fully transparent, letting whatever lies behind the WebView show
        // through until the page paints.
        webView.setBackgroundColor(0);
        // 防止html中出现竖向滚动轴
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Wide viewport together with overview mode fits pages that declare a wide viewport to the
        // WebView's width instead of opening them zoomed in.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    public static void openExtenUrl(Context context, String url) {
        // Hands the URL to whichever installed app handles ACTION_VIEW for it; if none does,
        // startActivity throws ActivityNotFoundException, which is not caught here. No NEW_TASK
        // flag is set, so the context needs to be an activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }


    /**************************************************************************
     *           判断 仅特定字符
     *************************************************************************/


    /**
     * 判断字符串是否为手机号
     *
     * @param input
     * @return
     */
    public static boolean isChinaPhoneLegal(String input) {
        // Accepts any string of exactly 11 ASCII digits, such as "00000000000"; the pattern is
        // compiled on every call, and a null input throws NullPointerException from matcher.
        String regex = "^\\d{11}$";
        return Pattern.compile(regex).matcher(input).matches();
    }

    /**
     * 判断字符串是否为6到11位的数字或者字母
     *
     * @param input
     * @return
     */
    public static boolean isSixAndZiMuNumberPassword(String input) {
        // Six to eleven ASCII letters or digits in any mix: "abc123" passes, while "abc12" (five
        // characters) and "abc_123" fail.
        String regex = "^[0-9A-Za-z]{6,11}$";
        return Pattern.compile(regex).matcher(input).matches();
    }

    /**
     * 判断是否是6位数字
     *
     * @param input
     * @return
     */
    public static boolean isSixNumberPassword(String input) {
        // Exactly six characters from 0-9; in Java regex \d means only ASCII digits unless the
        // Unicode character class flag is set.
        String regex = "^\\d{6}$";
        return Pattern.compile(regex).matcher(input).matches();
    }


    public static boolean isInteger(String input) {
        // Because the pattern allows zero digits, "" and a lone sign return true; only the form is
        // checked, so a digit string beyond int range still matches.
        return pattern.matcher(input).matches();
    }


    /**
     * 分转元，保留两位小数
     *
     * @param input
     * @return
     */
    public static String doubleFormat2(double input) {
        // Divides cents by 100 and formats with at least one integer digit and exactly two
        // decimals: 1234 gives "12.34", 5 gives "0.05", 100000 gives "1000.00" with no grouping;
        // the decimal separator follows the default locale.
        double d = input / 100;
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(d);
        return result;
    }

    /**
     * 动画添加购物车
     */

    public static void addCartAnimation(String replaceId, Object mMap, final PickMapGoodsInfoResult pickMapGoodsInfoResult, Marker marker,
                                        final ViewGroup mBuyAnimation, ImageView livness) {
        // The start point stays at 0,0 unless replaceId is "maptype", in which case the marker's
        // geographic position is projected to a point on the map view; replaceId must be non-null
        // since equals is called on it.
        int x = 0;
        int y = 0;
        if (replaceId.equals("maptype")) {
            // mMap is cast only on the "maptype" path; passing another kind of object with that id
            // throws ClassCastException.
            BaiduMap baiduMap = (BaiduMap) mMap;
            LatLng latLng = marker.getPosition();
            Point point = baiduMap.getProjection().toScreenLocation(latLng);
            x = point.x;
            y = point.y;
            showLog("mapClickPosition", "mapClickPosition:x:" + x + ",y:" + y);
        }

        final float[] position = new float[2];
        // 1、创建商品对象
        final ImageView goods = new ImageView(getAppContext());
        // The flying image copies the marker's icon bitmap, so marker is required even when
        // replaceId is not "maptype".
        Bitmap bmp = marker.getIcon().getBitmap();
        goods.setImageDrawable(new BitmapDrawable(bmp));
        // A fixed 100x100 pixel ImageView is added at the parent's origin; the animation moves it
        // only through translation, which is why every point below is made relative to the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        mBuyAnimation.addView(goods, params);
        // 父布局的位置
        int[] mParentLocation = new int[2];
        mBuyAnimation.getLocationInWindow(mParentLocation);


        // 2、获取起始终点位置

        int[] mStartLoc = {x, y};//起始点

        int[] mEndLocation = new int[2];
        livness.getLocationInWindow(mEndLocation);


        // 3、获取移动坐标
        float startX = (mStartLoc[0] - mParentLocation[0]);
        float startY = (mStartLoc[1] - mParentLocation[1]);
        float endX = mEndLocation[0] - mParentLocation[0] + livness.getWidth() / 5;
        float endY = mEndLocation[1] - mParentLocation[1];


        // 4、画一条抛物线
        Path path = new Path();
        path.moveTo(startX, startY);
        // With the control point level with the start, the curve's height is startY + t²·(endY −
        // startY), so the image travels mostly sideways at first and bends toward the target at
        // the end; from (100,800) to (900,200) the control point is (500,800).
        float controllPosX = (startX + endX) / 2;//控制点
        float controllPosY = startY;
        path.quadTo(controllPosX, controllPosY, endX, endY);


        // 5、关联属性动画和抛物线
        final PathMeasure pathMeasure = new PathMeasure(path, false);// 将Path 传递给PathMeasure


        // 创建属性动画及设置持续时间
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure//为当前动画设置一组浮点值。
                .getLength());
        // The whole flight takes 500 ms; the linear interpolator gives constant speed along the
        // curve because the animated value is arc length.
        valueAnimator.setDuration(500);// 为动画设置持续时长，该时间为从起始点到结束点的动画执行完整时间
        valueAnimator.setInterpolator(new LinearInterpolator());// 设置线性插值器


        // 6、关联事件监听器动画和值，手动控制移动位置
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 陆续产生这段运动路程中的小段距离坐标
                float distance = (float) animation.getAnimatedValue();
                // 获取单位路程下的坐标
                pathMeasure.getPosTan(distance, position, null);
                // Translation is set to the absolute path coordinates, which works because the
                // view starts at the parent's origin with no translation.
                goods.setTranslationX(position[0]);
                goods.setTranslationY(position[1]);
            }
        });


        // 7、开始动画，并作相应的移除
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            // Each call adds its own temporary image and removes it here, so repeated taps do not
            // accumulate views in mBuyAnimation.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 完成时候移除图片
                mBuyAnimation.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });


    }


    public static String getUUID(Context context) {
        // The id is created once and stored under the "uuid" preference key; later calls find the
        // stored value and return it unchanged, while an empty stored value marks the
        // not-yet-created case.
        String uuid = PrefUtils.getString("uuid", "", context);
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PrefUtils.putString("uuid", uuid, context);
        }
        showLog("getUUID : " + uuid);
        return uuid;
    }

    /**
     * 弹出底部的配送时间选择框
     */
    public static void alertBottomWheelOption(final LocalBroadcastManager localBroadcastManager, long startL, final Activity activity,
                                              final TextView textView, final TextView tv) {
        // tomorrowL is exactly 24 hours later (1000*60*60*12*2 = 86,400,000 ms, which still fits
        // in int before widening) and endL one hour later; endL, not startL, decides which slot
        // table is offered, so a start at 10:05 is judged by 11:05.
        long tomorrowL = startL + 1000 * 60 * 60 * 12 * 2;
        long endL = startL + 60 * 60 * 1000;
        String today = DateUtils.transferLongToDateYMD(startL);
        String todayMonthDay = DateUtils.transferLongM_d(startL);
        String mHour_minut = DateUtils.transferLongHour_Minute(startL);
        String weekNum = DateUtils.getWeek(startL);
        String mHour_minute_End = DateUtils.transferLongHour_Minute(endL);

        String tomorrow = DateUtils.transferLongToDateYMD(tomorrowL);
        String tomorrowMonthDay = DateUtils.transferLongM_d(tomorrowL);
        String tomorrowWeek = DateUtils.getWeek(tomorrowL);
        // Each Pickers entry's first argument is the time later used for its date and weekday
        // labels: startL for today's entries and tomorrowL for tomorrow's.
        final ArrayList<Pickers> todayPickList = new ArrayList<>();
        final ArrayList<Pickers> tomorrowPickList = new ArrayList<>();
        // Tomorrow always offers all thirteen hourly slots from 8:30 to 21:30, whatever the
        // current time.
        tomorrowPickList.add(new Pickers(tomorrowL, "8:30~9:30", tomorrow + "," + "8:30-09:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "9:30~10:30", tomorrow + "," + "9:30-10:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "10:30~11:30", tomorrow + "," + "10:30-11:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "11:30~12:30", tomorrow + "," + "11:30-12:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "12:30~13:30", tomorrow + "," + "12:30-13:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "13:30~14:30", tomorrow + "," + "13:30-14:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "14:30~15:30", tomorrow + "," + "14:30-15:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "15:30~16:30", tomorrow + "," + "15:30-16:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "16:30~17:30", tomorrow + "," + "16:30-17:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "17:30~18:30", tomorrow + "," + "17:30-18:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "18:30~19:30", tomorrow + "," + "18:30-19:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "19:30~20:30", tomorrow + "," + "19:30-20:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "20:30~21:30", tomorrow + "," + "20:30-21:30", tomorrowWeek));

        // Slot boundaries are parsed from today's date string plus a clock time by
        // DateUtils.dateToStamp, giving fourteen boundaries from 8:30 to 21:30.
        long time8o30 = DateUtils.dateToStamp(today + " 8:30");
        long time9o30 = DateUtils.dateToStamp(today + " 9:30");
        long time10o30 = DateUtils.dateToStamp(today + " 10:30");
        long time11o30 = DateUtils.dateToStamp(today + " 11:30");
        long time12o30 = DateUtils.dateToStamp(today + " 12:30");
        long time13o30 = DateUtils.dateToStamp(today + " 13:30");
        long time14o30 = DateUtils.dateToStamp(today + " 14:30");
        long time15o30 = DateUtils.dateToStamp(today + " 15:30");
        long time16o30 = DateUtils.dateToStamp(today + " 16:30");
        long time17o30 = DateUtils.dateToStamp(today + " 17:30");
        long time18o30 = DateUtils.dateToStamp(today + " 18:30");
        long time19o30 = DateUtils.dateToStamp(today + " 19:30");
        long time20o30 = DateUtils.dateToStamp(today + " 20:30");
        long time21o30 = DateUtils.dateToStamp(today + " 21:30");

        // The branch is chosen by the hourly window that contains endL; the list then starts with
        // an immediate-delivery entry spanning startL to endL, followed by every later full slot.
        // Example: start 10:05, end 11:05 falls between 10:30 and 11:30, so the wheel shows
        // immediate delivery then 11:30~12:30 through 20:30~21:30, eleven entries.
        if (DateUtils.belongCalendar(endL, time8o30, time9o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "9:30~10:30", today + "," + "9:30-10:30", weekNum));
            todayPickList.add(new Pickers(startL, "10:30~11:30", today + "," + "10:30-11:30", weekNum));
            todayPickList.add(new Pickers(startL, "11:30~12:30", today + "," + "11:30-12:30", weekNum));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time9o30, time10o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "10:30~11:30", today + "," + "10:30-11:30", weekNum));
            todayPickList.add(new Pickers(startL, "11:30~12:30", today + "," + "11:30-12:30", weekNum));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time10o30, time11o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "11:30~12:30", today + "," + "11:30-12:30", weekNum));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time11o30, time12o30)) {
            // In this window the immediate entry uses the three-argument Pickers constructor with
            // the fixed period 11:30-12:30 instead of the computed start-end range, and carries no
            // weekday.
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + "11:30-12:30"));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time12o30, time13o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time13o30, time14o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time14o30, time15o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time15o30, time16o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time16o30, time17o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time17o30, time18o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time18o30, time19o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time19o30, time20o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));
        } else if (DateUtils.belongCalendar(endL, time20o30, time21o30)) {
            // In the last window only immediate delivery remains for today.
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
        } else {
            // Outside 8:30 to 21:30 today offers a single entry whose time is empty; the confirm
            // handler detects the empty time, shows the entry's name as a toast and leaves the
            // pop-up open.
            todayPickList.add(new Pickers(startL, "该时间不提供配送", "", weekNum));
        }

        // The layout and view ids are literal resource integers; they must match the values
        // generated in this app's R class for these lookups to find the views.
        View contentView = LayoutInflater.from(activity).inflate(2130969086, null);
        final TextView tv_today = (TextView) contentView.findViewById(2131756793);
        final TextView tv_tomorrow = (TextView) contentView.findViewById(2131756795);
        RelativeLayout rl_confirm = (RelativeLayout) contentView.findViewById(2131756798);
        RelativeLayout rl_cancel = (RelativeLayout) contentView.findViewById(2131756797);
        RelativeLayout rl_today = (RelativeLayout) contentView.findViewById(2131756791);
        RelativeLayout rl_tomorrow = (RelativeLayout) contentView.findViewById(2131756794);
        final ImageView iv_right = (ImageView) contentView.findViewById(2131755276);
        final ImageView iv_left = (ImageView) contentView.findViewById(2131756792);
        final WheelView wv_option = (WheelView) contentView.findViewById(2131756796);
        wv_option.setVisibility(View.VISIBLE);
        tv_today.setText("今日 " + todayMonthDay);
        tv_tomorrow.setText("明日 " + tomorrowMonthDay);
        // The wheel opens on today's list at its first entry, so confirming without scrolling
        // picks immediate delivery whenever it is offered.
        wv_option.setCurrentItem(0);
        wv_option.setAdapter(new ArrayWheelAdapter(todayPickList));
        wv_option.setCyclic(false);
        wv_option.setTextSize(16.0F);
        // Today's label is highlighted with one color and a larger size; the confirm handler later
        // reads this text color to tell which day is selected, so the highlight color must stay
        // distinct from the unselected one.
        tv_today.setTextColor(getColor(2131624121));
        tv_today.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        tv_tomorrow.setTextColor(getColor(2131624016));
        tv_tomorrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Created focusable and as wide as the display, so it can take key events such as back.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 确定
        rl_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前选中的是今日
                if (tv_today.getCurrentTextColor() == getColor(2131624121)) {
                    // Today is recognised only by tv_today carrying the highlight color, which
                    // rl_today and rl_tomorrow swap; the wheel index is then looked up in the
                    // matching list.
                    int currentIndex = wv_option.getCurrentItem();
                    Pickers pickers = todayPickList.get(currentIndex);
                    long id = pickers.getId();
                    // Date and weekday labels come from the entry's stored time rather than the
                    // current clock.
                    String monthDay = DateUtils.transferLongM_d(id);
                    String week = DateUtils.getWeek(id);
                    if (TextUtils.isEmpty(pickers.getTime())) {
                        showToast(pickers.getName(), activity);
                        return;
                    }
                    String name = pickers.getName();
                    if (name.equals("立即送达")) {
                        // The estimate is the entry's time plus 3,600,000 ms (one hour); with
                        // startL at 10:05 it reads about 11:05.
                        String deliveryText = "立即配送，约" + DateUtils.transferLongHour_Minute(id + 3600000L) + "送达";
                        textView.setText(deliveryText);
                    } else {
                        // Scheduled slots show the entry's month-day and weekday followed by the
                        // slot name in brackets.
                        textView.setText(monthDay + " " + week + " (" + name + ")");
                    }
                    // The second text view receives the "date,period" string stored as the entry's
                    // time.
                    tv.setText(pickers.getTime());
                } else {
                    int currentIndex = wv_option.getCurrentItem();
                    Pickers pickers = tomorrowPickList.get(currentIndex);
                    long id = pickers.getId();
                    String monthDay = DateUtils.transferLongM_d(id);
                    String week = DateUtils.getWeek(id);
                    // Tomorrow's entries all have a non-empty time and no immediate-delivery
                    // entry, so this branch needs neither the empty check nor the special text.
                    textView.setText(monthDay + " " + week + " (" + pickers.getName() + ")");
                    tv.setText(pickers.getTime());
                }
                // Receivers registered through the same LocalBroadcastManager for
                // "action_distribution_fresh" learn that the delivery time changed; the broadcast
                // goes out before the pop-up closes.
                localBroadcastManager.sendBroadcast(new Intent("action_distribution_fresh"));
                popupWindow.dismiss();
            }
        });
        // 取消
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 切换到今日
        rl_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching resets the wheel to index 0, so an index left over from tomorrow's
                // thirteen entries cannot point past a shorter today list, which may hold just one
                // entry.
                wv_option.setAdapter(new ArrayWheelAdapter(todayPickList));
                iv_right.setVisibility(View.GONE);
                iv_left.setVisibility(View.VISIBLE);
                tv_today.setTextColor(getColor(2131624121));
                tv_today.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                tv_tomorrow.setTextColor(getColor(2131624016));
                tv_tomorrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                wv_option.setCurrentItem(0);
                wv_option.setAdapter(new ArrayWheelAdapter(todayPickList));
                wv_option.setCyclic(false);
                wv_option.setTextSize(16.0F);
            }
        });
        // 切换到明日
        rl_tomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_right.setVisibility(View.VISIBLE);
                iv_left.setVisibility(View.GONE);
                tv_today.setTextColor(getColor(2131624016));
                tv_today.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                tv_tomorrow.setTextColor(getColor(2131624121));
                tv_tomorrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                // The index is reset before the adapter swap; tomorrow's thirteen entries cover
                // any index today's list could leave.
                wv_option.setCurrentItem(0);
                wv_option.setAdapter(new ArrayWheelAdapter(tomorrowPickList));
                wv_option.setCyclic(false);
                wv_option.setTextSize(16.0F);
            }
        });
        // Tapping outside or pressing back closes the pop-up without setting any text or sending
        // the broadcast.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(2131427497);
        // An empty BitmapDrawable supplies the background that older platform versions need before
        // outside-touch dismissal works, while drawing nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds the same slot table as alertBottomWheelOption without any UI and returns the entry
     * the wheel would show first: immediate delivery from startL to startL plus one hour while
     * endL falls inside 8:30 to 21:30, otherwise tomorrow's 8:30 slot. Example: start 21:00 gives
     * end 22:00, outside every window, so the result is tomorrow's 8:30~9:30 entry with id
     * tomorrowL.
     */
    public static Pickers getDefalutDistributionTime(long startL) {

        long endL = startL + 60 * 60 * 1000;
        long tomorrowL = startL + 1000 * 60 * 60 * 12 * 2;
        String today = DateUtils.transferLongToDateYMD(startL);
        String mHour_minut = DateUtils.transferLongHour_Minute(startL);
        String weekNum = DateUtils.getWeek(startL);
        String mHour_minute_End = DateUtils.transferLongHour_Minute(endL);

        String tomorrow = DateUtils.transferLongToDateYMD(tomorrowL);
        String tomorrowWeek = DateUtils.getWeek(tomorrowL);
        List<Pickers> todayPickList = new ArrayList<>();
        List<Pickers> tomorrowPickList = new ArrayList<>();
        tomorrowPickList.add(new Pickers(tomorrowL, "8:30~9:30", tomorrow + "," + "8:30-09:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "9:30~10:30", tomorrow + "," + "9:30-10:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "10:30~11:30", tomorrow + "," + "10:30-11:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "11:30~12:30", tomorrow + "," + "11:30-12:30", tomorrowWeek));

        tomorrowPickList.add(new Pickers(tomorrowL, "12:30~13:30", tomorrow + "," + "12:30-13:30", tomorrowWeek));

        tomorrowPickList.add(new Pickers(tomorrowL, "13:30~14:30", tomorrow + "," + "13:30-14:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "14:30~15:30", tomorrow + "," + "14:30-15:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "15:30~16:30", tomorrow + "," + "15:30-16:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "16:30~17:30", tomorrow + "," + "16:30-17:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "17:30~18:30", tomorrow + "," + "17:30-18:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "18:30~19:30", tomorrow + "," + "18:30-19:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "19:30~20:30", tomorrow + "," + "19:30-20:30", tomorrowWeek));
        tomorrowPickList.add(new Pickers(tomorrowL, "20:30~21:30", tomorrow + "," + "20:30-21:30", tomorrowWeek));


        long time8o30 = DateUtils.dateToStamp(today + " 8:30");
        long time9o30 = DateUtils.dateToStamp(today + " 9:30");
        long time10o30 = DateUtils.dateToStamp(today + " 10:30");
        long time11o30 = DateUtils.dateToStamp(today + " 11:30");
        long time12o30 = DateUtils.dateToStamp(today + " 12:30");
        long time13o30 = DateUtils.dateToStamp(today + " 13:30");
        long time14o30= DateUtils.dateToStamp(today + " 14:30");
        long time15o30= DateUtils.dateToStamp(today + " 15:30");
        long time16o30= DateUtils.dateToStamp(today + " 16:30");
        long time17o30= DateUtils.dateToStamp(today + " 17:30");
        long time18o30= DateUtils.dateToStamp(today + " 18:30");
        long time19o30= DateUtils.dateToStamp(today + " 19:30");
        long time20o30= DateUtils.dateToStamp(today + " 20:30");
        long time21o30= DateUtils.dateToStamp(today + " 21:30");



        // Only the first entry of each branch reaches the caller; in the 11:30 to 12:30 window
        // this method uses the computed start-end range, unlike the picker.
        if (DateUtils.belongCalendar(endL, time8o30, time9o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));
            todayPickList.add(new Pickers(startL, "9:30~10:30", today + "," + "9:30-10:30", weekNum));
            todayPickList.add(new Pickers(startL, "10:30~11:30", today + "," + "10:30-11:30", weekNum));
            todayPickList.add(new Pickers(startL, "11:30~12:30", today + "," + "11:30-12:30", weekNum));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));


        } else if (DateUtils.belongCalendar(endL, time9o30, time10o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "10:30~11:30", today + "," + "10:30-11:30", weekNum));
            todayPickList.add(new Pickers(startL, "11:30~12:30", today + "," + "11:30-12:30", weekNum));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));


        } else if (DateUtils.belongCalendar(endL, time10o30, time11o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "11:30~12:30", today + "," + "11:30-12:30", weekNum));
            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time11o30, time12o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "12:30~13:30", today + "," + "12:30-13:30", weekNum));
            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time12o30, time13o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "13:30~14:30", today + "," + "13:30-14:30", weekNum));
            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time13o30, time14o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "14:30~15:30", today + "," + "14:30-15:30", weekNum));
            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time14o30, time15o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "15:30~16:30", today + "," + "15:30-16:30", weekNum));
            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time15o30, time16o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "16:30~17:30", today + "," + "16:30-17:30", weekNum));
            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time16o30, time17o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "17:30~18:30", today + "," + "17:30-18:30", weekNum));
            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time17o30, time18o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "18:30~19:30", today + "," + "18:30-19:30", weekNum));
            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time18o30, time19o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "19:30~20:30", today + "," + "19:30-20:30", weekNum));
            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time19o30, time20o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

            todayPickList.add(new Pickers(startL, "20:30~21:30", today + "," + "20:30-21:30", weekNum));

        } else if (DateUtils.belongCalendar(endL, time20o30, time21o30)) {
            todayPickList.add(new Pickers(startL, "立即送达", today + "," + mHour_minut + "-" + mHour_minute_End, weekNum));

        } else {
            // Outside delivery hours the default moves to tomorrow's first slot instead of an
            // entry with an empty time, so the caller always receives a slot with a time string.
            todayPickList.add(new Pickers(tomorrowL, "8:30~9:30", tomorrow + "," + "8:30-09:30", tomorrowWeek));
        }

        // Every branch adds at least one entry, so get(0) always has an element to return.
        return todayPickList.get(0);
    }


    /**
     * Flattens transparency by compositing every pixel over white and returns a new opaque
     * ARGB_8888 bitmap; the source is only read. A null source returns null.
     */
    public static Bitmap changeBitmapColor(Bitmap sourceBitmap) {
        if (sourceBitmap == null) {
            return null;
        }
        // 原始图片的宽高
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        // 用以对应bitmap每个像素点的色彩值int数组
        int[] mArrayColor = new int[bitmapWidth * bitmapHeight];

        int count = 0;// 用以扫描存储色彩值数组
        Bitmap resultBitmap = null;
        // 迭代获取图片中每个点的色彩值
        for (int i = 0; i < bitmapHeight; i++) {
            // Pixels are read row by row, so count equals i*width + j, the row-major order that
            // createBitmap expects for the color array.
            for (int j = 0; j < bitmapWidth; j++, count++) {
                // 重置图象的色彩值
                mArrayColor[count] = getMixtureWhite(sourceBitmap.getPixel(j, i));
            }
        }
        // The int-array form of createBitmap copies the colors into a new immutable bitmap of the
        // same size.
        resultBitmap = Bitmap.createBitmap(mArrayColor, bitmapWidth,
                bitmapHeight, Bitmap.Config.ARGB_8888);

        return resultBitmap;
    }

    private static int getMixtureWhite(int color) {
        // Each channel is blended separately and rebuilt with Color.rgb, which sets alpha to 255.
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.rgb(getSingleMixtureWhite(r, a),
                getSingleMixtureWhite(g, a), getSingleMixtureWhite(b, a));
    }

    private static int getSingleMixtureWhite(int colorSingle, int a) {
        // Blend with white: result = 255 − a + c·a/255 with integer division. Examples: a=0 gives
        // 255 (white), a=255 with c=100 gives 100, a=128 with c=0 gives 127. The cap keeps the
        // result at most 255.
        colorSingle = 255 - a + colorSingle * a / 255;
        return colorSingle > 255 ? 255 : colorSingle;
    }

    /**
     * Measures the view with no size constraint and returns its natural height or width; a null
     * view yields 0.
     */
    public static int getViewHeightOrWidth(View view, boolean isHeight) {

        int width = 0;
        int height = 0;
        if (view != null) {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int childHeight = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            if (isHeight) {
                // A raw 0 equals makeMeasureSpec(0, UNSPECIFIED), so both dimensions are measured
                // unconstrained whichever branch runs, and wrap_content views report the full size
                // their content asks for.
                view.measure(childWidthSpec, 0);
                height = view.getMeasuredHeight();
                return height;
            }

            view.measure(0, childHeight);
            width = view.getMeasuredWidth();
            return width;
        }
        return width;


    }

    public static void setEditHintFontSize(String hintText, EditText et) {
        SpannableString ss = new SpannableString(hintText);//定义hint的值
        // The hint size is 12 scaled by screen density; the span covers the whole hint text, and
        // text typed later keeps the EditText's own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));//一定要进行转换,否则属性会消失

    }

    /**
     * 判断指定的Activity是否在运行的任务栈中
     */
    public static boolean isExistMainActivity(Context context, Class<?> activity) {
        // resolveActivity returns null when no such activity is declared for this package, in
        // which case the method answers false without querying tasks.
        ComponentName cmpName = new Intent(context, activity).resolveActivity(context.getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the 10 most recent tasks are inspected and only each task's base activity is
            // compared, so the activity counts as present only when it is the root of one of them;
            // since API 21 the platform lists just the caller's own tasks here.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static void stopRunningService(Context context, String Service) {
        // The Boolean result is auto-unboxed; stopService is called only when a running service
        // with that class name was found, and it repeats the same scan.
        Boolean list = UiUtils.isServiceWork(context, Service);
        if (list) {
            UiUtils.stopService(context, Service);
        }

    }

    /**
     * @param servicename 查找的服务名称
     * @return true 查找到指定的服务，false 未查找到
     */
    public static boolean isServiceWork(Context mContext, String servicename) {
        // Matches the full class name of each running service, so "com.example.Foo" must be passed
        // rather than "Foo"; at most 40 entries are scanned, and a service beyond those is
        // reported as not running.
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext
                .getSystemService(mContext.ACTIVITY_SERVICE);
        //最多返回40条已经启动的Service
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(40);
        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {

                // toString on the class name string returns the same string; the match is an
                // exact, case-sensitive comparison.
                if (runningService.get(i).service.getClassName().toString()
                        .equals(servicename)) {
                    isWork = true;
                    return isWork;

                }
            }

            return isWork;
        }

        return isWork;
    }

    /**
     * 停止service服务
     *
     * @param mContext    activity上下文
     * @param stopService 需要停止的service名称
     * @return 是否执行了停止 Service的操作，注意：这里执行了停止操作不代表该服务真的停止了
     */
    public static boolean stopService(Context mContext, String stopService) {
        // Stops the first running service whose class name matches by building an explicit intent
        // from its ComponentName; returns true once stopService has been requested, and false when
        // no match is among the 40 entries listed.
        boolean isStop = false;
        ActivityManager myManager = (ActivityManager) mContext
                .getSystemService(mContext.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(40);
        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getClassName().toString()
                        .equals(stopService)) {
                    ComponentName mComponentName = runningService.get(i).service;
                    Intent mIntentService = new Intent();
                    mIntentService.setComponent(mComponentName);
                    mContext.stopService(mIntentService);
                    isStop = true;
                    return isStop;
                }
            }
            return isStop;
        }
        return isStop;
    }


    /**
     * 发送广播
     *
     * @param context
     * @param action
     */
    public static void sendBraodCast(Context context, String action) {
        // Delivered only to receivers registered with LocalBroadcastManager in this process; the
        // intent carries just the action and no extras.
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);//获取本地广播实例
        Intent intent = new Intent();
        intent.setAction(action);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 重新登录
     *
     * @param userInfoBean
     * @return
     */
    public static boolean reLogin(UserInfoBean userInfoBean, Context context) {
        // A null user opens the login screen and shows a toast, and the true result tells the
        // caller to stop its own work; any non-null bean, however empty, counts as logged in.
        if (userInfoBean == null) {
            UiUtils.openActivity(context, LoginActivity.class, null);
            UiUtils.showToast("请登录", context);
            return true;
        }
        return false;
    }

    /**
     * 网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context or no active network both give false; isAvailable reports whether
        // connectivity is possible, not whether a connection is established.
        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * 是否是wifi网络
     *
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {

        // True only when the active network reports TYPE_WIFI; with no active network the result
        // is false.
        NetworkInfo info = ((ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    public static String dateToStamp(String s) throws ParseException {
        String res;
        // Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns the epoch milliseconds
        // as a decimal string; input whose start does not match the pattern throws ParseException
        // to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    /*
*将时间戳转换为时间
*/
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //将字符串转换为时间戳
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Logs out in a fixed order: the EMClient session first, then BaseHelper, and only after both
     * succeed does the login screen start in a cleared task. A failure of the first logout shows
     * its message and ends the sequence, so the user stays on the current screen.
     */
    public static void logAuthOut(final Context from) {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {

                BaseHelper.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(from, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The same intent is both broadcast locally with the "user_offline" action
                        // and used to start LoginActivity in a cleared task, carrying the
                        // "author_re_login" extra.
                        intent.setAction("user_offline");
                        intent.putExtra("author_re_login", "author_re_login");
                        LocalBroadcastManager.getInstance(from).sendBroadcast(intent);
                        from.startActivity(intent);
                        showLog("环信正常退出");
                        showCustomLog("huanxin", "环信正常退出");
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        showCustomLog("huanxin", "环信异常退出" + message);
                    }
                });
                // The push alias is removed as soon as the first logout succeeds, without waiting
                // for BaseHelper's callback.
                JPushInterface.deleteAlias(from, 10);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                // The error message goes through the throttled toast; nothing else is undone or
                // retried.
                showToast(message.toString(), from);
            }
        });
    }

    /**
     * Same sequence as logAuthOut, but the local "user_offline" broadcast carries no extras and
     * the login screen is opened through openActivityClearTask before the given activity is
     * finished.
     */
    public static void logOut(final Activity from) {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {

                BaseHelper.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent();
                        intent.setAction("user_offline");
                        LocalBroadcastManager.getInstance(from).sendBroadcast(intent);
                        openActivityClearTask(from, LoginActivity.class, null);
                        from.finish();
                        showLog("环信正常退出");
                        showCustomLog("huanxin", "环信正常退出");
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        showCustomLog("huanxin", "环信异常退出" + message);
                    }
                });
                JPushInterface.deleteAlias(from, 10);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                showToast(message, from);
            }
        });
    }

    public static String getDeviceId(Context context) {

        // Reading the telephony id needs the READ_PHONE_STATE permission, without which
        // getDeviceId throws SecurityException; a null or empty id falls back to the UUID from
        // getUUID.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String deviceId = tm.getDeviceId();

        return TextUtils.isEmpty(deviceId) ? getUUID(context) : deviceId;
    }


    /**
     * *****************
     * 将json串解析成对象
     *
     * @param json  json串
     * @param clazz 解析成对应的类定义
     * @return object
     * *****************
     */

    public static Object JSONToObject(String json, Class clazz) {
        // A new Gson instance is built per call; the caller must cast the result, and malformed
        // JSON makes Gson throw JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * Reconciles the stored cart with fresh goods data: every cart entry whose barcode matches a
     * fresh item takes its count and flash-sale state, and fresh items with no matching cart entry
     * are deleted from the DAO by barcode. A null cart list deletes everything from the DAO. The
     * cart list is changed in place and returned as the same reference.
     */
    public static List<GoodsResult> updateShopCart(List<GoodsResult> shoppingCarts, List<GoodsResult> goodsResults, ShoppCartDao shoppCartDao) {
        //更新购物车
        if (shoppingCarts != null) {
            for (GoodsResult goodsResult : goodsResults) {
                boolean isNotInCart = true;
                String barcodeId = goodsResult.getBarcodeId();

                // A null barcode becomes "" so the equals below cannot throw; such items match
                // only cart entries whose barcode is also "", and are never deleted.
                if (TextUtils.isEmpty(barcodeId)) {
                    barcodeId = "";
                }
                int number = goodsResult.getNumber();

                String goodsResultJson = goodsResult.getGoodsResultJson();
                // The inner loop does not stop at the first match, so cart entries with duplicate
                // barcodes are all updated.
                for (GoodsResult goodsResult2 : shoppingCarts) {
                    //在购物车中
                    if (barcodeId.equals(goodsResult2.getBarcodeId())) {
                        //刷新
                        goodsResult2.setNumber(number);
                        if (!TextUtils.isEmpty(goodsResultJson)) {
                            // Flash-sale state comes from the item's embedded JSON rather than the
                            // item itself; the per-user limit is copied only when that JSON marks
                            // a flash sale, and an empty JSON clears the flag.
                            GoodsResult goodsResult1 = (GoodsResult) UiUtils.JSONToObject(goodsResultJson, GoodsResult.class);
                            boolean flashGoods = goodsResult1.isFlashGoods();
                            if (flashGoods) {//秒杀限购
                                goodsResult2.setUserLimit(goodsResult.getUserLimit());
                            }
                            goodsResult2.setFlashGoods(flashGoods);
                        } else {
                            goodsResult2.setFlashGoods(false);
                        }
                        isNotInCart = false;
                    }
                }

                //不再购物车中
                if (isNotInCart) {
                    //清除已失效的商品
                    if (!TextUtils.isEmpty(barcodeId)) {
                        // Deletion affects only the DAO; the returned list is not changed by it.
                        shoppCartDao.delete(barcodeId);
                    }
                }
            }
        } else {
            //清除购物车所有商品
            shoppCartDao.deleteAll();
        }
        return shoppingCarts;
    }

    public static boolean checkPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl))
            return false;
        return (playUrl.startsWith("http://")
                || playUrl.startsWith("https://")
                || playUrl.startsWith("rtmp://")
                || playUrl.startsWith("/"))
                && (playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                && (playUrl.contains(".flv")
                || playUrl.contains(".m3u8")
                || playUrl.toLowerCase().contains(".mp4"));
    }

    /**
     * 创建80x80的缩略图
     *
     * @param source         原始图片资源
     * @param isAutoRecycled 是否自动回收原始图片资源
     * @return
     */
    public static Bitmap createBitmapThumbnail(Bitmap source, boolean isAutoRecycled) {
        // Scales each axis independently to 80 pixels, so the aspect ratio is not kept: a 160x320
        // source gets factors 0.5 and 0.25. The true flag turns on filtering for a smoother
        // downscale.
        int w = source.getWidth();
        int h = source.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) 80 / w, (float) 80 / h);// 长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
        // After recycling, the caller must not draw or read the source bitmap again.
        if (isAutoRecycled) source.recycle();
        return resizeBmp;
    }

}
