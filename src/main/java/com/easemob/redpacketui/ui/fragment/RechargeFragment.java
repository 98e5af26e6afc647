/*
 * Recharge screen: the user types an amount, onClick checks it against the stored maximum and asks
 * the presenter for recharge info. The presenter then drives the UI through the contract
 * callbacks, opening an add-card dialog, a pay-method chooser, a tip dialog or the password pay
 * dialog, each shown with the activity's fragment manager. Pay dialogs report back through
 * onPayReady and onPayConfirmed, both routed to handlePayType, which closes the password dialog or
 * shows and refreshes it. The target fragment must implement RefreshChangeCallback; its
 * onRechargeCancel runs when payment is cancelled.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RechargeContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.RechargePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.callback.AddBankCardCallback;
import com.easemob.redpacketui.callback.PayDialogCallback;
import com.easemob.redpacketui.callback.RefreshChangeCallback;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.ui.base.BaseFragment2;

/**
 * 零钱充值页面逻辑处理部分
 */
public class RechargeFragment extends BaseFragment2 implements View.OnClickListener,
        RechargeContract.View, AddBankCardCallback, PayDialogCallback, PayCallback {

    /**
     * Taken from the target fragment in initViews; onCancelPay calls it directly, so a target
     * implementing RefreshChangeCallback must be set before this fragment is shown.
     */
    private RefreshChangeCallback rechargeCallback;

    private EditText amountInput;
    Button confirmButton;
    /**
     * Kept so a later password prompt can reuse the same dialog instead of opening another one.
     */
    private PwdPayDialog pwdDialog;

    public static RechargeFragment newInstance() {
        RechargeFragment fragment = new RechargeFragment();
        return fragment;
    }

    /**
     * Payment type 2 dismisses the password dialog; type 1 shows and refreshes the existing
     * dialog, or creates one when none exists or its Dialog is gone; other types change nothing.
     */
    private void handlePayType(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        int type = payInfo.payType;
        if (type == 2) {
            if (pwdDialog != null) {
                pwdDialog.dismiss();
            }
        } else if (type == 1) {
            // getDialog() can be null even when the fragment object exists, so both checks are
            // needed before show().
            if (pwdDialog != null && pwdDialog.getDialog() != null) {
                pwdDialog.getDialog().show();
                pwdDialog.refreshPayView(payInfo);
            } else {
                showRechargeDialog(redPacketInfo, payInfo);
            }
        }
    }

    /**
     * Empty: the recharge screen does not react to pay-type tips.
     */
    @Override
    public void showTipsForPayType(int type, PayInfo payInfo) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.rp_fragment_recharge;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        try {
            // A null target fragment passes this cast, so the catch only covers a target of the
            // wrong type.
            rechargeCallback = (RefreshChangeCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement RefreshChangeCallback");
        }
        amountInput = (EditText)view.findViewById(IdRes.recharge_amount);
        // The hint shows the maximum recharge amount from preferences, the same value onClick
        // enforces.
        String hint = String.format(getString(StringRes.recharge_max_hint), RPPreferenceManager.getInstance().getJDMaxChargeMoney());
        amountInput.setHint(hint);
        confirmButton = (Button)view.findViewById(IdRes.btn_confirm);
        // 设置充值金额按钮的enable状态
        confirmButton.setEnabled(false);
        amountInput.addTextChangedListener(new EnableButtonWatcher(this));
        // onClick checks this same id before doing any validation.
        view.findViewById(IdRes.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes.scroll_container);
    }

    @Override
    public void onCancelPay() {
        // Leaves the screen first, then shows the toast, then tells the target fragment the
        // recharge was cancelled.
        getActivity().onBackPressed();
        showToast(context.getString(StringRes.pay_cancel_tip));
        rechargeCallback.onRechargeCancel();
    }

    @Override
    public void onPayReady(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayType(redPacketInfo, payInfo);
    }

    @Override
    public void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayType(redPacketInfo, payInfo);
    }

    @Override
    public void sendRedPacket2(RedPacketInfo redPacketInfo) {
    }

    @Override
    public void showPwdPrompt(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showRechargeDialog(redPacketInfo, payInfo);
    }

    public RechargeContract.Presenter<RechargeContract.View> createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any parsing, so a double tap does not send two
        // requests.
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        // The maximum is parsed on every click, before the id check; Double.valueOf throws
        // NumberFormatException if the stored value is not numeric.
        double maxNumber = Double.valueOf(RPPreferenceManager.getInstance().getJDMaxChargeMoney());
        if (v.getId() == IdRes.btn_confirm) {
            // Empty text and a lone "." are rejected first because Double.parseDouble would throw
            // on both.
            if (TextUtils.isEmpty(amountInput.getText().toString()) || ".".equals(amountInput.getText().toString().trim())) {
                showToast(context.getString(StringRes.recharge_amount_empty));
            } else if (Double.parseDouble(amountInput.getText().toString()) == 0) {
                showTip(context.getString(StringRes.recharge_amount_zero));
            } else if (Double.parseDouble(amountInput.getText().toString()) > maxNumber) {
                showToast(String.format(context.getString(StringRes.recharge_amount_over_max), formatAmount(maxNumber)));
            } else {
                // The trimmed text is sent, while the checks above parsed the untrimmed text.
                String amount = amountInput.getText().toString().trim();
                ((RechargeContract.Presenter)presenter).getRechargeInfo(amount);
                // Loading stays up until a presenter callback, such as onRechargeCardError or one
                // of the dialog methods, calls hideLoading.
                showLoading();
                hideSoftInput();
            }
        }
    }

    @Override
    public void onRechargeCardError(String errorCode, String errorMsg) {
        hideLoading();
        showToast(errorMsg);
    }

    /**
     * 添加银行卡
     */
    @Override
    public void showAddCardDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        // The values 0 and 102 are passed through to AddBankCardFragment; the same 102 goes to
        // PwdPayDialog in showRechargeDialog.
        DialogFragment dialogFragment = AddBankCardFragment.newInstance(redPacketInfo, payInfo, 0, 102);
        dialogFragment.setTargetFragment(this, 0);
        // The dialog is created and targeted even when detached, but only shown while an activity
        // is attached.
        if(getActivity()!=null)
            dialogFragment.show(fragmentManagerOf(getActivity()), "addCardDialog");
    }

    @Override
    public void showPayTipDialog(int resultCode, PayInfo payInfo) {
        hideLoading();
        TipsDialogFragment tips = TipsDialogFragment.newInstance(resultCode, payInfo);
        if(getActivity()!=null)
            tips.show(fragmentManagerOf(getActivity()), "tipsDialog");
    }

    @Override
    public void showRechargeDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        // Each call creates a new dialog and overwrites pwdDialog, so handlePayType always works
        // on the latest one.
        pwdDialog = PwdPayDialog.newInstance(redPacketInfo, payInfo, 102);
        pwdDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            pwdDialog.show(fragmentManagerOf(getActivity()), "pwdPayDialog");
    }

    @Override
    public void showChoosePayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        payInfo.isChangeSupported = false;// 充值时，不使用零钱支付
        // Alipay and WeChat Pay are switched off as well, on the PayInfo object the caller passed
        // in, so the chooser offers only the remaining methods.
        payInfo.isAliPaySupported = false;
        payInfo.isWxPaySupported = false;
        DialogFragment choosePayDialog = PayChooseDialog.newInstance(redPacketInfo, payInfo);
        choosePayDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            choosePayDialog.show(fragmentManagerOf(getActivity()), "choosePayDialog");
    }
}
