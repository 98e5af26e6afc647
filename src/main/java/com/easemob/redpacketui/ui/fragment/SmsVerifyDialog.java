/*
 * Dialog for entering an SMS verification code. initViews shows the phone number, starts a
 * countdown on the send-code view after one second, and posts DeferredPresenterRunner on the code
 * view so it runs only after the view is attached. Presenter callbacks drive the rest: a
 * successful send stores the new bill reference and restarts the countdown, errors show a toast
 * and clear the input, and a successful check dismisses the dialog and calls the target's
 * onSelected. onDetach cancels the countdown.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.redpacketsdk.contract.DeviceVerifyContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.DeviceVerifyPresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CountdownTextRunner;
import com.easemob.redpacketui.gridpasswordview.GridPasswordView;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

public class SmsVerifyDialog extends BaseDialogFragment
        implements DeviceVerifyContract.View, View.OnClickListener {

    private String phoneNo;
    /**
     * Starts from the arguments and is replaced with the reference returned by each successful
     * send.
     */
    String billRef;
    private CountdownTextRunner countdownTask;
    /**
     * The same handler posts and removes the countdown runner, so removeCallbacks can cancel its
     * pending posts.
     */
    private Handler handler = new Handler();
    GridPasswordView passwordView;
    private TextView sendCodeView;
    private SelectionCallback verifyCallback;

    public SmsVerifyDialog() {
    }

    /**
     * The phone number is only displayed. The bill reference is kept for verification.
     */
    public static SmsVerifyDialog newInstance(String billRefNo, String phoneNo) {
        SmsVerifyDialog fragment = new SmsVerifyDialog();

        Bundle args = new Bundle();
        args.putString("phone_no", phoneNo);
        args.putString("bill_ref", billRefNo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_verify_sms_code_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

    }

    private void initViews(View view) {
        TextView phoneNoTextView = (TextView) view.findViewById(IdRes3.phone_no);
        sendCodeView = (TextView) view.findViewById(IdRes3.send_code);
        passwordView = (GridPasswordView) view.findViewById(IdRes3.password);

        sendCodeView.setOnClickListener(this);
        phoneNoTextView.setText(
                String.format(getResources().getString(StringRes.app_phone_number), phoneNo));

        View closeView = view.findViewById(IdRes3.close);
        closeView.setOnClickListener(this);
        countdownTask = new CountdownTextRunner(context, sendCodeView,
                context.getString(StringRes.sms_countdown_text));
        // The countdown starts one second after the views are built.
        handler.postDelayed(countdownTask, 1000);

        // Posting on the code view delays the runner until the view is attached.
        passwordView.post(new DeferredPresenterRunner(this));
        passwordView.setPasswordVisible(true);
        passwordView.setListener(new SmsCodeInputListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A null target passes this cast, and notifyVerifiedAndDismiss checks for null before
            // calling it.
            verifyCallback = (SelectionCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement SmsDialogCallback");
        }

        if (getArguments() != null) {
            phoneNo = getArguments().getString("phone_no");
            billRef = getArguments().getString("bill_ref");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    public DeviceVerifyContract.Presenter<DeviceVerifyContract.View> createPresenter() {
        return new DeviceVerifyPresenter();
    }

    @Override
    public void onApplySmsSuccess(String billRefNo) {
        // A resend replaces the reference, so verification uses the latest send.
        this.billRef = billRefNo;

        sendCodeView.setClickable(true);
        // Cancelling, removing pending posts and reposting leaves exactly one countdown scheduled,
        // starting again one second later.
        if (countdownTask != null) {
            countdownTask.cancelCountdown();
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 1000);
        }
        showToastMsg(context.getString(StringRes.sms_code_sent));
    }

    @Override
    public void onApplySmsError(String code, String message) {
        showToastMsg(message);
        passwordView.clear();
        sendCodeView.setClickable(true);
        sendCodeView.setText(StringRes.resend_sms_code);
    }

    @Override
    public void onVerifySmsSuccess() {
        notifyVerifiedAndDismiss();
    }

    @Override
    public void onVerifySmsError(String code, String message) {
        showToastMsg(message);
        passwordView.clear();
    }

    @Override
    public void onClick(View v) {
        // The send view stays unclickable until onApplySmsSuccess or onApplySmsError re-enables
        // it, which blocks repeated requests. Old input is cleared.
        if (v.getId() == IdRes3.send_code) {
            DeviceVerifyContract.Presenter presenter =
                    ((DeviceVerifyContract.Presenter) basePresenter);
            presenter.applySmsCode();
            sendCodeView.setClickable(false);
            passwordView.clear();
        } else if (v.getId() == IdRes3.close) {
            dismiss();
        }
    }

    @Override
    public void onDetach() {
        // Cancelling stops the countdown from updating the send view after the dialog is gone.
        super.onDetach();
        if (countdownTask != null) {
            countdownTask.cancelCountdown();
        }
    }

    private void notifyVerifiedAndDismiss() {
        // Dismisses before notifying, and skips the notification when no target callback exists.
        dismiss();
        if (verifyCallback != null) {
            verifyCallback.onSelected();
        }
    }
}
