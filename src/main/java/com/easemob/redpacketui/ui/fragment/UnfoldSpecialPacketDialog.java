/*
 * Shows a money packet addressed to one specific user, and what it offers depends on whether the
 * viewer is that user. newInstance stores the packet and the current user id, onCreate reads both,
 * and initViews compares currentUserId with toUserId to pick the tip text and the starting state.
 * The state field drives the action button: 0 asks the presenter to open the packet, 1 closes the
 * dialog, and 2 reveals the greeting and amount, then moves to 1. Presenter results re-enable the
 * button and either show an error or open the detail activity. onResume sizes the window and the
 * top image's margin.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.UnfoldPacketContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.UnfoldPacketPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.common.ClickThrottle;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

/** *
 * 专属红包的拆开弹窗
 */
public class UnfoldSpecialPacketDialog extends BaseDialogFragment implements UnfoldPacketContract.View, View.OnClickListener {

    private FrameLayout stateLayout; //按钮所在的布局，state为2时点击按钮后隐藏
    private RedPacketInfo redPacketInfo;
    private Button actionButton; //拆红包按钮，文字随state切换
    private TextView greetingView; //红包的greeting语
    private TextView amountView; //红包的金额
    private TextView senderView; //红包的发送人名
    private ImageView topImage; //顶部图像
    private TextView tipView; //提示文字
    private RPValueCallback<String> callback; //回调接口
    //state为0时点击按钮拆红包；为1时点击按钮关闭弹窗；为2时点击按钮显示祝福语和金额，然后切换为1
    private int state = 0;
    /**
     * Compared with redPacketInfo.toUserId in initViews. TextUtils.equals treats two nulls as
     * equal.
     */
    private String currentUserId;

    /**
     * The "money_info" and "current_user_id" keys must match those read in onCreate.
     */
    public static UnfoldSpecialPacketDialog newInstance(RedPacketInfo messageModel, String currentUserId) {
        UnfoldSpecialPacketDialog dialog = new UnfoldSpecialPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", messageModel);
        bundle.putString("current_user_id", currentUserId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
            currentUserId = getArguments().getString("current_user_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        initDialogStyle();
        return inflater.inflate(R.layout.rp_dialog_unfoldspecialpacket, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same sizing as the other dialog: 80% of displayWidth, with height scaled by the
        // background dimens' height-to-width ratio.
        float ratio =
                this.getResources().getDimension(R.dimen.un_packet_bg_height) /
                        this.getResources().getDimension(R.dimen.un_packet_bg_width);
        int screenWidth = (int) (this.displayWidth * 0.8F);
        int screenHeight = (int) (screenWidth * ratio);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getDialog().getWindow().setLayout(screenWidth, screenHeight);

        //顶部图像的上边距随屏幕密度变化
        float logoMarginRatio = 0.05F;
        // The first matching band wins, and the two upper bands use 0.083 and 0.08. Density 3.0
        // falls through and keeps 0.05. Above 3.0, only exactly 3.5 is matched.
        if (density <= 1.5F) {
            logoMarginRatio = 0.02F;
        } else if (density <= 2.0F) {
            logoMarginRatio = 0.072F;
        } else if (density <= 2.625F) {
            logoMarginRatio = 0.083F;
        } else if (density > 3.0F && density == 3.5F) {
            logoMarginRatio = 0.08F;
        }

        // Truncated toward zero. For example, 0.083 × 1296 = 107.6, giving 107 px.
        int topMargin = (int) (logoMarginRatio * screenHeight);
        ViewGroup.MarginLayoutParams mlp =
                (ViewGroup.MarginLayoutParams) topImage.getLayoutParams();
        mlp.setMargins(mlp.leftMargin, topMargin, mlp.rightMargin,
                mlp.bottomMargin);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Needs redPacketInfo and context to be set before it runs, which happens from onViewCreated.
     */
    private void initViews(View view) {
        topImage = (ImageView) view.findViewById(R.id.up_packet_image);
        stateLayout = (FrameLayout) view.findViewById(R.id.unpack_state_btn_layout);
        actionButton = (Button) view.findViewById(R.id.unpack_state_btn);

        greetingView = (TextView) view.findViewById(R.id.unpack_msg_tv);
        amountView = (TextView) view.findViewById(R.id.unpack_money_tv);
        senderView = (TextView) view.findViewById(R.id.unpack_sender);
        tipView = (TextView) view.findViewById(R.id.unpack_hint);

        View closeButton = view.findViewById(R.id.unfold_pack_close_v); //点击关闭红包的按钮
        ImageView logoImageView = (ImageView) view.findViewById(R.id.un_packet_open); //开红包图片
        ImageView infoImageView = (ImageView) view.findViewById(R.id.iv_unpack_info);//发红包用户头像
        ImageView specialImageView = (ImageView) view.findViewById(R.id.iv_unpack_special_info);//特定用户头像

        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        // Loads the sender avatar and the recipient's avatar the same way: only when a URL is
        // present, circle-cropped, with rp_avatar as the placeholder and error image.
        if (!TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)) {
            Glide.with(context).load(redPacketInfo.fromAvatarUrl).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new CircleCropTransformation(context)).into(infoImageView);
        }
        if (!TextUtils.isEmpty(redPacketInfo.specialAvatarUrl)) {
            Glide.with(context).load(redPacketInfo.specialAvatarUrl).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new CircleCropTransformation(context)).into(specialImageView);
        }
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getOpenUrl())) {
            Glide.with(context).load(RPPreferenceManager.getInstance().getOpenUrl()).error(R.drawable.rp_open_logo).into(logoImageView);
        }

        int status = redPacketInfo.status;
        senderView.setText(redPacketInfo.fromNickName);

        // Status -1 hides the action button and tip. state stays 0, but the button cannot be
        // tapped.
        if (status == -1) {
            actionButton.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        } else if (!TextUtils.equals(currentUserId, redPacketInfo.toUserId)) {
            //当前用户不是专属红包的接收人
            if (status == 0) {
                // Fills rp_ten_text_2 with specialNickname and colours specialNickname.length()
                // characters starting at index 1. A 4-character nickname colours the range from 1
                // to 5.
                SpannableString sp = new SpannableString(String.format(context.getString(R.string.rp_ten_text_2),
                        redPacketInfo.specialNickname));
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)), 1, redPacketInfo.specialNickname.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipView.setText(sp);
                actionButton.setText(R.string.rp_imrecharge_text_processing);
                // Not the recipient, status 0: the button gets the processing text and a tap only
                // closes the dialog.
                state = 1;
            } else if (status == 1) {
                SpannableString sp = new SpannableString(String.format(context.getString(R.string.rp_ten_text_2),
                        redPacketInfo.specialNickname));
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)), 1, redPacketInfo.specialNickname.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipView.setText(sp);
                actionButton.setText(R.string.rp_imrecharge_text_success);
                // Not the recipient, status 1: a tap reveals the greeting and amount. A status
                // other than 0, 1 or -1 leaves state at 0.
                state = 2;
            }
        } else {//当前用户是专属红包的接收人
            // The recipient always starts at state 0, whatever status is, unless status is -1.
            tipView.setText(R.string.rp_nine_text);
            state = 0;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Must be set before a successful open arrives, or the detail screen does not launch.
     */
    public void setCallback(RPValueCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as a fast double click are ignored.
        if (!ClickThrottle.isFastDoubleClick()) {
            if (v.getId() == R.id.unpack_state_btn) { //触发button的状态为0-->触发拆红包，状态为1-->关闭，状态为2-->显示祝福语和金额
                if (state == 0) {
                    ((UnfoldPacketContract.Presenter) presenter).unfoldRedPacket(redPacketInfo);
                    showLoading();
                    // Stays disabled until a presenter result method sets it clickable again.
                    actionButton.setClickable(false);
                } else if (state == 1) {//state == 1, 关闭弹窗
                    dismiss();
                } else if (state == 2) {//隐藏提示，显示祝福语和金额
                    // The button is disabled while the views swap and re-enabled at the end of
                    // this branch.
                    actionButton.setClickable(false);
                    // View.findViewById returns the view itself when the id matches, so this hides
                    // stateLayout.
                    stateLayout.findViewById(R.id.unpack_state_btn_layout).setVisibility(View.GONE);
                    senderView.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                    greetingView.setVisibility(View.VISIBLE);
                    amountView.setVisibility(View.VISIBLE);
                    greetingView.setText(redPacketInfo.redPacketGreeting);
                    // Formats redPacketAmount with the money_mark_unpack template.
                    amountView.setText(String.format(context.getString(R.string.money_mark_unpack), redPacketInfo.redPacketAmount));
                    actionButton.setText(R.string.rp_imrecharge_text_processing);
                    // After the reveal, state 1 means a later tap on the button only closes the
                    // dialog. The close view keeps working.
                    state = 1;
                    actionButton.setClickable(true);

                }
            } else if (v.getId() == R.id.unfold_pack_close_v) { //关闭
                dismiss();
            }
        }
    }

    @Override
    public void onUnfoldPacketError(String error_code, String error_msg) {
        hideLoading();
        actionButton.setClickable(true);
        // Error code "3014" opens the detail screen and closes the dialog. Other codes only show
        // the message.
        if (error_code.equals("3014")) {
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            intent.putExtra("ID", redPacketInfo.redPacketId);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.moneyMsgDirect);
            intent.putExtra("to_user_id", redPacketInfo.toNickName);
            intent.putExtra("user_to_avatar", redPacketInfo.toAvatarUrl);
            intent.putExtra("group_red_packet_type", redPacketInfo.groupMoneyType);
            startActivity(intent);
            dismiss();
        } else {
            showMessage(error_msg);
        }
    }

    @Override
    public void showRedPacketDetail(String redPacketId, String value) {
        hideLoading();
        actionButton.setClickable(true);
        if (callback != null) {
            // The callback receives value before the detail activity starts. The intent uses the
            // redPacketId passed in here, not the stored one.
            callback.onSuccess(value);
            Intent intent = new Intent(getActivity(), RPDetailActivity.class);
            intent.putExtra("ID", redPacketId);
            intent.putExtra("chat_type", redPacketInfo.chatType);
            intent.putExtra("message_direct", redPacketInfo.moneyMsgDirect);
            intent.putExtra("to_user_id", redPacketInfo.toNickName);
            intent.putExtra("user_to_avatar", redPacketInfo.toAvatarUrl);
            intent.putExtra("group_red_packet_type", redPacketInfo.groupMoneyType);
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Nothing on screen changes for this result.
     */
    @Override
    public void showRandomPacketOut() {
    }

    /**
     * Nothing on screen changes for this result.
     */
    @Override
    public void showAveragePacketOut() {
    }

    @Override
    protected View getContentView() {
        // Depends on getView, so it is valid only after onCreateView has returned the layout.
        return getView().findViewById(R.id.un_pack_content);
    }

    public UnfoldPacketContract.Presenter<UnfoldPacketContract.View> createPresenter() {
        return new UnfoldPacketPresenter();
    }

    @Override
    public IBasePresenter getBasePresenter() {
        return createPresenter();
    }
}
