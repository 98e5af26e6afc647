/*
 * Shows a payment confirmation dialog for a red packet amount and carries out the chosen payment.
 * newInstance stores the RedPacketInfo and PayInfo in the arguments, onCreate reads them back and
 * takes the target fragment as the PayDialogCallback, and onViewCreated binds the views and fills
 * them through showPayInfo. On confirm, balance payment (type 0) goes straight to the callback,
 * while types 3 and 4 first ask the presenter for an order and then pass it to AliPayHelper or
 * WxPayHelper. Those helpers report back through onPaySuccess or WxPaySuccess, which copy the
 * stored tradeNo into redPacketInfo before calling onPayConfirmed.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketsdk.RPWxPayCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.NoPwdPayContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.NoPwdPayPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.alipay.AliPayHelper;
import com.easemob.redpacketui.alipay.PaySuccessListener;
import com.easemob.redpacketui.callback.PayDialogCallback;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.wxpay.WxPayHelper;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

import java.util.Map;

public class PayDialogFragment extends BaseDialogFragment implements View.OnClickListener, RPWxPayCallback, NoPwdPayContract.View, PaySuccessListener {

    /**
     * Amount to pay, plus the trade number attached after an Alipay or WeChat payment before it is
     * handed to the callback.
     */
    private RedPacketInfo redPacketInfo;
    // 支付信息（当前使用的支付方式）
    private PayInfo payInfo;
    /**
     * Target fragment that receives cancel, confirm and no-password prompt events; set in
     * onCreate.
     */
    private PayDialogCallback callback;
    private TextView amountView;
    private TextView payTypeView;
    private ImageView payIcon;
    private TextView noPwdPromptView;
    /**
     * Copied from payInfo once in onCreate; showPayInfo prints this copy, not payInfo.balance.
     */
    private double balance;
    /**
     * Only 101 changes the title. The two-argument factory does not put from_tag, so getInt reads
     * it back as 0.
     */
    private int fromTag = 0;
    /**
     * Set when an order request succeeds and read by the matching success callback, so it always
     * belongs to the latest order.
     */
    private String tradeNo;

    /**
     * Values go through the argument Bundle so they survive the fragment being re-created by the
     * system.
     */
    public static PayDialogFragment newInstance(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        PayDialogFragment fragment = new PayDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("money_info", redPacketInfo);
        args.putParcelable("pay_info", payInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public static PayDialogFragment newInstance(RedPacketInfo redPacketInfo, PayInfo payInfo, int fromTag) {
        PayDialogFragment fragment = new PayDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("money_info", redPacketInfo);
        args.putParcelable("pay_info", payInfo);
        args.putInt("from_tag", fromTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.rp_dialog_pay, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The cast fails only when a target fragment of another type is set; with no target,
            // getTargetFragment returns null and callback stays null.
            callback = (PayDialogCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement PayDialogCallback");
        }
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
            payInfo = getArguments().getParcelable("pay_info");
            fromTag = getArguments().getInt("from_tag");
            // balance is read from payInfo, so whenever arguments exist they must contain
            // pay_info.
            balance = payInfo.balance;
        }
    }

    @Override
    protected View getDialogLayout() {
        // Hands the base dialog class the root layout view, found by id; it needs getView, so it
        // works only after onCreateView.
        return getView().findViewById(IdRes3.rp_fragment_layout);
    }

    private void closeDialog() {
        dismiss();
    }

    private void init(View root) {
        amountView = (TextView) root.findViewById(IdRes3.tv_amount);
        payTypeView = (TextView) root.findViewById(IdRes3.tv_pay_type);
        payIcon = (ImageView) root.findViewById(IdRes3.iv_pay_icon);
        noPwdPromptView = (TextView) root.findViewById(IdRes3.tv_open_nopwd_pay_prompt);
        // Cancel, close and confirm all go to onClick, which tells them apart by view id.
        root.findViewById(IdRes3.btn_cancel_pay).setOnClickListener(this);
        root.findViewById(IdRes3.iv_close).setOnClickListener(this);
        root.findViewById(IdRes3.btn_confirm_pay).setOnClickListener(this);

        TextView tvTitle = (TextView) root.findViewById(IdRes3.tv_title);
        if(fromTag==101) {
            tvTitle.setText(StringRes.pay_dialog_title_alternate);
        }


        showPayInfo();
    }


    public void showPayInfo() {
        // An empty amount leaves the layout's amount text. Otherwise Double.valueOf parses it,
        // e.g. "12.5" becomes 12.5, formatMoney formats it and ￥ is prefixed. Non-numeric text
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(redPacketInfo.redPacketAmount)) {
            amountView.setText(String.format("￥%s", formatMoney(Double.valueOf(redPacketInfo.redPacketAmount))));
        }
        // Each pay type sets its own text and icon; a type other than 0, 3 or 4 leaves the views
        // as they are.
        if (payInfo.payType == 0) {
            // balance + "" turns the double into text, e.g. 8.5 gives "8.5" and 10 gives "10.0",
            // which fills the pay_balance_format placeholder.
            payTypeView.setText(String.format(getResources().getString(StringRes.pay_balance_format), balance + ""));
            payIcon.setImageResource(DrawableRes.rp_pay_balance);
            // The no-password prompt is hidden when isShowNoPwdPrompt is true and shown when
            // false; types 3 and 4 always hide it.
            if (payInfo.isShowNoPwdPrompt) {
                noPwdPromptView.setVisibility(View.GONE);
            } else {
                noPwdPromptView.setVisibility(View.VISIBLE);
            }
        }

        if (payInfo.payType == 3) {
            payTypeView.setText(getResources().getString(StringRes.pay_type_alipay));
            payIcon.setImageResource(DrawableRes.rp_pay_alipay);
            noPwdPromptView.setVisibility(View.GONE);

        }

        if (payInfo.payType == 4) {
            payTypeView.setText(getResources().getString(StringRes.pay_type_wechat));
            payIcon.setImageResource(DrawableRes.rp_pay_wechat);
            noPwdPromptView.setVisibility(View.GONE);

        }
    }


    /**
     * Shows the pay info again, after the host changed payInfo (the same object this dialog
     * holds).
     */
    public void refreshView() {
        showPayInfo();
    }

    /**
     * Same effect as refreshView.
     */
    public void refreshViews() {
        showPayInfo();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickThrottle reports as a fast double click are dropped before any branch
        // runs.
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == IdRes3.btn_cancel_pay) {
            // The callback is told before the dialog is dismissed.
            callback.onCancelPay(redPacketInfo, payInfo);
            closeDialog();
        }

        if (v.getId() == IdRes3.btn_confirm_pay) {
            // With isShowNoPwdPrompt set for balance payment, confirm does not pay. It asks the
            // callback to show the no-password prompt with 1 and only hides the dialog, so the
            // dialog keeps its state and can be shown again.
            if (payInfo.isShowNoPwdPrompt && payInfo.payType == 0) {
                callback.onNoPwdPrompt(1, payInfo);
                getDialog().hide();
            } else {
                // Balance payment needs no order here; the callback gets redPacketInfo without a
                // tradeNo set by this dialog.
                if (payInfo.payType == 0) {
                    callback.onPayConfirmed(redPacketInfo);
                    closeDialog();
                }
                if (payInfo.payType == 3) {
                    // Loading stays visible until onAliPayOrderSuccess or onAliPayOrderError hides
                    // it.
                    showLoading();
                    ((NoPwdPayContract.Presenter) presenter).getAliPayOrderInfo(redPacketInfo.redPacketAmount);
                }
                if (payInfo.payType == 4) {
                    // Loading stays visible until onWxPayOrderSuccess or onWxPayOrderError hides
                    // it.
                    showLoading();
                    ((NoPwdPayContract.Presenter) presenter).getWxPayOrderInfo(redPacketInfo.redPacketAmount);
                }

            }
        }
        if (v.getId() == IdRes3.iv_close) {
            closeDialog();
        }
    }


    /**
     * Code -1 shows the wx_pay_failed text and -2 the wx_pay_canceled text. Any other code shows
     * nothing, and in every case the dialog stays open.
     */
    @Override
    public void WxPayError(int errCode) {
        // 提示用户微信支付失败的原因
        switch (errCode) {
            case -1:
                showToast(getString(StringRes.wx_pay_failed));
                break;
            case -2:
                showToast(getString(StringRes.wx_pay_canceled));
                break;
        }
    }

    @Override
    public void WxPaySuccess() {
        // Stores 4 as the recent pay type, the same value payInfo.payType has on this path.
        RPPreferenceManager.getInstance().setRecentPayType(4);
        // tradeNo was saved by onWxPayOrderSuccess before the payment started.
        redPacketInfo.tradeNo = tradeNo;
        callback.onPayConfirmed(redPacketInfo);
        // dismissAllowingStateLoss does not throw if the result arrives after the fragment's state
        // was saved, which plain dismiss would.
        dismissAllowingStateLoss();
    }

    @Override
    public void onPaySuccess() {
        // Alipay counterpart of WxPaySuccess: recent type 3, then the same tradeNo hand-off and
        // dismissal.
        RPPreferenceManager.getInstance().setRecentPayType(3);
        redPacketInfo.tradeNo = tradeNo;
        callback.onPayConfirmed(redPacketInfo);
        dismissAllowingStateLoss();

    }


    @Override
    public IBasePresenter initPresenter() {
        // createPresenter returns a NoPwdPayPresenter, the contract type that onClick casts
        // presenter to.
        return createPresenter();
    }

    @Override
    public void onAliPayOrderSuccess(String alipayOrderInfo, String tradeNo) {
        hideLoading();
        // Saved before paying so onPaySuccess can attach it to redPacketInfo.
        this.tradeNo = tradeNo;
        // context comes from onAttach; this dialog is passed as the PaySuccessListener that later
        // receives onPaySuccess.
        AliPayHelper helper = new AliPayHelper(context, this);
        helper.pay(alipayOrderInfo);
    }

    @Override
    public void onAliPayOrderError(String code, String message) {
        hideLoading();
        // The presenter's message is shown as is, and the dialog stays open for another try or a
        // cancel.
        showToast(message);

    }

    @Override
    public void onWxPayOrderSuccess(Map<String, String> payMap, String tradeNo) {
        hideLoading();
        this.tradeNo = tradeNo;

        WxPayHelper helper = new WxPayHelper(context);
        // Registered before pay so that WxPayError and WxPaySuccess reach this dialog.
        RedPacket.getInstance().setWxPayCallback(this);
        helper.pay(payMap);
    }

    @Override
    public void onWxPayOrderError(String code, String message) {
        hideLoading();
        showToast(message);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads store the context that the pay helpers are built with.
        context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public NoPwdPayContract.Presenter<NoPwdPayContract.View> createPresenter() {
        return new NoPwdPayPresenter();
    }

}
