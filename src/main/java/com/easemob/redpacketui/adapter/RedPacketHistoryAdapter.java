/*
 * Renders a history list of RedPacketInfo items, where each item's itemType chooses the row. Type
 * 0 is a packet with sender details and a status line, 1 a received-amount row, 2 a footer and 3 a
 * divider. onCreateViewHolder and onBindViewHolder must agree on these numbers, since binding
 * casts the holder by the item's type. The mode given at construction is compared with "SEND" to
 * choose between two sets of status formats for type 0 rows. Avatars of both row kinds load
 * through Glide with a circular crop and a default image.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.common.DateUtils2;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RedPacketHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with "SEND" on type 0 binds with status 0 or 1; any other value, including a
     * different casing, selects the non-SEND formats. It must be non-null for those binds.
     */
    private String mode;
    private ArrayList<RedPacketInfo> items = new ArrayList<>();
    private Context context;

    public RedPacketHistoryAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sent_packet_item, parent, false);
            holder = new SentPacketViewHolder(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.received_packet_item, parent, false);
            holder = new ReceivedPacketViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_footer_item, parent, false);
            holder = new PlaceholderViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.divider_item, parent, false);
            holder = new DividerViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            bindSentViewHolder((SentPacketViewHolder) holder, position);
        } else if (type == 1) {
            bindReceivedViewHolder((ReceivedPacketViewHolder) holder, position);
        } else if (type == 2) {
            PlaceholderViewHolder itemHolder = (PlaceholderViewHolder) holder;
        } else if (type == 3) {
            DividerViewHolder itemHolder = (DividerViewHolder) holder;

        }

    }


    private void bindSentViewHolder(SentPacketViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        holder.senderName.setText(info.fromNickName);
        holder.greetingText.setText(info.redPacketGreeting);
        // Both views get their visibility set in each branch because holders are recycled; an
        // empty or null myAmount hides the amount and its label together.
        if (TextUtils.isEmpty(info.myAmount)) {
            holder.amountText.setVisibility(View.GONE);
            holder.amountLabel.setVisibility(View.GONE);
        } else {
            holder.amountText.setVisibility(View.VISIBLE);
            holder.amountText.setText(String.format("￥%s", info.myAmount));
            holder.amountLabel.setVisibility(View.VISIBLE);
        }
        // groupMoneyType is the receiver of equals, so it must be non-null. Only "rand" and
        // "member" get an icon; any other type hides it.
        if (info.groupMoneyType.equals("rand")) {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(DrawableRes.rand_type_icon);
        } else if (info.groupMoneyType.equals("member")) {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(DrawableRes.member_type_icon);
        } else {
            holder.typeIcon.setVisibility(View.GONE);
        }
        String statusMessage = "";
        // Only status 0, 1 and -1 pick a format. Any other status leaves the empty string, which
        // still replaces the text left by an earlier bind.
        if (info.status == 0) {
            if (mode.equals("SEND")) {
                // Counts are passed as strings built with "" +, so takenCount 2 and totalCount 5
                // arrive as "2" and "5", followed by takenMoney and redPacketAmount.
                statusMessage = String.format(context.getString(StringRes.sent_progress_format), "" + info.takenCount, "" + info.totalCount, info.takenMoney, info.redPacketAmount);
            } else {
                statusMessage = String.format(context.getString(StringRes.progress_format), "" + info.takenCount, "" + info.totalCount);
            }
        } else if (info.status == 1) {
            // Finished rand packets also pass timeLength to their format; other finished types do
            // not.
            if (info.groupMoneyType.equals("rand")) {
                if (mode.equals("SEND")) {
                    statusMessage = String.format(context.getString(StringRes.sent_rand_done_format), "" + info.totalCount, info.redPacketAmount, info.timeLength);

                } else {
                    statusMessage = String.format(context.getString(StringRes.rand_done_format), "" + info.totalCount, info.timeLength);
                }

            } else {
                if (mode.equals("SEND")) {
                    statusMessage = String.format(context.getString(StringRes.sent_done_format), "" + info.totalCount, info.redPacketAmount);

                } else {
                    statusMessage = String.format(context.getString(StringRes.done_format), "" + info.totalCount);
                }

            }
        } else if (info.status == -1) {
            // Expired packets use one format in both modes, with the same four arguments as the
            // SEND progress line.
            statusMessage = String.format(context.getString(StringRes.expired_format), "" + info.takenCount, "" + info.totalCount, info.takenMoney, info.redPacketAmount);
        }
        holder.statusText.setText(statusMessage);
        // With no sender avatar URL, Glide still loads so the default image is shown.
        if (!TextUtils.isEmpty(info.fromAvatarUrl)) {
            Glide.with(context).load(info.fromAvatarUrl).error(DrawableRes.default_avatar)
                    .placeholder(DrawableRes.default_avatar)
                    .transform(new CircleCropTransformation(context))
                    .into(holder.avatar);
        } else {
            Glide.with(context).load("none").error(DrawableRes.default_avatar)
                    .placeholder(DrawableRes.default_avatar)
                    .transform(new CircleCropTransformation(context))
                    .into(holder.avatar);
        }

    }

    private void bindReceivedViewHolder(ReceivedPacketViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        holder.recipientName.setText(info.toNickName);
        holder.amountText.setText(String.format(context.getString(StringRes.amount_format), info.redPacketAmount));
        holder.dateText.setText(DateUtils2.formatMessageTime(info.date));
        // a missing avatar still goes through Glide so the default image is shown
        if (TextUtils.isEmpty(info.toAvatarUrl)) {
            // The substitute is written into the shared RedPacketInfo, so the item keeps "none" as
            // its toAvatarUrl after this bind.
            info.toAvatarUrl = "none";
        }
        Glide.with(context).load(info.toAvatarUrl).error(DrawableRes.default_avatar)
                .placeholder(DrawableRes.default_avatar)
                .transform(new CircleCropTransformation(context))
                .into(holder.avatar);
        // bestIcon can show only for "rand" packets. Other types hide it.
        if (info.groupMoneyType.equals("rand")) {
            if (info.isBest) {
                holder.bestIcon.setVisibility(View.VISIBLE);
            } else {
                holder.bestIcon.setVisibility(View.GONE);

            }
        } else {
            holder.bestIcon.setVisibility(View.GONE);
        }

    }

    public void addItem(RedPacketInfo info) {
        items.add(info);
        // Appends at the end and reports the single new index, size - 1.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(ArrayList<RedPacketInfo> arrayList) {
        items.addAll(arrayList);
        // A bulk append refreshes every row instead of announcing a range.
        notifyDataSetChanged();
    }

    public void prependItem(RedPacketInfo info) {
        items.add(0, info);
        // Every existing row moves down one position after this insert at the top.
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
