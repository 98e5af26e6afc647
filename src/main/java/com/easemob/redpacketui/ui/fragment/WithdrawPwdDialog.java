/*
 * Password dialog that confirms a withdrawal. The card id and amount arrive as arguments, and the
 * grid password view opens the keyboard. Entering all the digits makes PasswordInputListener
 * submit through the presenter. The view methods handle the outcome: dismissAndRefresh closes the
 * dialog and notifies the target WithdrawCallback, while onWithdrawError clears the digits and
 * shows a tips dialog. The relabelled cancel button leads to RPBankCardActivity instead.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.redpacketsdk.contract.WithdrawContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.WithdrawPresenter;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.gridpasswordview.GridPasswordView;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

public class WithdrawPwdDialog extends BaseDialogFragment implements View.OnClickListener, WithdrawContract.View {

    private WithdrawCallback callback;
    /**
     * Package-private so PasswordFocusRunnable and PasswordInputListener can reach the view and
     * the values to submit.
     */
    GridPasswordView passwordView;
    String cardId;
    String amount;

    /**
     * Both values travel as arguments and are read back in onCreate.
     */
    public static WithdrawPwdDialog newInstance(String cardId, String amount) {
        WithdrawPwdDialog fragment = new WithdrawPwdDialog();
        Bundle args = new Bundle();
        args.putString("args_bind_cardId", cardId);
        args.putString("args_withdraw_money", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getDialogRoot() {
        return getView().findViewById(IdRes.pwd_root);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_withdraw_pwd, container, false);
    }

    private void initViews(View root) {
        TextView titleView = (TextView) root.findViewById(IdRes.tv_dialog_title);
        TextView messageView = (TextView) root.findViewById(IdRes.tv_dialog_message);
        titleView.setText(getString(StringRes.rp_enter_pwd_title));
        // amount must already be set from the arguments; this holds because onCreate runs before
        // onViewCreated.
        messageView.setText(String.format(getString(StringRes.rp_withdraw_confirm_tip), amount));
        root.findViewById(IdRes.btn_small_lqt).setVisibility(View.GONE);
        root.findViewById(IdRes.iv_clear_number).setVisibility(View.GONE);
        passwordView = (GridPasswordView) root.findViewById(IdRes.pwd_rst);
        // The keyboard is requested through a post so the view is attached first; the soft input
        // mode below also asks the window to show it.
        passwordView.post(new PasswordFocusRunnable(this));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        passwordView.setListener(new PasswordInputListener(this));
        Button btnBack = (Button) root.findViewById(IdRes.btn_dialog_cancel);
        // Only the cancel button stays, relabelled, and it opens the bank card screen rather than
        // just cancelling.
        root.findViewById(IdRes.btn_dialog_confirm).setVisibility(View.GONE);
        btnBack.setText(context.getString(StringRes.rp_known));
        btnBack.setOnClickListener(this);
        root.findViewById(IdRes.iv_close).setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The target fragment must implement WithdrawCallback; WithdrawFragment sets itself as
            // target before showing this dialog.
            callback = (WithdrawCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement WithdrawPwdDialogCallback");
        }

        if (getArguments() != null) {
            cardId = getArguments().getString("args_bind_cardId");
            amount = getArguments().getString("args_withdraw_money");
        }
    }

    /**
     * Each call returns a new WithdrawPresenter, and getPresenter delegates here.
     */
    public WithdrawContract.Presenter<WithdrawContract.View> createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.btn_dialog_cancel) {
            dismiss();
            Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
            // RPBankCardActivity receives 4 under bind_from_tag; the dialog is dismissed before
            // the activity starts.
            intent.putExtra("bind_from_tag", 4);
            startActivity(intent);
        } else {
            dismiss();
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void dismissAndRefresh() {
        // The keyboard is hidden before dismissing so it does not stay open over the withdrawal
        // screen, and the callback runs last because WithdrawFragment then pops its own screen.
        hideSoftInput(passwordView);
        hideLoading();
        dismiss();
        callback.onWithdrawSuccess();
    }

    @Override
    public void onWithdrawError(String errorCode, String error) {
        hideLoading();
        // Clearing the digits lets the user try again; the error appears in a TipsDialogFragment
        // of type 7, shown only while the dialog has an activity.
        passwordView.clear();
        TipsDialogFragment bind = TipsDialogFragment.newInstance(7, error);
        if (getActivity() != null) {
            bind.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }
}
