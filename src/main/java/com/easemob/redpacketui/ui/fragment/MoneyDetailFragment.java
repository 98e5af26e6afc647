/*
 * Fragment that shows the detail of one red packet passed in its arguments, laid out differently
 * for a sent or a received packet. initViews reads the packet and loads the background URL stored
 * in preferences. It then fills either the sent section (receiver avatar and name, time, amount
 * and a status tip) or the received section (amount and group tag). For a received packet it keeps
 * the receiver's name and avatar, which the query-record link passes to RPRecordActivity; the sent
 * layout hides that link.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.common.DateUtils2;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.base.BaseFragment2;

public class MoneyDetailFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Starts as an empty RedPacketInfo and is replaced by the argument when one is present.
     */
    private RedPacketInfo packetInfo = new RedPacketInfo();
    /**
     * Set only for a received packet and sent as the "user_to_avatar" extra; it stays null for a
     * sent packet.
     */
    private String receiverAvatar;
    /**
     * Set only for a received packet and sent as the "user_name" extra; it stays null for a sent
     * packet.
     */
    private String receiverName;

    public static MoneyDetailFragment newInstance(RedPacketInfo packetInfo) {
        MoneyDetailFragment fragment = new MoneyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_detail", packetInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView() {
        // No content view is supplied to the base class.
        return null;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {

        if (getArguments() != null) {
            // getParcelable returns null when the key is missing, and that null replaces the
            // default object.
            packetInfo = getArguments().getParcelable("money_detail");
        }

        ImageView bgImage = (ImageView) view.findViewById(IdRes3.iv_detail_bg);
        ImageView senderAvatar = (ImageView) view.findViewById(IdRes3.iv_sender_avatar);
        ImageView groupMoneyType = (ImageView) view.findViewById(IdRes3.iv_group_money_type);
        TextView senderName = (TextView) view.findViewById(IdRes3.tv_sender_name);
        TextView tvGreeting = (TextView) view.findViewById(IdRes3.tv_greeting);
        TextView tvReceivedAmount = (TextView) view.findViewById(IdRes3.tv_received_amount);
        TextView tvReceived = (TextView) view.findViewById(IdRes3.tv_received);
        TextView tvQuery = (TextView) view.findViewById(IdRes3.tv_query_record);
        TextView tvSentTips = (TextView) view.findViewById(IdRes3.tv_sent_tips);
        View sentLayout = (View) view.findViewById(IdRes3.sent_layout);
        View iconError = (View) view.findViewById(IdRes3.icon_error);
        ImageView receiverAvatar = (ImageView) view.findViewById(IdRes3.iv_receiver_avatar);
        TextView receiverName = (TextView) view.findViewById(IdRes3.tv_receiver_name);
        TextView sentTime = (TextView) view.findViewById(IdRes3.tv_sent_time);
        TextView sentAmount = (TextView) view.findViewById(IdRes3.tv_sent_amount);
        tvQuery.setOnClickListener(this);

        // The background loads only when a URL is stored in preferences; the error drawable
        // replaces it if the load fails.
        if (!TextUtils.isEmpty(RPPreferenceManager.getInstance().getBgUrl())) {
            Glide.with(context).load(RPPreferenceManager.getInstance().getBgUrl()).error(DrawableRes.default_detail_bg).into(bgImage);
        }

        // moneyMsgDirect is dereferenced here, so it must be set. "SEND" and "RECEIVE" pick the
        // layout; any other value leaves every view except the background as inflated.
        if (packetInfo.moneyMsgDirect.equals("SEND")) {
            senderName.setText(packetInfo.fromNickName);
            tvGreeting.setText(packetInfo.redPacketGreeting);

            // Status picks the tip format, each filled with redPacketAmount: 0 uses
            // format_sent_waiting, 1 uses format_sent_received and shows the error icon, and
            // anything else uses format_sent_other.
            if (packetInfo.status == 0) {
                tvSentTips.setText(String.format(getResources().getString(StringRes.format_sent_waiting), packetInfo.redPacketAmount));
                iconError.setVisibility(View.GONE);
            } else if (packetInfo.status == 1) {
                tvSentTips.setText(String.format(getResources().getString(StringRes.format_sent_received), packetInfo.redPacketAmount));
                iconError.setVisibility(View.VISIBLE);
            } else {
                tvSentTips.setText(String.format(getResources().getString(StringRes.format_sent_other), packetInfo.redPacketAmount));
                iconError.setVisibility(View.GONE);
            }

            // Each avatar loads only when its URL is non-empty; the default avatar shows while
            // loading and on failure, and the loaded image is circle-cropped.
            if (!TextUtils.isEmpty(packetInfo.fromAvatarUrl)) {
                Glide.with(context).load(packetInfo.fromAvatarUrl).error(
                        DrawableRes.default_avatar).placeholder(DrawableRes.default_avatar).transform(new BitmapTransformation[]{
                        new CircleCropTransformation(context)
                }).into(senderAvatar);
            }

            if (!TextUtils.isEmpty(packetInfo.toAvatarUrl)) {
                Glide.with(context).
                        load(packetInfo.toAvatarUrl).error(DrawableRes.default_avatar).placeholder(DrawableRes.default_avatar).transform(
                        new BitmapTransformation[]{
                                new CircleCropTransformation(context)
                        }).into(receiverAvatar);
            }
            receiverName.setText(packetInfo.toNickName);
            sentTime.setText(DateUtils2.formatMessageTime(packetInfo.date));
            sentAmount.setText(String.format(getString(StringRes.format_money), packetInfo.redPacketAmount));
            // The sent layout hides the received amount, the received label and the query-record
            // link.
            tvReceivedAmount.setVisibility(View.GONE);
            sentLayout.setVisibility(View.VISIBLE);
            tvReceived.setVisibility(View.GONE);
            tvQuery.setVisibility(View.GONE);

        } else if (packetInfo.moneyMsgDirect.equals("RECEIVE")) {
            sentLayout.setVisibility(View.GONE);
            iconError.setVisibility(View.GONE);
            tvReceived.setVisibility(View.VISIBLE);
            senderName.setText(packetInfo.fromNickName);
            tvGreeting.setText(packetInfo.redPacketGreeting);
            // For an "avg" group packet the tip shows myAmount; for any other or empty type it
            // shows redPacketAmount.
            if (!TextUtils.isEmpty(packetInfo.groupMoneyType) && packetInfo.groupMoneyType.equals("avg")) {
                tvReceivedAmount.setText(String.format(getString(StringRes.format_money), packetInfo.myAmount));
            } else {
                tvReceivedAmount.setText(String.format(getString(StringRes.format_money), packetInfo.redPacketAmount));
            }
            // Only a "member" group packet shows the group tag image.
            if (!TextUtils.isEmpty(packetInfo.groupMoneyType) && packetInfo.groupMoneyType.equals("member")) {
                groupMoneyType.setVisibility(View.VISIBLE);
                groupMoneyType.setBackgroundResource(DrawableRes.group_member_tag);
            }
            // Kept for onClick, which passes them to the record screen.
            this.receiverName = packetInfo.toNickName;
            this.receiverAvatar = packetInfo.toAvatarUrl;

            if (!TextUtils.isEmpty(packetInfo.fromAvatarUrl)) {
                Glide.with(context).load(packetInfo.fromAvatarUrl).error(
                        DrawableRes.default_avatar).placeholder(DrawableRes.default_avatar).transform(new BitmapTransformation[]{new CircleCropTransformation(context)
                }).into(senderAvatar);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_money_detail;
    }

    @Override
    public IBasePresenter createBasePresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

        // Opens RPRecordActivity with the receiver name and avatar saved in initViews; both are
        // null unless the packet was a received one.
        if (view.getId() == IdRes3.tv_query_record) {
            Intent intent = new Intent(getActivity(), RPRecordActivity.class);
            intent.putExtra("user_name", receiverName);
            intent.putExtra("user_to_avatar", receiverAvatar);
            startActivity(intent);
        }
    }
}
