/*
 * Fragment that shows an advertising red packet passed in its arguments and lets the user open it,
 * follow its landing page or share it. initViews reads the packet, sends an open statistic through
 * the presenter, binds the views and calls bindData, which loads the banner and a circular logo
 * and picks the look from the packet status. Opening asks the presenter to receive the packet; on
 * success the opened look is shown and a delayed message is posted to the handler. onResume sizes
 * the banner from the screen, status bar and navigation bar heights.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.ADPacketContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.ADPacketPresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.ui.base.BaseFragment2;
import com.easemob.redpacketui.widget.RPTextView;

public class AdPacketFragment extends BaseFragment2 implements View.OnClickListener,
        ADPacketContract.View, LoadingCallback {

    private ImageView logoImage;
    private ImageView backgroundImage;
    private TextView ownerNameText;
    private TextView amountLabel;
    private TextView messageText;
    private TextView tipText;
    private Button openButton;
    private RPTextView actionButton;
    private View detailView;
    private RelativeLayout rootLayout;
    /**
     * Created in bindData. onReceivePacketSuccess posts message 0 to it one second after opening,
     * and onDestroy removes that message.
     */
    private Handler handler;
    RedPacketInfo redPacketInfo;
    /**
     * Passed to Glide unchanged when the packet has no banner URL at all; chooseBannerUrl
     * overwrites it otherwise.
     */
    private String bannerUrl = "none";

    /**
     * The packet is stored under "red_packet_info", the key initViews reads back.
     */
    public static AdPacketFragment newInstance(RedPacketInfo redPacketInfo) {
        AdPacketFragment fragment = new AdPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("red_packet_info", redPacketInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindData() {
        chooseBannerUrl();

        handler = new ShareMessageHandler(this);

        Glide.with(context).load(bannerUrl).into(
                new AdImageTarget(this, backgroundImage));
        Glide.with(context).load(redPacketInfo.logoURL)
                .transform(new BitmapTransformation[]{
                        new CircleCropTransformation(context)
                })
                .into(logoImage);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // adBgColor must hold a valid color.
        rootLayout.setBackgroundColor(Color.parseColor(redPacketInfo.adBgColor));
        ownerNameText.setText(String.format(getString(StringRes.format_ad_owner), redPacketInfo.ownerName));

        // Status 0 only sets the message text, 1 and -1 switch to the opened and failed views, and
        // any other value leaves the views as inflated.
        if (redPacketInfo.status == 0) {
            messageText.setText(redPacketInfo.moneyMessage);
        } else if (redPacketInfo.status == 1) {
            showOpenedState();
        } else if (redPacketInfo.status == -1) {
            showFailedState();
        }
    }

    /**
     * <pre>
     * 根据屏幕密度选择不同分辨率的banner时，如果业务方没填该分辨率的banner，
     * 则使用其他的banner有效字段。
     * 优先级为："3rd" > "2nd" > "1st"  > "none"
     * </pre>
     */
    private void chooseBannerUrl() {

        // 选取priority最高的。
        if (!TextUtils.isEmpty(redPacketInfo.bannerURL3rd)) {
            bannerUrl = redPacketInfo.bannerURL3rd;
        } else if (!TextUtils.isEmpty(redPacketInfo.bannerURL2nd)) {
            bannerUrl = redPacketInfo.bannerURL2nd;
        } else if (!TextUtils.isEmpty(redPacketInfo.bannerURL1st)) {
            bannerUrl = redPacketInfo.bannerURL1st;
        }

        // The first pick above is the highest-priority non-empty URL; density then overrides it
        // when the matching URL is set. Densities between 1.0 and 3.0 prefer bannerURL2nd, exactly
        // 1.0 prefers bannerURL1st, and 3.0 or more, or below 1.0, keep the first pick. Example:
        // at density 1.5 with both 3rd and 2nd set, the result is 2nd.
        if (1.0f < density && density < 3.0f) {
            bannerUrl = TextUtils.isEmpty(redPacketInfo.bannerURL2nd) ? bannerUrl : redPacketInfo.bannerURL2nd;
        } else if (density == 1.0f) {
            bannerUrl = TextUtils.isEmpty(redPacketInfo.bannerURL1st) ? bannerUrl : redPacketInfo.bannerURL1st;
        }
    }

    /**
     * Clearing the compound drawables and centering the text leaves the disabled action button as
     * a plain centered label.
     */
    private void showFailedState() {
        openButton.setVisibility(View.GONE);
        messageText.setText(redPacketInfo.moneyMessage);
        detailView.setVisibility(View.VISIBLE);
        actionButton.setEnabled(false);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setCompoundDrawables(null, null, null, null);
        actionButton.setText(getString(StringRes.text_ad_failed));
    }

    /**
     * Used for a packet that arrives already opened and again after onReceivePacketSuccess fills
     * myAmount and landingPage. The action button stays enabled only when a landing page exists,
     * and onClick then loads it.
     */
    private void showOpenedState() {
        amountLabel.setVisibility(View.VISIBLE);
        amountLabel.setText(redPacketInfo.moneyMessage);
        messageText.setSingleLine(true);
        messageText.setText(String.format(getString(StringRes.format_money), redPacketInfo.myAmount));
        // Together with setSingleLine, the 38dp size shows the amount in large type on one line.
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
        openButton.setVisibility(View.GONE);
        detailView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(redPacketInfo.landingPage)) {
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setCompoundDrawables(null, null, null, null);
            actionButton.setText(getString(StringRes.text_ad_landing_page));
        } else {
            actionButton.setEnabled(false);
            actionButton.setText(getString(StringRes.text_ad_no_landing_page));
        }
        tipText.setText(getString(StringRes.text_ad_opened_tip));
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            // Falls back to 45 pixels when the platform dimension cannot be found.
            result = 45;
        }
        return result;
    }

    /**
     * 通过反射调用 getRealMetrics 获取真实的屏幕高度，失败时返回0。
     *
     * @return 真实的屏幕高度
     */
    private int getRealScreenHeight() {
        int realHeight = 0;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        try {
            Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(display, realMetrics);
            realHeight = realMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }

    /**
     * <pre>
     * 计算图片高度： 图片高度 = (屏幕高度 - 状态栏高度 - 48dp - 导航栏高度) * 0.48
     * </pre>
     *
     * @return 图片高度
     */
    private int computeImageHeight() {
        // 48dp converted to pixels with rounding; at density 2.0 this is 96 px.
        int paddingVertical = (int) (48 * density + 0.5f);
        int availableHeight = 0;
        if (hasNavigationBar()) {
            availableHeight = screenHeight - getStatusBarHeight() - paddingVertical - getNavigationBarHeight(context);
        } else {
            availableHeight = screenHeight - getStatusBarHeight() - paddingVertical;
        }
        // Example with no navigation bar: screenHeight 1920, status bar 50 and density 3.0
        // (padding 144) give (1920 - 50 - 144) * 0.48 = 828.48, truncated to 828.
        return (int) (availableHeight * 0.48);
    }

    /**
     * Returns 0 when the platform dimension is not defined. computeImageHeight subtracts it only
     * when hasNavigationBar is true.
     */
    public int getNavigationBarHeight(Context activity) {
        int result = 0;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected View getContentView() {
        // Uses getView(), so this only works once the fragment's view has been created.
        return getView().findViewById(IdRes3.ad_content_layout);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The open statistic is sent with the packet id as soon as the packet is read from the
        // arguments.
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("red_packet_info");
            assert redPacketInfo != null;

            ((ADPacketContract.Presenter) presenter).sendADStatistics("rp.hb.ad.open_hb", redPacketInfo.redPacketId);
        }

        backgroundImage = (ImageView) view.findViewById(IdRes3.iv_ad_banner);
        logoImage = (ImageView) view.findViewById(IdRes3.iv_ad_logo);
        ownerNameText = (TextView) view.findViewById(IdRes3.tv_ad_owner_name);
        amountLabel = (TextView) view.findViewById(IdRes3.tv_ad_money_message);
        messageText = (TextView) view.findViewById(IdRes3.tv_ad_message);
        tipText = (TextView) view.findViewById(IdRes3.tv_ad_tip);
        rootLayout = (RelativeLayout) view.findViewById(IdRes3.ad_root_layout);
        openButton = (Button) view.findViewById(IdRes3.btn_ad_open);
        actionButton = (RPTextView) view.findViewById(IdRes3.tv_ad_action);
        RPTextView shareButton = (RPTextView) view.findViewById(IdRes3.tv_ad_share);
        detailView = view.findViewById(IdRes3.ad_detail_layout);

        openButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // bindData runs last because it fills the views found above.
        bindData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_ad_packet;
    }

    public ADPacketContract.Presenter<ADPacketContract.View> createPresenter() {
        return new ADPacketPresenter();
    }

    /**
     * Reached through the LoadingCallback that onClick sets on the share dialog. It hands the
     * packet's share message, URL and campaign code to the SDK's ad packet callback.
     */
    @Override
    public void onLoadStart() {
        RedPacket.getInstance().getRPADPacketCallback().shareToFriends(getActivity(), redPacketInfo.shareMsg, redPacketInfo.shareUrl, redPacketInfo.campaignCode);
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == IdRes3.btn_ad_open) {
            ((ADPacketContract.Presenter) presenter).receiveADPacket(redPacketInfo);
            // The loading indicator stays up until onReceivePacketSuccess or onReceiveError hides
            // it.
            showLoading();
        }

        if (view.getId() == IdRes3.tv_ad_action) {
            ((ADPacketContract.Presenter) presenter).sendADStatistics("rp.hb.ad.click_ad", redPacketInfo.redPacketId);
            // The activity is finished before the landing page and owner name are handed to the
            // SDK callback.
            getActivity().finish();
            RedPacket.getInstance().getRPADPacketCallback().
                    loadLandingPage(redPacketInfo.landingPage, redPacketInfo.ownerName);
        }

        if (view.getId() == IdRes3.tv_ad_share) {
            HintDialogFragment fragment = HintDialogFragment.newInstance(redPacketInfo.shareMsg, 103);
            fragment.setListener(this);
            // The dialog is shown only while the fragment is attached to an activity.
            if (getActivity() != null)
                fragment.show(obtainFragmentManager(getActivity()), "HintMessageDialog");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the banner load into backgroundImage and drops any pending handler message, so
        // neither acts after the fragment is destroyed.
        Glide.clear(backgroundImage);
        handler.removeMessages(0);
    }

    @Override
    public void onDetailError(String code, String error) {

    }

    @Override
    public void onReceiveError(String error, String detailError) {
        hideLoading();
        showToast(detailError);
    }

    @Override
    public void onReceivePacketSuccess(String redPacketGreeting, String myAmount, String landingPage) {
        hideLoading();
        // The received values are written into redPacketInfo first because showOpenedState reads
        // myAmount and landingPage from it.
        redPacketInfo.myAmount = myAmount;
        redPacketInfo.landingPage = landingPage;
        redPacketInfo.redPacketGreeting = redPacketGreeting;
        showOpenedState();

        // Posts message 0 one second later; onDestroy removes it if the fragment is destroyed
        // first.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showADPacketDetail(RedPacketInfo packetInfo) {

    }

    /**
     * screenHeight is compared with the real display height, so a failed reflective lookup, which
     * returns 0, also counts as having a navigation bar.
     */
    public boolean hasNavigationBar() {
        return getRealScreenHeight() != screenHeight;
    }

    @Override
    public IBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner height is recomputed on every resume, replacing its layout params with full
        // width and the computed height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, computeImageHeight());
        backgroundImage.setLayoutParams(params);
    }
}
