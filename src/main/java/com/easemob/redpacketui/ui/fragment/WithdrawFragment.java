/*
 * Withdrawal screen. It reads the card and balance from its WithdrawInfo argument and the limits
 * from preferences, then checks the typed amount when the next button is tapped. A valid amount is
 * stored as withdrawInfo.withdraw. If the card is complete, WithdrawPwdDialog opens directly;
 * otherwise BankInfoFragment is added first. Both get this fragment as target. WithdrawPwdDialog
 * reports back through WithdrawCallback, and showPwdDialog serves CompleteCardCallback. After a
 * successful withdrawal the fragment pops back and asks its own target, a RefreshChangeCallback,
 * to refresh.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.common.PhoneMasker;
import com.easemob.redpacketui.callback.RefreshChangeCallback;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

public class WithdrawFragment extends BaseFragment2 implements View.OnClickListener,
        WithdrawCallback, CompleteCardCallback {

    /**
     * Parsed from the arguments in initViews; its withdraw and isCompleteCard fields are rewritten
     * by the click and callback paths.
     */
    private WithdrawInfo withdrawInfo;
    private RefreshChangeCallback refreshCallback;
    private EditText amountEdit;
    /**
     * Limits in currency units, parsed from strings: balance from withdrawInfo, max and min from
     * preferences; a non-numeric string makes parseDouble throw during initViews.
     */
    private double balance;
    private double maxAmount;
    private double minAmount;

    /**
     * The info goes in as a Parcelable argument, so it survives re-creation of the fragment.
     */
    public static WithdrawFragment newInstance(WithdrawInfo info) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putParcelable("args_withdraw_info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_withdraw;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The target fragment must be a RefreshChangeCallback; it is asked to refresh after a
        // successful withdrawal.
        try {
            refreshCallback = (RefreshChangeCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement RefreshChangeCallback");
        }

        if (getArguments() != null) {
            withdrawInfo = getArguments().getParcelable("args_withdraw_info");
            balance = Double.parseDouble(withdrawInfo.balance);
        }

        maxAmount = Double.parseDouble(RPPreferenceManager.getInstance().getMaxWithdrawMoney());
        minAmount = Double.parseDouble(RPPreferenceManager.getInstance().getMinWithdrawMoney());
        TextView bankCard = (TextView) view.findViewById(IdRes.tv_bank_card);
        bankCard.setText(String.format(getString(StringRes.rp_bank_card_number_tip),
                withdrawInfo.bankName, PhoneMasker.maskCardNumber(withdrawInfo.cardNo)));
        TextView tvBalance = (TextView) view.findViewById(IdRes.tv_wallet_balance);
        tvBalance.setText(String.format(getString(StringRes.rp_wallet_balance_tip), withdrawInfo.balance));
        amountEdit = (EditText) view.findViewById(IdRes.et_amount);
        amountEdit.addTextChangedListener(new WithdrawTextWatcher(this));
        view.findViewById(IdRes.btn_next).setOnClickListener(this);
        view.findViewById(IdRes.btn_all).setOnClickListener(this);
    }

    @Override
    public IBasePresenter createPresenter() {
        // No presenter is created here: this screen only validates input and hands the withdrawal
        // to WithdrawPwdDialog, which has its own.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so a second dialog or fragment is not stacked.
        if (ClickThrottle.isFastDoubleClick()) return;

        int id = v.getId();
        if (id == IdRes.btn_next) {
            final String amountStr = amountEdit.getText().toString();
            if (TextUtils.isEmpty(amountStr)) {
                showMessage(context.getString(StringRes.rp_withdraw_hint_tip));
                return;
            }

            // Checks run in this order: zero, below minimum, above maximum, above balance. Example
            // with minAmount 1, maxAmount 200 and balance 50: 0.5 hits the minimum toast, 300 the
            // maximum toast, 60 the insufficient-balance toast, and 20 passes.
            double amount = Double.parseDouble(amountEdit.getText().toString());
            if (amount == 0) {
                showToast(context.getString(StringRes.rp_withdraw_zero_tip));
                return;
            } else if (amount < minAmount) {
                showToast(String.format(getString(StringRes.rp_withdraw_min_limit_tip), formatMoney(minAmount)));
                return;
            } else if (amount > maxAmount) {
                showToast(String.format(getString(StringRes.rp_withdraw_limit_tip), formatMoney(maxAmount)));
                return;
            } else if (amount > balance) {
                showToast(context.getString(StringRes.rp_withdraw_insufficient_tip));
                return;
            }

            hideKeyboard();
            // The amount is normalised by formatMoney before it is passed on, so the dialog shows
            // and submits this formatted string.
            withdrawInfo.withdraw = formatMoney(amount);
            if (withdrawInfo.isCompleteCard) {
                WithdrawPwdDialog fragment = WithdrawPwdDialog.newInstance(withdrawInfo.bankCardId, withdrawInfo.withdraw);
                fragment.setTargetFragment(this, 0);
                if (getActivity() != null) {
                    fragment.show(obtainFragmentManager(getActivity()), "WithdrawPwdDialog");
                }
            } else {
                // The card still lacks details, so BankInfoFragment is added over this fragment,
                // which is hidden and put on the back stack. Pressing back returns here with the
                // typed amount intact.
                RPChangeActivity host = (RPChangeActivity) getActivity();
                host.setTitle(getString(StringRes.rp_back));
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                BankInfoFragment fragment = BankInfoFragment.newInstance(withdrawInfo);
                fragment.setTargetFragment(this, 0);
                transaction.hide(this);
                transaction.addToBackStack(null);
                transaction.add(IdRes.rl_content, fragment, "tag_complete_card").commit();
            }
        }

        if (id == IdRes.btn_all) {
            // Filling in the whole balance also triggers the amount watcher.
            amountEdit.setText(withdrawInfo.balance);
        }
    }

    @Override
    public void onWithdrawSuccess() {
        // onBackPressed pops the screen before the target fragment refreshes the balance.
        showToast(context.getString(StringRes.rp_withdraw_success_tip));
        getActivity().onBackPressed();
        refreshCallback.refreshChange();
    }

    @Override
    public void showPwdDialog() {
        // Marking the card complete means the next tap on the next button opens the password
        // dialog directly instead of BankInfoFragment.
        withdrawInfo.isCompleteCard = true;
        WithdrawPwdDialog fragment = WithdrawPwdDialog.newInstance(withdrawInfo.bankCardId, withdrawInfo.withdraw);
        fragment.setTargetFragment(this, 0);
        if (getActivity() != null) {
            fragment.show(obtainFragmentManager(getActivity()), "WithdrawPwdDialog");
        }
    }
}
