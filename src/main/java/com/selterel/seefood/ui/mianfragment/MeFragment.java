/*
 * Drives the Me tab: it shows the stored user's profile, cash balance and unread-feedback badge,
 * and sends taps to the matching activities. onCreateView binds the views, then initView reads the
 * stored user and sets the WeChat-bind button. initData then fills the profile, loads the avatar,
 * runs the daily pay-password check and the silent invite check, and registers WxAuthReceiver.
 * onResume refreshes the balance, rebuilds the shared bundle with the user and fetches the unread
 * count again. Replies to network requests arrive in small listener classes that write straight
 * into this fragment's package-visible fields.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.config.CacheWxLoginConfig;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.WxUserInfoBean;
import com.selterel.seefood.modle.ZqcodeInfoBean;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.ui.activity.map.ShoppingCartActivity;
import com.selterel.seefood.ui.activity.me.AddressActivity;
import com.selterel.seefood.ui.activity.me.ContactUsActivity;
import com.selterel.seefood.ui.activity.me.EditMyselfActivity;
import com.selterel.seefood.ui.activity.me.FeedBackActivity;
import com.selterel.seefood.ui.activity.me.FriendDensityActivity;
import com.selterel.seefood.ui.activity.me.FruitTreetActivity;
import com.selterel.seefood.ui.activity.me.GameCenterActivity;
import com.selterel.seefood.ui.activity.me.MessageActivity;
import com.selterel.seefood.ui.activity.me.MyFavrableActivity;
import com.selterel.seefood.ui.activity.me.MyOrderActivity;
import com.selterel.seefood.ui.activity.me.ReChargeActivity;
import com.selterel.seefood.ui.activity.me.SettingActivity;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UserDataCommentUtil;
import com.selterel.seefood.utils.WXUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Fields are package-private so the listener and receiver classes in this package can update views
 * and state directly.
 */
public class MeFragment extends Fragment {

    /**
     * Bundle keys that InviteActivityListener uses to store the invite period and id before it
     * opens the invite page.
     */
    public static String STAR_TTIME = "star_time";
    public static String END_TIME = "end_time";
    public static String ACTIVITY_INVITEID = "activity_inviteid";
    /**
     * Views injected by ButterKnife.bind in onCreateView; they are null before that call, so every
     * method that touches them has to run after it.
     */
    @BindView(R.id.ll_favrable)
    LinearLayout llFavrable;
    @BindView(R.id.ll_fruit_money)
    LinearLayout llFruitMoney;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_my_four_self)
    ImageView ivMyFourSelf;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.view_h_dota)
    View vHintDota;
    @BindView(R.id.rl_my_order)
    LinearLayout rlMyOrder;
    @BindView(R.id.rl_my_shop)
    LinearLayout rlMyShop;
    @BindView(R.id.rl_my_game_center)
    LinearLayout rlMyGameCenter;
    @BindView(R.id.iv_my_fruit_repertory)
    ImageView ivMyFruitRepertory;
    @BindView(R.id.rl_my_fruit_tree)
    RelativeLayout rl_my_fruit_tree;
    @BindView(R.id.iv_my_personal_tailor)
    ImageView ivMyPersonalTailor;
    @BindView(R.id.rl_my_fruit_personal_tailor)
    RelativeLayout rlMyPersonalTailor;
    @BindView(R.id.rl_my_fruit_address)
    RelativeLayout rlMyFruitAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.iv_friend_density)
    ImageView ivFriendDensity;
    @BindView(R.id.rl_my_fruit_friend_density)
    RelativeLayout rlMyFruitFriendDensity;
    @BindView(R.id.iv_personal_setting)
    ImageView ivPersonalSetting;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.rl_my_fruit_personal_setting)
    RelativeLayout rlMyFruitPersonalSetting;
    @BindView(R.id.iv_share_app)
    ImageView ivShareApp;
    @BindView(R.id.rl_my_fruit_share_app)
    RelativeLayout rlMyFruitShareApp;
    @BindView(R.id.iv_feed_back)
    ImageView ivFeedBack;
    @BindView(R.id.rl_my_fruit_feed_back)
    RelativeLayout rlMyFeedBack;
    @BindView(R.id.iv_contact_us)
    ImageView ivContactUs;
    @BindView(R.id.rl_my_fruit_contact_us)
    RelativeLayout rlMyFruitContactUs;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Cash label, written by CurrencyObserver with the converted currency amount.
     */
    @BindView(R.id.textView11)
    TextView tvCash;
    @BindView(R.id.iv_zqcode)
    ImageView iv_zcode;
    @BindView(R.id.iv_wx_bind)
    ImageView iv_wx_bind;
    @BindView(R.id.tv_quanming)
    TextView tvQianming;
    /**
     * Unread-feedback badge, switched on or off by FeedbackUnreadListener.
     */
    @BindView(R.id.tv_hint_hot_count)
    TextView tvHontHint;
    /**
     * Set in initData; WxRegistListener uses it with contentResolver to write the user returned
     * after a WeChat binding back into the user store.
     */
    Uri appUserUri;
    ContentResolver contentResolver;
    /**
     * Read in initView, and both initView and initData dereference it without a null check, so the
     * view can only be built when the local store holds a user.
     */
    UserInfoBean user;
    /**
     * Null until the first onResume, then recreated on every resume with the user under "user". It
     * is passed to most activities opened from this screen.
     */
    Bundle bundle;
    private String userId;
    private String userIcon;
    private String userNickname;
    private String userDesc;
    /**
     * Avatar thumbnail, set asynchronously by AvatarTarget or AvatarUpdateTarget; it stays null
     * until the first load finishes and is used as the QR-code centre image.
     */
    Bitmap inBitmap;
    ProgressAlertDialog progressAlertDialog;//登录注册进度条
    BroadcastReceiver broadcastReceiver;
    /**
     * Last unread-feedback count parsed by FeedbackUnreadListener.
     */
    int readCount;
    /**
     * Local broadcast manager obtained in initView; FeedbackUnreadListener sends its broadcast
     * through it.
     */
    LocalBroadcastManager instance;

    /**
     * Requests the unread-feedback count for userId, and FeedbackUnreadListener handles the reply;
     * it is called from onResume, after initData has set userId.
     */
    private void feedbockDotHint() {
        FeedbackUnreadListener feedbackUnreadListener = new FeedbackUnreadListener(
                this);
        HttpUtils.getInstance().getFeedbackUnreadCountResult(userId,
                new ProgressSubscriber<CountResult>(feedbackUnreadListener,
                        getActivity()));//网络请求


    }

    /**
     * Asks whether an invite activity is running. isClick tells InviteActivityListener whether to
     * only update the share row or also open the invite page.
     */
    private void getInviteIsShow(boolean isClick) {
        InviteActivityListener inviteActivityListener = new InviteActivityListener(
                this, isClick);
        //邀请活动是否开启
        HttpUtils.getInstance()
                .toGetInviteActivityResult(
                        new ProgressSubscriber<InviteActivityInfoResult>(
                                inviteActivityListener, getContext()));
    }

    /**
     * Must run before initData, because it loads the user that initData reads and creates the
     * progress dialog and broadcast manager that the listeners use.
     */
    private void initView() {
        progressAlertDialog = new ProgressAlertDialog(getContext());
        instance = LocalBroadcastManager.getInstance(getActivity());
        user = BaseApplication.userSqliteDao.getUser();
        int isbound = user.getIsbound();
        // An isbound of 0 keeps the WeChat button clickable with the bind background; any other
        // value shows it as bound and disables taps.
        if (isbound == 0) {
            iv_wx_bind.setClickable(true);
            iv_wx_bind.setBackgroundResource(R.drawable.wx_bind_background);
        } else {
            iv_wx_bind.setClickable(false);
            iv_wx_bind.setBackgroundResource(R.drawable.wx_binded_background);
        }
    }

    /**
     * Shows the transparent pay-password prompt; SetPwdCheckListener calls it when the server's
     * check returns the error code it looks for. The confirm button opens the reset page, and both
     * buttons dismiss the dialog.
     */
    final void setPayPwd() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_set_pwd, null, false);
        AlertDialog dialog = UiUtils.showBackTransparent(getActivity(), view);
        Button btSure = (Button) dialog.findViewById(R.id.bt_set_pwd);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_set_pwd_close);
        btSure.setOnClickListener(new ResetPwdClickListener(this, dialog));

        ivClose.setOnClickListener(new CancelClickListener(this, dialog));
    }

    /**
     * Requests the virtual-currency balance, and does nothing when no user is loaded;
     * CurrencyObserver writes the result into tvCash.
     */
    private void toGetUserCurrency() {
        if (user != null) {
            //虚拟币
            UserCenterHttpUtils.getInstance().toGetCurrency(user.getUserId(),
                    new CurrencyObserver(
                            this));
        }
    }

    protected void initData() {
        contentResolver = getContext().getContentResolver();
        appUserUri = UserDataCommentUtil.getAppUserUri();
        // These are the two actions WxAuthReceiver handles; the filter is used only if the
        // receiver is registered further down.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_auth_successed_mefragment");
        intentFilter.addAction("wx_auth_failue_mefragment");

        userNickname = user.getUserNickname();
        userId = user.getUserId();
        userDesc = user.getUserDesc();
        userIcon = user.getUserIcon();
        tvName.setText(userNickname);
        tvQianming.setText(userDesc);
        // The avatar is loaded twice: once as a rounded image into the header view, and once as a
        // bitmap that AvatarTarget turns into the QR-code centre thumbnail.
        ImageLoaderUtils.loadImageRadius(getContext(), user.getUserIcon(), ivMyFourSelf, 6);
        Glide.with(getActivity()).load(userIcon).asBitmap()
                .into(new AvatarTarget(this)); //获取bitmap


        //支付密码设置
        SetPwdCheckListener setPwdCheckListener = new SetPwdCheckListener(this);
        // The pay-password check runs at most once per calendar day after the prompt has appeared:
        // SetPwdCheckListener stores today's date under SetPassWordTime only when it shows the
        // prompt, and the request is skipped while that date equals today. If the server never
        // returns that code, nothing is stored and the check repeats on every initData.
        String setPassWordTime = PrefUtils.getString("SetPassWordTime", "", getContext());
        String currDate = DateUtils.transferLongToDateYMD(System.currentTimeMillis());
        if (!currDate.equals(setPassWordTime)) {
            UserCenterHttpUtils.getInstance().issetpassword(userId,
                    new ProgressSubscriber<WxUserInfoBean>(setPwdCheckListener, getContext()));
        }

        //是否有邀请活动
        getInviteIsShow(false);

        // The null check stops a second registration if initData runs again while this instance is
        // still alive; onDestroy unregisters the receiver and clears the field.
        if (broadcastReceiver == null) {
            broadcastReceiver = new WxAuthReceiver(this);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                    intentFilter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the profile editor started from the avatar tap. On RESULT_OK with
        // data, the edited icon, nickname and description replace the cached strings, and the
        // header and QR thumbnail are reloaded.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Bundle bundle1 = data.getExtras();
                        // The extras are read under "userIcon", "userNickname" and "dec"; only
                        // this fragment's strings and views are updated here, so user and bundle
                        // keep their earlier values.
                        userIcon = bundle1.getString("userIcon");
                        userNickname = bundle1.getString("userNickname");
                        userDesc = bundle1.getString("dec");
                        tvName.setText(userNickname);
                        tvQianming.setText(userDesc);
                        Glide.with(getActivity()).load(userIcon).asBitmap()
                                .into(new AvatarUpdateTarget(this));
                        ImageLoaderUtils.loadImageRadius(getContext(), userIcon, ivMyFourSelf, 6);
                    }
                }
                break;
        }
    }

    /**
     * One handler for every tappable view; most branches open an activity with the shared bundle,
     * which carries the user.
     */
    @OnClick({R.id.iv_wx_bind, R.id.ll_favrable, R.id.ll_fruit_money, R.id.ll_recharge, R.id.iv_message, R.id.iv_my_four_self, R.id.rl_my_order
            , R.id.rl_my_game_center, R.id.iv_address, R.id.rl_my_fruit_address, R.id.iv_friend_density, R.id.rl_my_fruit_friend_density, R.id.iv_my_personal_tailor,
            R.id.rl_my_fruit_personal_tailor, R.id.iv_personal_setting, R.id.rl_my_fruit_personal_setting, R.id.iv_share_app, R.id.rl_my_fruit_share_app, R.id.iv_feed_back,
            R.id.rl_my_fruit_feed_back, R.id.iv_contact_us, R.id.rl_my_fruit_contact_us, R.id.iv_zqcode, R.id.rl_my_shop, R.id.rl_my_fruit_tree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wx_bind://微信绑定
                // The auth request is sent only if WeChat is installed and WXregister succeeded;
                // the toast covers the not-installed case, and a failed registration does nothing.
                boolean isWx = WXUtils.WXregister(getContext());//微信登陆
                IWXAPI iwxapi = WXUtils.WXApi(getContext());
                if (!iwxapi.isWXAppInstalled()) {
                    UiUtils.showToast("请安装微信", getContext());
                } else {
                    if (isWx) {
                        // Records in CacheWxLoginConfig that this auth request comes from the Me
                        // screen; this is set before the request is sent.
                        CacheWxLoginConfig.getInstance().setWxMefragment(true);
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "weixin_login";
                        // An openId is attached only when the user has an openid and a non-empty
                        // one is also saved in preferences; the value sent is the one from
                        // preferences.
                        if (user != null && !TextUtils.isEmpty(user.getOpenid())) {
                            String openid = PrefUtils.getString("openid", "", getContext());
                            if (!TextUtils.isEmpty(openid)) {
                                req.openId = openid;
                            }
                        }
                        iwxapi.sendReq(req);
                    }
                }
                break;
            case R.id.ll_favrable://我的优惠券
                UiUtils.openActivity(getActivity(), MyFavrableActivity.class, bundle);
                break;
            case R.id.ll_recharge://充值
                UiUtils.openActivity(getActivity(), ReChargeActivity.class, bundle);
                break;

            case R.id.ivMessage://我的消息
                UiUtils.openActivity(getActivity(), MessageActivity.class, bundle);
                break;
            case R.id.iv_my_four_self://修改个人信息
                // Started for a result with request code 1, so onActivityResult can pick up the
                // edited profile.
                Intent intent = new Intent(getActivity(), EditMyselfActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;

            case R.id.rl_my_order://我的订单
                UiUtils.openActivity(getActivity(), MyOrderActivity.class, bundle);
                break;
            // The game center and shopping cart are opened without the user bundle.
            case R.id.rl_my_game_center:
                UiUtils.openActivity(getActivity(), GameCenterActivity.class, null);
                break;
            case R.id.rl_my_shop:
                UiUtils.openActivity(getActivity(), ShoppingCartActivity.class, null);
                break;
            case R.id.rl_my_fruit_tree: //我的果树
                UiUtils.openActivity(getActivity(), FruitTreetActivity.class, bundle);
                break;
            case R.id.rl_my_fruit_address://我的收获地址
                UiUtils.openActivity(getActivity(), AddressActivity.class, bundle);
                break;
            case R.id.rl_my_fruit_friend_density: //朋友密度
                UiUtils.openActivity(getActivity(), FriendDensityActivity.class, bundle);
                break;
            case R.id.rl_my_fruit_personal_setting: //个人设置
                UiUtils.openActivity(getActivity(), SettingActivity.class, bundle);
                break;
            // The share row does not open a page itself; it queries the invite activity again with
            // isClick true, and InviteActivityListener navigates or shows a toast when the reply
            // arrives.
            case R.id.rl_my_fruit_share_app://分享给朋友
                //邀请活动是否存在
                getInviteIsShow(true);
                break;
            case R.id.rl_my_feed_back: //意见反馈
                UiUtils.openActivity(getActivity(), FeedBackActivity.class, bundle);
                break;
            case R.id.rl_my_fruit_contact_us://联系我们
                UiUtils.openActivity(getActivity(), ContactUsActivity.class, bundle);
                break;
            // Builds a square QR code, 223 dp on each side, from the JSON of a ZqcodeInfoBean
            // holding "friend" and the user id, with the avatar thumbnail in its centre. The
            // dialog also shows the user's header, name and signature.
            case R.id.iv_zcode://我的二维码
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.zCodeDialog).create();
                View codeView = LayoutInflater.from(getActivity()).inflate(R.layout.z_code_layout, null);
                // The dialog is shown before setContentView, because an AlertDialog installs its
                // own layout when first shown and would replace content set earlier.
                alertDialog.show();
                ImageView iv_head = (ImageView) codeView.findViewById(R.id.iv_header);
                TextView tv_name = (TextView) codeView.findViewById(R.id.tv_name);
                TextView tv_sign = (TextView) codeView.findViewById(R.id.tv_quanming);
                ImageView iv_code1 = (ImageView) codeView.findViewById(R.id.iv_zqcode);
                int qcodeWidth = DensityUtils.dp2px(223, getActivity());
                int qcodeheigheight = DensityUtils.dp2px(223, getActivity());
                String qcodeBitmap = new GsonBuilder().create().toJson(new ZqcodeInfoBean("friend", userId));
                Bitmap centerMap = inBitmap;
                Bitmap bitmap = CodeUtils.createImage(qcodeBitmap, qcodeheigheight, qcodeWidth,
                        centerMap);
                iv_code1.setImageBitmap(bitmap);
                alertDialog.setContentView(codeView);
                ImageLoaderUtils.loadImageRadius(getContext(), userIcon, iv_head, 6);
                tv_name.setText(userNickname);
                tv_sign.setText(userDesc);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and container is dereferenced, so this fragment
        // must be attached with a non-null container.
        View view = View.inflate(container.getContext(), R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        // initView runs first because it loads the user that initData reads.
        initView();
        initData();
        return view;
    }

    /**
     * Refreshes the balance each time the fragment is hidden or shown, as happens when tabs are
     * switched with hide/show; toGetUserCurrency does nothing if no user is loaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        toGetUserCurrency();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (user != null) {
            toGetUserCurrency();
        }
        // Rebuilt on each resume so activities opened afterwards get the current user object; this
        // also drops any invite keys added before.
        bundle = new Bundle();
        bundle.putSerializable("user", user);
        feedbockDotHint();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData, so broadcasts no longer reach this fragment
        // after it is destroyed.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
