/*
 * Runs the pay-and-send flow of a red-packet form and is meant to be extended by a concrete form
 * that supplies the layout and the send button. A send first makes sure a token exists, then asks
 * the SendPacketContract presenter for pay info. The presenter answers through the View callbacks,
 * which open tip, password, no-password, add-card or SMS dialogs. Those dialogs answer back
 * through the callback interfaces, mostly into handlePayType. The fields payInfo, pwdDialog and
 * noPwdDialog carry state between these callbacks, so each show method stores payInfo before any
 * later callback reads it.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.SendPacketContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.SendPacketPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.callback.AddBankCardCallback;
import com.easemob.redpacketui.callback.PayDialogCallback;
import com.easemob.redpacketui.callback.RefreshTokenListener;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

public class BaseSendRedPacketFragment extends BaseFragment2 implements View.OnClickListener, SendPacketContract.View, AddBankCardCallback, PayDialogCallback, PayCallback, SelectionCallback, PasswordDialogCallback {

    /**
     * Default limits that stand until initViews calls loadLimits, which replaces both with the
     * values stored in RPPreferenceManager.
     */
    public double maxAmount = 100;
    public double minAmount = 0.009999999776482582;
    public String[] greetings;
    /**
     * Next greeting to offer when the user asks for another. initViews moves it to 1 because
     * greetings[0] is already used as the greeting hint.
     */
    public int greetingIndex;
    public View anchorView;
    public TextView popupTitle;
    public RedPacketInfo redPacketInfo = new RedPacketInfo();
    private RefreshTokenListener tokenCallback;

    /**
     * Request code for the bank-card activity started in onConfirm. onActivityResult compares
     * against it.
     */
    private int requestCode = 1;

    private PopupWindow popupWindow;
    private View popupContent;
    private PwdPayDialog pwdDialog;
    private PayDialogFragment noPwdDialog;
    private DialogFragment dialogFragment;
    private PayInfo payInfo;
    private Button sendButton;

    @Override
    public IBasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    protected View getAnchorView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Counts the digits after the decimal point. Traces: "12.345" gives 6 - 3 = 3, and "12" gives
     * 2 - 2 = 0. Any text whose value is zero returns its whole length, so "0.00" gives 4 and "0"
     * gives 1. Text that is not a number throws NumberFormatException from Double.valueOf.
     */
    public int countDecimalPlaces(String text) {
        double amount = Double.valueOf(text);
        if (0 == amount) {
            return text.length();
        }
        // Without a dot, the width of the integer part is measured after Integer.parseInt, so
        // leading zeros are counted as decimals: "007" gives 3 - 1 = 2.
        int length = text.indexOf(".") < 0 ? String.valueOf(Integer.parseInt(text)).length() : text.indexOf(".") + 1;
        return text.length() - length;
    }

    /**
     * Drops the fraction only for amounts of at least 1. For example 100.0 gives "100" and 12.75
     * gives "12", while 0.5 stays "0.5".
     */
    public String formatAmount(double amount) {
        String text = String.valueOf(amount);
        if (amount >= 1.0 && text.indexOf(".") > 0) {
            return text.split("\\.")[0];
        }
        return text;
    }

    /**
     * Keeps the button so the presenter callbacks can re-enable it through
     * enableButton(sendButton) once loading ends. Until then it stays disabled, which blocks
     * repeated sends.
     */
    public void setSendButton(Button button) {
        sendButton = button;
        button.setEnabled(false);
    }

    public void enableButton(Button button) {
        button.setEnabled(true);
    }

    /**
     * With no stored token, a refresh is requested first and the send continues through
     * SendPacketCallback. Otherwise the pay-info request goes out at once.
     */
    public void sendWithLogin(RedPacketInfo redPacketInfo, Button button) {
        if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getRPToken())) {
            showLoading();
            tokenCallback.refreshToken(new SendPacketCallback(this, redPacketInfo, button));
        } else {
            requestPayInfo(redPacketInfo, button);
        }
    }

    /**
     * The presenter's answer comes back through showPayInfoError, showPayTipDialog,
     * showTipsForPayType or one of the dialog callbacks below.
     */
    private void requestPayInfo(RedPacketInfo redPacketInfo, Button button) {
        ((SendPacketContract.Presenter) mPresenter).getPayInfo(redPacketInfo);
        setSendButton(button);
        showLoading();
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        // Uses the server-stored greetings when there are any, and falls back to the bundled
        // string array.
        if (RPPreferenceManager.getInstance().getGreetings().length == 0) {
            greetings = getResources().getStringArray(R.array.default_red_packet_greeting);
        } else {
            greetings = RPPreferenceManager.getInstance().getGreetings();
        }
        greetingIndex++;

        loadLimits();
        ((SendPacketContract.Presenter) mPresenter).sendStatistics();
    }

    /**
     * The text is set even when nothing is shown. The popup appears only after initPopup has built
     * it, and only if it is not already showing. Its top edge sits at the anchor's bottom edge in
     * screen coordinates, at location[1] plus the anchor's height.
     */
    public void showPopupTip(View parent, TextView text, String content) {
        text.setText(content);
        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        int height = location[1] + parent.getHeight();
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, 0, height);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the return from the bank-card activity started by onConfirm. With the
        // no-password prompt on pay type 0, the no-password dialog is closed once a card has been
        // added.
        if (noPwdDialog != null && noPwdDialog.getDialog() != null && requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (payInfo.isShowNoPwdPrompt && payInfo.payType == 0) {
                noPwdDialog.getDialog().dismiss();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement RefreshTokenListener, because sendWithLogin calls
            // it whenever no token is stored.
            tokenCallback = (RefreshTokenListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement RefreshTokenListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the empty default RedPacketInfo with the one passed under "money_info".
            redPacketInfo = getArguments().getParcelable("money_info");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        hideSoftKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the pay type is 3 or 4, the password dialog is hidden rather than dismissed, so
        // handlePayType can reuse or bring back the dialog instance later.
        if (pwdDialog != null && pwdDialog.getDialog() != null && (payInfo.payType == 3 || payInfo.payType == 4)) {
            if (pwdDialog.isVisible()) {
                pwdDialog.getDialog().hide();
            }
        }
    }

    /**
     * Builds the popup and its content only once, so repeated calls reuse them. popupTitle points
     * at the popup's own error_text view, which callers pass to showPopupTip.
     */
    public void initPopup() {
        if (popupContent == null) {
            popupContent = getActivity().getLayoutInflater()
                    .inflate(R.layout.rp_popup_tip, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupTitle = (TextView) popupContent.findViewById(R.id.error_text);
            popupWindow.setOutsideTouchable(false);
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public SendPacketContract.Presenter<SendPacketContract.View> createPresenterImpl() {
        return new SendPacketPresenter();
    }

    public void loadLimits() {
        // The stored limits are strings, and Double.valueOf throws if either one is not numeric.
        maxAmount = Double.valueOf(RPPreferenceManager.getInstance().getLimit());
        minAmount = Double.valueOf(RPPreferenceManager.getInstance().getMinLimit());
    }

    @Override
    public void sendPacketError(int code, String message) {
        hideLoading();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(code, message);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
    }

    @Override
    public void sendPacketToChat(String message) {
        hideLoading();

        // Builds the result the host activity returns to the chat screen, taken from the
        // redPacketInfo field. sendRedPacket2 may have replaced that field with the info that was
        // actually sent.
        Intent intent = new Intent();
        intent.putExtra("money_greeting", redPacketInfo.redPacketGreeting);
        intent.putExtra("ID", message);
        intent.putExtra("red_packet_type", redPacketInfo.groupMoneyType);
        intent.putExtra("money_receiver_id", redPacketInfo.toUserId);
        intent.putExtra("money_sender", redPacketInfo.fromNickName);
        intent.putExtra("is_money_msg", true);

        // The presenter can answer after the fragment has detached, and then getActivity() is
        // null.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void showPayInfoError(String failureCode, String failureInfo) {
        hideLoading();
        enableButton(sendButton);
        showToastMsg(failureInfo);
    }

    @Override
    public void showPayTipDialog(int dialogType, PayInfo payInfo) {
        hideLoading();
        enableButton(sendButton);
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(dialogType, payInfo);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
    }

    @Override
    public void showTipsForPayType(int payType, PayInfo payInfo) {
        // Stored so that later checks on payInfo, such as those in onResume and onCancel, see this
        // pay type.
        this.payInfo = payInfo;
        hideLoading();
        enableButton(sendButton);
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(payType, payInfo);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
    }

    @Override
    public void showChoosePayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        // Unlike the other dialog callbacks, this one leaves the loading indicator and the send
        // button as they are.
        DialogFragment dialog = PayChooseDialog.newInstance(redPacketInfo, payInfo);
        dialog.setTargetFragment(this, 0);
        if (!dialog.isAdded() && getActivity() != null) {
            dialog.show(obtainFragmentManager(getActivity()), "choosePayDialog");
        }
    }

    @Override
    public void showPayPwdErrorDialog(int failureCode, String failureInfo) {
        hideLoading();
        if (pwdDialog != null)
            pwdDialog.dismiss();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(failureCode, failureInfo);
        tipsDialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            tipsDialog.show(obtainFragmentManager(getActivity()), "tipsDialog");
    }

    @Override
    public void sendTransferToChat(String chatId) {

    }

    /**
     * Chooses a pay dialog from hasPwd and payType. It reuses an existing dialog by showing its
     * underlying Dialog and refreshing it, and creates one only when none is left. With a
     * password: type 2 dismisses both dialogs, types 3 and 4 swap to the no-password dialog, and
     * types 0 and 1 use the password dialog. Without a password: types 0, 3 and 4 use the
     * no-password dialog, type 1 uses the password dialog, and type 2 dismisses the no-password
     * dialog. Any other type does nothing.
     */
    private void handlePayType(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        int payType = payInfo.payType;
        this.payInfo = payInfo;
        if (payInfo.hasPwd) {
            if (payType == 2) {
                if (pwdDialog != null)
                    pwdDialog.dismiss();
                if (noPwdDialog != null)
                    noPwdDialog.dismiss();
            } else if (payType == 3 || payType == 4) { //恢复之前隐藏的dialog
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().hide();
                }
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshView();
                } else {
                    showNoPwdDialog(redPacketInfo, payInfo);
                }
            } else if (payType == 0 || payType == 1) {
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().show();
                    pwdDialog.refreshPayView(payInfo);
                } else {
                    showPwdDialog(redPacketInfo, payInfo);
                }
            }
        } else { //无密码
            if (payType == 0) {
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshView();
                } else {
                    showNoPwdDialog(redPacketInfo, payInfo);
                }
            } else if (payType == 1) {
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().show();
                    pwdDialog.refreshPayView(payInfo);
                } else {
                    showPwdDialog(redPacketInfo, payInfo);
                }
            } else if (payType == 2) {
                if (noPwdDialog != null)
                    noPwdDialog.dismiss();
            } else if (payType == 3 || payType == 4) {
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshView();
                } else {
                    showNoPwdDialog(redPacketInfo, payInfo);
                }
            }
        }
    }

    @Override
    public void onCancel() {
        if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
            if (payInfo.isShowNoPwdPrompt && payInfo.payType == 0) {
                noPwdDialog.getDialog().show();
            }
        }
    }

    @Override
    public void onConfirm() {
        // The result comes back to onActivityResult with requestCode, where the no-password dialog
        // may be dismissed.
        Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
        intent.putExtra("bind_from_tag", 3);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayType(redPacketInfo, payInfo);
    }

    @Override
    public void onPayReady(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayType(redPacketInfo, payInfo);
    }

    @Override
    public void onCancelPay() {

    }

    @Override
    public void onSelected() {
        // Closes the SMS dialog stored by showDeviceSmsDialog, if one was opened, and then sends
        // with the current redPacketInfo.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        ((SendPacketContract.Presenter) mPresenter).sendRedPacket(redPacketInfo);
        showLoading();
    }

    @Override
    public void showNoPwdDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        enableButton(sendButton);
        this.payInfo = payInfo;
        // Each call builds a new dialog and replaces the reference, so handlePayType works only
        // with the latest one.
        noPwdDialog = PayDialogFragment.newInstance(redPacketInfo, payInfo);
        noPwdDialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            noPwdDialog.show(obtainFragmentManager(getActivity()), "noPwdPayDialog");
    }

    @Override
    public void showAddCardPayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo, int payTag) {
        hideLoading();
        enableButton(sendButton);
        DialogFragment dialog = AddBankCardFragment.newInstance(redPacketInfo, payInfo, payTag);
        dialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            dialog.show(obtainFragmentManager(getActivity()), "addCardDialog");
    }

    @Override
    public void showPwdDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        enableButton(sendButton);
        this.payInfo = payInfo;
        // The last argument is 0 for every password dialog opened from this class.
        pwdDialog = PwdPayDialog.newInstance(redPacketInfo, payInfo, 0);
        pwdDialog.setTargetFragment(this, 0);
        if (getActivity() != null)
            pwdDialog.show(obtainFragmentManager(getActivity()), "pwdPayDialog");
    }

    @Override
    public void showPwdPrompt(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showPwdDialog(redPacketInfo, payInfo);
    }

    @Override
    public void sendRedPacket2(RedPacketInfo redPacketInfo) {
        // Replaced before sending so that sendPacketToChat reports the info that was actually
        // sent.
        this.redPacketInfo = redPacketInfo;
        ((SendPacketContract.Presenter) mPresenter).sendRedPacket(redPacketInfo);
        showLoading();
    }

    @Override
    public void showDeviceSmsDialog(String phone, String token) {
        // Both pay dialogs are dismissed before the SMS dialog opens. The SMS dialog is kept in
        // dialogFragment so onSelected can close it.
        hideLoading();
        if (pwdDialog != null)
            pwdDialog.dismiss();
        if (noPwdDialog != null)
            noPwdDialog.dismiss();
        showToastMsg(mContext.getString(R.string.rp_can_not_verify_sms));
        dialogFragment = SmsVerifyDialog.newInstance(phone, token);
        dialogFragment.setTargetFragment(this, 0);
        if (getActivity() != null)
            dialogFragment.show(obtainFragmentManager(getActivity()), "SmsDialog");
    }

    @Override
    public void sendTransferError(int errorCode, String error) {

    }

}
