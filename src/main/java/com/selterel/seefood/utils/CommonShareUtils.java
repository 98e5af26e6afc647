/*
 * Fetches invite-share content from the server, loads its image with Glide and shows a bottom
 * dialog whose only visible entry sends a WeChat web-page message carrying the inviter id.
 * Separately, WbShare and WxShare build Weibo and WeChat messages whose title and text are filled
 * from templates with @LOCATION, @WEIGHT, @GOODS, @PRICE or @INVITECODE placeholders. The static
 * api, mSsoHandler and wbShareHandler are set only by initShareInfo, so it must run before WbShare
 * or WxShare. The dialog path (getShareContent, showShareDailog, shareWeixin) uses the API object
 * from WXUtils instead and does not need that setup.
 */
package com.selterel.seefood.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CommonShareUtils {
    /**
     * Built from the Activity given to initShareInfo; null until that method has run.
     */
    public static SsoHandler mSsoHandler;
    /**
     * Read by WbShare; null until initShareInfo has run, so calling WbShare earlier fails.
     */
    public static WbShareHandler wbShareHandler;
    /**
     * WeChat API created and registered in initShareInfo and read by WxShare.
     */
    private static IWXAPI api;
    /**
     * Passed together with REDIRECT_URL and SCOPE to the Weibo AuthInfo in initShareInfo.
     */
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * 授权回调页，重定向地址
     */
    public static final String REDIRECT_URL = "http://www.sina.com";

    /**
     * 应用申请的高级权限集合
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    //获取分享内容
    public static void getShareContent(final String code, final Context context, final String userId) {

        // The request goes through a ProgressSubscriber bound to the same context, and onNext runs
        // with the parsed result.
        HttpUtils.getInstance().toInviteShareResult(code, new ProgressSubscriber<>(new SubscriberOnNextListener<ShareInfoResult>() {
            @Override
            public void onNext(ShareInfoResult inviteResult) {
                UiUtils.showLog(inviteResult.toString());
                // Code 0 means success; any other code only shows the server's message as a toast.
                if (inviteResult.getCode() == 0) {
                    final String shareContent = inviteResult.getShareContent();
                    final String shareTitle = inviteResult.getShareTitle();
                    final String shareImage = inviteResult.getShareImage();
                    final String shareUrl = inviteResult.getShareUrl();
                    // All four values must be non-empty; otherwise nothing is shown and no message
                    // is given.
                    if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareImage)) {
                        // The image loads asynchronously and the dialog opens only in
                        // onResourceReady, so if the load does not deliver a bitmap no dialog
                        // appears.
                        Glide.with(context).load(shareImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The loaded bitmap is reduced by UiUtils.createBitmapThumbnail
                                // before it becomes the WeChat thumbnail.
                                Bitmap bitmap1 = UiUtils.createBitmapThumbnail(resource, false);
                                showShareDailog(context, shareUrl, shareTitle, shareContent, userId, bitmap1);

                            }
                        });
                    }
                } else {
                    UiUtils.showToast(inviteResult.getMessage(), context);
                }
            }
        }, context));
    }

    //显示分享的弹框
    static void showShareDailog(final Context context, final String shareUrl, final String shareTitle, final String shareContent, final String userId, final Bitmap bitmap) {
        // The dialog is shown first and its window content replaced afterwards, so the inflated
        // layout takes the place of the default alert content.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.friend_share_view_share_friend, null);
        LinearLayout shareweixin = (LinearLayout) view.findViewById(R.id.ll_share_weixin);
        LinearLayout shareweixincircle = (LinearLayout) view.findViewById(R.id.ll_share_weixin_circle);
        LinearLayout shareweibo = (LinearLayout) view.findViewById(R.id.ll_share_weibo);
        LinearLayout shareother = (LinearLayout) view.findViewById(R.id.ll_share_other);

        // 只保留微信好友分享入口
        shareweibo.setVisibility(View.GONE);
        // After these calls only the WeChat friend entry stays visible.
        shareother.setVisibility(View.GONE);
        shareother.setVisibility(View.GONE);
        shareweibo.setVisibility(View.GONE);
        shareweixincircle.setVisibility(View.GONE);
        window.setContentView(view);
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog span the
        // screen's full width at its bottom edge.
        window.setGravity(Gravity.BOTTOM);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The only click handler set; the hidden entries have none.
        shareweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Type 0 becomes req.scene, which in the WeChat SDK is a chat session
                // (WXSceneSession).
                shareWeixin(0, context, shareUrl, shareTitle, shareContent, userId, bitmap);
            }
        });

    }

    //微信分享
    static void shareWeixin(final int type, final Context context, final String shareUrl, String shareTitle, String shareContent, String userId, Bitmap bitmap) {
        // The result of WXUtils.WXregister serves as the installed check; msgApi comes from
        // WXUtils, not from the static api.
        boolean iswx = WXUtils.WXregister(context);
        IWXAPI msgApi = WXUtils.WXApi(context);
        //判断是否安装客户端
        if (!iswx) {
            UiUtils.showToast("您还未安装微信客户端", context);
        } else {
            //初始化一个WXWebpageObject对象
            WXWebpageObject webPage = new WXWebpageObject();
            // The inviter id is appended as a query parameter, e.g. shareUrl "page" and userId
            // "42" give "page?inviterUserId=42".
            webPage.webpageUrl = shareUrl + "?inviterUserId=" + userId;

            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webPage);


            // 填写网页标题、描述、位图
            msg.title = shareTitle;
            msg.description = shareContent;
            msg.setThumbImage(bitmap);

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();

            //transaction字段用于唯一标识一个请求
            req.transaction = buildTranstion("registFruit");
            req.message = msg;
            //将req发送到微信终端客户端
            req.scene = type;
            msgApi.sendReq(req);
        }
    }

    //分享编码
    private static String buildTranstion(final String type) {
        // Only a null argument produces a generated id, the current time in milliseconds as a
        // decimal string; any other value, even an empty one, is returned as is.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type;
    }

    //微博分享的权限申请
    public static void initShareInfo(Activity context) {
        // 创建微信 API 对象
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The SDK is installed with the key, redirect address and scope before the SSO and share
        // handlers are built from the same Activity.
        AuthInfo mAuthInfo = new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE);
        WbSdk.install(context, mAuthInfo);
        mSsoHandler = new SsoHandler(context);
        wbShareHandler = new WbShareHandler(context);
        // Registers the share handler before any later shareMessage call made by WbShare.
        wbShareHandler.registerApp();
    }

    //微博分享
    public static void WbShare(String type, String shareUrl, String shareTitle, String shareContent, Bitmap bitmap, String userId,
                               String shopname, String pickupCount, String fruitName, String unit, String pickupFruitPrice) {

        //文字分享
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // type is dereferenced directly, so it must not be null.
        if (type.equals("pickupfruitshare")) {
            // If any value is empty the text stays unset, yet the message is still sent with the
            // image and web-page parts.
            if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shopname) && !TextUtils.isEmpty(pickupCount) && !TextUtils.isEmpty(fruitName) && !TextUtils.isEmpty(pickupFruitPrice)) {
                // Each placeholder is replaced in turn, e.g. "@WEIGHT of @GOODS at @LOCATION for
                // @PRICE" with pickupCount "2", unit "kg", fruitName "apple", shopname "Shop A"
                // and price "9.9" gives "2kg of apple at Shop A for 9.9".
                String content = shareContent.replace("@LOCATION", shopname).replace("@WEIGHT", pickupCount + unit).replace("@GOODS", fruitName).replace("@PRICE", pickupFruitPrice);
                String title = shareTitle.replace("@LOCATION", shopname).replace("@WEIGHT", pickupCount + unit).replace("@GOODS", fruitName).replace("@PRICE", pickupFruitPrice);
                textObject.text = title + content + shareUrl;
            }
        } else if (type.equals("shareFunShare")) {
            textObject.text = shareTitle + shareContent + "下载地址" + shareUrl;
        } else {
            if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(shareUrl)) {
                // The invite code placeholder in the title is filled with userId before title,
                // content and download address are joined.
                String title = shareTitle.replace("@INVITECODE", userId);
                textObject.text = title + shareContent + "下载地址" + shareUrl;
            }
        }
        //图片分享
        ImageObject imageObj = getImageObj(bitmap);

        //网页分享
        WebpageObject webpageObj = getWebpageObj(type, shareUrl, shareTitle, shareContent, bitmap, userId, shopname, pickupCount, fruitName, unit, pickupFruitPrice);

        weiboMultiMessage.textObject = textObject;
        weiboMultiMessage.imageObject = imageObj;
        weiboMultiMessage.mediaObject = webpageObj;
        // Uses the handler created in initShareInfo.
        wbShareHandler.shareMessage(weiboMultiMessage, false);
    }

    //图片分享
    public static ImageObject getImageObj(Bitmap bitmap) {
        // Wraps the bitmap as the Weibo image part; an object is returned even when the bitmap is
        // null.
        ImageObject mediaObject = new ImageObject();
        mediaObject.setImageObject(bitmap);
        return mediaObject;
    }

    //网页分享
    public static WebpageObject getWebpageObj(String type, String shareUrl, String shareTitle, String shareContent, Bitmap bitmap, String userId,
                                              String shopname, String pickupCount, String fruitName, String unit, String pickupFruitPrice) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each web-page object built.
        mediaObject.identify = Utility.generateGUID();
        if (type.equals("pickupfruitshare")) {
            // The values are checked first, since String.replace throws a NullPointerException on
            // a null shopname, fruitName or price.
            if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shopname) && !TextUtils.isEmpty(pickupCount) && !TextUtils.isEmpty(fruitName) && !TextUtils.isEmpty(pickupFruitPrice)) {
                String content = shareContent.replace("@LOCATION", shopname).replace("@WEIGHT", pickupCount + unit).replace("@GOODS", fruitName).replace("@PRICE", pickupFruitPrice);
                String title = shareTitle.replace("@LOCATION", shopname).replace("@WEIGHT", pickupCount + unit).replace("@GOODS", fruitName).replace("@PRICE", pickupFruitPrice);
                mediaObject.title = title;
                mediaObject.description = content;
            }
        } else if (type.equals("shareFunShare")) {
            // This branch copies title and description without any empty check.
            mediaObject.title = shareTitle;
            mediaObject.description = shareContent;
        } else {
            // Other types need non-null shareTitle and userId, since replace is called without a
            // check here.
            String title = shareTitle.replace("@INVITECODE", userId);
            mediaObject.title = title;
            mediaObject.description = shareContent;
        }

        // The thumbnail, action URL and default text are set only with a bitmap; without one the
        // whole object is dropped and null returned.
        if (bitmap != null) {
            mediaObject.setThumbImage(bitmap);
            mediaObject.actionUrl = shareUrl;
            mediaObject.defaultText = "视食app-带来不一样当的购物体验";
        } else {
            mediaObject = null;
        }
        return mediaObject;
    }

    /**
     * Needs the api registered by initShareInfo; it sends shareUrl unchanged, unlike shareWeixin,
     * which appends the inviter id.
     */
    public static void WxShare(Context context, int scene, String shareUrl, String shareTitle, String shareContent, Bitmap bitmap, String type, String userId, String transaction,
                               String shopname, String pickupCount, String fruitName, String unit, String pickupFruitPrice) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            // Title and description follow the same three template rules as the Weibo text and
            // web-page object.
            if (type.equals("pickupfruitshare")) {
                if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shopname) && !TextUtils.isEmpty(pickupCount) && !TextUtils.isEmpty(fruitName) && !TextUtils.isEmpty(pickupFruitPrice)) {
                    String content = shareContent.replace("@LOCATION", shopname).replace("@WEIGHT", pickupCount + unit).replace("@GOODS", fruitName).replace("@PRICE", pickupFruitPrice);
                    String title = shareTitle.replace("@LOCATION", shopname).replace("@WEIGHT", pickupCount + unit).replace("@GOODS", fruitName).replace("@PRICE", pickupFruitPrice);
                    msg.title = title;
                    msg.description = content;
                }
            } else if (type.equals("shareFunShare")) {
                msg.title = shareTitle;
                msg.description = shareContent;
            } else {
                String title = shareTitle.replace("@INVITECODE", userId);
                msg.title = title;
                msg.description = shareContent;
            }
            // The thumbnail is set even when the pickup checks failed and title and description
            // stay unset.
            msg.setThumbImage(bitmap);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();

            //transaction字段用于唯一标识一个请求
            req.transaction = buildTranstion(transaction);
            req.message = msg;
            // The caller's scene picks the target, e.g. 0 for a chat session and 1 for the
            // timeline in the WeChat SDK.
            req.scene = scene;
            api.sendReq(req);
        }
    }

}
