/*
 * Shows the details of a sent present order that arrives through the launching Intent, and lets
 * the sender share it to a WeChat chat. initView reads the "jump_type" extra and the serialized
 * MyPresentOrderResult, then inflates one of two cards into llLayout. The award card also loads
 * the award image and keeps a thumbnail in bitmap; the other card shows the lucky bag. initData
 * lists the order's goods and registers a local broadcast receiver, which onDestroy unregisters.
 * Tapping tvNext asks the server for a share URL; a non-empty URL opens a bottom dialog whose
 * WeChat row builds and sends the share request, and the receiver's broadcast closes that dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.adapter.GiftBagDetailAdapter;
import com.selterel.seefood.adapter.PickUpGoodsPresentAdapter;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.WXUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class SendOrderAwardsOrLuckyBagActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rv_send_fruit)
    RecyclerView rvSendFruit;
    @BindView(R.id.tv_next)
    TextView tvNext;


    private List<WareHouseGoodsResult> listWareHouse;
    private PickUpGoodsPresentAdapter pickUpGoodsAdapter;
    /**
     * Value of the "jump_type" extra. "award_send_type" selects the award card, share text and
     * server source; any other value selects the lucky-bag path.
     */
    String activityType;
    /**
     * Order shown on this screen, read from the Intent in initView. Every later step reads it, and
     * its present id and buyer id are appended to the shared link.
     */
    private MyPresentOrderResult myPresentOrderResult;
    /**
     * Set only by setHeadimg, so it holds the award theme only when the theme matched one of the
     * six known names.
     */
    private String shareTitle;
    /**
     * Award words shown on the award card and reused as the share description; only the award path
     * sets it.
     */
    private String shareContent;

    private IWXAPI iwxapi;
    /**
     * Result of WXUtils.WXregister in initView. When it is false, shareWeixin only shows a toast
     * and sends nothing.
     */
    private boolean wXregister;
    /**
     * Receiver for the share-success broadcast; initRegisterReciver creates it and onDestroy
     * unregisters it.
     */
    private BroadcastReceiver WXreceiver;
    private LocalBroadcastManager localBroadcastManager;

    private String awardsName;
    private String imghead;
    private String mContent;

    /**
     * Award thumbnail built by setHeadimg and used as the share thumbnail on the award path. It
     * stays null when no theme matched or on the lucky-bag path, where shareWeixin ignores it.
     */
    Bitmap bitmap;
    /**
     * Most recent share dialog. Each showShareDailog call replaces it, and the broadcast receiver
     * dismisses whichever dialog is current.
     */
    AlertDialog dialog;
    /**
     * Base link returned by the server; setShareContent appends the presentId and inviterUserId
     * query parameters to it.
     */
    String shareUrl;

    /**
     * Returns the given tag unchanged, or the current time in milliseconds as text when the tag is
     * null. The only caller passes a fixed non-null tag, so every request carries the same
     * transaction.
     */
    private static String buildTranstion(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type;
    }
    /**
     * Requests share info for the given source through a ProgressSubscriber. On code 0 with a
     * non-empty URL it stores the URL and opens the share dialog; code 0 with an empty URL does
     * nothing; any other code shows the server message.
     */
    final void getShareContent(String source){
        SubscriberOnNextListener<ShareInfoResult> subscriberOnNextListener = new SubscriberOnNextListener<ShareInfoResult>() {
            @Override
            public void onNext(ShareInfoResult shareInfoResult) {
                if (shareInfoResult.getCode() == 0) {
                    shareUrl = shareInfoResult.getShareUrl();
                    if (!TextUtils.isEmpty(shareUrl)) {
                        showShareDailog();
                    }
                } else {
                    UiUtils.showToast(shareInfoResult.getMessage(),SendOrderAwardsOrLuckyBagActivity.this);
                }
            }
        };
        HttpUtils.getInstance().toInviteShareResult(source,new ProgressSubscriber<ShareInfoResult>(subscriberOnNextListener,this));
    }

    /**
     * Needs localBroadcastManager, which initData sets just before calling this. When the
     * broadcast arrives, the receiver shows a success toast and dismisses the share dialog if one
     * was shown.
     */
    private void initRegisterReciver() {
        this.WXreceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UiUtils.showToast("分享成功", SendOrderAwardsOrLuckyBagActivity.this);
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        };

        IntentFilter localIntentFilter = new IntentFilter("com.selterel.seefood.ui.activity.me.SendOrderAwardsOrLuckyBagActivity.broadcast");
        this.localBroadcastManager.registerReceiver(this.WXreceiver, localIntentFilter);
    }
    /**
     * Shows the award image, decodes the same resource into a thumbnail kept in bitmap for
     * sharing, and stores the theme as the share title.
     */
    private void setHeadimg(ImageView imageView, int resID, String shareTitle) {
        imageView.setImageResource(resID);
        bitmap = BitmapFactory.decodeResource(getResources(), resID);
        //修改缩略图
        this.bitmap = UiUtils.createBitmapThumbnail(bitmap, false);
        this.shareTitle = shareTitle;
    }

    /**
     * Builds a web-page message and sends it to the given scene; shareUrl must already be set by
     * getShareContent. Example: for URL u, present 12 and buyer 7, the link is
     * u?presentId=12&inviterUserId=7.
     */
    private void setShareContent(String shareTitle, String shareContent, Bitmap bitmap, int WXSence) {
        //分享到微信
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = shareUrl+"?presentId="+myPresentOrderResult.getOrdPresentId()+"&inviterUserId="+myPresentOrderResult.getBuyUserId();
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = shareTitle;
        localWXMediaMessage.description = shareContent;
        localWXMediaMessage.setThumbImage(bitmap);

        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTranstion("orderLuckyOrawards");
        localReq.message = localWXMediaMessage;
        localReq.scene = WXSence;
        iwxapi.sendReq(localReq);
    }

    /**
     * The award path recolors the supplied thumbnail, puts the theme into the title and uses the
     * award words as the description. The lucky-bag path ignores the argument, builds its
     * thumbnail from the fushi resource and uses a fixed title and description.
     */
    final void shareWeixin(int WXSence, Bitmap bitmap) {
        if (!wXregister) {
            UiUtils.showToast("您还未安装微信客户端", this);
        } else {
            if (activityType.equals("award_send_type")) {
                Bitmap thumbBmp = UiUtils.changeBitmapColor(bitmap);
                setShareContent("【视食】您的好友给你颁了一个" + shareTitle + "大奖", shareContent, thumbBmp, WXSence);
            } else {
                Bitmap thumbBmp = UiUtils.createBitmapThumbnail(BitmapFactory.decodeResource(getResources(), R.mipmap.fushi),false);
                Bitmap thumbBmp1 = UiUtils.changeBitmapColor(thumbBmp);
                setShareContent("【视食】你的好友跟你送了一个福袋",
                        "快来看看吧~~~",
                        thumbBmp1,WXSence);
            }
        }
    }

    /**
     * 显示下方弹出分享框
     */
    final void showShareDailog() {
        // show runs before the window is configured; the content view, bottom gravity and full
        // width set below then replace the dialog's default layout.
        dialog = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_bottom_share_dailog, null);

        LinearLayout llWXcircle = (LinearLayout) view.findViewById(R.id.ll_wx_circle);
        LinearLayout llWeiBoshare = (LinearLayout) view.findViewById(R.id.ll_shareing_weibo);
        LinearLayout llShareQQ = (LinearLayout) view.findViewById(R.id.ll_qq_share);
        LinearLayout llQzoneShare = (LinearLayout) view.findViewById(R.id.ll_qzone_share);
        // Only the WeChat row stays visible; the other three share rows are hidden.
        llQzoneShare.setVisibility(View.GONE);
        llShareQQ.setVisibility(View.GONE);
        llWeiBoshare.setVisibility(View.GONE);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        llWXcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the chat-session scene. bitmap holds the award thumbnail, or null on the
                // lucky-bag path.
                shareWeixin(SendMessageToWX.Req.WXSceneSession, bitmap);
            }
        });
    }


    @Override
    protected void initTitleView() {

    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_send_order_awards_lucky_bag;
    }

    @Override
    protected void initView() {
        // WeChat availability and the API handle are read first because shareWeixin and
        // setShareContent depend on them.
        wXregister = WXUtils.WXregister(this);
        iwxapi = WXUtils.WXApi(this);
        this.activityType = getIntent().getStringExtra("jump_type");
        this.myPresentOrderResult = (MyPresentOrderResult) getIntent().getSerializableExtra("myPresentOrderResult");
        // "unCheck" shows the action button and "checked" hides it. Any other status leaves the
        // visibility set by the layout.
        PresentStatusType presentStatusType = myPresentOrderResult.getPresentStatus();
        if(presentStatusType.toString().equals("unCheck")){
            tvNext.setVisibility(View.VISIBLE);
        }else if(presentStatusType.toString().equals("checked")){
            tvNext.setVisibility(View.GONE);
        }
        if (activityType.equals("award_send_type")) {
            tvTitle.setText("颁奖礼包");
            tvNext.setText("立即颁奖");
            tvHint.setText("礼包详情");
            // Inflates the award card into llLayout; the views found below belong to that card,
            // not to the activity layout.
            View view = UiUtils.addItemView(llLayout, R.layout.item_award_send_type);
            TextView presentTypeText = (TextView) view.findViewById(R.id.tv_present_type);
            TextView tvTimeText = (TextView) view.findViewById(R.id.tv_time);
            TextView tvStatusText = (TextView) view.findViewById(R.id.tv_status);
            TextView tvTitleText = (TextView) view.findViewById(R.id.tv_title);
            TextView tvWordsText = (TextView) view.findViewById(R.id.tv_words);
            ImageView awardImageView = (ImageView) view.findViewById(R.id.iv_head);
            TextView tvNickNameText = (TextView) view.findViewById(R.id.tv_nickname);
            PresentType presentType = myPresentOrderResult.getPresentType();
            // A null type leaves the label as the layout set it; luckyBag and oscarAwards each get
            // their own label.
            if(presentType!=null) {
                if (presentType.equals(PresentType.luckyBag)) {
                    presentTypeText.setText("福袋礼包");
                } else if (presentType.equals(PresentType.oscarAwards)) {
                    presentTypeText.setText("颁奖礼包");
                }
            }
            // CommonUtils converts the present time text to a date string. Any exception during
            // conversion is swallowed, and the time view keeps its layout text.
            if (!TextUtils.isEmpty(myPresentOrderResult.getPresentTime())) {
                try {
                    String time = CommonUtils.transferLongToDate(Long.valueOf(CommonUtils.str2Long(myPresentOrderResult.getPresentTime())));
                    tvTimeText.setText(time);
                } catch (Exception e) {

                }
            }

            String awardsTheme = myPresentOrderResult.getAwardsTheme();

            tvStatusText.setText(presentStatusType.getDisplayTag());
            // unCheck is shown in orange-red and checked in grey; other statuses keep the layout
            // color.
            if (presentStatusType.toString().equals("unCheck")) {
                tvStatusText.setTextColor(Color.parseColor("#ff613e"));
            } else if (presentStatusType.toString().equals("checked")) {
                tvStatusText.setTextColor(Color.parseColor("#666666"));
            }
            tvTitleText.setText(awardsTheme);
            shareContent = myPresentOrderResult.getAwardsWords();
            tvWordsText.setText(shareContent);
            String nickName = myPresentOrderResult.getTargetUserNick();
            if(!TextUtils.isEmpty(nickName)){
                tvNickNameText.setText("领取人：" + nickName);
            }else{
                tvNickNameText.setText("领取人：---");
            }
            // Only these six themes get an image, a thumbnail and a shareTitle. Any other theme
            // leaves bitmap and shareTitle null, and both then reach the share request.
            if (awardsTheme.equals("小公举")) {
                setHeadimg(awardImageView, R.mipmap.award_gongju, "小公举");
            } else if (awardsTheme.equals("资深吃货")) {
                setHeadimg(awardImageView, R.mipmap.award_chihuo, "资深吃货");
            } else if (awardsTheme.equals("尬聊天尊")) {
                setHeadimg(awardImageView, R.mipmap.award_chat, "尬聊天尊");
            } else if (awardsTheme.equals("吃土少女")) {
                setHeadimg(awardImageView, R.mipmap.award_girl, "吃土少女");
            } else if (awardsTheme.equals("奥斯卡戏精")) {
                setHeadimg(awardImageView, R.mipmap.award_aosika, "奥斯卡戏精");
            } else if (awardsTheme.equals("背锅侠")) {
                setHeadimg(awardImageView, R.mipmap.award_beiguo, "背锅侠");
            }
        } else {
            tvTitle.setText("视食福袋");
            tvNext.setText("马上撩TA");
            tvHint.setText("福袋详情");
            // The lucky-bag card shows the share and award counts with a person suffix, and the
            // recipient nick, or "---" when it is empty.
            View view = UiUtils.addItemView(llLayout, R.layout.item_lucky_bag_type);
            TextView tvBagTypeText = (TextView) view.findViewById(R.id.tv_bag_type);
            TextView tvTimeText = (TextView) view.findViewById(R.id.tv_time);
            TextView tvStatusText = (TextView) view.findViewById(R.id.tv_status);
            TextView tvShareNumText = (TextView) view.findViewById(R.id.tv_share_num);
            TextView tvAwardUsersText = (TextView) view.findViewById(R.id.tv_award_users);
            TextView tvSendToText = (TextView) view.findViewById(R.id.tv_nickname);
            PresentType presentType = myPresentOrderResult.getPresentType();
            if(presentType!=null) {
                if (presentType.equals(PresentType.luckyBag)) {
                    tvBagTypeText.setText("福袋礼包");
                }
            }
            if (!TextUtils.isEmpty(myPresentOrderResult.getPresentTime())) {
                try {
                    String time = CommonUtils.transferLongToDate(Long.valueOf(CommonUtils.str2Long(myPresentOrderResult.getPresentTime())));
                    tvTimeText.setText(time);
                } catch (Exception e) {

                }
            }

            tvStatusText.setText(presentStatusType.getDisplayTag());
            if (presentStatusType.toString().equals("unCheck")) {
                tvStatusText.setTextColor(Color.parseColor("#ff613e"));
            } else if (presentStatusType.toString().equals("checked")) {
                tvStatusText.setTextColor(Color.parseColor("#666666"));
            }
            tvShareNumText.setText(myPresentOrderResult.getShareNum() + "人");
            tvAwardUsersText.setText(myPresentOrderResult.getAwardUsers() + "人");
            if(TextUtils.isEmpty(myPresentOrderResult.getTargetUserNick())){
                tvSendToText.setText("---");
            }else{
                tvSendToText.setText(myPresentOrderResult.getTargetUserNick());
            }

        }
    }

    @Override
    protected void initData(Intent intent) {
        // 列表本身不滚动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSendFruit.setLayoutManager(linearLayoutManager);
        // The manager must exist before initRegisterReciver registers the receiver with it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        initRegisterReciver();

        // The order's goods list is passed to the adapter directly.
        List<PresentGoodsInfoResult> list = myPresentOrderResult.getPresentGoodsInfo();
        GiftBagDetailAdapter giftBagDetailAdapter = new GiftBagDetailAdapter(list, this);
        rvSendFruit.setAdapter(giftBagDetailAdapter);
    }

    @Override
    protected void initOnclick() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source sent to the server follows the path: oscarAwards for the award path,
                // luckyBag otherwise.
                if (activityType.equals("award_send_type")) {
                    getShareContent("oscarAwards");
                } else {
                    getShareContent("luckyBag");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Skips unregistering if the activity is destroyed before initData has registered the
        // receiver.
        if (localBroadcastManager != null && WXreceiver != null) {
            localBroadcastManager.unregisterReceiver(WXreceiver);
        }
        super.onDestroy();
    }
}
