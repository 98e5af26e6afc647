/*
 * Builds payment-method rows from a list of PayTypeInfo, choosing text, icon, limits and enabled
 * state by each entry's numeric payType code. addPayTypes appends entries and refreshes the list.
 * onCreateViewHolder inflates rows and records the layout's original title colours, which
 * bindPayType uses to restore enabled rows. bindPayType handles codes 0 and 1 in their own
 * branches; codes 2, 3 and 4 share a final step that sets the title and icon.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.redpacketsdk.bean.PayTypeInfo;
import com.easemob.redpacketui.ColorRes;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.recyclerview.widget.Adapter;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;

import java.util.ArrayList;

public class PayTypeAdapter extends Adapter<ViewHolder> {
    private ArrayList<PayTypeInfo> payTypes;
    private Context context;
    /**
     * Null until the first holder is created; since binding always follows creation, bindPayType
     * never sees it null.
     */
    private ColorStateList defaultTitleColors;

    public PayTypeAdapter(Context context) {
        this.context = context;
        payTypes = new ArrayList<>();
    }

    /**
     * Appends without clearing, so calling this twice with the same list shows every method twice.
     */
    public void addPayTypes(ArrayList<PayTypeInfo> payTypes) {
        this.payTypes.addAll(payTypes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.payTypeItem, parent, false);
        PayTypeViewHolder payTypeViewHolder = new PayTypeViewHolder(itemView);
        // Captured only from the first row, before any bind recolours it; all rows share the
        // layout, so this is their common original colour.
        if (defaultTitleColors == null) {
            defaultTitleColors = payTypeViewHolder.titleView.getTextColors();
        }
        return payTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindPayType((PayTypeViewHolder) holder, position);
    }

    /**
     * Holders are recycled, but the disabled branches change colour, check visibility and
     * clickability. Available rows reset these.
     */
    private void bindPayType(PayTypeViewHolder holder, int position) {
        PayTypeInfo payType = payTypes.get(position);
        // These defaults survive when payType is outside 0 to 4, e.g. code 5 gets an empty title
        // and 0 passed to setImageResource.
        String payTypeString = "";
        int drawableRes = 0;

        // A balance row always hides expandView. It shows no subtitle text of its own, and clears
        // one that a recycled row left.
        if (payType.payType == 0) {
            // 零钱
            String balanceLayoutTitle = String.format(context.getResources().getString(StringRes.changeBalanceFormat), payType.changeBalance);
            if (payType.changeAvailable) {
                drawableRes = DrawableRes.changeIcon;
                holder.checkView.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(defaultTitleColors);
                holder.rootView.setClickable(true);
                holder.titleView.setText(balanceLayoutTitle);
                holder.iconView.setImageResource(drawableRes);
            } else {
                drawableRes = DrawableRes.changeIconDisabled;
                holder.checkView.setVisibility(View.GONE);
                holder.titleView.setTextColor(context.getResources().getColor(ColorRes.disabledText));
                holder.rootView.setClickable(false);
                holder.titleView.setText(balanceLayoutTitle);
                holder.iconView.setImageResource(drawableRes);
            }
            holder.expandView.setVisibility(View.GONE);
            holder.subtitleView.setText("");
        } else if (payType.payType == 1) {
            //京东快捷支付
            if (payType.jdAvailable) {
                // The title combines the bank name and card suffix through bankCardFormat.
                String jdLayoutTitle = String.format(context.getResources().getString(StringRes.bankCardFormat), payType.bankName, payType.cardSuffix);
                drawableRes = DrawableRes.jdIcon;
                holder.checkView.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(defaultTitleColors);
                holder.rootView.setClickable(true);

                holder.titleView.setText(jdLayoutTitle);
                holder.iconView.setImageResource(drawableRes);
            } else {
                String jdLayoutTitle = String.format(context.getResources().getString(StringRes.bankCardFormat), payType.bankName, payType.cardSuffix);
                holder.titleView.setTextColor(context.getResources().getColor(ColorRes.disabledText));
                holder.titleView.setText(jdLayoutTitle);
                drawableRes = DrawableRes.jdIconDisabled;
                holder.rootView.setClickable(false);
                holder.iconView.setImageResource(drawableRes);
            }
            // The limit subtitle is shown whether or not this method is available, and it is made
            // visible again because a recycled payType 2 row may have hidden it.
            String subtitle = context.getResources().getString(StringRes.payLimitFormat);
            holder.subtitleView.setText(String.format(subtitle, payType.singleLimit, payType.singleDayLimit));
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            // Handles codes 3 and 4 here, then code 2 below; all three share the title and icon
            // assignment at the end.
            if (payType.payType == 3) {
                // 支付宝
                payTypeString = context.getString(StringRes.aliPayTitle);
                if (!payType.aliPayAvailable) {
                    drawableRes = DrawableRes.aliPayIconDisabled;
                    holder.checkView.setVisibility(View.GONE);
                    holder.titleView.setTextColor(context.getResources().getColor(ColorRes.disabledText));
                    holder.rootView.setClickable(false);
                } else {
                    drawableRes = DrawableRes.aliPayIcon;
                    // Explicitly restores the enabled state on a recycled row that was disabled before.
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.titleView.setTextColor(defaultTitleColors);
                    holder.rootView.setClickable(true);
                }

                // Fills payLimitFormat with the single-payment limit first and the daily limit
                // second.
                String subtitle = context.getResources().getString(StringRes.payLimitFormat);
                holder.subtitleView.setText(String.format(subtitle, payType.singleLimit, payType.singleDayLimit));
                holder.subtitleView.setVisibility(View.VISIBLE);
            } else if (payType.payType == 4) {
                // 微信
                payTypeString = context.getString(StringRes.wxPayTitle);
                if (!payType.wxPayAvailable) {
                    drawableRes = DrawableRes.wxPayIconDisabled;
                    holder.checkView.setVisibility(View.GONE);
                    holder.titleView.setTextColor(context.getResources().getColor(ColorRes.disabledText));
                    holder.rootView.setClickable(false);
                } else {
                    drawableRes = DrawableRes.wxPayIcon;
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.titleView.setTextColor(defaultTitleColors);
                    holder.rootView.setClickable(true);
                }
                String subtitle = context.getResources().getString(StringRes.payLimitFormat);
                holder.subtitleView.setText(String.format(subtitle, payType.singleLimit, payType.singleDayLimit));
                holder.subtitleView.setVisibility(View.VISIBLE);
            }

            // A payType 2 row has no limit line, so its subtitle is hidden.
            if (payType.payType == 2) {
                payTypeString = context.getResources().getString(StringRes.payTypeTwoTitle);
                drawableRes = DrawableRes.payTypeTwoIcon;
                holder.subtitleView.setVisibility(View.GONE);
            }
            holder.titleView.setText(payTypeString);
            holder.iconView.setImageResource(drawableRes);
        }
    }
}
