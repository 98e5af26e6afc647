/*
 * Receives WeChat SDK callbacks, turns each result into a local broadcast for screens in the same
 * app, then closes itself. onCreate and onNewIntent pass an intent to IWXAPI.handleIntent, which
 * calls back onReq or onResp on this activity. onResp sorts responses by type. Successful share
 * responses are routed by their transaction string through transationType. Login responses send a
 * success or failure action, with the auth code attached on success. The flag isWxMefragment in
 * CacheWxLoginConfig chooses which set of login actions is sent.
 */
package com.selterel.seefood.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.selterel.seefood.R;
import com.selterel.seefood.config.CacheWxLoginConfig;
import com.selterel.seefood.utils.UiUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享，登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared with BaseResp.getType() in onResp; any other type, and any error code the switches
     * below do not handle, sends no broadcast.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享


    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI wxAPI;
    /**
     * Assigned at the start of onResp; transationType reads it, so it is only set once onResp has
     * begun.
     */
    private LocalBroadcastManager instance;

    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_wxentry);

        // The third argument asks the SDK to check the signature of the calling WeChat app.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxAPI.handleIntent(getIntent(), this);



    }





    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        wxAPI.handleIntent(getIntent(), this);


    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq){

    }

    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp){

        //本地广播发送数据
        instance =LocalBroadcastManager.getInstance(WXEntryActivity.this);
       // 发送者的事务，接收者用户收到消息后obtain该对象
        String shareType =baseResp.transaction;
        // 1 分享和登录的  int getType() 类型判断
        int type=baseResp.getType();
        // Share results are acted on only for ERR_OK; cancelled or failed shares fall through the
        // switch and the activity just finishes.
        if(type == RETURN_MSG_TYPE_SHARE){
            UiUtils.showLog("shareType: "+shareType);
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: //同意
                    //邀请分享返回
                    transationType(shareType);


                    break;
            }
        }  else  if(type == RETURN_MSG_TYPE_LOGIN){

            // One intent is reused; each case below sets its action, and only cancel, OK and
            // denied send it. Receivers filter on these exact action strings, so a renamed action
            // here must be renamed where it is registered.
            Intent intent=new Intent();
            // 编写逻辑 通过调用的类型type在决定广播发送到 MeFragment和 LoginActivity的登录  0 成功  -4 拒绝授权 -2 用户取消
          boolean isWx= CacheWxLoginConfig.getInstance().isWxMefragment();
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL: //取消登录
                    if(isWx){
                        intent.setAction("wx_auth_failue_mefragment"); //个人中心界面
                    }else {
                        intent.setAction("wx_auth_failue"); //登录界面
                    }
                    instance.sendBroadcast(intent);

                    break;
                case BaseResp.ErrCode.ERR_OK://授权同意登录
                    if(type==RETURN_MSG_TYPE_LOGIN){
                        // Only SendAuth.Resp exposes the code field, so the base response is cast
                        // before reading it.
                        SendAuth.Resp resp =(SendAuth.Resp) baseResp;
                        String code =resp.code;
                        UiUtils.showLog("code:------>"+code);
                        if(isWx){
                            intent.setAction("wx_auth_successed_mefragment"); //个人中心界面

                        }else {
                            intent.setAction("wx_auth_successed"); //登录界面

                        }
                        intent.putExtra("code",code); //携带code给登录界面，然后完成登录
                        instance.sendBroadcast(intent);

                    }


                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝登录
                    if(isWx){
                        intent.setAction("wx_auth_failue_mefragment"); //个人中心界面
                    }else {
                        intent.setAction("wx_auth_failue"); //登录界面
                    }
                    instance.sendBroadcast(intent);

                    break;
            }

        }
        // Runs for every response type and outcome, so the activity closes even when nothing was
        // broadcast.
        finish(); //必须结束该资源

    }

    /**
     * 根据类型判断 各种来源的分享
     * @param shareType 分享来源类型
     */
    private void transationType(String shareType){
        // shareType is the transaction string set on the original request; it must be non-null
        // because equals is called on it. Each known value maps to one fixed broadcast action;
        // e.g. "game" sends the GameCenterDetailActivity.game action.
        if(shareType.equals("invite")){
            Intent intent = new Intent("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.invite.broadcast");
            instance.sendBroadcast(intent);
        }else if(shareType.equals("video")){
            Intent intent = new Intent("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.video.broadcast");
            instance.sendBroadcast(intent);
        }else if(shareType.equals("game")){
            Intent intent = new Intent("com.selterel.seefood.ui.activity.me.GameCenterDetailActivity.game.broadcast"); //鲜果游戏界面
            instance.sendBroadcast(intent);
        }else if(shareType.equals("startgame")){
            Intent intent = new Intent("com.selterel.seefood.ui.activity.me.GameCenterDetailActivity.startgame.broadcast");
            instance.sendBroadcast(intent);
        } else  if(shareType.equals("screenShotShare")){
            Intent intent = new Intent("com.selterel.seefood.ui.activity.me.GameCenterDetailActivity.screenshot.broadcast"); // PK分享得到海之果后，分享得到更多海之果
            instance.sendBroadcast(intent);
        }  else  if(shareType.equals("luckyOrawards")){ //转盘奖励和幸运礼包分享
            Intent intent = new Intent("com.selterel.seefood.ui.activity.me.FruitAwardsDetailGiftActivity.broadcast");
            instance.sendBroadcast(intent);
        } else  if(shareType.equals("orderLuckyOrawards")){ //定单 转盘奖励和幸运礼包分享
            Intent intent = new Intent("com.selterel.seefood.ui.activity.me.SendOrderAwardsOrLuckyBagActivity.broadcast");
            instance.sendBroadcast(intent);
        }   else  if(shareType.equals("registFruit")){ //新用户引导果树分享朋友
            Intent intent = new Intent("com.selterel.seefood.ui.activity.me.FruitTreeShareActivity.register_fruit_tree.broadcast");
            instance.sendBroadcast(intent);
        }
        else {
            // Any unrecognised transaction falls back to the indexmap action, so a share always
            // produces one broadcast.
            Intent intent = new Intent("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.indexmap.broadcast");
            instance.sendBroadcast(intent);
        }
    }

}
