/*
 * Shows an opened red packet with the names, avatars, greeting and amount from redPacketInfo, plus
 * a status line chosen by the packet's direction and status. For a received packet with status 0,
 * initViews asks the presenter to unfold it. The outcome comes back through showRedPacketDetail or
 * onUnfoldPacketError, which update the view and pass the amount or the error to the optional
 * result callback. onResume sizes the dialog window from the screen width and a height-to-width
 * ratio, then sets the content's top margin by screen density.
 */
package com.easemob.redpacketui.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.UnfoldPacketContract;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.presenter.impl.UnfoldPacketPresenter;
import com.easemob.redpacketui.IdRes2;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

/**
 * 展开红包Dialog
 */
public class UnfoldPacketDialog extends BaseDialogFragment implements View.OnClickListener, UnfoldPacketContract.View {
    private RedPacketInfo redPacketInfo;
    /**
     * Optional; receives the amount on a successful unfold, or the code and message on failure.
     */
    private RPValueCallback<String> resultCallback;

    private TextView statusText;
    private TextView amountText;
    private View contentLayout;

    /**
     * The packet is stored as an argument so it survives recreation; onCreate reads it back under
     * the same key.
     */
    public static UnfoldPacketDialog newInstance(RedPacketInfo info) {
        UnfoldPacketDialog fragment = new UnfoldPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("red_packet_info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("red_packet_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setDialogStyle();
        return inflater.inflate(LayoutRes.fragment_layout_unfold_packet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        return getView().findViewById(IdRes3.content_layout);
    }

    private void initViews(View view) {
        View closeBtn = view.findViewById(IdRes3.open_packet_dismiss);
        TextView usernameText = (TextView) view.findViewById(IdRes3.packet_from_username);
        TextView packetNoteText = (TextView) view.findViewById(IdRes3.packet_note_text);
        contentLayout = view.findViewById(IdRes3.dialog_view);
        ImageView avatarView = (ImageView) view.findViewById(IdRes3.packet_from_avatar);
        amountText = (TextView) view.findViewById(IdRes3.open_packet_amount);
        statusText = (TextView) view.findViewById(IdRes3.open_packet_status);
        LinearLayout packetDetailEntry = (LinearLayout) view.findViewById(IdRes3.packet_detail_entry);
        ImageView simpleAvatarView = (ImageView) view.findViewById(IdRes3.packet_detail_avatar);
        TextView moneySenderText = (TextView) view.findViewById(IdRes3.packet_detail_sender_nickname);
        // A missing packet counts as status 0, but then no text is filled in and only the close
        // button is wired.
        int status = redPacketInfo != null ? redPacketInfo.status : 0;
        closeBtn.setOnClickListener(this);
        if (redPacketInfo != null) {
            // moneyMsgDirect must be non-null; "RECEIVE" shows the sender entry and may unfold the
            // packet, while any other value hides that entry and only picks a status text.
            if (redPacketInfo.moneyMsgDirect.equals("RECEIVE")) {
                packetDetailEntry.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(redPacketInfo.fromAvatarUrl)) {
                    Glide.with(context).load(redPacketInfo.fromAvatarUrl).error(DrawableRes.rp_default_avatar)
                            .placeholder(DrawableRes.rp_default_avatar).transform(new CircleCropTransformation(context))
                            .into(simpleAvatarView);
                }
                if (!TextUtils.isEmpty(redPacketInfo.fromNickName)) {
                    moneySenderText.setText(String.format(context.getString(StringRes.packet_provider), redPacketInfo.fromNickName));
                }
                // Status 0 on a received packet starts the unfold request instead of setting a
                // status text; statuses other than 0, 1 and -1 keep the text from the layout.
                if (status == 0) {
                    ((UnfoldPacketContract.Presenter) presenter).unfoldRedPacket(redPacketInfo);
                } else if (status == 1) {
                    statusText.setText(StringRes.has_already_get_packet);
                } else if (status == -1) {
                    statusText.setText(StringRes.packet_out_time);
                }
            } else {
                packetDetailEntry.setVisibility(View.GONE);
                if (status == 0) {
                    statusText.setText(StringRes.has_not_get_packet);
                } else if (status == 1) {
                    statusText.setText(StringRes.has_already_get_packet_s);
                } else if (status == -1) {
                    statusText.setText(StringRes.packet_out_time);
                }
            }
            if (!TextUtils.isEmpty(redPacketInfo.toNickName)) {
                usernameText.setText(String.format(context.getString(StringRes.red_packet_provider), redPacketInfo.toNickName));
            }
            if (!TextUtils.isEmpty(redPacketInfo.toAvatarUrl)) {
                Glide.with(context).load(redPacketInfo.toAvatarUrl).error(DrawableRes.rp_default_avatar)
                        .placeholder(DrawableRes.rp_default_avatar).transform(new CircleCropTransformation(context))
                        .into(avatarView);
            }
            // The packet's own amount is shown first; a successful unfold overwrites it with the
            // amount the presenter returns.
            if (!TextUtils.isEmpty(redPacketInfo.redPacketAmount)) {
                amountText.setText(String.format(getString(StringRes.packet_unit), redPacketInfo.redPacketAmount));
            }
            if (!TextUtils.isEmpty(redPacketInfo.redPacketGreeting)) {
                packetNoteText.setText(redPacketInfo.redPacketGreeting);
            }
        }
    }

    public UnfoldPacketContract.Presenter<UnfoldPacketContract.View> createPresenter() {
        return new UnfoldPacketPresenter();
    }

    public void setResultCallback(RPValueCallback<String> callback) {
        this.resultCallback = callback;
    }

    /**
     * Does nothing when the presenter reports this outcome.
     */
    @Override
    public void showAveragePacketOut() {
    }

    @Override
    public void showRedPacketDetail(String redPacketId, String amount) {
        // Shows the unfolded amount, sets has_already_get_packet as the status and forwards the
        // amount; an empty amount keeps the earlier text but is still forwarded.
        hideLoading();
        if (!TextUtils.isEmpty(amount)) {
            amountText.setText(String.format(getString(StringRes.packet_unit), amount));
        }
        statusText.setText(StringRes.has_already_get_packet);
        if (resultCallback != null) {
            resultCallback.onSuccess(amount);
        }
    }

    @Override
    public void showRandomPacketOut() {
    }

    @Override
    public void onUnfoldPacketError(String code, String error) {
        // Only hides loading and forwards the error; the dialog stays open with its earlier text.
        hideLoading();
        if (resultCallback != null) {
            resultCallback.onError(code, error);
        }
    }

    @Override
    public IBasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes3.open_packet_dismiss) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window width is 80% of screenWidth and the height keeps the ratio of the two
        // dimension resources; e.g. a ratio of 1.5 with screenWidth 1080 gives 864 by 1296.
        float baseWidth = getResources().getDimension(IdRes2.idSecondary);
        float baseHeight = getResources().getDimension(IdRes2.idPrimary);
        float ratio = baseHeight / baseWidth;
        float marginRatio = 0.05f;

        int width = (int) (screenWidth * 0.8f);
        int height = (int) (ratio * width);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(width, height);

        // 按屏幕密度调整内容区域的上边距比例
        if (density <= 1.5f) {
            marginRatio = 0.02f;
        } else if (density <= 2.0f) {
            marginRatio = 0.072f;
        } else if (density <= 2.625f) {
            marginRatio = 0.09f;
        } else if (!(density <= 3.0f) && density == 3.5f) {
            marginRatio = 0.087f;
        }

        // Only the top margin is replaced and the other margins keep their current values; the
        // layout params must be MarginLayoutParams or the cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
        int margin = (int) (marginRatio * height);
        layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin);
    }
}
