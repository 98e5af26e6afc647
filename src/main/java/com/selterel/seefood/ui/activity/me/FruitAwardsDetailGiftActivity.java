/*
 * Shows a gift the user is sending to a friend, either as an award or as a lucky bag depending on
 * the "jump_type" extra, and shares it to a WeChat chat. Intent extras fill the header and title.
 * getSendOrderDetail then loads the gift's goods and status into the list and stores ordPresentId.
 * Tapping the share button fetches a share URL through getShareContent, which opens a bottom
 * dialog once ordPresentId is known; the dialog's friend option builds the WeChat web-page
 * message. After a successful share, a local broadcast refreshes the status and closes the dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.GiftBagDetailAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.WXUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class FruitAwardsDetailGiftActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.rv_send_fruit)
    RecyclerView rvSendFruit;
    @BindView(R.id.tv_shareNext)
    TextView tvshareNext;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_fudai)
    LinearLayout llFudai;
    @BindView(R.id.fl_banjaing)
    FrameLayout flBanjaing;
    @BindView(R.id.tv_Them)
    TextView tvThem;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shareNumber)
    TextView tvShareNumber;
    private GiftBagDetailAdapter giftBagDetailAdapter;
    private List<WareHouseGoodsResult> listWareHouse;
    private String userId;
    private String mContent;
    /**
     * Header choice from the "position" extra, "0" to "5"; it is read once in initData.
     */
    private String position;
    /**
     * Mode from the "jump_type" extra: "award_send_type" selects the award layout and texts, and
     * any other value selects the lucky bag ones. It is set in initTitleView and read by initView,
     * initOnclick and shareWeixin, so those rely on initTitleView having run first.
     */
    String activityType;
    private String mShareNumber;
    /**
     * Gift id from the intent; without it getSendOrderDetail sends no request. It is also appended
     * to the shared link.
     */
    private String presentId;
    /**
     * Award name chosen in setHeadView and placed in the award share title.
     */
    private String shareTitle;
    private String shareContent;
    /**
     * Result of WXUtils.WXregister; when false, shareWeixin only shows a toast.
     */
    private boolean wXregister;
    /**
     * Base link from the last successful getShareContent reply; setShareContent adds the query
     * string to it.
     */
    String shareUrl;
    /**
     * Share type of the latest getShareContent call, checked again inside its callback.
     */
    String type;
    private IWXAPI iwxapi;
    /**
     * Thumbnail of the header image made in setHeadView, used as the award share thumbnail.
     */
    Bitmap bitmap;
    /**
     * Share dialog last opened by showShareDailog, dismissed by the share-success receiver.
     */
    AlertDialog dialog;
    private BroadcastReceiver WXreceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Order id from the latest order-detail reply; getShareContent opens the dialog only once it
     * is non-empty.
     */
    String ordPresentId;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_fruit_awards_detail_gift;
    }

    @Override
    protected void initData(Intent intent) {
        // The stored user may be absent, in which case userId is not set and the name label keeps
        // its layout text.
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        if (user != null) {
            userId = user.getUserId();
        }

        mContent = intent.getStringExtra("mContent");
        position = intent.getStringExtra("position");
        presentId = intent.getStringExtra("presentId");
        // The intent text doubles as the award share description in shareWeixin.
        shareContent = mContent;
        tvView.setText(mContent);
        if (user != null) {
            tvName.setText(user.getUserNickname());
        }
        // Each of "0" to "5" sets a title and matching image through setHeadView; an empty or any
        // other value leaves the header, shareTitle and bitmap unset.
        if (!TextUtils.isEmpty(position)) {
            switch (position) {
                case "0":
                    setHeadView("小公举", R.mipmap.bg_xgj);
                    break;

                case "1":
                    setHeadView("资深吃货", R.mipmap.bg_zscc);
                    break;

                case "2":
                    setHeadView("尬聊天尊", R.mipmap.bg_gltz);
                    break;

                case "3":
                    setHeadView("吃土少女", R.mipmap.bg_cts);
                    break;

                case "4":
                    setHeadView("奥斯卡戏精", R.mipmap.bg_oskxj);
                    break;
                case "5":
                    setHeadView("背锅侠", R.mipmap.bg_bgx);
                    break;
            }
        }

        // Fetches the gift contents and status as soon as the extras are read.
        getSendOrderDetail();
    }

    /**
     * Requests the gift order for presentId. On reply it updates the share button from the status,
     * remembers ordPresentId and replaces the list adapter with the returned goods. It is called
     * again after a successful share and when a share URL arrives before the order id.
     */
    void getSendOrderDetail() {
        SubscriberOnNextListener<MyPresentOrderResult> Listener = new SubscriberOnNextListener<MyPresentOrderResult>() {
            @Override
            public void onNext(MyPresentOrderResult myPresentOrderResult) {
                PresentStatusType presentStatus = myPresentOrderResult.getPresentStatus();
                ordPresentId = myPresentOrderResult.getOrdPresentId();
                // "unCheck" reveals the share button. "checked" means a friend already took the
                // gift, so the button text changes and clicks are turned off. Other statuses leave
                // the button as it was.
                if (presentStatus.toString().equals("unCheck")) {
                    tvshareNext.setVisibility(View.VISIBLE);
                } else if (presentStatus.toString().equals("checked")) {
                    tvshareNext.setText("该颁奖礼包已经被你好友领取了");
                    tvshareNext.setClickable(false);
                }
                List<PresentGoodsInfoResult> presentGoodsInfoResultList = myPresentOrderResult.getPresentGoodsInfo();
                // A new adapter is created on every reply, so a refresh replaces the list rather
                // than adding to it.
                GiftBagDetailAdapter giftBagDetailAdapter = new GiftBagDetailAdapter(presentGoodsInfoResultList, FruitAwardsDetailGiftActivity.this);
                rvSendFruit.setAdapter(giftBagDetailAdapter);

            }
        };
        // With no presentId nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(presentId)) {
            OrderCenterHttpUtils.getInstance().toSendFruitToFrienddetail(presentId, new ProgressSubscriber(Listener, FruitAwardsDetailGiftActivity.this));
        }
    }

    /**
     * Asks the server for share info of the given type ("oscarAwards" or "luckyBag" from the
     * button) and stores the type in this.type for the callback.
     */
    void getShareContent(String type) {
        this.type = type;
        SubscriberOnNextListener<ShareInfoResult> Listener = new SubscriberOnNextListener<ShareInfoResult>() {
            @Override
            public void onNext(ShareInfoResult shareInfoResult) {
                // Code 0 is success; any other code only shows the server message. A success reply
                // with an empty share URL does nothing.
                if (shareInfoResult.getCode() == 0) {
                    shareUrl = shareInfoResult.getShareUrl();
                    if (!TextUtils.isEmpty(shareUrl)) {
                        // The dialog needs the order id from getSendOrderDetail; until it arrives
                        // the order detail is requested again so a later tap can show it.
                        if (!TextUtils.isEmpty(ordPresentId)) {
                            showShareDailog();
                        } else if (!TextUtils.isEmpty(FruitAwardsDetailGiftActivity.this.type)) {
                            getSendOrderDetail();
                        }
                    }
                } else {
                    UiUtils.showToast(shareInfoResult.getMessage(), FruitAwardsDetailGiftActivity.this);
                }
            }
        };

        HttpUtils.getInstance().toInviteShareResult(type, new ProgressSubscriber(Listener, FruitAwardsDetailGiftActivity.this));
    }

    /**
     * Returns the given string unchanged, or the current time in milliseconds as text when it is
     * null; WeChat uses it as the request's transaction tag.
     */
    private static String buildTranstion(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type.toString();

    }

    private void setShareContent(String title, String content, Bitmap bitmap, int mTargetScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // Appends the gift and the sharer to the link. For example, shareUrl "S", presentId "42"
        // and userId "7" give "S?presentId=42&inviterUserId=7".
        webpage.webpageUrl = shareUrl + "?presentId=" + presentId + "&inviterUserId=" + userId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        //设置缩略图
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed non-null string is passed, so every request sent here carries that same
        // transaction tag.
        req.transaction = FruitAwardsDetailGiftActivity.this.buildTranstion("luckyOrawards");
        req.message = msg;
        // mTargetScene picks where WeChat posts the message; the dialog only passes the
        // chat-session scene.
        req.scene = mTargetScene;
        iwxapi.sendReq(req);
    }

    @Override
    protected void initTitleView() {
        // Registers with WeChat and keeps the API handle that setShareContent sends through.
        wXregister = WXUtils.WXregister(this);
        iwxapi = WXUtils.WXApi(this);
        activityType = getIntent().getStringExtra("jump_type");
        mShareNumber = getIntent().getStringExtra("mShareNumber");
        // Award mode sets the send texts. Anything else is treated as a lucky bag and also shows
        // the share count from the intent.
        if (activityType.equals("award_send_type")) {
            tvTitle.setText("赠送");
            tvshareNext.setText("立即颁奖");
        } else {
            tvTitle.setText("福袋礼包");
            tvshareNext.setText("马上撩TA");

            tvShareNumber.setText(mShareNumber);
        }
    }

    @Override
    protected void initView() {

        // Shows only the panel that matches the mode read in initTitleView.
        if (activityType.equals("award_send_type")) {
            flBanjaing.setVisibility(View.VISIBLE);
            llFudai.setVisibility(View.GONE);
        } else {
            llFudai.setVisibility(View.VISIBLE);
            flBanjaing.setVisibility(View.GONE);
        }
        // Vertical scrolling is disabled, so the RecyclerView does not take vertical drags itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSendFruit.setLayoutManager(layoutManager);
        // The receiver is registered here and removed in onDestroy, which ties it to the
        // activity's life.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        initRegisterReciver();
    }

    /**
     * Listens on a local action for share success. It shows a toast, reloads the order so the
     * button reflects the new status, and closes the share dialog if one was opened.
     */
    private void initRegisterReciver() {
        WXreceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //分享成功
                UiUtils.showToast("分享成功",FruitAwardsDetailGiftActivity.this);
                getSendOrderDetail();
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        };
        // Only broadcasts sent through LocalBroadcastManager with exactly this action reach the
        // receiver.
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.me.FruitAwardsDetailGiftActivity.broadcast");
        localBroadcastManager.registerReceiver(WXreceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        // Both checks cover the case where initView never ran and there is nothing to unregister.
        if (localBroadcastManager != null && WXreceiver != null) {
            localBroadcastManager.unregisterReceiver(WXreceiver);
        }
        super.onDestroy();
    }

    /**
     * Puts the title and image into the header, and keeps the title and a thumbnail of the same
     * image for sharing.
     */
    private void setHeadView(String value, int hearImage) {
        tvThem.setText(value);
        ivLogo.setImageResource(hearImage);
        shareTitle = value;
        Bitmap source = BitmapFactory.decodeResource(getResources(), hearImage);
        //bitmap是小图标的bitmap类型
        bitmap = UiUtils.createBitmapThumbnail(source, false);
    }

    @Override
    protected void initOnclick() {
        UiUtils.showLog("initOnclick");
        tvshareNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share type sent to the server follows the mode: award or lucky bag.
                if (activityType.equals("award_send_type")) {
                    getShareContent("oscarAwards");
                } else {
                    getShareContent("luckyBag");
                }
            }
        });
    }

    /**
     * flag is the WeChat scene, and without WeChat registered only a toast appears. Award mode
     * recolors the header thumbnail and uses the award name and the intent text. Lucky bag mode
     * uses fixed texts and a thumbnail made from R.mipmap.p2.
     */
    void shareWeixin(int flag, Bitmap bitmap) {
        if (!wXregister) {
            UiUtils.showToast("您还未安装微信客户端",FruitAwardsDetailGiftActivity.this);
        } else {
            if (activityType.equals("award_send_type")) {
                Bitmap bm = UiUtils.changeBitmapColor(bitmap);
                setShareContent("【视食】您的好友给你颁了一个" + shareTitle + "大奖", shareContent, bm, flag);
            } else {
                setShareContent("【视食】你的好友跟你送了一个福袋", "快来看看吧~~~", UiUtils.changeBitmapColor(UiUtils.createBitmapThumbnail(BitmapFactory.decodeResource(getResources(), R.mipmap.p2), false)), flag);

            }
        }
    }

    /**
     * Builds a bottom-anchored dialog from share_layout in which only the send-to-friend entry
     * stays visible and gets a click handler; a tap shares to a WeChat chat with the header
     * thumbnail.
     */
    void showShareDailog() {
        dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.share_layout, null);
        LinearLayout sendToFriend = (LinearLayout)
                view.findViewById(R.id.ll_send_to_friend);
        LinearLayout sendToCoupon = (LinearLayout)
                view.findViewById(R.id.ll_send_to_coupon);
        LinearLayout sendToCircle = (LinearLayout)
                view.findViewById(R.id.ll_send_to_circle);
        LinearLayout sendTocart = (LinearLayout)
                view.findViewById(R.id.ll_send_to_cart);
        // The cart, circle and coupon entries are hidden, leaving only the friend entry.
        sendTocart.setVisibility(View.GONE);
        sendToCircle.setVisibility(View.GONE);
        sendToCoupon.setVisibility(View.GONE);
        window.setContentView(view);
        //设置布局的位置
        window.setGravity(Gravity.BOTTOM);
        //消除边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width with the height fitted to the content, combined with the bottom
        // gravity above.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        sendToFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeixin(SendMessageToWX.Req.WXSceneSession, bitmap);
            }
        });
    }
}
