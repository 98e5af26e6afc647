/*
 * Shows one store's video page. It plays the store's on-demand video in an embedded player, runs a
 * banner of featured adverts, and lets the user ask for a video session with the store. initData
 * reads the store from the launching intent, builds the player and its controls, requests the
 * advert list and, when a "type" extra is present, reloads the store from the server. Play state
 * lives in mVideoPlay and mVideoPause: toStartVideo toggles them, stopVideo resets them, and
 * onPlayEvent feeds progress from the player back into the seek bar. A phone-state listener mutes
 * the player during calls, and a local broadcast closes the waiting dialog; both are unregistered
 * in onDestroy.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.AdvertiseType;
import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.present.input.CreateStoreVideoParam;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.GlideImageLoader;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.GuideView;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.obtenia.player.YdlPlayer;
import com.obtenia.player.YdlPlayerConfig;
import com.obtenia.player.rtmp.ILivePlayListener;
import com.obtenia.player.view.YdlPlayerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/*
 * 视频播放
 */
public class VideoActivity extends MyBaseAppCompatActivity implements ILivePlayListener {
    /**
     * These views are filled by ButterKnife's view binding from the activity layout and can't be
     * used before that binding has run.
     */
    @BindView(R.id.iv_glide_init)
    ImageView iv_glide_init;
    @BindView(R.id.rl_video_root)
    RelativeLayout rl_video_root;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.video_play_progress)
    LinearLayout video_play_progress;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.fl_guide_view)
    FrameLayout flGuideView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_to_video)
    ImageView ivToVideo;

    /**
     * The logged-in user is loaded from the local database in initData. The video-request path
     * sends nothing while it is null.
     */
    private UserInfoBean user;
    private AlertDialog.Builder builder;
    /**
     * The store passed in the launching intent under "StoreInfoResult". When it is absent, storeId
     * stays unset and VideoURL keeps its field default.
     */
    private StoreInfoResult storeInfoResult;
    private GuideView guideView;

    /**
     * The waiting dialog is created only when the waiting service is already running. The
     * broadcast receiver dismisses it.
     */
    private Dialog alertDialog;
    /**
     * Holds the advert image URLs for the banner, in the order of the advert list, so that banner
     * position n matches list entry n.
     */
    private List<String> image_list;
    /**
     * True while the play button and progress bar are hidden. A tap on the video area flips it,
     * and a store refresh sets it back to false together with the views.
     */
    private boolean isVideoVisiable;
    /**
     * Kept as a field so that the banner click listener, which is created later inside the advert
     * callback, can reach it.
     */
    private SubscriberOnNextListener<GoodsResult> goodsResultSubscriberOnNextListener;
    /**
     * Prepares the render settings and player config and starts listening for call state before
     * returning the layout id. The call listener checks the player for null, so a call that
     * arrives before initData creates the player changes nothing.
     */
    @Override
    protected int returnRelayout() {
        mCurrentRenderMode = 0;
        mCurrentRenderRotation = 0;
        // This config is handed to the player again on each startPlayRtmp call.
        mPlayConfig = new YdlPlayerConfig();

        // 获取电话通讯服务
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // 创建一个监听对象，监听电话状态改变事件
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        return R.layout.activity_map_video;
    }
    /**
     * Mutes the player while the phone rings or a call is active, and unmutes it when the state
     * returns to idle. Playback itself keeps running; only the sound changes.
     */
    final PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // 电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mYdlPlayer != null) {
                        mYdlPlayer.setMute(true);
                    }
                    break;
                // 电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (mYdlPlayer != null) {
                        mYdlPlayer.setMute(true);
                    }
                    break;
                // 电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    if (mYdlPlayer != null) {
                        mYdlPlayer.setMute(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initTitleView() {

    }

    /**
     * Applies the first-run guide, creates the progress dialog used by the video request, and
     * configures the banner. The banner's images arrive later from the advert request in initData.
     */
    @Override
    protected void initView() {
        setGuideView();
        progressAlertDialog=new ProgressAlertDialog(this);
        image_list = new ArrayList<String>();
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(7);
        // 设置是否允许自动轮播
        banner.isAutoPlay(true);
        // 设置轮播间隔时间，单位毫秒
        banner.setDelayTime(1500);
    }
    /**
     * Assigned in initData. regisgMyBroadCast needs it to be set, and onDestroy skips
     * unregistering while it is null.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Closes the waiting dialog when a "finishwiateservice" local broadcast arrives. If the dialog
     * was never created, the broadcast does nothing.
     */
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UiUtils.showLog("action:"+action);
            if(action.equals("finishwiateservice")){
                if(alertDialog!=null){
                    alertDialog.dismiss();
                }
            }
        }
    };
    /**
     * Must run after localBroadcastManager has been assigned; initData calls it as its last step.
     */
    public void regisgMyBroadCast(){
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("finishwiateservice");
        localBroadcastManager.registerReceiver(broadcastReceiver,intentFilter);
    }
    /**
     * Loads a raw GIF resource into the top image view as an animated GIF, with Glide caching the
     * source data on disk.
     */
    private void initTopVideo(){
        int videostore=R.raw.videostore;
        Glide.with(this)
                .load(videostore)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv_glide_init);

    }

    /**
     * Restores the play icon, hides the loading animation, and then clears the play listener
     * before stopping the player, so no further player events reach this activity. If no player
     * exists, only the UI steps run.
     */
    private void stopPlayRtmp() {
        mBtnPlay.setBackgroundResource(R.drawable.icon_normal_bofang);

        stopLoadingAnimation();

        if (mYdlPlayer != null) {
            mYdlPlayer.setPlayListener(null);
            mYdlPlayer.stopPlay(true);
        }
    }

    /**
     * Shows the loading image and starts its frame animation. The image's drawable must be an
     * AnimationDrawable, or the cast throws.
     */
    private void startLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) mLoadingView.getDrawable()).start();
        }
    }

    /**
     * Hides the loading image and stops its animation. It has the same AnimationDrawable
     * requirement as startLoadingAnimation.
     */
    private void stopLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            ((AnimationDrawable) mLoadingView.getDrawable()).stop();
        }
    }

    /**
     * Validates VideoURL, which also sets mPlayType, then wires the view, listener and settings
     * into the player and starts it. Returns true only when startPlay returns 0; in that case the
     * loading animation runs and the start time is recorded. On any failure the play icon is
     * restored, and the caller leaves mVideoPlay false.
     */
    private boolean startPlayRtmp() {
        boolean ret = false;

        String playUrl =VideoURL;

        if (checkPlayUrl(playUrl)) {

            YdlPlayer.getSDKVersion();
            mBtnPlay.setBackgroundResource(R.drawable.play_pause);

            // 将图像渲染到view控件
            mYdlPlayer.setPlayerView(mYdlPlayerView);
            mYdlPlayer.setPlayListener(this);
            mYdlPlayer.enableHardwareDecode(mHWDecode);
            mYdlPlayer.setRenderRotation(mCurrentRenderRotation);
            mYdlPlayer.setRenderMode(mCurrentRenderMode);
            mYdlPlayer.setConfig(mPlayConfig);

            // mPlayType was just set by checkPlayUrl. For example, an http URL containing ".m3u8"
            // is started with type 3.
            int result = mYdlPlayer.startPlay(playUrl, mPlayType);
            if (result != 0) {
                mBtnPlay.setBackgroundResource(R.drawable.icon_normal_bofang);
            } else {
                startLoadingAnimation();
                ret = true;
                mStartPlayTS = System.currentTimeMillis();
            }
        }

        return ret;
    }

    private boolean checkPlayUrl(String playUrl) {
        boolean playable = false;
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://")
                && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式和本地播放方式（绝对路径，如\"/sdcard/test.mp4\"）!", Toast.LENGTH_SHORT).show();
        } else {
            if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
                if (playUrl.contains(".flv")) {
                    mPlayType = 2;
                } else if (playUrl.contains(".m3u8")) {
                    mPlayType = 3;
                } else if (playUrl.toLowerCase().contains(".mp4")) {
                    mPlayType = 4;
                } else {
                    Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                    return playable;
                }

                playable = true;
            } else {
                Toast.makeText(getApplicationContext(), "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            }
        }
        return playable;
    }
    /**
     * 弹出的  提示流量dialog
     */
    public void showWifiDialog(){
        final Dialog dialog=new Dialog(this,R.style.ShowDialog);

        dialog.setContentView(R.layout.play_hint_dialog);

        LinearLayout mView= (LinearLayout) dialog.findViewById(R.id.layout);
        Button btnCancle= (Button) dialog.findViewById(R.id.bt_cancel);
        Button btnConfirm= (Button) dialog.findViewById(R.id.bt_comfirm);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toStartVideo();
            }
        });
        int width= CustomViewUtil.getScreenWidth(this);
        // The content is 9/10 of the screen width, multiplied before dividing in integer math; for
        // example, 1080 px gives 972.
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(width*9/10, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0, CustomViewUtil.computeDimension(this,150));
        mView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }



    /**
     * The store id taken from the intent. The video-session request is sent only when it is
     * non-empty.
     */
    private String storeId;
    /**
     * Shown while the store-order request runs and dismissed by both its error and its result
     * callbacks.
     */
    private ProgressAlertDialog progressAlertDialog;
    private ProgressDialog pd;

    /**
     * Sets up all runtime state: store data, player, controls, the server requests and the
     * broadcast receiver. The intent's store supplies the title and replaces VideoURL; without
     * that store, the field's default URL is what plays.
     */
    @Override
    protected void initData() {
        localBroadcastManager=LocalBroadcastManager.getInstance(this);
        user = BaseApplication.userSqliteDao.getUser();
        Intent intent=getIntent();
        storeInfoResult = (StoreInfoResult) intent.getSerializableExtra("StoreInfoResult");
        if (storeInfoResult != null) {
            storeId = storeInfoResult.getStoreId();

            tvTitle.setText(storeInfoResult.getStoreName());
            VideoURL = storeInfoResult.getVideoUrl();
        }

        initTopVideo();

        // An existing player is reused rather than replaced.
        if (mYdlPlayer == null) {
            mYdlPlayer = new YdlPlayer(this);
        }


        mYdlPlayerView = (YdlPlayerView) findViewById(R.id.video_player_view);
        mYdlPlayerView.disableLog(true);

        mLoadingView = (ImageView) findViewById(R.id.video_loadingImageView);

        // Playback begins in the stopped state, and the play button's handler decides what its
        // first press does.
        mVideoPlay = false;
        mBtnPlay = (Button) findViewById(R.id.video_btnPlay);
        // When stopped, a press needs a network connection: on Wi-Fi it plays at once, otherwise
        // it asks first. When playback is already running, the press goes straight to toStartVideo
        // with no network check.
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isWork = UiUtils.isNetworkConnected(VideoActivity.this);
                if(!mVideoPlay){
                    if(isWork){
                        boolean  isWifi =UiUtils.isWifi(VideoActivity.this);
                        if(isWifi){
                            toStartVideo();
                            // 当前为wifi状态
                        }else{
                            // 非wifi状态
                            showWifiDialog();
                        }
                    }else{
                        UiUtils.showToast("网络未连接！");
                    }
                }else{
                    toStartVideo();
                }
            }
        });
        mBtnStop = (Button) findViewById(R.id.video_btnStop);
        mBtnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
            }
        });

        mTextStart = (TextView) findViewById(R.id.video_play_start);
        mTextDuration = (TextView) findViewById(R.id.video_duration);
        mSeekBar = (SeekBar) findViewById(R.id.video_seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                // Progress is shown as minutes and seconds; for example, 125 becomes "02:05".
                mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动进度条
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mYdlPlayer != null) {
                    // Seeks to the bar position, which uses the same unit that onPlayEvent fills
                    // the bar with.
                    mYdlPlayer.seek(seekBar.getProgress());
                }
                // 设置事件戳的作用是防止用户点击seek后，sdk频繁回调progress消息导致进度条抖动
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });

        // Handles a refreshed store. On success it sets the title, stops current playback, swaps
        // in the new VideoURL and shows the controls again. The new video starts only when the
        // user presses play. The intent path and storeLive banner clicks both use this handler.
        final SubscriberOnNextListener<StoreInfoResult> storeInfoResultSubscriberOnNextListener = new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                int code = storeInfoResult.getCode();
                if(code==0){
                    String storeName = storeInfoResult.getStoreName();
                    tvTitle.setText(storeName);
                    stopVideo();
                    VideoURL=storeInfoResult.getVideoUrl();
                    mBtnPlay.setVisibility(View.VISIBLE);
                    video_play_progress.setVisibility(View.VISIBLE);
                    isVideoVisiable=false;
                }else{
                    UiUtils.showToast(storeInfoResult.getMessage());
                }

            }
        };
        //跳过来的   类型非空
        String type=intent.getStringExtra("type");
        // A non-null "type" extra triggers a server lookup of the intent's store. This path reads
        // storeInfoResult directly, so it expects the StoreInfoResult extra to be present.
        if (type != null) {
            String idAdv=storeInfoResult.getStoreId();
            HttpUtils.getInstance().toGetStoreInfoResult(idAdv, new ProgressSubscriber<>(storeInfoResultSubscriberOnNextListener, this));
        }
        //商品信息返回
        goodsResultSubscriberOnNextListener = new SubscriberOnNextListener<GoodsResult>() {
            @Override
            public void onNext(GoodsResult goodsResult) {
                int code = goodsResult.getCode();
                if(code==0){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("GoodsResult",goodsResult);
                    UiUtils.openActivity(VideoActivity.this, VideoShopListDetailActiviy.class,bundle);
                }else{
                    UiUtils.showToast(goodsResult.getMessage());
                }
            }
        };
        //广告内容
        SubscriberOnNextListener<AdvertiseInfosResult> goodsResultListSubscriberOnNextListener = new SubscriberOnNextListener<AdvertiseInfosResult>() {
            @Override
            public void onNext(AdvertiseInfosResult advertiseInfosResult) {
                int code = advertiseInfosResult.getCode();
                if(code==0){
                    final List<AdvertiseInfoResult> list=advertiseInfosResult.getList();
                    for(AdvertiseInfoResult advertiseInfoResult:list){
                        image_list.add(advertiseInfoResult.getAdvertiseImage());
                    }

                    banner.setImages(image_list);
                    //开始实现轮播
                    banner.start();

                    // Chooses an action by advert type and uses the advert's relation value for
                    // it. For goods it is the key of the goods lookup, for storeLive the key of
                    // the store lookup, and for externalLink it is opened as a URL. Any other type
                    // does nothing.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            AdvertiseInfoResult advertiseInfoResult=list.get(position);
                            AdvertiseType advertiseType=advertiseInfoResult.getAdvertiseType();
                            UiUtils.showLog(advertiseType.toString());
                            String advertiseRelation=advertiseInfoResult.getAdvertiseRelation();
                            UiUtils.showLog(advertiseRelation);
                            if(advertiseType.equals(AdvertiseType.goodsInfo)){//商品信息
                                HttpUtils.getInstance().getGoodsResult(advertiseRelation, new ProgressSubscriber<>(goodsResultSubscriberOnNextListener, VideoActivity.this));
                            }else if(advertiseType.equals(AdvertiseType.storeLive)){//直播
                                HttpUtils.getInstance().toGetStoreInfoResult(advertiseRelation, new ProgressSubscriber<>(storeInfoResultSubscriberOnNextListener, VideoActivity.this));
                            }else if(advertiseType.equals(AdvertiseType.amusement)){//娱乐广告
                                // Sends the "main_duo_yu" local broadcast before opening
                                // MainActivity. Only receivers registered at that moment get it.
                                Intent intent=new Intent();
                                intent.setAction("main_duo_yu");
                                LocalBroadcastManager.getInstance(VideoActivity.this).sendBroadcast(intent);
                                UiUtils.openActivity(VideoActivity.this, MainActivity.class,null);
                            }else if(advertiseType.equals(AdvertiseType.externalLink)){//外链接
                                UiUtils.openExtenUrl(VideoActivity.this, advertiseRelation);
                            }
                        }
                    });
                }else{
                    UiUtils.showToast(advertiseInfosResult.getMessage());
                }
            }
        };
        AdvitiseLoactionType featured = AdvitiseLoactionType.featured;
        // Requests the adverts for the featured location, passing the enum constant's toString
        // value.
        HttpUtils.getInstance().toGetAdvertiseInfosResult(featured.toString(), new ProgressSubscriber<>(goodsResultListSubscriberOnNextListener, this));
        regisgMyBroadCast();

    }

    /**
     * Acts as the play/pause toggle. When stopped, it tries to start and sets mVideoPlay only if
     * the start succeeds. When playing with type 2, 3 or 4, it flips between pause and resume
     * according to mVideoPause. With any other type it stops playback and clears mVideoPlay.
     */
    private void toStartVideo() {
        if (mVideoPlay) {
            if (mPlayType == 2 ||
                    mPlayType == 3 ||
                    mPlayType == 4) {

                if (mVideoPause) {
                    mYdlPlayer.resume();
                    mBtnPlay.setBackgroundResource(R.drawable.play_pause);
                } else {
                    mYdlPlayer.pause();
                    mBtnPlay.setBackgroundResource(R.drawable.icon_normal_bofang);
                }
                mVideoPause = !mVideoPause;
            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            if (startPlayRtmp()) {
                mVideoPlay = !mVideoPlay;
            }
        }
    }

    /**
     * A full reset: stops the player, clears both play flags and zeroes the time label and seek
     * bar. The next play press therefore starts from the beginning instead of resuming.
     */
    private void stopVideo() {
        stopPlayRtmp();
        mVideoPlay = false;
        mVideoPause = false;
        if (mTextStart != null) {
            mTextStart.setText("00:00");
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
    }

    @Override
    protected void initOnclick() {
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopVideo();
                finish();
            }
        });
        // Tapping the video area toggles the play button and progress bar. INVISIBLE keeps their
        // layout space, so the video does not shift.
        rl_video_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isVideoVisiable){
                    mBtnPlay.setVisibility(View.VISIBLE);
                    video_play_progress.setVisibility(View.VISIBLE);
                    isVideoVisiable=false;
                }else{
                    mBtnPlay.setVisibility(View.INVISIBLE);
                    video_play_progress.setVisibility(View.INVISIBLE);
                    isVideoVisiable=true;
                }

            }
        });
    }

    /**
     * Playback is stopped, not paused, so after returning the next press starts again from 00:00.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopVideo();
    }

    private int mCurrentRenderRotation;
    private int mCurrentRenderMode;
    private YdlPlayer mYdlPlayer = null;
    /**
     * Starts at 3 and is overwritten by checkPlayUrl on each successful URL check.
     */
    private int mPlayType = 3;
    /**
     * True from a successful start until a stop. A paused video still counts as playing.
     */
    private boolean mVideoPlay;
    /**
     * Meaningful only while mVideoPlay is true. toStartVideo flips it, and stopVideo clears it.
     */
    private boolean mVideoPause = false;
    /**
     * The fallback URL, replaced by the intent's store in initData or by a refreshed store.
     */
    private String VideoURL = "http://video.example/vod/f0.f20.mp4";
    private YdlPlayerView mYdlPlayerView;
    private long mStartPlayTS = 0;
    private ImageView mLoadingView;
    private Button mBtnPlay;
    private Button mBtnStop;
    private TextView mTextStart;
    private TextView mTextDuration;
    private SeekBar mSeekBar;
    private boolean mHWDecode = false;
    /**
     * True while the user drags the seek bar; progress events are ignored during that time.
     */
    private boolean mStartSeek = false;
    /**
     * The time of the last seek release or accepted progress update. Progress events within 500 ms
     * of it are dropped.
     */
    private long mTrackingTouchTS = 0;

    private YdlPlayerConfig mPlayConfig;

    //界面上按钮的响应
    //view 为按钮对象
    @OnClick({2131755313, 2131755359, 2131755315, 2131755314, 2131755440})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left_back:
                stopVideo();
                finish();
                break;
            case R.id.iv_title_left:
                stopVideo();
                finish();
                break;
            case R.id.iv_to_video:
                String classname= PrefUtils.getString("classname","",VideoActivity.this);
                boolean isWork = UiUtils.isServiceWork(VideoActivity.this, classname);
                if(isWork){
                    // 等待服务已在运行，弹出等待提示
                    View viewAlert=LayoutInflater.from(this).inflate(R.layout.dialog_waite_video,null);
                    // Built on the activity context, the dialog uses the application window type,
                    // which is set before show().
                    AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.dialog);
                    alertDialog=builder.create();
                    alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
                    alertDialog.show();
                    alertDialog.getWindow().setContentView(viewAlert);
                    // A dim amount of 0 leaves the activity behind the waiting dialog undimmed.
                    alertDialog.getWindow().setDimAmount(0f);


                }else{
                    // With no store id or no logged-in user, nothing is sent and the user sees no
                    // message.
                    if (!TextUtils.isEmpty(storeId) && user != null) {
                        final CreateStoreVideoParam createStoreVideoParam = new CreateStoreVideoParam();
                        createStoreVideoParam.setStoreId(storeId);
                        createStoreVideoParam.setUserId(user.getUserId());
                        // Shown before the request goes out. Both onError and onNext dismiss it;
                        // onCompleted does not.
                        progressAlertDialog.show();
                        HttpUtils.getInstance().toStoreOrder(createStoreVideoParam, new Observer<CountResult>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.showLog("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.showLog("Throwable:" + e.toString());
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onNext(final CountResult countResult) {
                                progressAlertDialog.dismiss();
                                UiUtils.showLog("CountResult:" + countResult.toString());
                                // Only code 0 opens the waiting screen. Any other code just closes
                                // the progress dialog, with no message.
                                if (countResult.getCode() == 0) {
                                    Bundle bundle = new Bundle();
                                    final String count = countResult.getCount();
                                    bundle.putString("countResult",count);
                                    UiUtils.openActivity(VideoActivity.this,WaiteVideoActivity.class,bundle);
                                }
                            }
                        });

                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Calls through to the default back handling; playback is then stopped by onPause as the
     * activity leaves.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * On the first run, the whole window is dimmed to alpha 0.6 and the guide text is shown. On
     * later runs the guide views are hidden and the window keeps full opacity. Each of the three
     * close targets restores alpha 1 and hides the guide frame.
     */
    private void setGuideView() {
        boolean isFirst = isFirstLogin();
        if (isFirst) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            tvGuide.setVisibility(View.VISIBLE);
        } else {
            tvGuide.setVisibility(View.GONE);
            flGuideView.setVisibility(View.GONE);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                flGuideView.setVisibility(View.GONE);
            }
        });
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flGuideView.setVisibility(View.GONE);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        flGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flGuideView.setVisibility(View.GONE);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Reads a one-time flag and clears it. The first call ever returns true and stores false, so
     * every later call returns false, including a second call in the same run. commit writes the
     * change synchronously.
     */
    private boolean isFirstLogin() {
        boolean isFirstLogin = true;
        SharedPreferences sharedPreferences = getSharedPreferences("isfirst", MODE_PRIVATE);
        boolean first = sharedPreferences.getBoolean("firststart", true);
        if (first) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firststart", false);
            editor.commit();
            isFirstLogin = true;
        } else {
            isFirstLogin = false;
        }
        return isFirstLogin;
    }

    /**
     * Handles player callbacks by numeric event code. 2005 carries progress and duration, which
     * update the bar and labels unless a drag is active or the last update was under 500 ms ago.
     * -2301 and 2006 reset playback through stopVideo, 2007 shows the loading animation, and 2004
     * hides it along with the play button. Any negative code also shows the event description as a
     * toast.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == 2004) {
            stopLoadingAnimation();
            mBtnPlay.setVisibility(View.INVISIBLE);
        } else if (event == 2005) {
            if (mStartSeek) {
                return;
            }

            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");
            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            // Updating the stamp on each accepted event also throttles redraws. With events every
            // 250 ms, the events at 250 ms and 750 ms are dropped and those at 500 ms and 1000 ms
            // are shown.
            mTrackingTouchTS = curTS;

            if (mSeekBar != null) {
                mSeekBar.setProgress(progress);
            }
            if (mTextStart != null) {
                mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }
            if (mTextDuration != null) {
                // Duration uses the same format, so 3600 is shown as "60:00".
                mTextDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            }
            if (mSeekBar != null) {
                mSeekBar.setMax(duration);
            }
            return;
        } else if (event == -2301 || event == 2006) {
            stopVideo();
        } else if (event == 2007){
            startLoadingAnimation();
        }

        param.getString("EVT_DESCRIPTION");
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
        } else if (event == 2004) {
            stopLoadingAnimation();
        }
    }

    /**
     * Network status callbacks are ignored.
     */
    @Override
    public void onNetStatus(Bundle status) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        Glide.get(this).clearMemory();
    }
}
