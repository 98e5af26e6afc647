/*
 * Application subclass that starts the push, QR-scan, multidex, red-packet and Bugly crash/upgrade
 * SDKs when the process starts. It also holds process-wide statics: the app context, a main-thread
 * Handler, resources, the main thread id and the signed-in user. onCreate loads the stored user
 * from UserSqliteDao and registers a local broadcast receiver. That receiver keeps the static user
 * and the user content provider in step with login, logout and profile-update events. Other code
 * reads these statics directly, so they are only meaningful after onCreate has run.
 */
package com.selterel.seefood;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.easemob.redpacketsdk.RedPacket;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UserDataCommentUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.obtenia.player.rtmp.ApplicationConfig;

public class BaseApplication extends Application {
    public static Context applicationContext;
    /**
     * Assigned in onCreate; getInstance returns null before then.
     */
    static BaseApplication instance;
    private static final String TAG = "OnUILifecycleListener";
    public static Handler handler;
    public static Resources resources;
    public static Thread mainThread;
    public static int mainTid;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Signed-in user, null when logged out; loaded from the database at startup, then replaced or
     * cleared by the receiver.
     */
    public static  UserInfoBean user;
    public static UserSqliteDao userSqliteDao;
    ContentResolver contentResolver;
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String APP_CHANNEL = "DEBUG";
    public static  String currentUserNick = "";
    /**
     * Once a verification_failure broadcast sets this true, later ones skip the logout for as long
     * as it stays true.
     */
    public static  boolean isAuth = false;
    public static BaseApplication getInstance() {
        return instance;
    }
    /**
     * Every branch first reads the user Uri; an unmatched action skips all branches and only
     * reaches the log at the end.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Uri uri = UserDataCommentUtil.getAppUserUri();
            if ("user_online".equals(action)) {
                // user_online inserts a new provider row and makes the bean the cached user; a
                // missing extra leaves both unchanged.
                UserInfoBean  user =   (UserInfoBean) intent.getSerializableExtra("user");
                if (user!=null){
                    ContentValues values = UserDataCommentUtil.getUserContentValues(user);
                    contentResolver.insert(uri,values);
                    BaseApplication.user = user;
                }

                Log.i("MYTAG", "USER_ONLINE:");
            } else if ("user_offline".equals(action)) {
                // Logout wipes the table through the DAO rather than the ContentResolver.
                userSqliteDao.deleteAll();
                BaseApplication.user = null;
                Log.i("MYTAG", "USER_OFFLINE:");
            }else if ("update_user".equals(action)){
                UserInfoBean  user =   (UserInfoBean) intent.getSerializableExtra("user");
                if (user!=null){
                    ContentValues values = UserDataCommentUtil.getUserContentValues(user);
                    // A null selection updates every row at the Uri; the static user is not
                    // replaced here.
                    contentResolver.update(uri,values,null,null);
                }
                Log.i("MYTAG", "UPDATE_USER:");
            }else if ("verification_failure".equals(action)){
                if (!isAuth) {
                    UiUtils.logAuthOut(instance);
                    isAuth = true;
                }

            }
            try {
                Log.i("resolution", "1920, 1080");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only broadcasts sent in-process through the same LocalBroadcastManager reach the receiver.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_online");
        filter.addAction("user_offline");
        filter.addAction("update_user");
        filter.addAction("verification_failure");
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        ZXingLibrary.initDisplayOpinion(this);
        MultiDex.install(this);
        super.onCreate();
        ApplicationConfig.init();
        // localBroadcastManager and contentResolver must be set before registerBroadcast, since
        // registration and the receiver's insert and update use them.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        contentResolver = getContentResolver();
        applicationContext = this;
        instance = this;
        handler = new Handler();
        resources = getResources();
        mainThread = Thread.currentThread();
        mainTid = android.os.Process.myTid();
        BaseHelper.getInstance().init(applicationContext);
        RedPacket.getInstance().initContext(applicationContext);
        RedPacket.getInstance().setDebugMode(true);
        registerBroadcast();
        userSqliteDao = UserSqliteDao.getInstance(applicationContext);
        user = userSqliteDao.getUser();
        if (user!=null){
            Log.d("MYTAG","BaseApplication:"+user.toString());
        }else {
            Log.d("MYTAG","BaseApplication:"+"user=null");
        }
        // Upgrade options are assigned before Bugly.init below; initDelay is in milliseconds, so 1
        // * 1000 is one second.
        Beta.autoInit = false;
        // 设置是否自动检查版本更新
        Beta.autoCheckUpgrade = false;
        // 设置初始化延迟时间
        Beta.initDelay = 1 * 1000;
        // 设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.one_logo;
        //设置状态栏小图标，smallIconId为项目中的图片资源id;
        Beta.smallIconId = R.mipmap.one_logo;
        //设置sd卡的Download为更新资源保存目录;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Bugly.init(getApplicationContext(), APP_ID, true);
    }
}
