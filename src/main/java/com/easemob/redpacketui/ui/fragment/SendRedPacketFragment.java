/*
 * Drives the group red-packet form: the total or per-packet amount, the packet count, the
 * greeting, a random/normal mode switch and an optional single-member target. Text watchers on the
 * amount and count fields check each edit against the limits loaded by the base class, colour the
 * fields and enable or disable the send button. onClick reads the fields, checks them again
 * through validateInput, fills redPacketInfo and hands it to sendWithLogin. The member row opens
 * RPGroupMemberActivity, and onActivityResult switches member mode on or off. The flags
 * isRandomMode and isMemberMode, together with selectedMember, decide how the watchers and the
 * send path read the inputs.
 */
package com.easemob.redpacketui.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RPUserBean;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.ui.activity.RPGroupMemberActivity;

import java.util.ArrayList;

/**
 * 发群红包
 *
 */
public class SendRedPacketFragment extends BaseSendRedPacketFragment {
    EditText etAmount;
    EditText etCount;
    TextView tvTipLabel;
    TextView tvAmountLabel;
    TextView tvModeTitle;
    TextView tvModeDesc;
    ImageView ivModeToggle;
    /**
     * Packet count parsed in onClick. validateInput divides the amount by it.
     */
    int packetCount = 1;
    /**
     * Starts in random mode. The mode title click flips it.
     */
    boolean isRandomMode = true;
    private View slider;
    private TextView tvCountLabel;
    private TextView labelCountHint;
    private TextView labelAmountHint;
    private TextView errorText;
    private View errorPanel;
    private Button btnSend;
    private String amountText;
    private EditText etGreeting;
    private TextView tvMemberCount;
    private RPUserBean selectedMember;
    private TextView tvMemberNickname;
    /**
     * Set only when the picker returns someone other than the "all members" entry. The count field
     * is then fixed at 1.
     */
    private boolean isMemberMode = false;
    /**
     * The previous selection, passed back to the member picker so it can show what was already
     * chosen.
     */
    private ArrayList<RPUserBean> selectedMembers;
    /**
     * Amount and count saved before the member picker opens. refreshViews restores them when "all
     * members" is picked again.
     */
    private String savedAmount = "";
    private String savedCount = "";

    /**
     * Puts the info under "money_info", the key onCreate reads back.
     */
    public static SendRedPacketFragment newInstance(RedPacketInfo redPacketInfo) {
        SendRedPacketFragment fragment = new SendRedPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", redPacketInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetTextColors(Context context) {
        etAmount.setTextColor(ContextCompat.getColor(context, R.color.rp_text_normal));
        etCount.setTextColor(ContextCompat.getColor(context, R.color.rp_text_normal));
        tvAmountLabel.setTextColor(ContextCompat.getColor(context, R.color.rp_text_normal));
        labelCountHint.setTextColor(ContextCompat.getColor(context, R.color.rp_text_normal));
        tvCountLabel.setTextColor(ContextCompat.getColor(context, R.color.rp_text_normal));
        labelAmountHint.setTextColor(ContextCompat.getColor(context, R.color.rp_text_normal));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    protected View getAnchorView() {
        // Anchor for the popup tip shown by showPopupTip. The base class returns null here.
        return getView().findViewById(R.id.llLayout);
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        // Must run first: it loads greetings, which setHint below reads, and the amount limits the
        // watchers compare against.
        super.initViews(parent, savedInstanceState);

        errorPanel = parent.findViewById(R.id.error_panel);
        errorText = (TextView) parent.findViewById(R.id.error_text);
        ivModeToggle = (ImageView) parent.findViewById(R.id.iv_mode_toggle);
        tvMemberCount = (TextView) parent.findViewById(R.id.tv_member_count);
        // The member count line is hidden when the group size is unknown, that is zero or less.
        if (redPacketInfo.groupMemberCount <= 0) {
            tvMemberCount.setVisibility(View.GONE);
        } else {
            String member_count = String.format(getResources().getString(R.string.rp_group_member_count), redPacketInfo.groupMemberCount + "");
            tvMemberCount.setText(member_count);
        }

        // The member-mode row appears only when a group-member listener has been registered with
        // RedPacket.
        if (RedPacket.getInstance() != null && RedPacket.getInstance().getRPGroupMemberListener() != null) {
            parent.findViewById(R.id.llMemberMode).setVisibility(View.VISIBLE);
        }

        slider = parent.findViewById(R.id.ll_slider);

        btnSend = (Button) parent.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);

        tvModeTitle = (TextView) parent.findViewById(R.id.tvModeTitle);
        tvModeTitle.setOnClickListener(this);
        tvModeDesc = (TextView) parent.findViewById(R.id.tvModeDesc);

        parent.findViewById(R.id.iv_refresh).setOnClickListener(this);

        // Needs btnSend, so it has to come after the button lookup above.
        setSendEnabled(false);
        tvCountLabel = (TextView) parent.findViewById(R.id.tv_count_label);
        labelAmountHint = (TextView) parent.findViewById(R.id.tvLabelAmountHint);
        tvAmountLabel = (TextView) parent.findViewById(R.id.tv_amount_label);
        labelCountHint = (TextView) parent.findViewById(R.id.tvLabelCountHint);
        etAmount = (EditText) parent.findViewById(R.id.et_amount);
        etCount = (EditText) parent.findViewById(R.id.et_count);
        tvTipLabel = (TextView) parent.findViewById(R.id.tv_tip_label);
        etGreeting = (EditText) parent.findViewById(R.id.et_greeting);
        etGreeting.setHint(greetings[0]);
        tvMemberNickname = (TextView) parent.findViewById(R.id.tvMemberNickname);
        parent.findViewById(R.id.llMemberMode).setOnClickListener(this);

        // Must come before the focus listener below, which passes popupTitle from the built popup
        // to showPopupTip.
        initPopup();

        // 金额输入框失去焦点时检查小数位数
        etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (isRandomMode) {
                        tvAmountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                    }
                } else {
                    // Also stored in amountText. onClick reads the field again before validating,
                    // so this copy matters only between focus loss and a send.
                    amountText = etAmount.getText().toString().trim();
                    if (!TextUtils.isEmpty(amountText)) {
                        String amount = etAmount.getText().toString().trim();
                        int count = countDecimalPlaces(amount);
                        // For example, "1.234" gives 3 decimal places, so the format popup shows
                        // and the label turns red. countDecimalPlaces gives 3 for "0.00", so a
                        // zero amount written with decimals also shows the popup.
                        if (count > 2) {
                            showPopupTip(getAnchorView(), popupTitle, getString(R.string.rp_money_format_error));
                            tvAmountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
                    }
                    }
                }
            }
        });

        // 根据输入切换·金额的颜色
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit first clears the popup and error panel, so only the result of the
                // newest text stays visible.
                dismissPopup();
                hideError();
                // A lone "." is treated as empty, because Double.valueOf could not parse it.
                if (TextUtils.isEmpty(s) || ".".equals(s.toString())) {
                    setSendEnabled(false);
                    if (isRandomMode) {
                        tvAmountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_hint));
                        tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_amount_random));
                    }
                } else {
                    double amount = Double.valueOf(s.toString());
                    // Over the limit: random mode marks the amount group, normal mode marks the
                    // count group. The error text shows only for plain input with at most two
                    // decimals. With a limit of 100.0, "200" shows the message built with
                    // formatAmount(100.0), which is "100".
                    if (amount > maxAmount) {
                        if (isRandomMode) {
                            markFirstGroupInvalid();
                            tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_amount_random_valid));
                        } else {
                            markSecondGroupInvalid();
                            tvAmountLabel.setText("红包总金额");
                        }
                        if (s.toString().matches("\\d*(\\.\\d{1,2})?")) {
                            showError(String.format(mContext.getResources().getString(R.string.rp_single_red_money_max_amount), formatAmount(maxAmount)));
                        }
                    } else if (minAmount > amount) {
                        if (isRandomMode) {
                            markFirstGroupInvalid();
                            tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_amount_random_valid));
                        } else {
                            markSecondGroupInvalid();
                            tvAmountLabel.setText("红包总金额");
                        }
                        showError(mContext.getString(R.string.rp_single_red_money_min_amount));
                    } else {
                        setSendEnabled(true);

                        if (isRandomMode) {
                            // In random mode, text longer than 7 characters loses its last
                            // character. setText re-enters this watcher, which then checks the
                            // shortened text again.
                            if (etAmount.length() > 7) {
                                etAmount.setText(etAmount.getText().toString().substring(0, etAmount.length() - 1));
                            }
                            etAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                            tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_amount_random));
                            tvAmountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                            labelCountHint.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                        }

                        // Rechecks an already typed count against the limit, because a valid
                        // amount edit has just enabled sending.
                        if (!TextUtils.isEmpty(etCount.getText())) {
                            int count = Integer.valueOf(etCount.getText().toString());
                            if (count > maxAmount) {
                                markSecondGroupInvalid();
                                String text = String.format(mContext.getResources().getString(R.string.rp_batch_red_money_max_count), count + "");
                                showError(text);
                            }
                        }
                    }
                }
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dismissPopup();
                hideError();
                // In random mode the count is checked only for emptiness here. A count of 0 is
                // rejected later, in validateInput.
                if (isRandomMode) {
                    if (TextUtils.isEmpty(s)) {
                        setSendEnabled(false);
                        labelCountHint.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_hint));
                        tvCountLabel.setText(mContext.getString(R.string.rp_red_packet_count_random));
                    }
                } else {
                    // With a member selected, the count is fixed at "1", so the empty case is
                    // skipped.
                    if(selectedMember==null) {
                        if (TextUtils.isEmpty(s)) {
                            setSendEnabled(false);
                            tvCountLabel.setText(mContext.getString(R.string.rp_red_packet_count_random));
                        }
                    }
                    if (!TextUtils.isEmpty(s)) {
                        int count = Integer.valueOf(s.toString());
                        if (count > maxAmount) {
                            markSecondGroupInvalid();
                            String show_count = String.format(mContext.getResources().getString(R.string.rp_batch_red_money_max_count), maxAmount + "");
                            showError(show_count);
                        } else if (count <= 0) {
                            markSecondGroupInvalid();
                            showError(mContext.getString(R.string.rp_batch_red_money_min_count));
                        } else {
                            // Sending is enabled here even with an empty amount. In that case
                            // validateInput stops the send in onClick with the empty-amount
                            // message.
                            setSendEnabled(true);
                            if(etAmount.getText().length()>0 && !etAmount.getText().toString().equals("0.0") && !etAmount.getText().toString().equals(".")){
                                double amount = Double.valueOf(etAmount.getText().toString());
                                if (amount > maxAmount) {
                                    markSecondGroupInvalid();
                                    String text = String.format(mContext.getResources().getString(R.string.rp_single_red_money_max_amount), formatAmount(maxAmount));
                                    showError(text);
                                }
                            }

                            // Counts longer than 2 characters lose their last character, so "123"
                            // becomes "12". setText re-enters this watcher with the shorter text.
                            if (s.length() > 2) {
                                etCount.setText(etCount.getText().toString().substring(0, etCount.length() - 1));
                            }
                            etCount.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                            tvCountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                            tvCountLabel.setText(mContext.getString(R.string.rp_red_packet_count_random));
                            labelAmountHint.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary_dark));
                        }
                    }
                }
            }
        });
    }

    final void showError(String text) {
        errorPanel.setVisibility(View.VISIBLE);
        errorText.setText(text);
    }

    /**
     * The amount field, its label and the count hint next to it turn red, and sending is disabled.
     */
    final void markFirstGroupInvalid() {
        setSendEnabled(false);
        etAmount.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
        tvAmountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
        labelCountHint.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
    }

    /**
     * Counterpart of markFirstGroupInvalid for the count field, its label and the amount hint.
     */
    final void markSecondGroupInvalid() {
        setSendEnabled(false);
        etCount.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
        tvCountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
        labelAmountHint.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_error));
    }

    // 金额不合法时显示错误并返回 true
    private boolean validateInput() {
        boolean invalid = true;
        // Returns true when the send must stop. The per-packet check divides the amount by
        // packetCount. With a limit of 100, "300" over 3 packets gives 100 and passes, while "301"
        // gives about 100.33 and fails. A count of 0 makes the quotient infinite, so it also
        // fails, with the maximum-amount message.
        if (TextUtils.isEmpty(amountText) || ".".equals(amountText)) {
            showError(mContext.getString(R.string.rp_money_amount_empty));
        } else if (Double.valueOf(amountText) <= 0.0) {
            showError(mContext.getString(R.string.rp_money_amount_zero));
        } else if (Double.valueOf(amountText) / packetCount > maxAmount) {
            showError(String.format(mContext.getResources().getString(R.string.rp_single_red_money_max_amount), formatAmount(maxAmount)));
        } else {
            invalid = false;
        }
        return invalid;
    }

    void setSendEnabled(boolean enabled) {
        btnSend.setEnabled(enabled);
    }

    /**
     * Same as resetTextColors, for the amount and count watchers.
     */
    final void applyTextColors(Context context) {
        resetTextColors(context);
    }

    /**
     * The tip under the amount goes back to its plain colour.
     */
    final void clearLabelStyles() {
        tvTipLabel.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_hint));
    }

    /**
     * A zero amount is not an error yet: its label shows in the hint colour.
     */
    final void markAmountHint() {
        tvAmountLabel.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_hint));
    }

    final void hideError() {
        errorPanel.setVisibility(View.GONE);
    }

    /**
     * Restores the values saved before the member picker opened. Setting the text runs both
     * watchers, which recolour the fields and reset the send button.
     */
    public void refreshViews() {
        etCount.setText(savedCount);
        etAmount.setText(savedAmount);
        ivModeToggle.setBackgroundResource(R.drawable.toggle_bg_on);
        if (isRandomMode) {
            tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_total_random));
            ivModeToggle.setVisibility(View.VISIBLE);
            tvModeDesc.setText(mContext.getString(R.string.rp_red_package_send_mode_random_descripition));
            tvModeTitle.setText(mContext.getString(R.string.rp_red_package_send_mode_random));
        } else {
            tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_total_normal));
            ivModeToggle.setVisibility(View.GONE);
            tvModeDesc.setText(mContext.getString(R.string.rp_red_package_send_mode_normal_descripition));
            tvModeTitle.setText(mContext.getString(R.string.rp_red_package_send_mode_normal));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the member picker started from the llMemberMode click. This override
        // does not call super, so the base class's bank-card handling, which uses the same code 1,
        // does not run for this fragment. The result is expected to carry "group_member", because
        // its nickname is read without a null check.
        if (data != null && requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedMember = data.getParcelableExtra("group_member");
            selectedMembers = data.getParcelableArrayListExtra("group_members");
            // Any member other than the "all members" entry switches to member mode: the count is
            // locked at 1, the amount is cleared and sending stays off until a valid amount is
            // typed.
            if (!TextUtils.equals(selectedMember.userNickname, mContext.getString(R.string.rp_all_members))) {
                isMemberMode = true;
                etCount.setEnabled(false);
                etCount.setText("1");
                etAmount.setText("");
                tvAmountLabel.setText("");
                setSendEnabled(false);
                ivModeToggle.setVisibility(View.VISIBLE);
                ivModeToggle.setBackgroundResource(R.drawable.toggle_bg_off);
                tvModeTitle.setVisibility(View.GONE);
                tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_total_random));
                if (redPacketInfo.groupMemberCount <= 0) {
                    tvMemberCount.setVisibility(View.VISIBLE);
                    tvMemberCount.setText(R.string.rp_red_packet_count_group);
                } else {
                    tvMemberCount.setText(String.format(getResources().getString(R.string.rp_member_group_count), redPacketInfo.groupMemberCount + ""));
                }
                tvModeDesc.setText(mContext.getString(R.string.rp_single_group_member_follow));
            } else {
                isMemberMode = false;
                etCount.setEnabled(true);
                tvModeTitle.setVisibility(View.VISIBLE);
                if (redPacketInfo.groupMemberCount <= 0) {
                    tvMemberCount.setVisibility(View.GONE);
                } else {
                    tvMemberCount.setText(String.format(getResources().getString(R.string.rp_group_member_count), redPacketInfo.groupMemberCount + ""));
                }

                refreshViews();
            }
            tvMemberNickname.setText(selectedMember.userNickname);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_send) {
            // Ignores a second tap that ClickThrottle counts as too fast, so one red packet is not
            // sent twice.
            if (ClickThrottle.isFastDoubleClick()) {
                return;
            }
            hideSoftKeyboard();
            amountText = etAmount.getText().toString().trim();
            if (TextUtils.isEmpty(etCount.getText())) {
                showError(mContext.getString(R.string.rp_batch_red_money_min_count));
                return;
            }
            // Integer.valueOf is safe here only because the emptiness check above returned early.
            packetCount = Integer.valueOf(etCount.getText().toString());
            String greeting = etGreeting.getText().toString().trim();
            if (validateInput()) return;
            // An empty greeting falls back to the field's hint, which is greetings[0] unless
            // changed. The refresh button writes into the text itself, not the hint.
            if (TextUtils.isEmpty(greeting)) {
                greeting = etGreeting.getHint().toString();
            }
            redPacketInfo.redPacketGreeting = greeting.replaceAll("\n|\r", "");
            double money;
            String type;
            // Member and random modes send the typed total. Normal mode treats the input as the
            // per-packet amount, so 2.5 with 4 packets sends 10.0.
            if (isMemberMode) {
                type = "member";
                money = Double.valueOf(amountText);
                redPacketInfo.toUserId = selectedMember.userId;
            } else if (isRandomMode) {
                type = "rand";
                money = Double.valueOf(amountText);
            } else {
                type = "avg";
                money = Double.valueOf(amountText) * packetCount;
            }
            redPacketInfo.redPacketAmount = formatMoney(money);
            redPacketInfo.groupMoneyType = type;
            redPacketInfo.totalCount = packetCount;
            sendWithLogin(redPacketInfo, btnSend);
        }
        if (v.getId() == R.id.iv_refresh) {
            String hint;
            // Cycles through the greetings and wraps to the start. With 3 greetings and the index
            // at 1, taps show [1] and then [2]. At index 3 the list wraps and shows [0], leaving
            // the index at 1.
            if (greetingIndex < greetings.length) {
                hint = greetings[greetingIndex];
                greetingIndex++;
            } else {
                greetingIndex = 0;
                hint = greetings[greetingIndex];
                greetingIndex++;
            }
            etGreeting.setText(hint);
        }

        if (v.getId() == R.id.tvModeTitle) {
            // The mode flips before the animation, so onAnimationStart already sees the new mode
            // when it rebuilds the labels.
            isRandomMode = !isRandomMode;
            //点击切换
            ObjectAnimator translationX = ObjectAnimator.ofFloat(slider, "translationX", slider.getWidth(), 0).setDuration(300);
            translationX.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Clearing both fields runs the watchers with empty text, which also disables
                    // sending. The reset runs when the 300 ms slide starts, not when it ends.
                    etCount.setText("");
                    etAmount.setText("");
                    dismissPopup();
                    hideError();
                    setSendEnabled(false);
                    resetTextColors(mContext);
                    if (isRandomMode) {
                        labelAmountHint.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_hint));
                        labelAmountHint.setText(mContext.getString(R.string.rp_red_packet_count_random));
                        etCount.setEnabled(true);
                        tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_total_random));
                        ivModeToggle.setVisibility(View.VISIBLE);
                        tvModeDesc.setText(mContext.getString(R.string.rp_red_package_send_mode_random_descripition));
                        tvModeTitle.setText(mContext.getString(R.string.rp_red_package_send_mode_random));
                        tvMemberCount.setVisibility(View.VISIBLE);

                        if(redPacketInfo.groupMemberCount<=0) {
                            tvMemberCount.setText(R.string.rp_red_packet_count_group);
                        }
                        // Random mode puts the group size into the count label. An unknown size is
                        // shown as the formatted number 0 or less.
                        tvCountLabel.setText(String.format(getResources().getString(R.string.rp_red_packet_count_random), redPacketInfo.groupMemberCount + ""));
                    } else {
                        etCount.setEnabled(true);
                        tvCountLabel.setText(mContext.getString(R.string.rp_red_packet_count_normal));
                        labelAmountHint.setTextColor(ContextCompat.getColor(mContext, R.color.rp_color_hint));
                        labelAmountHint.setText(mContext.getString(R.string.rp_red_packet_count_normal));
                        tvAmountLabel.setText(mContext.getString(R.string.rp_red_packet_total_normal));
                        ivModeToggle.setVisibility(View.GONE);
                        tvModeDesc.setText(mContext.getString(R.string.rp_red_package_send_mode_normal_descripition));
                        tvModeTitle.setText(mContext.getString(R.string.rp_red_package_send_mode_normal));
                        tvMemberCount.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            translationX.start();
        }

        if (v.getId() == R.id.llMemberMode) {
            // Values are saved only outside member mode. Otherwise the fixed count of "1" and the
            // member amount would replace the values refreshViews later restores.
            if (!isMemberMode) {
                savedAmount = etAmount.getText().toString();
                savedCount = etCount.getText().toString();
            }
            Intent intent = new Intent(mContext, RPGroupMemberActivity.class);
            intent.putExtra("group_id", redPacketInfo.toGroupId);
            intent.putParcelableArrayListExtra("group_members", selectedMembers);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
        }
    }
}
