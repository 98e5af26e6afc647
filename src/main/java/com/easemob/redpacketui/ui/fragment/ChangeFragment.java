/*
 * Shows the wallet home screen. initViews shows a loader and starts token setup with a
 * ChangeTokenCallback; the ChangeContract.View methods then fill in the balance (showBalance) and
 * the certification row (WithdrawInfoSuccess), or report errors. Clicks are wired only after a
 * balance arrives. Each click either starts an activity or hides this fragment and adds a child
 * fragment to the host activity's fragment_container on the back stack. The withdraw flow goes
 * through the presenter's card check and ends in toWithdraw, toBindCard or onCardInfoError, and
 * several handlers assume WithdrawInfoSuccess has already stored withdrawInfo.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.contract.ChangeContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.ChangePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.ColorRes;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.callback.RefreshChangeCallback;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.activity.RPWebViewActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

/**
 * 零钱主页
 */

public class ChangeFragment extends BaseFragment2 implements View.OnClickListener, ChangeContract.View, RefreshChangeCallback, LoadingCallback {

    /**
     * Read from the "token_data" argument in initViews and handed to RedPacket.initRPToken; stays
     * null if no arguments were set.
     */
    TokenData tokenData;
    private TextView balanceText;
    private TextView certStatusText;
    private TextView insuranceText;
    private RelativeLayout verifyLayout;

    /**
     * Host activity, cast in initViews; all title, title-bar and progress calls go through it, so
     * the fragment must sit in an RPChangeActivity and have arguments, otherwise this stays null.
     */
    RPChangeActivity changeActivity;
    /**
     * Latest wallet info from WithdrawInfoSuccess; null until then, yet onClick, markCertified and
     * toWithdraw dereference it.
     */
    private WithdrawInfo withdrawInfo;

    private String avatarUrl = "";
    private String nickName = "";
    /**
     * Sent as "bind_from_tag" by onLoadStart; toBindCard overwrites it with the presenter's value,
     * so 9 is used only if onLoadStart runs before any toBindCard.
     */
    private int bindFromTag = 9;

    /**
     * Host activity viewed as SettingCallback, set in onAttach and cleared in onDetach.
     */
    SettingCallback subTitleListener;
    /**
     * Static, so one value is shared by every instance; set to true when onClick opens the
     * identity-verification screen.
     */
    public static boolean verifying = false;

    /**
     * Stores both parcelables under the same keys that initViews reads back, so the keys in both
     * places must match.
     */
    public static ChangeFragment newInstance(RedPacketInfo redPacketInfo, TokenData tokenData) {
        ChangeFragment fragment = new ChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("red_packet_info", redPacketInfo);
        bundle.putParcelable("token_data", tokenData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from showBalance, so the buttons and rows stay inert until the first balance loads; a
     * later refresh just sets the same listener again.
     */
    private void bindClickListeners(View v) {
        verifyLayout.setOnClickListener(this);
        insuranceText.setOnClickListener(this);
        v.findViewById(IdRes3.btn_withdraw).setOnClickListener(this);
        v.findViewById(IdRes3.btn_recharge).setOnClickListener(this);
        v.findViewById(IdRes3.tv_change_faq).setOnClickListener(this);
        v.findViewById(IdRes3.layout_my_cards).setOnClickListener(this);
        v.findViewById(IdRes3.layout_change_record).setOnClickListener(this);
        v.findViewById(IdRes3.layout_pay_password).setOnClickListener(this);
        v.findViewById(IdRes3.layout_faq).setOnClickListener(this);
    }

    /**
     * Does nothing unless a card is bound (isBindCard == 1); then it reveals the verify row and
     * its divider. Status 3 makes the row unclickable and shows cert_status_3. Status 0 only
     * recolors the text, 1 adds both drawables and its text, and 2 sets its text. Any other value
     * leaves the text as it was. getView() must be non-null, so this has to run while the view
     * exists.
     */
    private void updateCertStatus() {
        if (withdrawInfo.isBindCard == 1) {
            getView().findViewById(IdRes3.layout_verify_divider).setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.VISIBLE);
            if (withdrawInfo.certificationStatus != 3) {
                verifyLayout.setClickable(true);
            } else {
                verifyLayout.setClickable(false);
            }
            if (withdrawInfo.certificationStatus == 0) {
                certStatusText.setTextColor(ContextCompat.getColor(context, ColorRes.cert_status_0));
            } else if (withdrawInfo.certificationStatus == 1) {
                Drawable leftDrawable = ContextCompat.getDrawable(context, DrawableRes.cert_status_1_left);
                Drawable rightDrawable = ContextCompat.getDrawable(context, DrawableRes.cert_status_1_right);
                certStatusText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                certStatusText.setText(StringRes.cert_status_1);
            } else if (withdrawInfo.certificationStatus == 2) {
                certStatusText.setText(StringRes.cert_status_2);
            } else if (withdrawInfo.certificationStatus == 3) {
                certStatusText.setText(StringRes.cert_status_3);
            }
        }
    }

    /**
     * 获取钱包信息信息成功
     */
    @Override
    public void WithdrawInfoSuccess(WithdrawInfo withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        updateCertStatus();
    }

    @Override
    protected View getPanelView() {
        return getView().findViewById(IdRes3.change_panel);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Without arguments the fields keep their defaults (empty avatar and nickname, null token)
        // and changeActivity stays null.
        if (getArguments() != null) {
            changeActivity = (RPChangeActivity) getActivity();
            RedPacketInfo redPacketInfo = getArguments().getParcelable("red_packet_info");
            tokenData = getArguments().getParcelable("token_data");
            // Java assert checks only when assertions are enabled; otherwise a null redPacketInfo
            // fails at the field reads below.
            assert redPacketInfo != null;
            avatarUrl = redPacketInfo.fromAvatarUrl;
            nickName = redPacketInfo.fromNickName;
        }
        balanceText = (TextView) v.findViewById(IdRes3.tv_balance);
        certStatusText = (TextView) v.findViewById(IdRes3.tv_cert_status);
        insuranceText = (TextView) v.findViewById(IdRes3.tv_insurance);
        verifyLayout = (RelativeLayout) v.findViewById(IdRes3.layout_verify_identity);
        // Makes the insurance text clickable early only when a stored description exists;
        // bindClickListeners later sets its listener regardless.
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getInsuranceDes())) {
            insuranceText.setOnClickListener(this);
            insuranceText.setText(RPPreferenceManager.getInstance().getInsuranceDes());
        }
        // The loader stays up until one of the result handlers calls hideLoading.
        showLoading();
        RedPacket.getInstance().initRPToken(tokenData, new ChangeTokenCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_change;
    }

    /**
     * 刷新余额
     */
    @Override
    public void refreshBalance() {
        ((ChangeContract.Presenter) presenter).getBalance();
    }

    /**
     * Applies the status-3 branch of updateCertStatus locally without refetching; withdrawInfo
     * must already be set.
     */
    public void markCertified() {
        withdrawInfo.certificationStatus = 3;
        verifyLayout.setClickable(false);
        certStatusText.setText(StringRes.cert_status_3);
    }

    @Override
    public void onLoadStart() {
        // Opens the bank-card screen with the bindFromTag saved by toBindCard, whose hint dialog
        // was given this fragment as its listener.
        Intent intent = new Intent(context, RPBankCardActivity.class);
        intent.putExtra("bind_from_tag", bindFromTag);
        startActivity(intent);
    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Builds a new ChangePresenter on every call, including each getPresenter call.
     */
    public ChangeContract.Presenter<ChangeContract.View> createPresenter() {
        return new ChangePresenter();
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast with a descriptive ClassCastException if the host activity does not implement
        // SettingCallback.
        try {
            subTitleListener = (SettingCallback) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement UpdateSubTitleListener");
        }
    }

    /**
     * 获取零钱余额失败
     */
    @Override
    public void onBalanceError(String code, String message) {
        // Clears both this fragment's loader and the activity's progress. It then shows the error
        // layout with a BalanceRefreshClickListener bound to this fragment, and the server message
        // as a toast.
        hideLoading();
        changeActivity.hideProgress();
        showErrorLayout(true, "", new BalanceRefreshClickListener(this));
        showToast(message);
    }

    /**
     * 校验银行卡失败
     */
    @Override
    public void onCardInfoError(String code, String message) {
        // Ends the loader started by the withdraw click; the error is shown only as a toast, with
        // no error layout.
        hideLoading();
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops rapid repeat clicks. The branches are separate ifs, but each
        // compares against a different view id, so one click runs at most one branch.
        if (!ClickThrottle.isFastDoubleClick()) {
            int id = v.getId();
            if (id == IdRes3.tv_change_faq) {
                Intent intent = new Intent(context, RPWebViewActivity.class);
                intent.putExtra("webview_from", 1006);
                startActivity(intent);
            }
            if (id == IdRes3.layout_my_cards) {
                changeActivity.setTitle(context.getString(StringRes.title_my_cards));
                changeActivity.setTitleBarVisible(true);
                changeActivity.setTitleBarStyle(false);
                // The card-list, verify and recharge branches each hide this fragment and add the
                // child on the back stack, so back pops the child and shows this fragment again.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.hide(this);
                transaction.addToBackStack(null);
                transaction.add(IdRes3.fragment_container, CardListFragment.newInstance(), "tag_card_list").commit();
            }
            if (id == IdRes3.layout_change_record) {
                Intent intent = new Intent(context, RPRecordActivity.class);
                intent.putExtra("user_name", nickName);
                intent.putExtra("user_to_avatar", avatarUrl);
                startActivity(intent);
            }
            if (id == IdRes3.layout_verify_identity) {
                verifying = true;
                changeActivity.setTitle(context.getString(StringRes.title_verify_identity));
                changeActivity.setTitleBarStyle(false);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.hide(this);
                transaction.addToBackStack(null);
                // Passes the current certification status and message, so withdrawInfo must be
                // loaded before this row is tapped.
                transaction.add(IdRes3.fragment_container, VerifyIDFragment.newInstance(withdrawInfo.certificationStatus, withdrawInfo.CertificationMessage), "tag_verify_identity").commit();
            }
            if (id == IdRes3.layout_pay_password) {
                // Sends tag 4 when a pay password exists and 3 otherwise; both open
                // RPBankCardActivity.
                if (withdrawInfo.isPayPwd) {
                    Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                    intent.putExtra("bind_from_tag", 4);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                    intent.putExtra("bind_from_tag", 3);
                    startActivity(intent);
                }
            }
            if (id == IdRes3.layout_faq) {
                Intent intent = new Intent(context, RPWebViewActivity.class);
                intent.putExtra("webview_from", 1003);
                startActivity(intent);
            }

            if (id == IdRes3.btn_withdraw) {
                ((ChangeContract.Presenter) presenter).getCardInfo();
                // The loader shown here is hidden by whichever of toWithdraw, toBindCard or
                // onCardInfoError handles the card check.
                showLoading();
            }
            if (id == IdRes3.btn_recharge) {
                changeActivity.setTitle(context.getString(StringRes.title_recharge));
                changeActivity.setTitleBarStyle(false);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                RechargeFragment rechargeFragment = RechargeFragment.newInstance();
                // The target-fragment link lets RechargeFragment reach this fragment through
                // getTargetFragment.
                rechargeFragment.setTargetFragment(this, 0);
                transaction.hide(this);
                transaction.addToBackStack(null);
                transaction.add(IdRes3.fragment_container, rechargeFragment, "tag_change_recharge").commit();
            }
            if (id == IdRes3.tv_insurance) {
                Intent intent = new Intent(context, RPWebViewActivity.class);
                intent.putExtra("webview_from", 1009);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        subTitleListener = null;
    }

    /**
     * 获取零钱余额成功
     */
    @Override
    public void showBalance(String balance) {
        hideLoading();
        //刷新成功，则填充各个控件
        bindClickListeners(getView());
        changeActivity.hideProgress();
        // The balance string goes unchanged into the balance_format resource.
        balanceText.setText(String.format(getString(StringRes.balance_format), balance));
    }

    /**
     * 校验银行卡失败
     */
    @Override
    public void toBindCard(int bindFromTag) {
        hideLoading();
        // Stored so that onLoadStart opens RPBankCardActivity with the tag the presenter chose.
        this.bindFromTag = bindFromTag;
        HintDialogFragment dialog = HintDialogFragment.newInstance(context.getString(StringRes.hint_bind_card), 102);
        dialog.setListener(this);
        // Skipped when detached, because the fragment manager is taken from the activity; the
        // loader is already hidden either way.
        if (getActivity() != null) {
            dialog.show(getSupportFragmentManager(getActivity()), "HintMessageDialog");
        }
    }

    /**
     * 校验银行卡成功
     */
    @Override
    public void toWithdraw(WithdrawInfo cardInfo) {
        hideLoading();
        // Copies the wallet balance from withdrawInfo into the card info, so WithdrawFragment gets
        // both in one object.
        cardInfo.balance = withdrawInfo.balance;
        changeActivity.setTitle(getString(StringRes.title_withdraw));
        changeActivity.setTitleBarStyle(false);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        WithdrawFragment withdrawFragment = WithdrawFragment.newInstance(cardInfo);
        withdrawFragment.setTargetFragment(this, 0);
        transaction.hide(this);
        transaction.addToBackStack(null);
        transaction.add(IdRes3.fragment_container, withdrawFragment, "tag_change_withdraw").commit();
    }

}
