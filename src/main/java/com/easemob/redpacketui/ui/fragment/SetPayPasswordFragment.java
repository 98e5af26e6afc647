/*
 * Collects a new payment password in a GridPasswordView. firstStep and inputPassword hold the
 * entry state for the input listener, which receives this fragment. The SMS captcha from the
 * arguments is placed in a fresh BankInfo. back() returns to the first entry and sets the host
 * RPBankCardActivity to step 1. On success the fragment unwinds the back stack, calls
 * updateSetting, sets RESULT_OK and finishes the host; on failure it shows the server message.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.SetPayPwdContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.SetPayPwdPresenter;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.gridpasswordview.GridPasswordView;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

public class SetPayPasswordFragment extends BaseFragment2 implements SetPayPwdContract.View {

    GridPasswordView passwordView;
    TextView titleView;
    TextView errorView;

    /**
     * Stays null when the fragment was created without arguments.
     */
    BankInfo bankInfo;
    String inputPassword = "";
    boolean firstStep = true;

    public SetPayPasswordFragment() {
    }

    public static SetPayPasswordFragment newInstance(String captcha) {
        SetPayPasswordFragment fragment = new SetPayPasswordFragment();
        Bundle args = new Bundle();
        args.putString("args_phone_captcha", captcha);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLoadingView() {
        return getView().findViewById(R.id.backgroundView);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        if(getArguments() != null) {
            bankInfo = new BankInfo();
            bankInfo.smsCode = getArguments().getString("args_phone_captcha");
        }
        titleView = (TextView) v.findViewById(R.id.tv_label);
        errorView = (TextView) v.findViewById(R.id.tv_label2);
        passwordView = (GridPasswordView) v.findViewById(R.id.gridPasswordView);
        // Focus and the soft keyboard are requested as soon as the view is built, so input can
        // start at once.
        passwordView.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
        passwordView.setListener(new PayPwdInputListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_set_pay_pwd;
    }

    /**
     *重置输入数据， 回退到重设密码第一步
     */
    public void back() {
        // The host must be RPBankCardActivity. Step 1 hides its back button and makes its back key
        // do nothing until the step changes.
        titleView.setText(getString(R.string.rp_set_pay_pwd_label));
        ((RPBankCardActivity) getActivity()).setStep(1);
        firstStep = true;
        if (errorView.getVisibility() == View.VISIBLE)
            errorView.setVisibility(View.GONE);
        passwordView.clear();
        inputPassword = "";
    }

    public SetPayPwdContract.Presenter<SetPayPwdContract.View> createPresenter() {
        return new SetPayPwdPresenter();
    }

    @Override
    public IBasePresenter getPresenter() {
        // Each call returns a new presenter.
        return createPresenter();
    }

    @Override
    public void onPayPwdError(String sub_code, String sub_msg) {
        hideLoading();
        showErrorMessage(sub_msg);
    }

    @Override
    public void toChangActivity() {
        hideLoading();
        showToast(context.getString(R.string.set_pay_successful));
        // The loop condition reads the back-stack count again on every pass, and each pass calls
        // the host's onBackPressed.
        for (int ii = 0; ii < getFragmentManager().getBackStackEntryCount(); ii ++){
            getActivity().onBackPressed();
        }
        ((SetPayPwdContract.Presenter)presenter).updateSetting();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
