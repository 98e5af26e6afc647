/*
 * Runs a money-transfer screen. The user types an amount, and onClick normalizes it, checks it
 * against limits loaded from preferences, and asks the presenter for payment info. The presenter
 * answers through the SendPacketContract.View callbacks. Each callback shows a password pay
 * dialog, a no-password pay dialog, a pay-choice dialog, an add-card dialog, an SMS dialog or a
 * tips dialog, with this fragment as the target so their results come back through the pay,
 * selection and password callbacks. dispatchPayType uses the shared payInfo and the cached
 * pwdDialog and noPwdDialog to show again a dialog that still has its window. Once the presenter
 * reports a transfer id, the amount and receiver go back to the activity as its result and the
 * activity finishes.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.SendPacketContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.SendPacketPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.callback.AddBankCardCallback;
import com.easemob.redpacketui.callback.PayDialogCallback;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

public class TransferFragment extends BaseFragment2 implements View.OnClickListener, SendPacketContract.View, AddBankCardCallback,
        PayDialogCallback, PayCallback, SelectionCallback, PasswordDialogCallback {
    /**
     * Assigned by initTipsPopup from the popup layout, then passed to showTip by checkAmount.
     */
    TextView tipsText;
    private RedPacketInfo redPacketInfo = new RedPacketInfo();

    /**
     * Looked up in the activity's layout in initViews; tips appear just below it.
     */
    View anchorView;
    /**
     * The defaults of 200 and 0.01 are replaced by loadLimits at the start of initViews.
     */
    double maxAmount = 200;
    double minAmount = 0.01f;

    private String amount;
    Button sendButton;
    private EditText amountInput;
    private PopupWindow tipsPopup;

    private PwdPayDialog pwdDialog;
    private PayDialogFragment noPwdDialog;
    private DialogFragment smsDialog;
    private View popupView;
    /**
     * Request code for the bank card screen opened in onConfirm; onActivityResult matches on it.
     */
    private int bankCardRequestCode = 1;
    /**
     * Last payment info received; onCancel, onActivityResult and onResume read its fields.
     */
    private PayInfo payInfo;

    /**
     * 展示提示
     */
    void showTip(View view, TextView tipsText, String message) {
        // Sets the text first, so a tip that is already showing still gets the new message.
        tipsText.setText(message);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup's top edge goes at the anchor's bottom on screen: an anchor at y=300 with
        // height 48 puts the tip at y=348, full width from the left.
        int y = location[1] + view.getHeight();

        // If initTipsPopup has not run, nothing is shown.
        if (tipsPopup != null && !tipsPopup.isShowing()) {
            tipsPopup.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, y);
        }
    }

    public static TransferFragment newInstance(RedPacketInfo info) {
        TransferFragment fragment = new TransferFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 支付方式分发
     */
    private void dispatchPayType(RedPacketInfo initInfo, PayInfo payInfo) {
        int payType = payInfo.payType;
        // Stored so that later callbacks such as onCancel and onResume see the latest pay type.
        this.payInfo = payInfo;
        // With a password, type 2 dismisses both dialogs, 3 or 4 swap to the no-password dialog,
        // and 0 or 1 use the password dialog. Without a password, 0, 3 or 4 use the no-password
        // dialog, 1 uses the password dialog, and 2 dismisses the no-password dialog. Any other
        // type does nothing. A cached dialog is reused only while getDialog() is non-null;
        // otherwise a new one is created, so for example hasPwd false with type 1 and no pwdDialog
        // calls showPwdDialog.
        if (payInfo.hasPwd) {
            if (payType == 2) {
                if (pwdDialog != null) {
                    pwdDialog.dismiss();
                }

                if (noPwdDialog != null) {
                    noPwdDialog.dismiss();
                }
            } else if (payType == 3 || payType == 4) {
                // hide() keeps the dialog instance so a later dispatch can call show() on it
                // again.
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().hide();
                }

                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    // Refreshes the reused dialog's views for the new payment state;
                    // showNoPwdDialog would build a fresh one instead.
                    noPwdDialog.refreshViews();
                } else {
                    showNoPwdDialog(initInfo, payInfo); //显示支付弹框
                }
            } else if (payType == 0 || payType == 1) {
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().show();
                    pwdDialog.refreshPayView(payInfo);
                } else {
                    showPwdDialog(initInfo, payInfo);
                }
            }
        } else {
            if (payType == 0) {
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshViews();
                } else {
                    showNoPwdDialog(initInfo, payInfo);
                }
            } else if (payType == 1) {
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().show();
                    pwdDialog.refreshPayView(payInfo);
                } else {
                    showPwdDialog(initInfo, payInfo);
                }
            } else if (payType == 2) {
                if (noPwdDialog != null) {
                    noPwdDialog.dismiss();
                }
            } else if (payType == 3 || payType == 4) {
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshViews();
                } else {
                    showNoPwdDialog(initInfo, payInfo);
                }
            }
        }
    }

    /**
     * Returns true when the amount is rejected, after showing a tip, and false when it passes. The
     * checks run as empty, then below the minimum (zero and negatives included), then above the
     * maximum. With limits 0.01 and 200, "0.005" gets the below-minimum tip and "250" gets the
     * transfer limit tip formatted with "200.0".
     */
    private boolean checkAmount() {
        boolean hasError = true;
        if (TextUtils.isEmpty(amount)) {
            showTip(anchorView, tipsText, mContext.getString(StringRes.redpacket_input_tip));
        } else if (Double.valueOf(amount) <= 0 || Double.valueOf(amount) < minAmount) {
            showTip(anchorView, tipsText, mContext.getString(StringRes.redpacket_msg_money_zero));
        } else if (Double.valueOf(amount) > maxAmount) {
            String format = String.format(mContext.getResources().getString(StringRes.transfer_amount_tip), maxAmount + "");
            showTip(anchorView, tipsText, format);
        } else {
            hasError = false;
        }
        return hasError;
    }

    /**
     * Builds the popup view and window only once; tipsText is bound only when the window is first
     * created, so both must exist before showTip runs.
     */
    private void initTipsPopup() {
        if (popupView == null) {
            popupView = getActivity().getLayoutInflater().inflate(LayoutRes.popup_tips, null);
        }
        if (tipsPopup == null) {
            tipsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tipsText = (TextView) popupView.findViewById(IdRes.tv_popup_msg);
            // setOutsideTouchable(false) turns off dismissal by touches outside the popup.
            tipsPopup.setOutsideTouchable(false);
        }
    }

    /**
     * Dismisses only a tip that is currently visible.
     */
    final void dismissTips() {
        if (tipsPopup != null && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        }
    }

    /**
     * Reads the limits stored by RPPreferenceManager and converts them to doubles, replacing the
     * field defaults used by checkAmount.
     */
    final void loadLimits() {
        maxAmount = Double.valueOf(RPPreferenceManager.getInstance().getMaxTransferMoney());
        minAmount = Double.valueOf(RPPreferenceManager.getInstance().getMinTransferMoney());
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes.transfer_layout);
    }

    @Override
    public void showTipsForPayType(int code, PayInfo info) {
        this.payInfo = info;
        hideLoading();
        sendButton.setEnabled(true);
        DialogFragment dialogFragment = TipsDialogFragment.newInstance(code, info);
        dialogFragment.setTargetFragment(this, 0);
        if (getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    protected void initViews(View parent, Bundle bundle) {
        // Limits must be loaded before any amount is checked.
        loadLimits();
        sendButton = (Button) parent.findViewById(IdRes.btn_transfer);
        sendButton.setOnClickListener(this);
        sendButton.setEnabled(false);
        TextView nickName = (TextView) parent.findViewById(IdRes.tv_transfer_name);
        ImageView avatar = (ImageView) parent.findViewById(IdRes.iv_transfer_avatar);
        // redPacketInfo holds the arguments read in onCreate; each part of the receiver's header
        // is filled in only when its value is present.
        if (redPacketInfo != null) {
            if (!TextUtils.isEmpty(redPacketInfo.toAvatarUrl)) {
                // The default avatar serves as both placeholder and error image, and the loaded
                // image is cropped to a circle.
                Glide.with(mContext).load(redPacketInfo.toAvatarUrl).error(DrawableRes.default_avatar).placeholder(DrawableRes.default_avatar)
                        .transform(new BitmapTransformation[]{new CircleCropTransformation(mContext)})
                        .into(avatar);
            }

            if (!TextUtils.isEmpty(redPacketInfo.toNickName)) {
                nickName.setText(redPacketInfo.toNickName);
            }

        }

        amountInput = (EditText) parent.findViewById(IdRes.et_transfer_amount);
        // Searched in the activity's layout rather than in parent.
        anchorView = getActivity().findViewById(IdRes.tips_anchor);
        initTipsPopup();

        // The watcher gets this fragment, so it can reach the tips popup created just above.
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    public void sendRedPacket2(RedPacketInfo info) {
        this.redPacketInfo = info;
        ((SendPacketContract.Presenter) mPresenter).sendTransferPacket(info);
        showLoading();
    }

    @Override
    public void showPwdPrompt(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showPwdDialog(redPacketInfo, payInfo);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_transfer;
    }

    @Override
    public void showChoosePayDialog(RedPacketInfo info, PayInfo payInfo) {
        DialogFragment dialogFragment = PayChooseDialog.newInstance(info, payInfo);
        dialogFragment.setTargetFragment(this, 0);
        if (!dialogFragment.isAdded() && getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "choosePayDialog");
        }
    }

    @Override
    public void onCancelPay() {

    }

    @Override
    public void onPayReady(RedPacketInfo initInfo, PayInfo payInfo) {
        dispatchPayType(initInfo, payInfo);
    }

    public SendPacketContract.Presenter<SendPacketContract.View> newPresenter() {
        return new SendPacketPresenter();
    }

    @Override
    public void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        dispatchPayType(redPacketInfo, payInfo);
    }

    @Override
    public void sendPacketToChat(String packetId) {
    }

    @Override
    public void sendTransferError(int code, String message) {
        hideLoading();
        DialogFragment dialogFragment = TipsDialogFragment.newInstance(code, message);
        dialogFragment.setTargetFragment(this, 0);
        if (getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void sendTransferToChat(String transferId) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("money_transfer_time", transferId);
        intent.putExtra("money_transfer_amount", redPacketInfo.redPacketAmount);
        intent.putExtra("money_transfer_receiver_id", redPacketInfo.toUserId);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onSelected() {
        if (smsDialog != null) {
            smsDialog.dismiss();
        }
        ((SendPacketContract.Presenter) mPresenter).sendTransferPacket(redPacketInfo);
        showLoading();
    }

    @Override
    public void onCancel() {
        // noPwdDialog is assigned only in showNoPwdDialog, after payInfo is set, so payInfo is
        // non-null here. The dialog comes back only for pay type 0 when payInfo asks for the
        // no-password prompt.
        if (noPwdDialog != null && noPwdDialog.getDialog() != null && payInfo.isShowNoPwdPrompt
                && payInfo.payType == 0) {
            noPwdDialog.getDialog().show();
        }
    }

    @Override
    public void onConfirm() {
        // bind_from_tag 3 is passed to the bank card activity; its result is handled in
        // onActivityResult.
        Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
        intent.putExtra("bind_from_tag", 3);
        startActivityForResult(intent, bankCardRequestCode);
    }

    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void sendPacketError(int code, String message) {
    }

    @Override
    public void showAddCardPayDialog(RedPacketInfo info, PayInfo payInfo, int titleType) {
        hideLoading();
        sendButton.setEnabled(true);
        DialogFragment dialogFragment = AddBankCardFragment.newInstance(info, payInfo, titleType, 101);
        dialogFragment.setTargetFragment(this, 0);
        if (getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "addCardDialog");
        }
    }

    @Override
    public void showDeviceSmsDialog(String tip, String billRef) {
        hideLoading();
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        }
        if (noPwdDialog != null) {
            noPwdDialog.dismiss();
        }
        showToastMsg(mContext.getString(StringRes.redpacket_success_tip));
        smsDialog = SmsVerifyDialog.newInstance(tip, billRef);
        smsDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            smsDialog.show(getSupportFragmentManager(getActivity()), "SmsDialog");
        }
    }

    @Override
    public void showNoPwdDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        sendButton.setEnabled(true);
        this.payInfo = payInfo;
        noPwdDialog = PayDialogFragment.newInstance(redPacketInfo,
                payInfo, 101);
        noPwdDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            noPwdDialog.show(getSupportFragmentManager(getActivity()), "noPwdPayDialog");
        }
    }

    @Override
    public void showPayInfoError(String code, String message) {
        hideLoading();
        sendButton.setEnabled(true);
        showToastMsg(message);
    }

    @Override
    public void showPayPwdErrorDialog(int type, String message) {
        hideLoading();
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        }
        DialogFragment dialogFragment = TipsDialogFragment.newInstance(type, message);
        dialogFragment.setTargetFragment(this, 0);
        if (getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void showPayTipDialog(int code, PayInfo info) {
        hideLoading();
        sendButton.setEnabled(true);
        DialogFragment dialogFragment = TipsDialogFragment.newInstance(code, info);
        dialogFragment.setTargetFragment(this, 0);
        if (getActivity() != null) {
            dialogFragment.show(getSupportFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void showPwdDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        sendButton.setEnabled(true);
        this.payInfo = payInfo;
        pwdDialog = PwdPayDialog.newInstance(redPacketInfo,
                payInfo, 101);
        pwdDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            pwdDialog.show(getSupportFragmentManager(getActivity()), "pwdPayDialog");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the no-password dialog only when the bank card screen returned OK and payInfo is
        // in the same state that onCancel checks.
        if (noPwdDialog != null && noPwdDialog.getDialog() != null &&
                requestCode == bankCardRequestCode && resultCode == Activity.RESULT_OK && payInfo.isShowNoPwdPrompt
                && payInfo.payType == 0) {
            noPwdDialog.getDialog().dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.btn_transfer) {
            // Double taps within the throttle window are ignored.
            if (!ClickThrottle.isFastDoubleClick()) {
                hideSoftInput();
                amount = amountInput.getText().toString().trim();
                // A leading dot gets a zero, so ".5" becomes "0.5" before it is checked.
                if (amount.indexOf(".") == 0) {
                    amount = amount.replace(".", "0.");
                }
                // true means a tip was shown and nothing is sent.
                if (checkAmount()) {
                    return;
                }

                // Stores the checked amount on the info that is sent to the presenter and later
                // returned in the result.
                if (redPacketInfo != null) {
                    redPacketInfo.redPacketAmount = amount;
                } else {
                    throw new IllegalArgumentException("RedPacketInfo can not be null");
                }

                ((SendPacketContract.Presenter) mPresenter).getTransferInfo(redPacketInfo);
                // The pay-info request goes out regardless, but loading and disabling happen only
                // when the network is available.
                if (NetworkStatus.isNetworkAvailable(mContext)) {
                    showLoading();
                    sendButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads back the info that newInstance stored under "money_info".
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (tipsPopup != null) {
            tipsPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pwdDialog exists only after showPwdDialog has set payInfo. With pay type 3, a visible
        // password dialog is hidden on return to this screen.
        if (pwdDialog != null && pwdDialog.getDialog() != null && payInfo.payType == 3 && pwdDialog.isVisible()) {
            pwdDialog.getDialog().hide();
        }
    }
}
