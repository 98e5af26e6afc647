/*
 * Renders a sent-packet summary list: rows of itemType 0 show the constructor's title and avatar
 * with totals from their item, rows of itemType 1 describe one packet each, and itemType 2 is a
 * footer. getItemViewType, onCreateViewHolder and onBindViewHolder all key off the same itemType,
 * so each cast in binding matches the holder created. Per-packet rows show the date, amount,
 * recipient, message, a type icon for rand or member packets and a circular avatar. Items can be
 * appended singly or in bulk, prepended or removed, and each change notifies the RecyclerView.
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
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.common.DateUtils2;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SentSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String avatarUrl;
    private String title;
    private ArrayList<RedPacketInfo> items = new ArrayList<>();
    private Context context;

    public SentSummaryAdapter(Context context, String title, String avatarUrl) {
        this.context = context;
        this.avatarUrl = avatarUrl;
        if (TextUtils.isEmpty(title)) {
            // A null or empty title becomes "[unknown]", so this adapter never gives titleText a
            // blank title.
            this.title = "[unknown]";
        } else {
            this.title = title;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sent_summary_item, parent, false);
            holder = new SentSummaryViewHolder(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.received_summary_item, parent, false);
            holder = new ReceivedSummaryViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_footer_item, parent, false);
            holder = new SentFooterViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            bindSentSummary((SentSummaryViewHolder) holder, position);
        } else if (type == 1) {
            bindReceivedSummary((ReceivedSummaryViewHolder) holder, position);
        } else if (type == 2) {
            SentFooterViewHolder itemHolder = (SentFooterViewHolder) holder;

        }

    }


    private void bindSentSummary(SentSummaryViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        holder.titleText.setText(title);
        // totalMoney is formatted with %s, so its own string form appears after the ￥ sign without
        // rounding.
        holder.amountText.setText(String.format("￥%s", info.totalMoney));
        holder.countText.setText(String.valueOf(info.totalCount));
        holder.bestCountText.setText(String.valueOf(info.bestCount));
        // No load starts for an empty avatarUrl, and the avatar view keeps its existing image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(context).load(avatarUrl).error(DrawableRes.default_avatar)
                    .placeholder(DrawableRes.default_avatar)
                    .transform(new CircleCropTransformation(context))
                    .into(holder.avatar);
        }

    }

    private void bindReceivedSummary(ReceivedSummaryViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        holder.dateText.setText(DateUtils2.formatMessageTime(info.date));
        // A redPacketAmount that prints as 8.88 reads 8.88元.
        holder.amountText.setText(String.format("%s元", info.redPacketAmount));
        holder.recipientName.setText(info.toNickName);
        // Each branch sets visibility explicitly because a recycled holder may still show a
        // different packet's icon state; groupMoneyType must be non-null.
        if (info.groupMoneyType.equals("rand")) {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(DrawableRes.rand_type_icon);
        } else if (info.groupMoneyType.equals("member")) {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(DrawableRes.member_type_icon);
        } else {
            holder.typeIcon.setVisibility(View.GONE);
        }
        holder.messageText.setText(info.moneyMessage);
        // a missing avatar still goes through Glide so the default image is shown
        if (TextUtils.isEmpty(info.fromAvatarUrl)) {
            // The substitute is stored back into the item, so later binds of the same item see
            // "none" instead of an empty URL.
            info.fromAvatarUrl = "none";
        }
        Glide.with(context).load(info.fromAvatarUrl).error(DrawableRes.default_avatar)
                .placeholder(DrawableRes.default_avatar)
                .transform(new CircleCropTransformation(context))
                .into(holder.avatar);

    }

    public void addItem(RedPacketInfo info) {
        items.add(info);
        // With n items before the call, the new item sits at index n, which is size - 1 after the
        // add.
        notifyItemInserted(items.size() - 1);
    }


    public void addItems(ArrayList<RedPacketInfo> arrayList) {
        items.addAll(arrayList);
        // A bulk append redraws all rows instead of reporting a range.
        notifyDataSetChanged();
    }

    public void prependItem(RedPacketInfo info) {
        items.add(0, info);
        // Moves every existing item one position down.
        notifyItemInserted(0);
    }
    public void removeItem(int position){
        items.remove(position);
        // ArrayList.remove throws IndexOutOfBoundsException for an index outside the list, before
        // any notice is sent.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
