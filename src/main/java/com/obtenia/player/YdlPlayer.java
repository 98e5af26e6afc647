/*
 * Lets a caller start live playback from a channel id instead of a stream URL. startPlay(listener)
 * asks GetLiveUrl for the channel's address on a worker thread. On success it posts the address to
 * a main-looper Handler, which calls startPlay(url, PLAY_TYPE_LIVE_RTMP) and reports the result.
 * setChannelId must be called first. Lookup failures call onStartedFailed with RESULT_URL_FAILD
 * (-1), and on the network path they arrive on the worker thread, not the main thread. The other
 * overrides forward unchanged to the parent player.
 */
package com.obtenia.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ugc.TXRecordCommon;
import com.obtenia.player.model.UrlContent;
import com.obtenia.player.net.GetLiveUrl;
import com.obtenia.player.net.LiveUrlResponse;
import com.obtenia.player.util.Constants;

/**
 * 腾讯播放器封装
 */
public class YdlPlayer extends  TXLivePlayer {
    /**
     * Set on each startPlay(listener) call and read later by the handler, so a second call
     * replaces the listener for any result still pending.
     */
    YdlPlayerStartedListener  mYdlPlayerStartedListener;
    public interface YdlPlayerStartedListener{
        public void onStartedSuccess(int result);
        public  void onStartedFailed(int result);
    }
    String playUrl = null;
    UrlContent mUrlContent = null;
    /**
     * Holds the code last passed to onStartedFailed; in the shown code it is only ever set to
     * RESULT_URL_FAILD.
     */
    int resuleStatus = Constants.RESULT_URL_FAILD;
    /**
     * Empty by default, so startPlay(listener) fails at once unless setChannelId was called first.
     */
    private String mChannelId ="";
    /**
     * Server status values: 1 means an address was returned, 0 means failure; 1 is also used as
     * the message marker.
     */
    private final  int NET_RESULT_URL_SUCCESS = 1;
    private final  int NET_RESULT_URL_FAILD =0;
    public YdlPlayer(Context context) {
        super(context);
    }
    public void setChannelId (String channelId){
        mChannelId =channelId;
    }
    /**
     * Bound to the main looper so the player is started on the main thread even though the address
     * arrives on the lookup thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1==NET_RESULT_URL_SUCCESS){
                // Reads the address from the "play_url" bundle key that startPlay(listener) filled
                // in.
                int result = startPlay(msg.getData().getString("play_url"), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                if(mYdlPlayerStartedListener!=null){
                    // Result 0 reports success and -1 to -3 report failure; any other return value
                    // reaches neither callback.
                    switch (result){
                        case -3:
                        case -2:
                        case -1:
                            mYdlPlayerStartedListener.onStartedFailed(result);
                            break;
                        case 0://启动成功
                            mYdlPlayerStartedListener.onStartedSuccess(result);
                            break;

                    }
                }


            }

        }
    };
    public void startPlay(YdlPlayerStartedListener ydlPlayerStartedListener) {
        this.mYdlPlayerStartedListener = ydlPlayerStartedListener;
        // Null or empty id fails synchronously on the caller's thread, before any network call.
        if(TextUtils.isEmpty(mChannelId)){
            resuleStatus = Constants.RESULT_URL_FAILD;
            ydlPlayerStartedListener.onStartedFailed(Constants.RESULT_URL_FAILD);
        }else {
            GetLiveUrl getLiveUrl = new GetLiveUrl();
            getLiveUrl.getLiveUrl(mChannelId, new LiveUrlResponse() {
                @Override
                public void Success(int status, UrlContent content) {
                    // Runs on the lookup thread; a status other than 0 or 1 triggers neither
                    // callback.
                    if (status == NET_RESULT_URL_FAILD) {
                        resuleStatus = Constants.RESULT_URL_FAILD;
                        ydlPlayerStartedListener.onStartedFailed(resuleStatus);
                    } else  if (status == NET_RESULT_URL_SUCCESS) {
                        mUrlContent = content;
                        playUrl = mUrlContent.getRtmp_downstream_address();
                        // obtainMessage sets only what; arg1 is set too because the handler checks
                        // arg1, not what.
                        Message msg = mHandler.obtainMessage(NET_RESULT_URL_SUCCESS);
                        msg.arg1 = NET_RESULT_URL_SUCCESS;
                        Bundle bundle = new Bundle();
                        bundle.putString("play_url", playUrl);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                }
                @Override
                public void Faild(String errorMessage) {
                    resuleStatus = Constants.RESULT_URL_FAILD;
                    ydlPlayerStartedListener.onStartedFailed(resuleStatus);
                }
            });
        }
    }
    @Override
    public void setPlayListener(ITXLivePlayListener listener) {
        super.setPlayListener(listener);
    }

    @Override
    public int startPlay(String url, int playType) {
        return super.startPlay(url, playType);
    }

    @Override
    public int stopPlay(boolean clearLastFrame) {
        return super.stopPlay(clearLastFrame);
    }

    @Override
    public boolean isPlaying() {
        return super.isPlaying();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Accepts YdlPlayerConfig, which is a TXLivePlayConfig, so the parent setter takes it
     * directly.
     */
    public void setConfig(YdlPlayerConfig config) {
        super.setConfig(config);
    }

    @Override
    public boolean enableHardwareDecode(boolean enable) {
        return super.enableHardwareDecode(enable);
    }

    @Override
    public void setRenderRotation(int rotation) {
        super.setRenderRotation(rotation);
    }

    @Override
    public void setRenderMode(int renderMode) {
        super.setRenderMode(renderMode);
    }

    @Override
    public void setMute(boolean mute) {
        super.setMute(mute);
    }

    @Override
    public int startRecord(int recordType) {
        return super.startRecord(recordType);
    }

    @Override
    public int stopRecord() {
        return super.stopRecord();
    }

    @Override
    public void seek(int duration) {
        super.seek(duration);
    }

    @Override
    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        super.setVideoRecordListener(listener);
    }
}
