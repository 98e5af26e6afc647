/*
 * Collects the SMS code that completes binding a bank card, then routes the user onward once the
 * binding is verified. initView reads the BankInfo and bind_from_tag arguments, shows the masked
 * phone number and starts the resend countdown after one second. The resend link calls the
 * presenter's bindBankCard. The confirm button copies the typed code into bankInfo.smsCode before
 * calling bindCardVerify. Each request shows a loading view that each response method here hides.
 * startCountdown saves the returned billRef into the same bankInfo, and toSetPayPwd uses
 * bindFromTag either to close the activity or to open the set-password step.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.PhoneCaptchaContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.PhoneCaptchaPresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CountdownTextRunner;
import com.easemob.redpacketui.common.PhoneMasker;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

/**
 * 验证码界面
 */
public class PhoneCaptchaFragment extends BaseFragment2 implements View.OnClickListener, PhoneCaptchaContract.View {

    /**
     * Starts disabled in initView; a click sends the typed code to bindCardVerify.
     */
    Button confirmButton;
    /**
     * Carries state across both requests: billRef from startCountdown and smsCode from the input
     * both reach bindCardVerify in this object.
     */
    private BankInfo bankInfo;
    private CountdownTextRunner countdownTimer;
    private EditText captchaInput;
    /**
     * Runs countdownTimer after a delay; startCountdown removes any pending post before posting
     * again.
     */
    private Handler handler = new Handler();
    /**
     * 5 stays only when there are no arguments at all. With arguments, a missing key reads as 0,
     * which takes the else branch in toSetPayPwd.
     */
    private int bindFromTag = 5;

    /**
     * @param bankInfo    当前银行卡信息
     */
    public static PhoneCaptchaFragment newInstance(BankInfo bankInfo, int bindFromTag) {
        PhoneCaptchaFragment captchaFragment = new PhoneCaptchaFragment();
        Bundle args = new Bundle();
        args.putParcelable("bank_card_info", bankInfo);
        args.putInt("bind_from_tag", bindFromTag);
        captchaFragment.setArguments(args);
        return captchaFragment;
    }

    @Override
    protected View getFragmentLayout() {
        return getView().findViewById(IdRes3.rp_fragment_layout);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.rp_fragment_phone_captcha;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        if (getArguments() != null) {
            bankInfo = getArguments().getParcelable("bank_card_info");
            bindFromTag = getArguments().getInt("bind_from_tag");
        }

        TextView phoneView = (TextView) rootView.findViewById(IdRes3.tv_captcha_prompt);
        captchaInput = (EditText) rootView.findViewById(IdRes3.et_captcha_code);
        TextView sendCaptchaView = (TextView) rootView.findViewById(IdRes3.tv_send_captcha);
        confirmButton = (Button) rootView.findViewById(IdRes3.btn_captcha);
        // The runner writes its countdown into the send-captcha text view.
        countdownTimer = new CountdownTextRunner(context, sendCaptchaView, getString(StringRes.captcha_countdown));
        // The first countdown starts one second after the view is built.
        handler.postDelayed(countdownTimer, 1000);

        // bankInfo must be set by now; its phone number is masked before being formatted into the
        // prompt.
        phoneView.setText(String.format(getString(StringRes.captcha_prompt_format), PhoneMasker.mask(bankInfo.phoneNo)));
        confirmButton.setOnClickListener(this);
        sendCaptchaView.setOnClickListener(this);
        rootView.findViewById(IdRes3.tv_captcha_code_wrong).setOnClickListener(this);
        // Starts disabled, and this class never re-enables it itself; the watcher added next is
        // handed this fragment.
        confirmButton.setEnabled(false);
        captchaInput.addTextChangedListener(new CaptchaTextWatcher(this));

    }

    public PhoneCaptchaContract.Presenter<PhoneCaptchaContract.View> createPresenter() {
        return new PhoneCaptchaPresenter();
    }

    @Override
    public IBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        if (itemId == IdRes3.tv_captcha_code_wrong) {
            // Explains a wrong code in a hint dialog, shown only while the fragment is still
            // attached to an activity.
            HintDialogFragment hintFragment = HintDialogFragment.newInstance(getString(StringRes.captcha_wrong_hint), 100);
            if (getActivity() != null) {
                hintFragment.show(obtainFragmentManager(getActivity()), "HintMessageDialog");
            }
        }
        if (itemId == IdRes3.tv_send_captcha) {
            ((PhoneCaptchaContract.Presenter) presenter).bindBankCard(bankInfo);
            showLoadingView();
        }
        if (itemId == IdRes3.btn_captcha) {
            // The typed code travels on bankInfo together with the billRef from the last send.
            bankInfo.smsCode = captchaInput.getText().toString();
            ((PhoneCaptchaContract.Presenter) presenter).bindCardVerify(bankInfo);
            showLoadingView();
        }

    }


    @Override
    public void startCountdown(String billRef) {
        hideLoadingView();
        // Kept on bankInfo so that the later bindCardVerify carries the reference for this send.
        bankInfo.billRef = billRef;
        showTip(context.getString(StringRes.captcha_sent));
        // The timer is cancelled and its pending post removed first, so an old countdown does not
        // run alongside the new one posted one second later.
        if (countdownTimer != null) {
            countdownTimer.cancelCountdown();
            handler.removeCallbacks(countdownTimer);
            handler.postDelayed(countdownTimer, 1000);
        }
    }


    /**
     * 绑卡成功后
     * 设置密码界面
     */
    @Override
    public void toSetPayPwd(String token) {
        hideLoadingView();
        resetViewState();
        ((PhoneCaptchaContract.Presenter) presenter).updateSetting();
        // Tags 7, 2 and 6 just close the activity. Tag 5 also returns RESULT_OK with the
        // activity's own intent. Any other value, including 0, moves on to setting a pay password
        // with the token.
        if (bindFromTag == 7 || bindFromTag == 2) {
            getActivity().finish();
        } else if (bindFromTag == 6) {
            getActivity().finish();
        } else if (bindFromTag == 5) {
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
            getActivity().finish();
        } else {
            ((RPBankCardActivity) getActivity()).setTitle(context.getString(StringRes.set_pay_password_title));
            ((RPBankCardActivity) getActivity()).setStep(1);
            // The password step is added in fl_container, with the activity's title and step set
            // to match; this branch needs the activity to be an RPBankCardActivity.
            getFragmentManager().beginTransaction().add(IdRes3.fl_container,
                    SetPayPasswordFragment.newInstance(token), "set_pay_password").commit();
        }
    }


    @Override
    public void onCardVerifyError(String error, String message) {
        hideLoadingView();
        // Type 7 gives a tips dialog with a single OK button showing the message; it is shown only
        // while attached.
        TipsDialogFragment tipsFragment = TipsDialogFragment.newInstance(7, message);
        if (getActivity() != null) {
            tipsFragment.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }

    @Override
    public void onBindCardError(String error, String message) {
        hideLoadingView();
        // Same single-button dialog as for verify errors.
        TipsDialogFragment tipsFragment = TipsDialogFragment.newInstance(7, message);
        if (getActivity() != null) {
            tipsFragment.show(obtainFragmentManager(getActivity()), "tipsDialog");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown once the fragment leaves its activity.
        if (countdownTimer != null) {
            countdownTimer.cancelCountdown();
        }
    }

}
