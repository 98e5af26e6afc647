/*
 * Plays the video of a store or goods item, passed in the launching intent, in a landscape screen
 * built on the YdlPlayer library. onCreate creates the player config and registers a call-state
 * listener, then setContentView wires the views and creates the player, and finally startPlayRtmp
 * checks the URL and starts playback. The player calls back onPlayEvent and onNetStatus, which
 * drive the loading animation, the seek bar, the time labels and an in-memory event log. The flags
 * mVideoPlay, mVideoPause, mStartSeek and mTrackingTouchTS are shared by the buttons, the seek
 * bar, the player callbacks and the lifecycle methods.
 */
package com.selterel.seefood.ui.beforelogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.JumpActivityType;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.obtenia.player.YdlPlayer;
import com.obtenia.player.YdlPlayerConfig;
import com.obtenia.player.rtmp.ILivePlayListener;
import com.obtenia.player.view.YdlPlayerView;

import java.text.SimpleDateFormat;

public class VideoPlayerActivity extends Activity implements View.OnClickListener, ILivePlayListener {
    /**
     * The seek bar, play button and log view below are package-private or public, while most other
     * views are private; all are assigned in setContentView.
     */
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();                        // log tag
    YdlPlayerView mYdlPlayerView;                                   // 声明ydlPlayerView对象
    private YdlPlayerConfig mPlayConfig;                            // set player config
    private LinearLayout mRootView;                                 // root view
    private ImageView mLoadingView;                                 // loading view
    Button mBtnPlay;                                                // play button
    private Button mBtnStop;                                        // stop button
    Button mBtnHWDecode;                                            // hardware decode
    private Button mBtnLog;                                         // log button
    private Button mBtnRenderMode;                                  // render mode
    private Button mBtnRenderRotation;                              // render rotation
    SeekBar mSeekBar;                                               // seek bar
    private TextView mTextDuration;                                 // duration text
    TextView mTextStart;                                            // begin text
    public TextView mLogViewEvent;                                    // log text view
    private LinearLayout mLayoutCacheStrategy;
    private Button mRatioSmooth;
    private Button mRatioFast;
    private Button mRatioAuto;
    private ScrollView mScrollView;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    boolean mVideoPlay;
    /**
     * Created in setContentView and set to null in onDestroy, so the call-state listener and the
     * lifecycle methods null-check it before use.
     */
    YdlPlayer mYdlPlayer = null;                              // 播放器实例
    boolean mHWDecode = false;                                      // 是否硬件解码
    private int mCacheStrategy = 0;                                 // 缓存策略
    /**
     * Holds timestamped event lines; appendEventLog trims it from the front once it passes
     * mLogMsgLenLimit characters.
     */
    protected StringBuffer mLogMsg = new StringBuffer("");          // 日志内容
    private final int mLogMsgLenLimit = 3000;                       // 日志长度
    /**
     * Time of the last seek-bar release or accepted progress update; onPlayEvent ignores progress
     * events within 500 ms of it.
     */
    long mTrackingTouchTS = 0;
    boolean mStartSeek = false;
    boolean mVideoPause = false;
    /**
     * Set only by checkPlayUrl to 2, 3 or 4, from the file extension in the URL; it starts at 3
     * and keeps its old value when a URL is rejected.
     */
    int mPlayType = 3;                                              // 播放连接类型
    private static final int CACHE_STRATEGY_FAST = 1;           // 极速
    private static final int CACHE_STRATEGY_SMOOTH = 2;         // 流畅
    private static final int CACHE_STRATEGY_AUTO = 3;           // 自动
    private static final float CACHE_TIME_FAST = 1.0f;          // 极速缓存策略
    private static final float CACHE_TIME_SMOOTH = 5.0f;        // 流畅缓存策略
    private long mStartPlayTS = 0;
    private String VideoURL = "";
    /**
     * Inverted relative to the button: true while the play button is hidden, meaning the next tap
     * on the root view should show it.
     */
    boolean isPlayBottonVisible = true;
    private StoreInfoResult storeInfoResult;
    private GoodsResult goodsResult;
    /**
     * Intent extra keys read in setContentView; if both are present, the goods entry wins because
     * it is applied second.
     */
    public static String STOREINFO = "StoreInfo";
    public static String GOODSRESULT = "GoodsResult";

    private JumpActivityType jumpActivityType;
    /**
     * 判断播放地址类型
     *
     * @param playUrl 播放地址
     * @return true 合法播放地址，false 非法播放地址
     */
    private boolean checkPlayUrl(final String playUrl) {
        boolean isRtmpUrl = false;
        if (!TextUtils.isEmpty(playUrl)
                && (playUrl.startsWith("http://") || playUrl.startsWith("https://")
                || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))
                && (playUrl.startsWith("http://") || playUrl.startsWith("https://"))) {
            if (playUrl.contains(".flv")) {
                mPlayType = 2;
            } else if (playUrl.contains(".m3u8")) {
                mPlayType = 3;
            } else if (playUrl.toLowerCase().contains(".mp4")) {
                mPlayType = 4;
            } else {
                return isRtmpUrl;
            }
            isRtmpUrl = true;
        }
        return isRtmpUrl;
    }

    /**
     * 关闭当前手机端 Activity
     */
    final void finishActivity() {
        // AdvertisementActivity opens MainActivity before closing, so leaving lands on the main
        // screen. With no jump type or any other type it just closes.
        if (jumpActivityType != null) {
            if (jumpActivityType.equals(JumpActivityType.AdvertisementActivity)) {
                UiUtils.openActivity(this, MainActivity.class, null);
                VideoPlayerActivity.this.finish();
            } else {
                VideoPlayerActivity.this.finish();
            }
        } else {
            VideoPlayerActivity.this.finish();
        }
    }

    /**
     * 滚动视频日志内容
     *
     * @param scroll ScrollView滚动组件
     * @param inner  TextView组件
     */
    public static void scroll2Bottom(final ScrollView scroll, final View inner) {
        // Scrolls so that the bottom of inner lines up with the bottom of scroll. For example, an
        // inner height of 800 and a scroll height of 300 give an offset of 500, while an inner
        // height of 200 gives -100, which is clamped to 0 so content shorter than the viewport
        // stays at the top.
        if (scroll == null || inner == null) {
            return;
        }
        int offset = inner.getMeasuredHeight() - scroll.getMeasuredHeight();
        if (offset < 0) {
            offset = 0;
        }
        scroll.scrollTo(0, offset);
    }

    /**
     * 启动视频加载动画
     */
    private void startLoadingAnimation() {
        // Assumes the loading image's drawable is an AnimationDrawable; the cast fails for any
        // other drawable type.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mLoadingView.getDrawable()).start();
        }
    }

    /**
     * 开始播放，播放视频之前请确保联网状态 和 视频源可用
     */
    final boolean startPlayRtmp() {
        // Needs mYdlPlayer, mYdlPlayerView, mBtnPlay and mLogViewEvent, which setContentView
        // assigns, so it must not run before that. A false result means the URL was rejected or
        // the player refused to start, and in either case the play icon is left or restored.
        boolean isStart = false;
        //如果没有播放链接，直接返回
        if (!checkPlayUrl(VideoURL)) {
            return isStart;
        }

        //清除日志
        clearLog();

        // The SDK version is written into the freshly cleared log only when the library reports at
        // least four version parts.
        int[] versions = YdlPlayer.getSDKVersion();
        if (versions != null && versions.length >= 4) {
            mLogMsg.append(String.format("rtmp sdk version:%d.%d.%d.%d ", versions[0], versions[1], versions[2],
                    versions[3]));
            mLogViewEvent.setText(mLogMsg);
        }

        mBtnPlay.setBackgroundResource(R.drawable.pause);

        // Every setting, including hardware decode, rotation, render mode and cache config, is
        // reapplied on each start. This is why the hardware-decode toggle restarts playback for
        // its change to take effect.
        mYdlPlayer.setPlayerView(mYdlPlayerView);
        mYdlPlayer.setPlayListener(this);
        mYdlPlayer.enableHardwareDecode(mHWDecode);
        mYdlPlayer.setRenderRotation(mCurrentRenderRotation);
        mYdlPlayer.setRenderMode(mCurrentRenderMode);
        mYdlPlayer.setConfig(mPlayConfig);
        int result = mYdlPlayer.startPlay(VideoURL, mPlayType);
        // A non-zero return from startPlay is treated as failure: the icon goes back to play and
        // no loading animation or start time is recorded.
        if (result != 0) {
            mBtnPlay.setBackgroundResource(R.drawable.play_btn);
            return isStart;
        }

        appendEventLog(0, "点击播放按钮！播放类型：" + mPlayType);
        startLoadingAnimation();
        mStartPlayTS = System.currentTimeMillis();
        isStart = true;
        return isStart;
    }

    /**
     * 停止视频加载动画
     */
    private void stopLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            ((AnimationDrawable) mLoadingView.getDrawable()).stop();
        }
    }

    /**
     * 停止视频，释放视频资源
     */
    final void stopPlayRtmp() {
        // The listener is detached before stopPlay, so later player events no longer reach
        // onPlayEvent and cannot restart the loading animation or touch the UI.
        mBtnPlay.setBackgroundResource(R.drawable.play_btn);
        stopLoadingAnimation();
        if (mYdlPlayer != null) {
            mYdlPlayer.setPlayListener(null);
            mYdlPlayer.stopPlay(true);
        }
    }

    /**
     * 停止视频播放，重置视频参数
     */
    private void stopVideo() {
        // Resets playback flags and the progress UI and shows the play button; it does not stop
        // the player itself, since onStop pauses it separately.
        mVideoPlay = false;
        mVideoPause = false;
        mBtnPlay.setVisibility(View.VISIBLE);
        if (mTextStart != null) {
            mTextStart.setText("00:00");
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
    }

    /**
     * 追加视频事件日志
     *
     * @param event 播放事件id
     * @param desc  事件描述
     */
    protected void appendEventLog(int event, String desc) {
        // The event id goes only to logcat; the buffer line keeps just the time and the
        // description. The view is not refreshed here, so callers must set mLogViewEvent's text
        // themselves.
        String logMsg = "receive event: " + event + ", " + desc;
        Log.d(TAG, logMsg);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
        String time = formatter.format(System.currentTimeMillis());
        // Each pass deletes either a single leading newline (idx 0 becomes 1) or the text before
        // the next newline, so whole entries are dropped oldest first. Trimming happens before the
        // append, so the buffer may end up past the limit by one entry.
        while (mLogMsg.length() > mLogMsgLenLimit) {
            int idx = mLogMsg.indexOf("\n");
            if (idx == 0) {
                idx = 1;
            }
            mLogMsg = mLogMsg.delete(0, idx);

        }
        mLogMsg = mLogMsg.append("\n[" + time + "]" + desc);
    }

    /**
     * 清除视频日志内容
     */
    protected void clearLog() {
        mLogMsg.setLength(0);
        mLogViewEvent.setText("");
    }

    /**
     * 获取播放状态信息
     *
     * @param params 状态数据
     * @return 返回转换后的状态数据
     */
    protected String getNetStatusString(Bundle params) {
        // Builds four rows of left-padded columns, with three per row and two on the last. Missing
        // int keys read as 0 and missing string keys print as "null", so the output stays
        // well-formed, for example "CPU:null      ".
        String str = String.format("%-14s %-14s %-12s\n%-14s %-14s %-12s\n%-14s %-14s %-12s\n%-14s %-12s",
                "CPU:" + params.getString("CPU_USAGE"),
                "RES:" + params.getInt("VIDEO_WIDTH") + "*" + params.getInt("VIDEO_HEIGHT"),
                "SPD:" + params.getInt("NET_SPEED") + "Kbps",
                "JIT:" + params.getInt("NET_JITTER"),
                "FPS:" + params.getInt("VIDEO_FPS"),
                "ARA:" + params.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + params.getInt("CODEC_CACHE") + "|" + params.getInt("CACHE_SIZE"),
                "DRP:" + params.getInt("CODEC_DROP_CNT") + "|" + params.getInt("DROP_SIZE"),
                "VRA:" + params.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + params.getString("SERVER_IP"),
                "AVRA:" + params.getInt("SET_VIDEO_BITRATE")

        );

        return str;
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // Any click routed here hides the cache-strategy panel; this is the listener attached to
        // the player view's root view in setContentView.
        mLayoutCacheStrategy.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化变量
        mCurrentRenderMode = 0;
        // The render settings and mPlayConfig must exist before setContentView, because
        // setContentView ends with setCacheStrategy, which writes into mPlayConfig.
        mCurrentRenderRotation = 0;
        // 初始化播放器配置
        mPlayConfig = new YdlPlayerConfig();
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The listener field is already initialized when onCreate runs, since instance field
        // initializers run at construction; it is unregistered in onDestroy.
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        setContentView();
        jumpActivityType = (JumpActivityType) getIntent().getSerializableExtra("JumpActivityType");

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        // Autoplay on open: mVideoPlay reflects whether the URL was accepted and the player
        // started.
        mVideoPlay = startPlayRtmp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops call-state callbacks first, then releases the player and its view, and nulls them
        // so any later null-checked access becomes a no-op.
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        if (mYdlPlayer != null) {
            mYdlPlayer.stopPlay(true);
            mYdlPlayer = null;
        }

        if (mYdlPlayerView != null) {
            mYdlPlayerView.onDestroy();
            mYdlPlayerView = null;
        }
        mPlayConfig = null;
        Log.d(TAG, "vrender onDestroy");
    }

    /**
     * Only the first back event of a press is handled (repeat count 0), so holding the key does
     * not call finishActivity repeatedly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNetStatus(Bundle status) {
        // Only the logcat line is produced; the formatted status string from getNetStatusString is
        // not shown anywhere.
        getNetStatusString(status);
        String log = "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps";
        Log.d(TAG, log);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVideo();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

        // Player event codes are compared as raw numbers. 2004 and 2007 toggle the loading
        // animation, 2005 carries progress, and -2301 or 2006 end playback.
        if (event == 2004) {
            stopLoadingAnimation();
        }
        if (event == 2005) {
            // While the user drags the seek bar, progress updates are dropped so the thumb does
            // not jump under the finger.
            if (mStartSeek) return;
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");

            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现的跳动，需要规避
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            // Stamping the time here also throttles progress updates to at most one per 500 ms,
            // not only those right after a seek.
            mTrackingTouchTS = curTS;

            if (mSeekBar != null) {
                mSeekBar.setProgress(progress);
            }

            if (mTextStart != null) {
                // Progress and duration are shown as minutes:seconds, so they are treated as whole
                // seconds. For example, progress 125 shows "02:05".
                mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            if (mTextDuration != null) {
                mTextDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            }

            if (mSeekBar != null) {
                mSeekBar.setMax(duration);
            }
            return;
        } else if (event == -2301 || event == 2006) {
            // Ending events stop the player and reset the flags and progress UI, but unlike
            // stopVideo they leave the play button's visibility alone.
            stopPlayRtmp();
            mVideoPlay = false;
            mVideoPause = false;
            if (mTextStart != null) {
                mTextStart.setText("00:00");
            }

            if (mSeekBar != null) {
                mSeekBar.setProgress(0);
            }
        } else if (event == 2007) {
            startLoadingAnimation();
        }
        // Every event except progress (2005 returns early) is logged. The on-screen log is
        // refreshed only when the scroll view is visible, and setContentView hides it initially.
        appendEventLog(event, param.getString("EVT_DESCRIPTION"));
        if (mScrollView.getVisibility() == View.VISIBLE) {
            mLogViewEvent.setText(mLogMsg);
            scroll2Bottom(mScrollView, mLogViewEvent);
        }

        if (event >= 0 && event == 2004) {
            stopLoadingAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the player only when playback was started and the user had not paused it with
        // the play button; the view is resumed regardless.
        if (mVideoPlay && !mVideoPause && (mPlayType == 2 || mPlayType == 3 || mPlayType == 4)) {
            if (mYdlPlayer != null) {
                mYdlPlayer.resume();
            }
        }

        if (mYdlPlayerView != null) {
            mYdlPlayerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing here pairs with the resume in onResume; the play-type check matches the one used
        // by the play button's pause branch.
        if (mPlayType == 2 || mPlayType == 3 || mPlayType == 4) {
            if (mYdlPlayer != null) {
                mYdlPlayer.pause();
            }
        }

        if (mYdlPlayerView != null) {
            mYdlPlayerView.onPause();
        }
    }

    /**
     * 设置视频缓存策略
     *
     * @param strategy 1：极速；2：流畅；3：自动
     */
    public void setCacheStrategy(int strategy) {
        // Repeating the current strategy does nothing. mCacheStrategy starts at 0, so the first
        // call always applies. An unknown value is stored but changes no config. The player must
        // already exist, because each case pushes the config to mYdlPlayer.
        if (mCacheStrategy != strategy) {
            mCacheStrategy = strategy;
            switch (mCacheStrategy) {
                case CACHE_STRATEGY_FAST:
                    //极速
                    mPlayConfig.setAutoAdjustCacheTime(true);
                    mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_FAST);
                    mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST);
                    mYdlPlayer.setConfig(mPlayConfig);
                    break;
                case CACHE_STRATEGY_SMOOTH:
                    // 流畅
                    mPlayConfig.setAutoAdjustCacheTime(false);
                    mPlayConfig.setCacheTime(CACHE_TIME_SMOOTH);
                    mYdlPlayer.setConfig(mPlayConfig);
                    break;
                case CACHE_STRATEGY_AUTO:
                    //自动
                    mPlayConfig.setAutoAdjustCacheTime(true);
                    mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
                    mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST);
                    mYdlPlayer.setConfig(mPlayConfig);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mutes the player while a call rings or is active and unmutes it when the line returns to
     * idle; the null checks cover callbacks arriving before the player exists.
     */
    final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //无电话时启动音频
                    if (mYdlPlayer != null) {
                        mYdlPlayer.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //来电话时静音
                    if (mYdlPlayer != null) {
                        mYdlPlayer.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //通话时静音
                    if (mYdlPlayer != null) {
                        mYdlPlayer.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setContentView() {
        // Reads the store or goods extras before creating the player, so VideoURL is set by the
        // time onCreate calls startPlayRtmp.
        super.setContentView(R.layout.activity_rtmpplay);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        mLogViewEvent = (TextView) findViewById(R.id.logViewEvt);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView iv_img = (ImageView) findViewById(R.id.iv_img);
        //查询门店信息
        storeInfoResult = (StoreInfoResult) getIntent().getSerializableExtra(STOREINFO);
        goodsResult = (GoodsResult) getIntent().getSerializableExtra(GOODSRESULT);
        if (storeInfoResult != null) {
            VideoURL = storeInfoResult.getVideoUrl();
            tv_title.setText(storeInfoResult.getStoreName());
            ImageLoaderUtils.loadImage(this, storeInfoResult.getStoreImage(), iv_img);
        }

        if (goodsResult != null) {
            VideoURL = goodsResult.getVideoUrl();
            tv_title.setText(goodsResult.getGoodsName());
            ImageLoaderUtils.loadImage(this, goodsResult.getVideoImage(), iv_img);
        }

        mRootView = (LinearLayout) findViewById(R.id.root);
        // The player is created only once even if this method runs again, so its listener and
        // settings can be reapplied without a new instance.
        if (mYdlPlayer == null) {
            mYdlPlayer = new YdlPlayer(this);
        }
        mYdlPlayerView = (YdlPlayerView) findViewById(R.id.video_view);
        // 便于调试可以打开日志类容
        mYdlPlayerView.disableLog(true);
        mLoadingView = (ImageView) findViewById(R.id.loadingImageView);
        mVideoPlay = false;
        mLogViewEvent.setMovementMethod(new ScrollingMovementMethod());
        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        // The log panel starts hidden, so onPlayEvent keeps filling the buffer without redrawing
        // it.
        mScrollView.setVisibility(View.GONE);
        mBtnPlay = (Button) findViewById(R.id.btn_play);
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sender) {
                // The do-while(false) lets break jump to the end. Types 2 to 4 toggle pause and
                // resume and keep mVideoPlay true; other types stop, and a failed start leaves
                // mVideoPlay false.
                do {
                    if (mVideoPlay) {
                        if (mPlayType == 2 || mPlayType == 3 || mPlayType == 4) {
                            if (mVideoPause) {
                                mYdlPlayer.resume();
                                mBtnPlay.setBackgroundResource(R.drawable.pause);
                            } else {
                                mYdlPlayer.pause();
                                mBtnPlay.setBackgroundResource(R.drawable.play_btn);
                            }
                            // used for pause/resume logic
                            mVideoPause = !mVideoPause;
                            break;
                        }

                        stopPlayRtmp();
                        mVideoPlay = !mVideoPlay;
                    } else {
                        boolean isStart = startPlayRtmp();
                        if (!isStart) {
                            break;
                        }
                        mVideoPlay = !mVideoPlay;
                    }
                } while (false);
            }
        });
        // The play button starts hidden and is revealed by tapping the root view.
        mBtnPlay.setVisibility(View.GONE);
        mBtnStop = (Button) findViewById(R.id.btn_stop);
        mBtnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sender) {
                do {
                    // Stops playback and resets the flags and progress UI in the same way as the
                    // ending-event branch of onPlayEvent.
                    stopPlayRtmp();
                    mVideoPlay = false;
                    mVideoPause = false;
                    if (mTextStart != null) {
                        mTextStart.setText("00:00");
                    }
                    if (mSeekBar != null) {
                        mSeekBar.setProgress(0);
                    }
                } while (false);
            }
        });
        mBtnRenderRotation = (Button) findViewById(R.id.render_rotation);
        mBtnHWDecode = (Button) findViewById(R.id.btn_hw_decode);
        // Background alpha 255 marks hardware decode as on and 100 as off.
        mBtnHWDecode.getBackground().setAlpha((mHWDecode ? 255 : 100));
        mBtnHWDecode.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                mHWDecode = !mHWDecode;
                mBtnHWDecode.getBackground().setAlpha(mHWDecode ? 255 : 100);
                if (mHWDecode) {
                    Toast.makeText(getApplicationContext(), "已开启硬件解码加速，切换会重启播放流程!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "已关闭硬件解码加速，切换会重启播放流程!", Toast.LENGTH_SHORT).show();
                }

                // A running stream is restarted so that startPlayRtmp applies the new decode
                // setting. The paused flag is cleared because the restart plays from the
                // beginning.
                if (mVideoPlay) {
                    stopPlayRtmp();
                    startPlayRtmp();
                    if (mVideoPause) {
                        if (mYdlPlayerView != null) {
                            mYdlPlayerView.onResume();
                        }
                        mVideoPause = false;
                    }
                }
            }
        });
        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic setProgress calls from onPlayEvent, keeping the
                // start label in step with the thumb either way.
                mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }  //当拖动条的滑块位置发生改变时触发该方法

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }  //当拖动条开始拖动的时候触发该方法

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mYdlPlayer != null) {
                    // Seeks to the released position, then stamps mTrackingTouchTS so progress
                    // events within the next 500 ms cannot pull the thumb back.
                    mYdlPlayer.seek(seekBar.getProgress());
                }
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            } //当拖动条停止拖动的时候触发该方法
        });
        mTextDuration = (TextView) findViewById(R.id.textDuration);
        mTextDuration.setTextColor(Color.rgb(0xff, 0xff, 0xff));
        mTextStart = (TextView) findViewById(R.id.textStart);
        mTextStart.setTextColor(Color.rgb(0xff, 0xff, 0xff));
        mLayoutCacheStrategy = (LinearLayout) findViewById(R.id.layout_cache_strategy);
        // Runs after the player is created above, because setCacheStrategy calls
        // mYdlPlayer.setConfig.
        setCacheStrategy(CACHE_STRATEGY_AUTO);

        findViewById(2131755479);

        mYdlPlayerView.getRootView().setOnClickListener(this);
        // Each tap on the root view flips the play button between visible and gone;
        // isPlayBottonVisible holds which state the next tap should produce.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlayBottonVisible) {
                    mBtnPlay.setVisibility(View.VISIBLE);
                    isPlayBottonVisible = false;
                } else {
                    mBtnPlay.setVisibility(View.GONE);
                    isPlayBottonVisible = true;
                }
            }
        });
    }
}
