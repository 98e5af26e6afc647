/*
 * Shows a payment dialog that takes a pay password for a red packet or a transfer, and lays itself
 * out for balance payment or bank-card payment according to the PayInfo it is given. onCreate
 * reads the arguments stored by newInstance, initViews binds the views, and refreshPayView builds
 * the chosen pay type; for bank cards it may ask the presenter to apply for a payment, and a
 * successful request is shown as an SMS having been sent. Presenter results come back through the
 * View callbacks. Apply results drive the countdown on the confirm button, verifyPaySuccess
 * reports to the target fragment's PayDialogCallback, and send results either finish the host
 * activity or go to the result callback. The countdown runner, the handler, lastCardSuffix and the
 * requireSms and settingUpdatePending flags are state shared across these steps.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PwdPayContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.PwdPayPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.ColorRes;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CountdownTextRunner;
import com.easemob.redpacketui.common.PhoneMasker;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.callback.PayDialogCallback;
import com.easemob.redpacketui.gridpasswordview.GridPasswordView;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

/**
 * 密码支付Dialog
 */
public class PwdPayDialog extends BaseDialogFragment implements View.OnClickListener, PwdPayContract.View,
        SelectionCallback {
    /**
     * Password grid; each error callback clears it so the user must enter the password again.
     */
    GridPasswordView passwordView;
    /**
     * Amount as a string, copied from redPacketInfo.redPacketAmount in onCreate; it is parsed with
     * Double.valueOf for display and passed unchanged to every applyPay call.
     */
    String amount;
    RedPacketInfo redPacketInfo;
    PayInfo payInfo;
    private PayDialogCallback callback;
    private TextView balanceText;
    private TextView hintText;
    private Button bindCardButton;
    private ImageView bankIcon;
    private RPValueCallback<RedPacketInfo> resultCallback;
    /**
     * Handler bound to the looper of the thread that creates the fragment; it schedules
     * countDownHelper, and the same runner is removed from it in onDetach and applyPaySuccess so
     * no earlier post keeps ticking.
     */
    private Handler handler = new Handler();
    private Button confirmButton;
    /**
     * Countdown runner shown on the confirm button; refreshPayView reads its remaining time to
     * decide whether a new payment request may be sent for the same card.
     */
    private CountdownTextRunner countDownHelper;
    private String phoneNo;
    /**
     * Card suffix from the last bank-card refresh or confirm click; it starts empty, so the first
     * refresh with a non-empty suffix counts as a different card.
     */
    private String lastCardSuffix = "";
    /**
     * Set to true in onCreate and cleared by the first bank-card refresh, so only that refresh
     * takes the initial-request branch in refreshPayView.
     */
    private boolean requireSms = false;

    /**
     * Caller tag: 102 sets the red packet heading and 101 the transfer heading, and any other
     * value keeps the heading from the layout; 101 also selects sendTransferPacket, and 102
     * selects onCancelPay in verifyPaySuccess.
     */
    int fromTag = 0;

    /**
     * Stores the packet, pay info and caller tag as fragment arguments so they are restored when
     * the framework recreates the fragment; onCreate reads them back under the same keys.
     */
    public static PwdPayDialog newInstance(RedPacketInfo redPacketInfo, PayInfo payInfo, int fromTag) {
        PwdPayDialog fragment = new PwdPayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", redPacketInfo);
        bundle.putParcelable("pay_info", payInfo);
        bundle.putInt("from_tag", fromTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The target fragment set by the caller must implement PayDialogCallback; a failing cast
        // is rethrown with a message that states this rule.
        try {
            callback = (PayDialogCallback) getTargetFragment();
        } catch (ClassCastException exception) {
            throw new ClassCastException("Calling Fragment must implement PayDialogCallback");
        }

        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
            payInfo = getArguments().getParcelable("pay_info");
            fromTag = getArguments().getInt("from_tag");
            // redPacketInfo must be present in the arguments, because its amount is read without a
            // null check.
            amount = redPacketInfo.redPacketAmount;
        }
        requireSms = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_layout_pwd_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes3.pwd_pay_main);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown and removes any pending post, so the runner does not keep running
        // after the fragment detaches.
        if (countDownHelper != null) {
            countDownHelper.cancelCountdown();
            handler.removeCallbacks(countDownHelper);
        }
    }

    private void initViews(View view) {
        final TextView balance = (TextView) view.findViewById(IdRes3.pwd_pay_value);
        passwordView = (GridPasswordView) view.findViewById(IdRes3.gpv_pwd);
        View passwordBgView = view.findViewById(IdRes3.pwd_pay_content);
        TextView head = (TextView) view.findViewById(IdRes3.pwd_pay_head);
        if (fromTag == 102) {
            head.setText(StringRes.pay_red_packet);
        } else if (fromTag == 101) {
            head.setText(StringRes.pay_transfer);
        }
        bankIcon = (ImageView) view.findViewById(IdRes3.bank_icon);
        balanceText = (TextView) view.findViewById(IdRes3.put_in_balance);
        hintText = (TextView) view.findViewById(IdRes3.tv_forget);
        bindCardButton = (Button) view.findViewById(IdRes3.btn_bind_card);
        confirmButton = (Button) view.findViewById(IdRes3.btn_confirm);
        ImageButton closeBtn= (ImageButton) view.findViewById(IdRes3.pwd_pay_dismiss);
        closeBtn.setOnClickListener(this);
        passwordBgView.setOnClickListener(this);
        bindCardButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // View.post runs the task on the UI thread once the password view is attached.
        passwordView.post(new DelayedPresenterTask(this));
        // An empty amount keeps the layout's text; otherwise the amount must parse as a number,
        // e.g. "12.5" is shown as ￥ followed by formatMoney(12.5).
        if (!TextUtils.isEmpty(amount)) {
            balance.setText(String.format("￥%s", formatMoney(Double.valueOf(amount))));
        }
        passwordView.setOnPasswordChangedListener(new PayPasswordInputListener(this));
        // Created before refreshPayView because the bank-card branch there reads its remaining
        // time.
        countDownHelper = new CountdownTextRunner(context, confirmButton,
                context.getString(StringRes.get_message));
        refreshPayView(payInfo);
    }

    private void closeDialog() {
        this.dismiss();
    }

    public PwdPayContract.Presenter<PwdPayContract.View> createPresenter() {
        return new PwdPayPresenter();
    }

    public void setResultCallback(RPValueCallback<RedPacketInfo> callback) {
        this.resultCallback = callback;
    }

    /**
     * payType 0 shows balance payment with a bind-card button and no confirm button; payType 1
     * shows bank-card payment and may send a payment request; any other value only resets the hint
     * colour. For bank cards the choice depends on requireSms, on whether the phone number is
     * already masked and on whether the card matches lastCardSuffix.
     */
    public void refreshPayView(PayInfo payInfo) {

        this.payInfo = payInfo;
        hintText.setTextColor(ContextCompat.getColor(context, ColorRes.rp_password_dialog_orange));
        if (payInfo.payType == 0) {
            passwordView.setPasswordVisibility(false);
            bankIcon.setImageResource(DrawableRes.rp_edit_pay_balance_icon);
            balanceText.setText(String.format(getResources().getString(StringRes.balance), "" + payInfo.balance));
            hintText.setText(getResources().getString(StringRes.forget_psw));
            bindCardButton.setText(getResources().getString(StringRes.bind_card));
            bindCardButton.setClickable(true);
            confirmButton.setVisibility(View.GONE);
            bindCardButton.setVisibility(View.VISIBLE);
        } else if (payInfo.payType == 1) {
            phoneNo = payInfo.phoneNo;
            bindCardButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            passwordView.setPasswordVisibility(true);
            bankIcon.setImageResource(DrawableRes.bank_icon);
            balanceText.setText(String.format(getResources().getString(StringRes.bank_card_pay_suffix),
                    payInfo.bankName, payInfo.cardSuffix));
            // The same card sends a new request only when this is 1 or less, or exactly 60; e.g.
            // 30500 ms left gives 30, so no request is sent and confirm stays disabled.
            int secondLeft = (int) (countDownHelper.getRemainingMillis() / 1000L);
            // 手机号未脱敏时先脱敏，并在支付成功后更新设置
            if (!phoneNo.contains("*")) {
                phoneNo = PhoneMasker.maskPhone(phoneNo);
                settingUpdatePending = true;

                // First bank-card refresh with an unmasked number: it starts the countdown after
                // one second instead of calling applyPay, and blanks bankCardId on this PayInfo.
                if (requireSms) {
                    handler.postDelayed(countDownHelper, 1000L);
                    confirmButton.setClickable(false);
                    payInfo.bankCardId = "";
                    requireSms = false;
                } else if (lastCardSuffix.equals(payInfo.cardSuffix)) {
                    if (secondLeft <= 1 || secondLeft == 60) {
                        ((PwdPayContract.Presenter) presenter).applyPay(payInfo, amount);
                    }
                    confirmButton.setClickable(false);

                } else {
                    ((PwdPayContract.Presenter) presenter).applyPay(payInfo, amount);
                    confirmButton.setClickable(false);
                }

            } else {
                settingUpdatePending = false;

                // First bank-card refresh with an already masked number sends the payment request
                // at once.
                if (requireSms) {
                    ((PwdPayContract.Presenter) presenter).applyPay(payInfo, amount);
                    confirmButton.setClickable(false);
                    requireSms = false;
                } else if (lastCardSuffix.equals(payInfo.cardSuffix)) {
                    if (secondLeft <= 1 || secondLeft == 60) {
                        ((PwdPayContract.Presenter) presenter).applyPay(payInfo, amount);
                    }
                    confirmButton.setClickable(false);

                } else {
                    ((PwdPayContract.Presenter) presenter).applyPay(payInfo, amount);
                    confirmButton.setClickable(false);
                }
            }
            // Remembered so the next refresh can tell whether the card changed.
            lastCardSuffix = payInfo.cardSuffix;
            hintText.setText(String.format(getResources().getString(StringRes.put_in_bank_card), phoneNo));
        }
    }

    @Override
    public void applyPayError(String code, String error) {
        // A failed request makes the button clickable with resend text, and the tip always uses
        // code 7 whatever code came back.
        confirmButton.setText(StringRes.send_message_again);
        confirmButton.setClickable(true);
        passwordView.clearPassword();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(7, error);
        if (getActivity() != null) {
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }

    }

    @Override
    public void applyPaySuccess(BankInfo bankInfo) {
        showToast(context.getString(StringRes.sms_already_send));
        if (countDownHelper != null) {
            countDownHelper.cancelCountdown();
            handler.removeCallbacks(countDownHelper);
            countDownHelper.setRemainingMillis(60000L);
            confirmButton.setText("");
            handler.postDelayed(countDownHelper, 1000L);
        }
        confirmButton.setClickable(true);
    }

    @Override
    public IBasePresenter getBasePresenter() {
        // Builds a new PwdPayPresenter on each call.
        return createPresenter();
    }

    @Override
    public void onSelected() {
        if (fromTag == 101) {
            ((PwdPayContract.Presenter) presenter).sendTransferPacket(redPacketInfo);
        } else {
            ((PwdPayContract.Presenter) presenter).sendRedPacket(redPacketInfo);
        }
    }

    /**
     * Both onAttach overloads store the context, because older platform versions call only the
     * Activity form and newer ones call the Context form.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs; the id checks are separate ifs,
        // but each id is distinct, so one click matches at most one branch.
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == IdRes3.pwd_pay_dismiss) {
            hideSoftInput(passwordView);
            closeDialog();
        }
        if (v.getId() == IdRes3.pwd_pay_content) {
            // Tapping the password area passes the packet and pay info to the target fragment and
            // hides the dialog without dismissing it, so this fragment and its state stay alive.
            callback.submitPayment(redPacketInfo, payInfo);
            getDialog().hide();
        }
        if (v.getId() == IdRes3.btn_bind_card) {
            hintText.setText(getResources().getString(StringRes.forget_psw));
            hintText.setTextColor(ContextCompat.getColor(context, ColorRes.rp_password_dialog_orange));
            Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
            intent.putExtra("bind_from_tag", 4);
            startActivity(intent);
        }
        // Confirm sends a new payment request for the current card and records its suffix, so the
        // next refresh treats that card as unchanged.
        if (v.getId() == IdRes3.btn_confirm) {
            ((PwdPayContract.Presenter) presenter).applyPay(payInfo, amount);
            hintText.setText(String.format(getResources().getString(StringRes.put_in_bank_card), phoneNo));
            hintText.setTextColor(ContextCompat.getColor(context, ColorRes.rp_password_dialog_orange));
            lastCardSuffix = payInfo.cardSuffix;
        }
    }

    @Override
    public void sendPacketError(int code, String error) {
        hideLoading();
        // Code 11 closes this dialog before the tip is shown; with any other code the dialog stays
        // open with the password cleared.
        if (code == 11) {
            closeDialog();
        }
        passwordView.clearPassword();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(code, error);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void sendPacketToChat(String packetId) {
        hideLoading();
        // With a result callback set, the packet id is written into redPacketInfo and returned
        // through it; otherwise the id and packet details go back to the host activity as an OK
        // result and the activity finishes.
        if (resultCallback != null) {
            redPacketInfo.redPacketId = packetId;
            resultCallback.onSuccess(redPacketInfo);
            dismiss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("ID", packetId);
            intent.putExtra("money_greeting", redPacketInfo.redPacketGreeting);
            intent.putExtra("red_packet_type", redPacketInfo.groupMoneyType);
            intent.putExtra("money_receiver_id", redPacketInfo.toUserId);
            intent.putExtra("money_sender", redPacketInfo.fromNickName);
            intent.putExtra("is_money_msg", true);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void sendTransferError(int code, String error) {
        hideLoading();
        if (code == 11) {
            closeDialog();
        }
        passwordView.clearPassword();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(code, error);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void sendTransferToChat(String timestamp) {
        // Transfer results always go to the host activity; resultCallback is not used here.
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("money_transfer_time", timestamp);
        intent.putExtra("money_transfer_amount", redPacketInfo.redPacketAmount);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void showDeviceSmsDialog(String timeLeft, String payToken) {
        hideLoading();
        // Hides this dialog while the SMS verification dialog, whose target is this fragment,
        // collects the code.
        getDialog().hide();
        showToast(context.getString(StringRes.sms_already_send));
        DialogFragment smsVerifyDialog = SmsVerifyDialog.newInstance(timeLeft, payToken);
        smsVerifyDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            smsVerifyDialog.show(obtainFragmentManager(getActivity()), "SmsDialog");
        }
    }

    @Override
    public void showPayPwdErrorDialog(int code, String error) {
        hideLoading();
        passwordView.clearPassword();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(code, error);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void verifyPayError(String code, String error) {
        hideLoading();
        passwordView.clearPassword();
        // Verification errors also use tip code 7 and set no target fragment, unlike the send
        // errors.
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(7, error);
        if (getActivity() != null) {
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }

    /**
     * True when refreshPayView masked the phone number itself; verifyPaySuccess then calls
     * updateSetting once and clears the flag.
     */
    private boolean settingUpdatePending = false;

    @Override
    public void verifyPaySuccess(String tradeNo) {
        hideLoading();
        if (settingUpdatePending) {
            ((PwdPayContract.Presenter) presenter).updateSetting();
            settingUpdatePending = false;
        }
        // Tag 102 reports onCancelPay; other tags record pay type 1 as the recent type, attach the
        // trade number and report onPaySuccess. The dialog closes in both cases.
        if (fromTag == 102) {
            callback.onCancelPay();
        } else {
            RPPreferenceManager.getInstance().setRecentPayType(1);
            redPacketInfo.tradeNo = tradeNo;
            callback.onPaySuccess(redPacketInfo);
        }
        closeDialog();
    }
}
