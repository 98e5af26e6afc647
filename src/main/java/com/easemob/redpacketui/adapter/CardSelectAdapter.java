/*
 * Shows bank cards as expandable rows, where tapping a card expands it to reveal quota limits and
 * a confirm button. A card tap goes through DeleteClickListener to selectPosition, which keeps at
 * most one card expanded by flipping each BankInfo's itemType between 0 and 1. The confirm button
 * goes through SelectClickListener, which reports the card to the registered OnCardSelectListener.
 * Both listeners capture the row position when the row is bound.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.recyclerview.widget.Adapter;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;

import java.util.ArrayList;

public class CardSelectAdapter extends Adapter<ViewHolder> {
    /**
     * Package-private so SelectClickListener can read the chosen card directly.
     */
    ArrayList<BankInfo> cards;
    private Context context;
    /**
     * Index of the last tapped card, -1 until the first tap; it stays unchanged when the list is
     * replaced or shrunk.
     */
    private int selectedPosition = -1;
    /**
     * Read directly by SelectClickListener; while it is null, confirm taps are ignored.
     */
    OnCardSelectListener listener;

    public CardSelectAdapter(Context context) {
        this.context = context;
        cards = new ArrayList<>();
    }

    private void bindCard(CardViewHolder holder, int position) {
        holder.cardView.setOnClickListener(new DeleteClickListener(this, position));
        holder.bankNameView.setText(cards.get(position).bankName);
        // Only the first card in the list carries the default tag.
        if (position == 0) {
            holder.defaultTag.setVisibility(View.VISIBLE);
        } else {
            holder.defaultTag.setVisibility(View.GONE);
        }
        String color = cards.get(position).color;
        holder.cardView.setCardColor(color);
        // Masks all but the suffix, e.g. suffix "1234" shows as "**** **** **** 1234".
        holder.cardNumberView.setText(String.format("**** **** **** %s", cards.get(position).cardSuffix));
        if (cards.get(position).itemType == 0) {
            //未选中
            holder.limitLayout.setVisibility(View.GONE);
        } else {
            //选中
            holder.limitLayout.setVisibility(View.VISIBLE);
            // Both quota lines reuse one format string, filled with the per-transaction and
            // per-day quotas respectively.
            holder.singleLimitView.setText(String.format(context.getString(StringRes.cardQuotaFormat), cards.get(position).quotaSingleItem));
            holder.dayLimitView.setText(String.format(context.getString(StringRes.cardQuotaFormat), cards.get(position).quotaSingleDay));
            holder.confirmButton.setOnClickListener(new SelectClickListener(this, position));
        }
    }

    // Collapses the previously expanded card before toggling the clicked one
    void selectPosition(int position) {
        // Example: card 2 is expanded and card 5 is tapped, so card 2 is collapsed, card 5
        // expanded and selectedPosition becomes 5. Tapping 5 again only toggles 5 back.
        if (selectedPosition == -1 || selectedPosition == position) {
            toggleItemType(position);
        } else {
            // Guards against a stale index after removeCard or setCards shrank the list below the
            // last selection.
            if (selectedPosition < cards.size()) {
                if (cards.get(selectedPosition).itemType == 1) {
                    toggleItemType(selectedPosition);
                }
            }
            toggleItemType(position);
        }
        selectedPosition = position;
    }

    private void toggleItemType(int position) {
        // Any itemType other than 0 collapses to 0, so the field only ever ends up as 0 or 1.
        if (cards.get(position).itemType == 0) {
            cards.get(position).itemType = 1;
        } else {
            cards.get(position).itemType = 0;
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.cardSelectItem, parent, false);
        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, position);
    }

    public void setCards(ArrayList<BankInfo> cards) {
        if (this.cards.size() != 0) {
            this.cards.clear();
        }
        // The incoming cards' existing itemType values are kept, so a card passed in with itemType
        // 1 shows expanded at once.
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void removeCard(int position) {
        // Later cards shift down one index; the full refresh rebinds rows so their listeners
        // capture the new positions.
        cards.remove(position);
        notifyDataSetChanged();
    }

    public void setOnCardSelectListener(OnCardSelectListener listener) {
        this.listener = listener;
    }
}
