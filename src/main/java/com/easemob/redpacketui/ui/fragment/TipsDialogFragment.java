/*
 * Shows a tips dialog whose title, text and buttons depend on an integer type passed as
 * pay_status. One factory passes a PayInfo, which types 0, 1 and 2 need to build their text. The
 * other passes a ready message string, used by most other types. init picks the texts and shows or
 * hides the cancel button and divider for each type. onClick dismisses the dialog before acting on
 * the manage button, opening the bank card or change screens or calling back. Only type 1 takes
 * the target fragment as a PasswordDialogCallback and reports cancel and confirm to it.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

public class TipsDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set only by the PayInfo factory; the message factory leaves it null, so types 0 to 2 need
     * that factory.
     */
    private PayInfo payInfo;
    /**
     * Preset by the message factory and overwritten in init for types 0 to 3.
     */
    private String message;
    /**
     * Assigned only for type 1, and onClick reads it only for type 1.
     */
    private PasswordDialogCallback callback;
    /**
     * Stays -1 only when there are no arguments, which lands in the default case in init.
     */
    private int payStatus = -1;

    public TipsDialogFragment() {
    }

    public static TipsDialogFragment newInstance(int type, PayInfo payInfo) {
        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("pay_info", payInfo);
        args.putInt("pay_status", type);
        tipsDialogFragment.setArguments(args);
        return tipsDialogFragment;
    }

    public static TipsDialogFragment newInstance(int type, String errorMessage) {
        TipsDialogFragment tipsDialogFragment = new TipsDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", errorMessage);
        args.putInt("pay_status", type);
        tipsDialogFragment.setArguments(args);
        return tipsDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.rp_dialog_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payInfo = getArguments().getParcelable("pay_info");
            payStatus = getArguments().getInt("pay_status");
            message = getArguments().getString("message");
        }
        // Only type 1 calls back to the caller, so only it needs the cast. A target of another
        // type throws, while no target leaves callback null.
        if (payStatus == 1) {
            try {
                callback = (PasswordDialogCallback) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException("Calling Fragment must implement PasswordDialogCallback");
            }
        }
    }

    private void init(View root) {
        View line = root.findViewById(IdRes3.view_line);
        TextView tvManage = (TextView) root.findViewById(IdRes3.tv_manage);
        tvManage.setOnClickListener(this);
        TextView btnCancel = (TextView) root.findViewById(IdRes3.btn_cancel);
        btnCancel.setOnClickListener(this);
        TextView tvTitle = (TextView) root.findViewById(IdRes3.tv_tips_title);
        TextView tvContent = (TextView) root.findViewById(IdRes3.tv_content);
        // Default title; only type 4 switches it to the error title.
        String title = context.getString(StringRes.tips_title);
        switch (payStatus) {
            case 0:
                // Type 0 shows the jd_pay_limit_format text with maxJdAvailable passed through
                // formatMoney.
                message = String.format(context.getString(StringRes.jd_pay_limit_format),
                        formatMoney(payInfo.maxJdAvailable));
                break;
            case 1:
                // Type 1: a remain of exactly 0 gets the remain_empty text; otherwise remain is
                // formatted into remain_format.
                if (payInfo.remain == 0) {
                    message = context.getString(StringRes.remain_empty);
                } else {
                    message = String.format(context.getString(StringRes.remain_format), formatMoney(payInfo.remain));
                }
                break;
            case 2:
                tvManage.setText(StringRes.btn_ok);
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                // Type 2 chooses the limit by flag. Recharge shows singleRemain in
                // recharge_limit_format. Otherwise a transfer shows transferRemain and anything
                // else singleRemain, both in pay_limit_format. The value is turned into text with
                // "" +.
                message = payInfo.isRecharge
                        ? String.format(context.getString(StringRes.recharge_limit_format), "" + payInfo.singleRemain)
                        : payInfo.isTransfer
                        ? String.format(context.getString(StringRes.pay_limit_format), "" + payInfo.transferRemain)
                        : String.format(context.getString(StringRes.pay_limit_format), "" + payInfo.singleRemain);
                break;
            // Types 3, 5, 7 and the default all show a lone OK button; type 3 also replaces the
            // message with pay_limit_exceeded.
            case 3:
                tvManage.setText(StringRes.btn_ok);
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                message = context.getString(StringRes.pay_limit_exceeded);
                break;
            // Type 4 keeps the manage button's layout text and shows the error title above the
            // passed message.
            case 4:
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                title = context.getString(StringRes.tips_title_error);
                break;
            case 5:
                tvManage.setText(StringRes.btn_ok);
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
            // Type 6 keeps both buttons; manage becomes bind card and, on click, opens card
            // binding with tag 4.
            case 6:
                btnCancel.setText(StringRes.tips_cancel);
                tvManage.setText(StringRes.bind_card);
                break;
            case 7:
                tvManage.setText(StringRes.btn_ok);
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
            // Type 8 shows cancel again but leaves the divider as the layout has it.
            case 8:
                tvManage.setText(StringRes.go_to_change);
                btnCancel.setVisibility(View.VISIBLE);
                break;
            // Type 12 shows both the cancel button and the divider and keeps the layout's manage
            // text.
            case 12:
                btnCancel.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                break;
            default:
                tvManage.setText(StringRes.btn_ok);
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
        }
        // For types 4 to 8, 12 and the default, the message is the factory's string; getString
        // returns null for it if the PayInfo factory was used.
        tvTitle.setText(title);
        tvContent.setText(message);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes3.btn_cancel) {
            // Dismisses first, then tells a type 1 caller that the user cancelled.
            dismiss();
            if (payStatus == 1) {
                callback.onCancel();
            }
        } else if (v.getId() == IdRes3.tv_manage) {
            dismiss();
            // Any type without its own case here only closes the dialog.
            switch (payStatus) {
                case 0:
                    Intent jdPayIntent = new Intent(getActivity(), RPBankCardActivity.class);
                    // bind_from_tag is the same key name PhoneCaptchaFragment routes on; type 0
                    // sends 7, type 6 sends 4 and type 12 sends 6.
                    jdPayIntent.putExtra("bind_from_tag", 7);
                    startActivity(jdPayIntent);
                    break;
                case 1:
                    callback.onConfirm();
                    break;
                case 6:
                    Intent bindIntent = new Intent(getActivity(), RPBankCardActivity.class);
                    bindIntent.putExtra("bind_from_tag", 4);
                    startActivity(bindIntent);
                    break;
                case 8:
                    // Type 8 opens the change screen instead of a bank card screen.
                    Intent intent = new Intent(getActivity(), RPChangeActivity.class);
                    intent.putExtra("extra_from_type", "from_send_packet");
                    startActivity(intent);
                    break;
                case 12:
                    Intent bankIntent = new Intent(getActivity(), RPBankCardActivity.class);
                    bankIntent.putExtra("bind_from_tag", 6);
                    startActivity(bankIntent);
                default:
                    break;
            }
        }
    }


}
