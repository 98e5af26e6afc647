/*
 * Drives a RecyclerView of RedPacketInfo items whose own itemType picks the row kind: 0 is a
 * summary header, 1 a per-packet detail row and 2 a footer. getItemViewType reads itemType,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * the same type before binding. The header shows the title and avatar URL given to the
 * constructor, with totals from its item. Callers add, prepend or remove items, and each change
 * notifies the RecyclerView.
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

public class ReceivedSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<RedPacketInfo> items = new ArrayList<>();
    private Context context;
    private String avatarUrl;
    private String title;


    public ReceivedSummaryAdapter(Context context, String title, String avatarUrl) {
        this.context = context;
        this.avatarUrl = avatarUrl;
        if (TextUtils.isEmpty(title)) {
            // An empty or null title falls back to this placeholder, so the header is never given
            // a blank title.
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

        // These type numbers must match the casts in onBindViewHolder, since both are chosen by
        // the same item's itemType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.received_header_item, parent, false);
            holder = new ReceivedHeaderViewHolder(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.received_detail_item, parent, false);
            holder = new DetailViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_footer_item, parent, false);
            holder = new ReceivedFooterViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            bindHeaderItem((ReceivedHeaderViewHolder) holder, position);
        } else if (type == 1) {
            bindPacketItem((DetailViewHolder) holder, position);
        } else if (type == 2) {
            ReceivedFooterViewHolder itemHolder = (ReceivedFooterViewHolder) holder;

        }

    }


    private void bindPacketItem(DetailViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        holder.tipView.setText(DateUtils2.formatMessageTime(info.date));
        holder.typeView.setText(String.format("%s元", info.redPacketAmount));
        holder.nameView.setText(info.groupMoneyType);
        holder.limitView.setText(info.moneyMessage);
        // Picks the fully-taken format only when every share is taken: takenCount 5 of totalCount
        // 5 uses all_taken_format, and 3 of 5 uses part_taken_format. Both formats receive the two
        // counts.
        String str = info.takenCount == info.totalCount ? context.getString(StringRes.all_taken_format) : context.
                getString(StringRes.part_taken_format);
        holder.numberView.setText(String.format(str, info.takenCount, info.totalCount));
    }

    private void bindHeaderItem(ReceivedHeaderViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        holder.titleText.setText(title);
        holder.amountText.setText(String.format("￥%s", info.totalMoney));
        holder.countText.setText(String.valueOf(info.totalCount));
        // With no avatar URL no load starts, and the avatar view keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(context).load(avatarUrl).error(DrawableRes.default_avatar)
                    .placeholder(DrawableRes.default_avatar)
                    .transform(new CircleCropTransformation(context))
                    .into(holder.avatar);
        }


    }

    public void addItem(RedPacketInfo info) {
        items.add(info);
        // The new item is last, so with three items before the add it is reported as inserted at
        // index 3.
        notifyItemInserted(items.size() - 1);
    }


    public void addItems(ArrayList<RedPacketInfo> arrayList) {
        items.addAll(arrayList);
        // A bulk append refreshes the whole list instead of sending a ranged insert notice.
        notifyDataSetChanged();
    }

    public void prependItem(RedPacketInfo info) {
        items.add(0, info);
        // Inserting at 0 moves every existing item down one, and the notice keeps the
        // RecyclerView's positions in step.
        notifyItemInserted(0);
    }

    public void removeItem(int position) {
        items.remove(position);
        // position must be a valid index; the same index is reported as removed, so later rows
        // shift up.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
