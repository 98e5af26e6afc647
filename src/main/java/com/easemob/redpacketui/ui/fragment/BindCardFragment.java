/*
 * Collects card number, real name, ID number and phone to bind a bank card, and enables submit
 * only while they pass length checks. On start it asks the presenter for real-name info;
 * showRealName then hides the name and ID inputs and sets hasRealName, which drops those checks in
 * refreshSubmitState and onClick. The presenter's showBankName and onCardBinError set hasRule and
 * cardLength on the shared CardLengthRule, which the card-number checks read. On submit, bindFrom
 * chooses between applying a payment, checking for a card already bound, or binding straight away;
 * toPhoneCaptcha then hides this fragment and pushes PhoneCaptchaFragment with the same bankInfo.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.BindCardContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.BindCardPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.common.PhoneMasker;
import com.easemob.redpacketui.watcher.CardLengthRule;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.activity.RPWebViewActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

import java.util.ArrayList;

/**
 * 绑定银行卡
 */

public class BindCardFragment extends BaseFragment2 implements TextWatcher, View.OnClickListener, BindCardContract.View, LoadingCallback {
    LinearLayout bankInfoLayout; // 展示银行卡信息布局
    TextView bankNameView; // 银行名称
    private EditText cardNumberInput; // 卡号输入
    EditText realNameInput; // 真实姓名
    private EditText idNumberInput; // 身份证号码输入
    EditText phoneInput;
    private Button submitButton;
    private BankInfo bankInfo; // 银行信息对象
    /**
     * Read from the "bind_from_tag" argument in initViews: 1 switches the button to bind-and-pay
     * and calls applyPay on submit, 5 runs the duplicate-card check, and each value from 1 to 9
     * picks the title in getTitleText.
     */
    private int bindFrom; // 绑定银行卡来源
    /**
     * Only used when bindFrom is 1, where it is passed to applyPay together with bankInfo.
     */
    private String chargeAmount; // 充值金额
    /**
     * Set only by showRealName; when true the name and ID inputs are hidden and not checked, and
     * bankInfo already carries the verified name and ID.
     */
    boolean hasRealName; // 是否已经绑定真实姓名
    /**
     * Kept in a field because isCardNumberValid and onClick read its hasRule and cardLength; with
     * no rule any card length is accepted.
     */
    private CardLengthRule cardNumberWatcher; // 银行卡号规则监听

    /**
     * The keys written here are read back in initViews and checkDuplicateCard; cardInfos is the
     * list of cards already bound that checkDuplicateCard compares against.
     */
    public static BindCardFragment newInstance(int bindFrom, String chargeAmount, ArrayList<BankInfo> cardInfos) {
        BindCardFragment fragment = new BindCardFragment();
        Bundle args = new Bundle();
        args.putInt("bind_from_tag", bindFrom);
        args.putString("extra_charge_amount", chargeAmount);
        args.putParcelableArrayList("extra_bank_list_info", cardInfos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        // 初始化银行卡信息对象
        bankInfo = new BankInfo();

        // 充值首次绑卡
        if (bindFrom == 1) {
            // bindFrom has to be read before this runs, which initViews does before calling
            // setupViews.
            submitButton.setText(getString(StringRes.button_bind_and_pay));
        }

        // 绑卡安全服务
        TextView agreementLabel = (TextView) getView().findViewById(IdRes3.insurance_text);
        // The insurance label only becomes clickable and shows the stored description when one is
        // present; otherwise it keeps the layout's text and ignores taps.
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getInsuranceDes())) {
            agreementLabel.setOnClickListener(this);
            agreementLabel.setText(RPPreferenceManager.getInstance().getInsuranceDes());
        }

        // 绑卡协议
        TextView agreementView = (TextView) getView().findViewById(IdRes3.agreement_text);
        String protocolTitle;
        if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getOwnerName())) {
            protocolTitle = getString(StringRes.bind_card_agreement);
        } else {
            protocolTitle = String.format(getString(StringRes.bind_card_agreement_owner),
                    RPPreferenceManager.getInstance().getOwnerName());
        }

        SpannableString protocolText = new SpannableString(protocolTitle);
        // The span covers from index 8 to the end, so the first eight characters stay plain text;
        // both title strings must be at least eight characters long or setSpan rejects the start
        // index.
        protocolText.setSpan(new AgreementSpan(this), 8, protocolText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the AgreementSpan.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(protocolText);

    }

    /**
     * 初始化监听
     */
    private void setupListeners() {
        // 银行卡号输入监听
        cardNumberWatcher = new BindCardTextWatcher(this, cardNumberInput);
        // Name and ID inputs use this fragment's afterTextChanged, which calls refreshSubmitState
        // on every change.
        cardNumberInput.addTextChangedListener(cardNumberWatcher);

        // 姓名输入监听
        realNameInput.addTextChangedListener(this);

        // 身份证输入监听
        idNumberInput.addTextChangedListener(this);

        // 手机号输入监听
        phoneInput.addTextChangedListener(new CardNumberTextWatcher(this, phoneInput));

        // 问号点击监听
        getView().findViewById(IdRes3.help_icon).setOnClickListener(this);

        // 绑定新卡
        submitButton.setEnabled(false);
        // Submit starts disabled; refreshSubmitState enables it once the checks pass.
        submitButton.setOnClickListener(this);
    }

    /**
     * Sends the filled bankInfo to the presenter and shows loading until one of the presenter's
     * callbacks hides it.
     */
    private void submitBindCard() {
        ((BindCardContract.Presenter) presenter).bindBankCard(bankInfo);
        showLoading();
    }

    /**
     * Compares the new card's last four digits with each card already bound; cardSuffix must be
     * set before this runs, which onClick does.
     */
    private void checkDuplicateCard() {
        ArrayList<BankInfo> bankList = getArguments().getParcelableArrayList("extra_bank_list_info");
        if (bankList != null && bankList.size() != 0) {
            int i = 0;
            for (; i < bankList.size(); i++) {
                // On a match the loop stops and a confirm dialog opens with this fragment as
                // listener, and binding then waits for onLoadStart.
                if (bankInfo.cardSuffix.equals(bankList.get(i).cardSuffix)) {
                    // 卡号后四位相同时弹窗提示
                    HintDialog dialog = HintDialog.newInstance(getString(StringRes.card_already_bound), 102);
                    dialog.setListener(this);
                    if (getActivity() != null) {
                        dialog.show(fragmentManagerOf(getActivity()), "HintMessageDialog");
                    }
                    break;
                }
            }
            // i reaches the list size only when the loop ended without a match, for example 3
            // bound cards with no equal suffix leave i at 3, so the new card is bound.
            if (i >= bankList.size()) {
                //绑定新卡逻辑
                submitBindCard();
            }
        } else {
            //绑定新卡逻辑
            submitBindCard();
        }
    }

    /**
     * 姓名是否填写
     */
    private boolean isNameFilled() {
        return !TextUtils.isEmpty(realNameInput.getText().toString());
    }

    /**
     * 身份证号码是否有效
     */
    private boolean isIdNumberValid() {
        // 身份证号码输入长度为15或18
        return idNumberInput.getText().toString().length() == 15 || idNumberInput.getText().toString().length() == 18;
    }

    /**
     * 手机号码是否有效
     */
    private boolean isPhoneValid() {
        // Spaces are removed before counting, so "123 4567 8901" counts as 11 digits.
        return phoneInput.getText().toString().replace(" ", "").length() == 11;
    }

    @Override
    protected View getPanelView() {
        return getView().findViewById(IdRes3.panel_layout);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Arguments are absent when the fragment is built without newInstance; bindFrom then stays
        // 0 and getTitleText falls back to the default title, which is read right after this
        // block.
        if (getArguments() != null) {
            bindFrom = getArguments().getInt("bind_from_tag");
            chargeAmount = getArguments().getString("extra_charge_amount");
        }

        ((TextView) view.findViewById(IdRes3.title_text)).setText(getTitleText());

        // 银行卡信息
        bankInfoLayout = (LinearLayout) view.findViewById(IdRes3.bank_info_layout);
        bankNameView = (TextView) view.findViewById(IdRes3.bank_name_text);

        // 银行卡输入
        cardNumberInput = (EditText) view.findViewById(IdRes3.card_number_input);

        // 姓名
        realNameInput = (EditText) view.findViewById(IdRes3.real_name_input);

        // 身份证号码
        idNumberInput = (EditText) view.findViewById(IdRes3.id_number_input);

        // 预留手机号
        phoneInput = (EditText) view.findViewById(IdRes3.phone_input);

        // 绑定新卡
        submitButton = (Button) view.findViewById(IdRes3.submit_button);

        // 初始化视图
        setupViews();

        // 初始化监听
        setupListeners();

        // 获取是否已经绑定真实姓名
        ((BindCardContract.Presenter) presenter).getRealNameInfo();

        // 显示加载状态
        showLoading();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called for the name and ID inputs, whose watcher is this fragment.
        refreshSubmitState();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_bind_card;
    }

    /**
     * 展示错误信息对话框
     */
    public void showTipsDialog(String message) {
        // Error path for both applyPay and bindBankCard, so the loading indicator started on
        // submit is hidden first.
        hideLoading();
        // 显示错误提示
        TipsDialogFragment dialog = TipsDialogFragment.newInstance(7, message);
        if (getActivity() != null) {
            dialog.show(fragmentManagerOf(getActivity()), "tipsDialog");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public BindCardContract.Presenter<BindCardContract.View> newPresenter() {
        return new BindCardPresenter();
    }

    /**
     * Called through the listener set on the duplicate-card dialog, and binds the already filled
     * bankInfo even though a bound card has the same suffix.
     */
    @Override
    public void onLoadStart() {
        // 绑定新卡
        ((BindCardContract.Presenter) presenter).bindBankCard(bankInfo);
        showLoading();

    }

    @Override
    public void onLoadEnd() {
    }

    /**
     * 获取标题文字
     */
    public String getTitleText() {
        String myText;
        // Several sources share a title: 1, 5 and 7 use the bind title, 3, 6 and 8 the change
        // title, and 0 or any unknown value falls to the bind title.
        switch (bindFrom) {
            case 1:
                myText = getString(StringRes.title_bind_card);
                break;
            case 2:
                myText = getString(StringRes.title_bind_withdraw_card);
                break;
            case 3:
                myText = getString(StringRes.title_change_card);
                break;
            case 4:
                myText = getString(StringRes.title_change_withdraw_card);
                break;
            case 5:
                myText = getString(StringRes.title_bind_card);
                break;
            case 6:
                myText = getString(StringRes.title_change_card);
                break;
            case 7:
                myText = getString(StringRes.title_bind_card);
                break;
            case 8:
                myText = getString(StringRes.title_change_card);
                break;
            case 9:
                myText = getString(StringRes.title_bind_card_setting);
                break;
            default:
                myText = getString(StringRes.title_bind_card);
                break;
        }
        return myText;
    }

    @Override
    public IBasePresenter getPresenter() {
        // Each call builds a new BindCardPresenter.
        return newPresenter();
    }

    /**
     * 刷新提交按钮状态
     */
    public void refreshSubmitState() {
        // Without real-name info all four inputs must pass; with it the name and ID inputs are
        // hidden, so only card number and phone count.
        if (!hasRealName) {
            if (isCardNumberValid() &&
                    isNameFilled() &&
                    isIdNumberValid() &&
                    isPhoneValid()) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else if (hasRealName) {
            if (isCardNumberValid() && isPhoneValid()) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * 卡号是否有效
     */
    public boolean isCardNumberValid() {
        // With a rule of 19 digits, only exactly 19 digits after removing spaces pass; with no
        // rule any length passes, including an empty field.
        String cardNumber = cardNumberInput.getText().toString().replace(" ", "");
        return (cardNumberWatcher.hasRule && cardNumber.length() == cardNumberWatcher.cardLength)
                || !cardNumberWatcher.hasRule;
    }

    @Override
    public void onApplyPayError(String code, String message) {
        showTipsDialog(message);
    }

    @Override
    public void onApplyPaySuccess(BankInfo bankInfo) {
        // The bankInfo returned by the presenter, not the field, is sent back as "extra_bank_info"
        // with RESULT_OK before the activity finishes.
        hideLoading();
        // 返回银行卡对象
        Intent data = new Intent();
        data.putExtra("extra_bank_info", bankInfo);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onBindCardError(String code, String message) {
        showTipsDialog(message);
    }

    @Override
    public void onCardBinError(String code,  String message) {
        // When the card's bank cannot be looked up, the length rule is dropped so any length
        // passes, and 23 is stored as the length.
        bankNameView.setVisibility(View.VISIBLE);
        cardNumberWatcher.cardLength = 23;
        cardNumberWatcher.hasRule = false;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the throttle window are ignored, so one submit sends one request.
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // 问号点击
        if (id == IdRes3.help_icon) {
            HintDialog dialog = HintDialog.newInstance(getString(StringRes.bind_card_help), 100);
            if (getActivity() != null) {
                dialog.show(fragmentManagerOf(getActivity()), "HintMessageDialog");
            }
        }

        // 充值绑卡安全服务
        if (id == IdRes3.insurance_text) {
            Intent intent = new Intent(context, RPWebViewActivity.class);
            intent.putExtra("webview_from", 1009);
            startActivity(intent);
        }

        // 提交绑卡
        if (id == IdRes3.submit_button) {
            String cardNumber = cardNumberInput.getText().toString().replace(" ", "");
            String realName = realNameInput.getText().toString();
            String idNumber = idNumberInput.getText().toString();
            String phone = phoneInput.getText().toString().replace(" ", "");
            //输入银行卡号填写规则判断
            if (cardNumberWatcher.hasRule && cardNumber.length() != cardNumberWatcher.cardLength) {
                showToast(getString(StringRes.card_number_invalid));
            } else if (TextUtils.isEmpty(realName) && !hasRealName) {
                showToast(getString(StringRes.real_name_empty));
            } else if (!PhoneMasker.isValidIdNumber(idNumber) && !hasRealName) {
                showToast(getString(StringRes.id_number_invalid));
            } else if (!PhoneMasker.isValidPhone(phone)) {
                showToast(getString(StringRes.phone_number_invalid));
            } else {
                // 保存填写的信息
                if (!hasRealName) {
                    bankInfo.IDNo = idNumber;
                    bankInfo.realName = realName;
                }
                bankInfo.cardNo = cardNumber;
                bankInfo.phoneNo = phone;
                // Empty when showBankName never filled in a bank name.
                bankInfo.bankName = bankNameView.getText().toString().trim();
                bankInfo.cardSuffix = PhoneMasker.cardSuffix(cardNumber); // 银行卡后四位
                // First bind during a charge goes to applyPay with chargeAmount, source 5 checks
                // for a card already bound, and every other source binds directly.
                if (bindFrom == 1) {
                    // 首次转账绑卡
                    ((BindCardContract.Presenter) presenter).applyPay(bankInfo, chargeAmount);
                    showLoading();
                } else if (bindFrom == 5) {
                    //验证下有没有其他绑定卡
                    checkDuplicateCard();
                } else {
                    // 绑定新卡逻辑
                    submitBindCard();
                }
            }
        }
    }

    @Override
    public void onRealNameInfoError(String code, String message) {
        // hasRealName stays false, so all four inputs remain required.
        hideLoading();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void showBankName(String bankName, int cardRuleLength) {
        // The bank name is shown only if at least six digits are already typed, but the length
        // rule is applied in any case.
        cardNumberWatcher.hasRule = true;
        // 已输入银行卡号
        if (cardNumberInput.getText().toString().replace(" ", "").length() >= 6) {
            bankNameView.setVisibility(View.VISIBLE);
            bankNameView.setText(bankName);
        }
        cardNumberWatcher.cardLength = cardRuleLength;

        // 根据不同的卡号输入规则设置不同的输入长度
        if (cardRuleLength <= 16) {
            cardNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardRuleLength + 3)});
        } else if (cardRuleLength <= 20) {
            cardNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardRuleLength + 4)});
        } else if (cardRuleLength > 20) {
            cardNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardRuleLength + 5)});
        }
    }

    @Override
    public void showRealName(String userName, String IDNo) {
        // Hides the loading shown in initViews; the verified layout is used only when both name
        // and ID are non-empty, otherwise the full form stays.
        hideLoading();
        // 已绑定真实姓名
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(IDNo)) {
            bankInfo.realName = userName;
            bankInfo.IDNo = IDNo;
            hasRealName = true;
            bankInfoLayout.setVisibility(View.VISIBLE);
            // 切换为已实名布局
            getView().findViewById(IdRes3.real_name_input_layout).setVisibility(View.GONE);
            getView().findViewById(IdRes3.id_number_input_layout).setVisibility(View.GONE);
            getView().findViewById(IdRes3.input_divider).setVisibility(View.GONE);
            getView().findViewById(IdRes3.verified_name_layout).setVisibility(View.VISIBLE);
            getView().findViewById(IdRes3.verified_divider).setVisibility(View.VISIBLE);

            EditText realNameView = (EditText) getView().findViewById(IdRes3.verified_name_input);
            realNameView.setVisibility(View.VISIBLE);
            realNameView.setText(userName);

            realNameView.getCompoundDrawables();
        }
    }

    @Override
    public void toPhoneCaptcha(String billRef) {
        // The billRef returned by the presenter is stored on bankInfo before it goes to the
        // captcha screen.
        hideLoading();
        bankInfo.billRef = billRef;
        // 启动填写验证码界面
        ((RPBankCardActivity) getActivity()).setTitle(context.getString(StringRes.phone_captcha_title));
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        // This fragment is hidden rather than replaced, and the transaction is added to the back
        // stack, so Back returns to it with its inputs intact.
        ft.hide(BindCardFragment.this);
        ft.addToBackStack(null);
        Fragment fragment = PhoneCaptchaFragment.newInstance(bankInfo, bindFrom);
        ft.add(IdRes3.fragment_container, fragment, "phone_captcha").commit();
    }
}
