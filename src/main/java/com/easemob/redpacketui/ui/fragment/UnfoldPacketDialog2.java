/*
 * Shows an unopened money packet in a sized dialog and lets the user open it through a presenter,
 * then reacts to the presenter's result. newInstance stores the RedPacketInfo in the arguments,
 * onCreate reads it back, initViews fills the sender, greeting and buttons from chatType, status
 * and groupMoneyType, and onResume sizes the window and the header margin. A tap on the open
 * button sends the packet to the presenter and disables the button. Each of the four result
 * methods re-enables it and then shows an outcome message, an error, or the detail activity.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Acts as the contract's View so the presenter can call the result methods below, and as the click
 * listener for all three tappable views.
 */
public class UnfoldPacketDialog2 extends BaseDialogFragment implements
        UnfoldPacketContract.View, View.OnClickListener {

    private TextView typeView;
    /**
     * Kept as a field because onResume, which runs after onViewCreated, moves its top margin.
     */
    private View headerView;
    private TextView detailView;
    private TextView messageView;
    private Button unfoldButton;

    private RedPacketInfo redPacketInfo;
    /**
     * Set only through setCallback. While it is null, a successful open re-enables the button but
     * neither opens the detail screen nor dismisses.
     */
    private RPValueCallback<String> callback;

    /**
     * The "money_info" key must match the one onCreate reads, or redPacketInfo stays null.
     */
    public static UnfoldPacketDialog2 newInstance(RedPacketInfo model) {
        UnfoldPacketDialog2 dialog = new UnfoldPacketDialog2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", model);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the packet that newInstance stored. Without arguments the field is left unset.
            redPacketInfo = getArguments().getParcelable("money_info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        initDialogStyle();
        return inflater.inflate(R.layout.rp_dialog_unfoldpacket, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Worked example: with displayWidth 1080 the window is 864 px wide and 864 × ratio px
        // tall. Here ratio is the background height dimen divided by the width dimen.
        float ratio =
                this.getResources().getDimension(R.dimen.un_packet_bg_height) /
                        this.getResources().getDimension(R.dimen.un_packet_bg_width);
        int screenWidth = (int) (this.displayWidth * 0.8F);
        int screenHeight = (int) (screenWidth * ratio);
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
        // background shows inside the window bounds set next.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getDialog().getWindow().setLayout(screenWidth, screenHeight);
        // top margin of the header depends on the screen density
        float logoMarginRatio = 0.05F;
        // The first matching band wins. For example, density 1.5 gives 0.02 and 2.0 gives 0.072.
        // Density 3.0 matches no branch and keeps 0.05. Above 3.0, only exactly 3.5 gets 0.087.
        if (density <= 1.5F) {
            logoMarginRatio = 0.02F;
        } else if (density <= 2.0F) {
            logoMarginRatio = 0.072F;
        } else if (density <= 2.625F) {
            logoMarginRatio = 0.09F;
        } else if (density > 3.0F && density == 3.5F) {
            logoMarginRatio = 0.087F;
        }

        // Truncates toward zero. With screenHeight 1296 and density 2.0, 0.072 × 1296 = 93.3,
        // giving a 93 px top margin.
        int topMargin = (int) (logoMarginRatio * screenHeight);
        ViewGroup.MarginLayoutParams mlp =
                (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
        // Only the top margin changes. The left, right and bottom margins are copied back from the
        // existing params.
        mlp.setMargins(mlp.leftMargin, topMargin, mlp.rightMargin,
                mlp.bottomMargin);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Needs redPacketInfo and the base class's context to be set. It runs from onViewCreated,
     * before the first onResume.
     */
    private void initViews(View view) {
        ImageView logoImageView = (ImageView) view.findViewById(R.id.un_packet_open);

        unfoldButton = (Button) view.findViewById(R.id.un_packet_unpack);
        View closeButton = view.findViewById(R.id.un_packet_cancel);
        TextView from_tv = (TextView) view.findViewById(R.id.un_packet_from);
        messageView = (TextView) view.findViewById(R.id.un_packet_message);
        headerView = view.findViewById(R.id.up_packet_title);
        ImageView packet_image = (ImageView) view.findViewById(R.id.up_packet_image);
        typeView = (TextView) view.findViewById(R.id.un_packet_rand);
        detailView = (TextView) view.findViewById(R.id.un_packet_detail);
        detailView.setOnClickListener(this);
        // With no avatar URL, the layout's own image stays. Otherwise the image is circle-cropped,
        // with rp_avatar used while loading and on failure.
        if (!TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)) {
            Glide.with(context).load(redPacketInfo.fromAvatarUrl).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new CircleCropTransformation(context)).into(packet_image);
        }
        // A stored open-logo URL replaces the layout's logo, falling back to rp_open_logo if
        // loading fails.
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getOpenUrl())) {
            Glide.with(context).load(RPPreferenceManager.getInstance().getOpenUrl()).error(R.drawable.rp_open_logo).into(logoImageView);
        }
        closeButton.setOnClickListener(this);
        unfoldButton.setOnClickListener(this);

        int status = redPacketInfo.status;
        from_tv.setText(redPacketInfo.fromNickName);
        // For chatType 2 the detail link starts visible, then status narrows it. For example,
        // "avg" with status 1 hides the type text and detail link, shows rp_seven_text and removes
        // the open button.
        if (redPacketInfo.chatType == 2) {
            detailView.setVisibility(View.VISIBLE);
            // "rand" gets rp_four_text and "avg" or "randpri" get rp_nine_text. Any other type
            // keeps the layout's text.
            if (redPacketInfo.groupMoneyType.equals("rand")) {
                typeView.setText(R.string.rp_four_text);
            } else if (redPacketInfo.groupMoneyType.equals("avg") || redPacketInfo.groupMoneyType.equals("randpri")) {
                typeView.setText(R.string.rp_nine_text);
            }
            if (status == 0) {
                // In status 0 the detail link is hidden only when the message direction is
                // "RECEIVE".
                if (redPacketInfo.moneyMsgDirect.equals("RECEIVE")) {
                    detailView.setVisibility(View.INVISIBLE);
                }
                unfoldButton.setVisibility(View.VISIBLE);
                messageView.setText(redPacketInfo.redPacketGreeting);
            } else if (status == 1) {
                typeView.setVisibility(View.INVISIBLE);
                if (redPacketInfo.groupMoneyType.equals("avg") || redPacketInfo.groupMoneyType.equals("randpri")) {
                    detailView.setVisibility(View.INVISIBLE);
                    messageView.setText(R.string.rp_seven_text);
                } else
                    messageView.setText(R.string.rp_five_text);
                unfoldButton.setVisibility(View.GONE);
            } else if (status == -1) {
                typeView.setVisibility(View.INVISIBLE);
                messageView.setText(R.string.rp_six_text);
                detailView.setVisibility(View.INVISIBLE);
                unfoldButton.setVisibility(View.GONE);
            }
        } else if (redPacketInfo.chatType == 1) {
            detailView.setVisibility(View.INVISIBLE);
            if (status == 0) {
                unfoldButton.setVisibility(View.VISIBLE);
                messageView.setText(redPacketInfo.redPacketGreeting);
            } else if (status == -1) {
                unfoldButton.setVisibility(View.GONE);
                from_tv.setText(redPacketInfo.fromNickName);
                typeView.setVisibility(View.INVISIBLE);
                messageView.setText(R.string.rp_six_text);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Must be called before a successful open arrives for the detail screen to launch.
     */
    public void setCallback(RPValueCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as a fast double click are dropped entirely.
        if (!ClickThrottle.isFastDoubleClick()) {
            if (v.getId() == R.id.un_packet_unpack) {
                ((UnfoldPacketContract.Presenter) presenter).unfoldRedPacket(redPacketInfo);
                showLoading();
                // Blocks repeat requests while one is pending. Every presenter result method below
                // sets it clickable again.
                unfoldButton.setClickable(false);
            } else if (v.getId() == R.id.un_packet_cancel) {
                dismiss();
            } else if (v.getId() == R.id.un_packet_detail) {
                // Builds the same six extras as the error and success paths, all taken from the
                // stored packet.
                Intent intent = new Intent(getActivity(), RPDetailActivity.class);
                intent.putExtra("ID", redPacketInfo.redPacketId);
                intent.putExtra("chat_type", redPacketInfo.chatType);
                intent.putExtra("message_direct", redPacketInfo.moneyMsgDirect);
                intent.putExtra("to_user_id", redPacketInfo.toNickName);
                intent.putExtra("user_to_avatar", redPacketInfo.toAvatarUrl);
                intent.putExtra("group_red_packet_type", redPacketInfo.groupMoneyType);
                startActivity(intent);
                dismiss();
            }
        }
    }

    @Override
    public void onUnfoldPacketError(String error_code, String error_msg) {
        hideLoading();
        unfoldButton.setClickable(true);
        // Error code "3014" opens the detail screen and closes the dialog instead of showing a
        // message.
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
            // Any other code only shows the server's message, and the dialog stays open with the
            // button usable again.
            showMessage(error_msg);
        }

    }

    @Override
    public void showRedPacketDetail(String redPacketId, String value) {
        hideLoading();
        unfoldButton.setClickable(true);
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
     * Hides the open button and the type text, shows rp_five_text, and leaves the detail link
     * visible.
     */
    @Override
    public void showRandomPacketOut() {
        hideLoading();
        unfoldButton.setClickable(true);
        unfoldButton.setVisibility(View.GONE);
        typeView.setVisibility(View.INVISIBLE);
        messageView.setText(R.string.rp_five_text);
        detailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAveragePacketOut() {
        hideLoading();
        unfoldButton.setClickable(true);
        unfoldButton.setVisibility(View.GONE);
        typeView.setVisibility(View.INVISIBLE);
        messageView.setText(R.string.rp_five_text);
        // Differs from showRandomPacketOut only here: the detail link is removed with GONE, so it
        // takes no space.
        detailView.setVisibility(View.GONE);
    }

    @Override
    protected View getContentView() {
        // Depends on getView, so it only works after onCreateView has returned the inflated
        // layout.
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
