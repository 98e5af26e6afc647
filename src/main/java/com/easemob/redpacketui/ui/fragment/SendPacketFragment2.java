/*
 * Form for sending a single red packet, with an amount field, a greeting field, a button that
 * cycles through the preset greetings, and a send button. Fields and helpers it uses but does not
 * declare, such as greetings, greetingIndex, redPacketInfo, maxAmount and the popup, are inherited
 * from BaseSendRedPacketFragment. On send it validates the amount, falls back to the hint when the
 * greeting is empty, removes line breaks, stores both values in redPacketInfo and calls
 * sendWithLogin. The focus listener and the text watcher both receive this fragment and can reach
 * the package-visible setSendEnabled and resetTextColors.
 */
package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.common.ClickThrottle;

public class SendPacketFragment2 extends BaseSendRedPacketFragment {

    private EditText greetingEdit;
    private Button sendButton2;

    TextView amountLabel;
    TextView greetingLabel;
    private String amountText;
    EditText amountEdit;

    TextView hintView;


    public static SendPacketFragment2 newInstance(RedPacketInfo info) {
        SendPacketFragment2 fragment = new SendPacketFragment2();
        Bundle args = new Bundle();
        args.putParcelable("money_info", info);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View getLoadingView() {
        return getView().findViewById(R.id.backgroundView);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // The base setup runs before this fragment wires its own views.
        super.initViews(v, savedInstanceState);
        // 用户输入的内容
        greetingEdit = (EditText) v.findViewById(R.id.rp_edit_comment);
        // The first preset greeting is the hint, and it is sent when the user leaves the greeting
        // empty.
        greetingEdit.setHint(greetings[0]);
        sendButton2 = (Button) v.findViewById(R.id.btn_send);
        sendButton2.setOnClickListener(this);

        // 点击换一换设置内容到greetingEdit中
        v.findViewById(R.id.change).setOnClickListener(this);

        // Send starts disabled; only setSendEnabled or resetTextColors change it.
        setSendEnabled(false);

        amountLabel = (TextView) v.findViewById(R.id.tv_random_label);
        greetingLabel = (TextView) v.findViewById(R.id.tv_greeting_label);
        amountEdit = (EditText) v.findViewById(R.id.rp_edit_money);

        hintView = (TextView) v.findViewById(R.id.amount_hint);
        // Popups anchor to the activity's title bar, so anchorView must be set before initPopup
        // runs.
        anchorView = getActivity().findViewById(R.id.rp_title_bar);
        initPopup();
        amountEdit.setOnFocusChangeListener(new AmountFocusListener2(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher2(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_fragment_send_packet;
    }


    @Override
    public void onClick(View view) {
        // The base class handles its shared clicks first; this method then checks its own view
        // ids.
        super.onClick(view);
        if (view.getId() == R.id.btn_send) {
            // A second tap that comes too soon is dropped before any input is read.
            if(ClickThrottle.isFastDoubleClick())
                return;
            hideSoftKeyboard();
            amountText = amountEdit.getText().toString().trim();
            String moneyDesc = greetingEdit.getText().toString().trim();

            // validateAmount returns true on error, so a failed check returns after its popup has
            // been shown.
            if(validateAmount())
                return;

            if (TextUtils.isEmpty(moneyDesc)) {
                moneyDesc = greetingEdit.getHint().toString();
            }

            redPacketInfo.redPacketAmount = amountText;
            // Removes every \n and \r, so "Hi\r\nall" becomes "Hiall".
            redPacketInfo.redPacketGreeting = moneyDesc.replaceAll("\n|\r", "");
            sendWithLogin(redPacketInfo, sendButton2);
        }
        if (view.getId() == R.id.change) {
            String temp;
            // Cycles through the greetings and wraps around. With 3 greetings, indexes 0, 1 and 2
            // are shown in turn; at index 3 it resets, shows greetings[0] and leaves greetingIndex
            // at 1.
            if (greetingIndex < greetings.length) {
                temp = greetings[greetingIndex];
                greetingIndex++;
            } else {
                greetingIndex = 0;
                temp = greetings[greetingIndex];
                greetingIndex++;
            }
            greetingEdit.setText(temp);
        }
    }

    void setSendEnabled(boolean enable) {
        sendButton2.setEnabled(enable);
    }


    /**
     * Disables send as well as restoring the amount and label colors.
     */
    final void resetTextColors() {
        setSendEnabled(false);
        amountEdit.setTextColor(ContextCompat.getColor(context, R.color.textBlack3));
        amountLabel.setTextColor(ContextCompat.getColor(context, R.color.textBlack3));
        greetingLabel.setTextColor(ContextCompat.getColor(context, R.color.textBlack3));
    }




    /**
     * Checks run in order: empty, not above 0, then above maxAmount. For example, "0.00" shows the
     * zero message, and with a maxAmount of 200 an amount of "250" shows the limit message with
     * the formatted maximum.
     */
    private boolean validateAmount() {
        boolean error = true;
        if(TextUtils.isEmpty(amountText)) {
            showPopupTip(anchorView,popupTitle, context.getString(R.string.red_packet_amount_empty));
        } else if(Double.valueOf(amountText) <= 0) {
            showPopupTip(anchorView,popupTitle, context.getString(R.string.red_packet_amount_zero));
        } else if(Double.valueOf(amountText) > maxAmount){ // 单个金额大于上限
            String format = context.getResources().getString(R.string.red_packet_to_redirect);
            String msg = String.format(format, formatAmount(maxAmount));
            showPopupTip(anchorView,popupTitle, msg);
        } else {
            error = false;
        }
        return error;
    }

}
