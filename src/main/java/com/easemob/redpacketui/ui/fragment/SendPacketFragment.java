/*
 * Dialog for sending a red packet with a preset amount and greeting. After the view is created it
 * shows the recipient's avatar and name, then starts a token request. showRandomGreeting reveals
 * the send and refresh buttons that initViews hides, and fills in the amount and greeting from
 * stored presets or from resource arrays. Send asks the presenter for pay info; onPayReady and
 * onPayConfirmed route through handlePayType, which chooses between the password and no-password
 * dialogs by payInfo.hasPwd and payType. sendPacketToChat adds the packet ID and hands the info to
 * resultCallback. payInfo, pwdDialog and noPwdDialog are shared by these callbacks and by
 * onResume, onActivityResult and onCancel.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.contract.SendPacketContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.SendPacketPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.ArrayRes;
import com.easemob.redpacketui.DimenRes;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.callback.AddBankCardCallback;
import com.easemob.redpacketui.callback.PayDialogCallback;
import com.easemob.redpacketui.common.ActionListener;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Random;

/**
 * 随机金额和祝福语的发红包对话框
 */
public class SendPacketFragment extends BaseDialogFragment implements  View.OnClickListener,
        SendPacketContract.View, AddBankCardCallback, PayDialogCallback,
        PayCallback, SelectionCallback, PasswordDialogCallback  {

    private ActionListener listener;
    /**
     * Kept so onResume can set its top margin.
     */
    private View contentView;
    /**
     * 动态数据源
     */
    private RedPacketInfo redPacketInfo;
    /**
     * Read from the arguments and passed to initRPToken once the view is created.
     */
    private TokenData tokenData;
    /**
     * 回调当前红包信息（含红包ID）的接口
     */
    private RPValueCallback<RedPacketInfo> resultCallback;
    /**
     * Request code for the bank-card activity started in onConfirm and checked in
     * onActivityResult.
     */
    private int bankCardRequestCode = 1;
    /**
     * 静态资源
     */
    private String[] defaultGreetings,defaultAmounts;

    private TextView greetingView,amountView;
    private Button sendButton;
    private View refreshView;
    private PwdPayDialog pwdDialog;
    /**
     * Dialog for the no-password path; handlePayType re-shows and refreshes it while its Dialog
     * still exists, instead of building a new one.
     */
    private PayDialogFragment noPwdDialog;
    private DialogFragment smsDialog;
    /**
     * Latest PayInfo from any pay callback; onResume, onActivityResult and onCancel read its
     * payType and flags.
     */
    private PayInfo payInfo;
    /**
     * Presets from preferences; when null or empty, the resource arrays are used both at first
     * display and on refresh.
     */
    private ArrayList<RedPacketInfo> randomGreetings;


    private void initViews(View view) {
        contentView = view.findViewById(IdRes.content);
        View closeView = view.findViewById(IdRes.close);
        View confirmView = view.findViewById(IdRes.confirm);
        refreshView = view.findViewById(IdRes.greeting_refresh);
        TextView nickNameView = (TextView) view.findViewById(IdRes.greeting_nickname);
        greetingView = (TextView) view.findViewById(IdRes.greeting);
        amountView = (TextView)view.findViewById(IdRes.amount);
        sendButton = (Button) view.findViewById(IdRes.send);
        ImageView avatarView= (ImageView) view.findViewById(IdRes.toAvatar);

        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Both buttons stay hidden until showRandomGreeting makes them visible.
        sendButton.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);

        // A missing "red_packet_info" argument fails here, after the listeners are set but before
        // any field of the packet is read.
        if (redPacketInfo == null) {
            throw new IllegalArgumentException("RedPacketInfo can not be null");
        }
        // The avatar is loaded only for a non-empty URL; Glide shows the default avatar while
        // loading and on failure, cropped to a circle.
        if (!TextUtils.isEmpty(redPacketInfo.toAvatarUrl)) {
            Glide.with(context).load(redPacketInfo.toAvatarUrl).error(DrawableRes.default_avatar).placeholder(DrawableRes.default_avatar)
                    .transform(new BitmapTransformation[]{new CircleCropTransformation(context)}).into(avatarView);
        }

        // Without a nickname the text view keeps its layout text.
        if (!TextUtils.isEmpty(redPacketInfo.toNickName)) {
            nickNameView.setText(String.format(context.getString(StringRes.to_nickname_format), redPacketInfo.toNickName));
        }
    }

    /**
     * payInfo is stored first so later callbacks see it. With a password set, type 2 dismisses
     * both dialogs, 3 or 4 hide the password dialog and show the no-password one, and 0 or 1 show
     * the password dialog. Without a password, 0, 3 and 4 show the no-password dialog, 1 shows the
     * password dialog and 2 dismisses only the no-password dialog. Any other type changes nothing.
     */
    private void handlePayType(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        int type = payInfo.payType;
        this.payInfo = payInfo;
        if (payInfo.hasPwd) {
            if (type == 2) {
                if (pwdDialog != null) {
                    pwdDialog.dismiss();
                }
                if (noPwdDialog != null) {
                    noPwdDialog.dismiss();
                }
            } else if (type == 3 || type == 4) {
                // hide() keeps the password dialog's Dialog, so a later type 0 or 1 can show it
                // again instead of building a new one.
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().hide();
                }
                // A dialog whose getDialog() is null cannot be shown again, so showNoPwdDialog
                // creates a fresh one.
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshViews();
                } else {
                    showNoPwdDialog(redPacketInfo, payInfo);
                }
            } else if (type == 0 || type == 1) {
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().show();
                    pwdDialog.refreshPayView(payInfo);
                } else {
                    showPwdDialog(redPacketInfo, payInfo);
                }
            }
        } else {
            if (type == 0) {
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshViews();
                } else {
                    showNoPwdDialog(redPacketInfo, payInfo);
                }
            } else if (type == 1) {
                if (pwdDialog != null && pwdDialog.getDialog() != null) {
                    pwdDialog.getDialog().show();
                    pwdDialog.refreshPayView(payInfo);
                } else {
                    showPwdDialog(redPacketInfo, payInfo);
                }
            } else if (type == 2) {
                if (noPwdDialog != null) {
                    noPwdDialog.dismiss();
                }

            } else if (type == 3 || type == 4) {
                if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
                    noPwdDialog.getDialog().show();
                    noPwdDialog.refreshViews();
                } else {
                    showNoPwdDialog(redPacketInfo, payInfo);
                }
            }
        }
    }

    /**
     * Loading starts before the token request; TokenCallbackAdapter gets this fragment so the
     * result can come back to it.
     */
    private void initToken() {
        showLoading();
        RedPacket.getInstance().initRPToken(tokenData, new TokenCallbackAdapter(this));
    }

    /**
     * Shows the first stored preset if there is one, otherwise the first resource preset.
     */
    final void showRandomGreeting() {
        sendButton.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.VISIBLE);
        randomGreetings = RPPreferenceManager.getInstance().getRandomGreeting();
        if (randomGreetings != null && randomGreetings.size() > 0) {
            // redPacketAmount is a string parsed with Double.valueOf, so a non-numeric stored
            // amount throws.
            amountView.setText(String.format(getString(StringRes.amount_format), formatAmount(Double.valueOf(randomGreetings.get(0).redPacketAmount))));
            greetingView.setText(randomGreetings.get(0).redPacketGreeting);
        } else {
            showDefaultGreeting();
        }
    }

    /**
     * Fills both arrays that the refresh click falls back to; here the amount is shown as stored,
     * while refresh passes it through formatAmount.
     */
    private void showDefaultGreeting() {
        defaultGreetings = getResources().getStringArray(ArrayRes.default_greetings);
        defaultAmounts = getResources().getStringArray(ArrayRes.default_amounts);
        // Amount and greeting share an index, so the two arrays must line up; refresh draws that
        // index from defaultAmounts.length.
        amountView.setText(String.format(getString(StringRes.amount_format), defaultAmounts[0]));
        greetingView.setText(defaultGreetings[0]);
    }

    /**
     * Must be set before a packet is sent: sendPacketToChat calls it directly, and showPwdDialog
     * hands it to the password dialog.
     */
    public void setResultCallback(RPValueCallback<RedPacketInfo> callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Same keys as the callers use when building the arguments; with no arguments both
            // stay null and initViews throws.
            redPacketInfo = getArguments().getParcelable("red_packet_info");
            tokenData = getArguments().getParcelable("token_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepareDialog();
        View view = inflater.inflate(LayoutRes.rp_fragment_send_packet, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is 80% of the screen wide, and its height keeps the ratio of the two
        // dimension resources. Example: a 1080 px screen gives width 864; a 300 by 400 dimension
        // pair gives ratio 1.333 and height 1152.
        float w = getResources().getDimension(DimenRes.packet_dialog_width);
        float h = getResources().getDimension(DimenRes.packet_dialog_height);
        float whRadio = h / w;
        int width = (int) (screenWidth * 0.80f);
        int height = (int) (width * whRadio);
        // Color 0 is fully transparent, so only the layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(width,height);
        // The content's top margin is a density-based fraction of the dialog height; 0.05 stays
        // for densities above 3.0 other than exactly 3.5. Example: density 2.0 gives 0.072, and
        // with height 1152 the margin is 82.
        float radio = 0.05f;
        if (density <= 1.5f) {
            radio = 0.020f;
        } else if (density <= 2.0f) {
            radio = 0.072f;
        } else if (density <= 2.625f) {
            radio = 0.09f;
        } else if (density <= 3.0f) {
            radio = 0.05f;
        } else if (density == 3.5f) {
            radio = 0.087f;
        }
        int margin =  (int) (radio * height);
        // The cast requires the parent layout to use margin params; only the top margin is
        // changed.
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.setMargins(params.leftMargin,margin,params.rightMargin,params.bottomMargin);

        // When the dialog resumes with payType 3 or 4, a visible password dialog is hidden again,
        // following the same rule as handlePayType.
        if (pwdDialog != null && pwdDialog.getDialog() != null) {
            if (payInfo.payType == 3) {
                if (pwdDialog.isVisible()) {
                    pwdDialog.getDialog().hide();
                }
            } else if (payInfo.payType == 4) {
                if (pwdDialog.isVisible()) {
                    pwdDialog.getDialog().hide();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews throws when the packet info is missing, so the token request never starts
        // without it.
        initViews(view);
        initToken();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bank-card result, with the no-password prompt flag and payType 0,
        // closes the no-password dialog; other results leave it open.
        if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
            if (requestCode == bankCardRequestCode && resultCode == Activity.RESULT_OK) {
                if (payInfo.isShowNoPwdPrompt && payInfo.payType == 0) {
                    noPwdDialog.getDialog().dismiss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.close) {
            dismiss();
        } else if (v.getId() == IdRes.confirm) {
            // The dialog is dismissed before the listener runs; with no listener, confirm behaves
            // like close.
            dismiss();
            if (listener != null) {
                listener.onAction();
            }
        } else if (v.getId() == IdRes.greeting_refresh) {
            // Refresh picks a random stored preset, or a random shared index into the resource
            // arrays; those arrays are filled only by showDefaultGreeting, so this branch relies
            // on it having run.
            Random random = new Random();
            if (randomGreetings != null && randomGreetings.size() > 0) {
                RedPacketInfo greet = randomGreetings.get(random.nextInt(randomGreetings.size()));
                amountView.setText(String.format(getString(StringRes.amount_format), formatAmount(Double.valueOf(greet.redPacketAmount))));
                greetingView.setText(greet.redPacketGreeting);
            } else {
                int index = random.nextInt(defaultAmounts.length);
                amountView.setText(String.format(getString(StringRes.amount_format), formatAmount(Double.valueOf(defaultAmounts[index]))));
                greetingView.setText(defaultGreetings[index]);
            }
        } else if (v.getId() == IdRes.send) {
            if (!TextUtils.isEmpty(amountView.getText().toString())) {
                // The text is split on the fullwidth yen sign and the second part taken, so
                // amount_format must put the number after "￥". Example: "￥8.80" gives amounts[1] =
                // "8.80".
                String[] amounts = amountView.getText().toString().split("￥");
                redPacketInfo.redPacketAmount = amounts[1];
                redPacketInfo.redPacketGreeting = greetingView.getText().toString();
                // Every packet sent from this dialog gets groupMoneyType "const".
                redPacketInfo.groupMoneyType = "const";
                ((SendPacketContract.Presenter) presenter).getPayInfo(redPacketInfo);
                // The request is made either way; loading is shown only when the network is
                // available.
                if (NetworkStatus.isNetworkAvailable(context)) {
                    showLoading();
                }
            }
        }
    }

    @Override
    public void sendRedPacket2(RedPacketInfo redPacket) {
        // Keeps the packet passed back from a pay dialog, so sendPacketToChat adds the ID to this
        // object.
        this.redPacketInfo = redPacket;
        ((SendPacketContract.Presenter) presenter).sendRedPacket(redPacket);
        showLoading();
    }

    // 红包发送成功，将带有红包ID的红包信息回调出去
    @Override
    public void sendPacketToChat(String redPacketId) {
        // Dismisses before calling back; the callback receives the same RedPacketInfo object with
        // redPacketId filled in.
        hideLoading();
        dismiss();
        redPacketInfo.redPacketId = redPacketId;
        resultCallback.onSuccess(redPacketInfo);
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes.scrollView);
    }

    @Override
    public void sendPacketError(int errorCode, String errorMsg) {
        hideLoading();
        TipsDialogFragment tips = TipsDialogFragment.newInstance(errorCode, errorMsg);
        tips.setTargetFragment(this, 0);
        if(getActivity()!=null)
            tips.show(fragmentManagerOf(getActivity()), "tipsDialog");
    }

    public SendPacketContract.Presenter<SendPacketContract.View> createPresenter() {
        return new SendPacketPresenter();
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Transfer results are not used by this dialog.
     */
    @Override
    public void sendTransferToChat(String transToUserId) {}

    @Override
    public void sendTransferError(int errorCode, String errorMsg) {}

    /**
     * 添加银行卡
     */
    @Override
    public void showAddCardPayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo, int from) {
        hideLoading();
        // This local name hides the pwdDialog field, which stays unchanged; from is passed
        // straight through.
        DialogFragment pwdDialog = AddBankCardFragment.newInstance(redPacketInfo, payInfo, from);
        pwdDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            pwdDialog.show(fragmentManagerOf(getActivity()), "addCardDialog");
    }

    @Override
    public void showPwdDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        this.payInfo = payInfo;
        // Code 0 and the result callback are handed to the password dialog; the field now points
        // to this new dialog.
        pwdDialog = PwdPayDialog.newInstance(redPacketInfo, payInfo, 0);
        pwdDialog.setResultCallback(resultCallback);
        pwdDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            pwdDialog.show(fragmentManagerOf(getActivity()), "pwdPayDialog");
    }

    @Override
    public void showPayTipDialog(int resultCode, PayInfo payInfo) {
        hideLoading();
        TipsDialogFragment tips = TipsDialogFragment.newInstance(resultCode, payInfo);
        tips.setTargetFragment(this, 0);
        if(getActivity()!=null)
            tips.show(fragmentManagerOf(getActivity()), "tipsDialog");
    }

    @Override
    public void showChoosePayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        DialogFragment payChooseDialog = PayChooseDialog.newInstance(redPacketInfo, payInfo);
        payChooseDialog.setTargetFragment(this, 0);
        if (!payChooseDialog.isAdded()) {
            if(getActivity()!=null)
                payChooseDialog.show(fragmentManagerOf(getActivity()), "choosePayDialog");
        }
    }

    @Override
    public void onCancelPay() {}

    @Override
    public void onPayReady(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayType(redPacketInfo, payInfo);
    }

    @Override
    public void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayType(redPacketInfo, payInfo);
    }

    @Override
    public void showDeviceSmsDialog(String mobile, String billRef) {
        hideLoading();
        // Both pay dialogs are closed before the SMS dialog opens, and the SMS dialog is kept so
        // onSelected can close it.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        }
        if (noPwdDialog != null) {
            noPwdDialog.dismiss();
        }
        showToast(context.getString(StringRes.sms_verify_tip));
        smsDialog = SmsVerifyDialog.newInstance(mobile, billRef);
        smsDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            smsDialog.show(fragmentManagerOf(getActivity()), "SmsDialog");
    }

    @Override
    public void onSelected() {
        // Closes the SMS dialog if one was opened, then sends the packet currently held in
        // redPacketInfo.
        if (smsDialog != null) {
            smsDialog.dismiss();
        }
        ((SendPacketContract.Presenter) presenter).sendRedPacket(redPacketInfo);
        showLoading();
    }

    @Override
    public void onCancel() {
        // Shows the no-password dialog again only when its Dialog still exists and payInfo asks
        // for the prompt on payType 0.
        if (noPwdDialog != null && noPwdDialog.getDialog() != null) {
            if (payInfo.isShowNoPwdPrompt) {
                if (payInfo.payType == 0) {
                    noPwdDialog.getDialog().show();
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        // Opens bank-card binding with bind_from_tag 3; the result returns to onActivityResult
        // under bankCardRequestCode.
        Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
        intent.putExtra("bind_from_tag", 3);
        startActivityForResult(intent, bankCardRequestCode);
    }

    @Override
    public void showNoPwdDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        hideLoading();
        this.payInfo = payInfo;
        // Replaces any earlier no-password dialog reference, so later calls work on this one.
        noPwdDialog = PayDialogFragment.newInstance(redPacketInfo, payInfo);
        noPwdDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            noPwdDialog.show(fragmentManagerOf(getActivity()), "noPwdPayDialog");
    }

    @Override
    public void showTipsForPayType(int type, PayInfo payInfo) {
        // Stored before the tip shows so later callbacks read this pay info.
        this.payInfo = payInfo;
        hideLoading();
        TipsDialogFragment tipsDialog = TipsDialogFragment.newInstance(type, payInfo);
        tipsDialog.setTargetFragment(this, 0);
        if(getActivity()!=null)
            tipsDialog.show(fragmentManagerOf(getActivity()), "tipsDialog");
    }

    @Override
    public void showPayInfoError(String errorCode, String errorMsg) {
        hideLoading();
        showToast(errorMsg);
    }

    @Override
    public void showPwdPrompt(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showPwdDialog(redPacketInfo, payInfo);
    }

    @Override
    public void showPayPwdErrorDialog(int resultCode, String errorMessage) {
        hideLoading();
        // The password dialog is closed before the error tip appears, so the two are never on
        // screen together.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        }
        TipsDialogFragment tips = TipsDialogFragment.newInstance(resultCode, errorMessage);
        tips.setTargetFragment(this, 0);
        if(getActivity()!=null)
            tips.show(fragmentManagerOf(getActivity()), "tipsDialog");
    }
}
