/*
 * Shows system notification messages as RecyclerView rows, each bound from one SystemMessageResult
 * in the list the adapter holds. onBindViewHolder fills the shared date, time and amount fields,
 * then picks one of three layouts from the message type: a fresh-fruit grant, a refund, or a
 * consumption notice, which is the fallback. Each branch sets the labels and shows or hides the
 * order rows, because recycled holders keep whatever the last bind left. A long press or a
 * checkbox tap sends the bound position to the listener set through setOnitemLongClickListener or
 * setOnItemCheckListener; the caller owns selection state.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.ActivityType;
import com.selterel.seefood.modle.enumeration.type.MessageSourceType;
import com.selterel.seefood.modle.enumeration.type.PayType;
import com.selterel.seefood.modle.enumeration.type.PushMessageType;
import com.selterel.seefood.modle.present.output.SystemMessageResult;
import com.selterel.seefood.utils.CommonUtils;

import java.util.LinkedList;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.SystemMessageViewHolder> {


    private static final String TAG = "SystemMessageAdapter";
    /**
     * Used for the window service in onBindViewHolder and for inflating rows.
     */
    Context context;
    /**
     * Shared with callers through getDatas and setDatas, so edits made outside the adapter change
     * what it shows.
     */
    List<SystemMessageResult> list;
    OnItemLongClickListener onItemLongClickListener;
    OnItemCheckListener onItemCheckListener;

    public SystemMessageAdapter(Context context, List<SystemMessageResult> list) {

        this.context = context;
        this.list = list;
    }

    /**
     * Creates an empty LinkedList on first call when none was given, so callers can always add to
     * the returned list. It is the live backing list, so callers must notify the adapter after
     * changing it.
     */
    public List<SystemMessageResult> getDatas() {

        if (list == null) {
            list = new LinkedList<SystemMessageResult>();
        }
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter is usable before any data is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(SystemMessageViewHolder holder, final int position) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();

        // Every row's llItem is forced to the full display width with content height, whatever the
        // inflated layout asked for.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        SystemMessageResult systemMessageResult = list.get(position);
        String money = systemMessageResult.getMoney();
        String pushTime = systemMessageResult.getPushTime();
        String payType = systemMessageResult.getPayType();
        String activityType = systemMessageResult.getActivityType();
        String messageSourceType = systemMessageResult.getMessageSourceType();
        String transactionNo = systemMessageResult.getTransactionNo();
        String remarks = systemMessageResult.getRemarks();
        String friendNickname = systemMessageResult.getFriendNickname();
        // Both time views are cleared when the time is empty; otherwise a recycled holder would
        // keep the previous row's time.
        if (!TextUtils.isEmpty(pushTime)) {

            String date = CommonUtils.transferStringToDateYMDMomentDay(pushTime);
            String time = CommonUtils.transferStringToDate(pushTime);
            holder.tvMessageTime.setText(date);
            holder.tvTimeBottom.setText(time);
        } else {
            holder.tvMessageTime.setText("");
            holder.tvTimeBottom.setText("");
        }

        boolean isVisable = systemMessageResult.isVisable();
        boolean isCheck = systemMessageResult.isCheck();
        // The checkbox shows only when the item itself says so; visibility and checked state both
        // live on each SystemMessageResult, not in the adapter.
        if (isVisable) {
            holder.cbSysMessage.setVisibility(View.VISIBLE);
        } else {
            holder.cbSysMessage.setVisibility(View.GONE);
        }
        // Set on every bind so a recycled holder never shows another row's check state.
        holder.cbSysMessage.setChecked(isCheck);
        holder.llItem.setLayoutParams(params);
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != onItemLongClickListener) {
                    // The position is the one captured when this row was bound.
                    onItemLongClickListener.onItemLongClickListener(position);
                }
                // Returning false leaves the long press unconsumed, so the view does not treat it
                // as fully handled.
                return false;
            }
        });
        holder.cbSysMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemCheckListener) {
                    onItemCheckListener.onItemCheckListener(position);
                }
            }
        });
        String messageTypes = systemMessageResult.getMessageType();
        Log.d(TAG, "messageType" + messageTypes);
        // The message type must exactly match a PushMessageType constant name. An empty or unknown
        // type falls back to the general notice below.
        PushMessageType messageType = null;
        if (!TextUtils.isEmpty(messageTypes)) {
            try {
                messageType = PushMessageType.valueOf(messageTypes);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "unknown messageType " + messageTypes);
            }
        }

        // The raw amount goes through CommonUtils.toCalculateYuan before the ¥ sign is added; an
        // empty amount clears the field.
        if (!TextUtils.isEmpty(money)) {
            String moneny = CommonUtils.toCalculateYuan(money);
            holder.tvCash.setText("¥" + moneny);
        } else {
            holder.tvCash.setText("");
        }

        // Fresh-fruit grants hide the order-number row and use the activity type for the second
        // detail line.
        if (PushMessageType.freshFruit.equals(messageType)) {
            holder.tvMessageSystem.setText("获得鲜果币通知");
            holder.tvLeftPayWay.setText("返还来源:");
            holder.tvLeftPayClass.setText("活动名称:");
            holder.payTypeHint.setText("获得金额");
            holder.tvPayClass.setVisibility(View.VISIBLE);
            holder.tvLeftPayClass.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(activityType)) {
                // The activity type must match an ActivityType constant name exactly; only
                // non-empty values are looked up.
                ActivityType activityType1 = ActivityType.valueOf(activityType);
                holder.tvPayClass.setText(activityType1.getDisplayTag());
                holder.tvPayClass.setVisibility(View.VISIBLE);
                holder.tvLeftPayClass.setVisibility(View.VISIBLE);
            } else {
                holder.tvPayClass.setVisibility(View.GONE);
                holder.tvLeftPayClass.setVisibility(View.GONE);
            }

            // Hidden here and made visible again in the other two branches, which a recycled
            // holder depends on.
            holder.tvLeftOrderId.setVisibility(View.GONE);
            holder.tvPayId.setVisibility(View.GONE);

            holder.tvLeftDesc.setText("备注:");
            holder.tvPayDesc.setText(remarks);

            // Without a source type, the source text is cleared.
            if (!TextUtils.isEmpty(messageSourceType)) {
                holder.tvPayWay.setText(MessageSourceType.valueOf(messageSourceType).getDisplayTag());

            } else {
                holder.tvPayWay.setText("");
            }
            // A gift-expired source replaces the activity label and value set above with the
            // friend's nickname. Because the label is set again at the top of this branch on every
            // bind, a recycled row does not keep it.
            if (MessageSourceType.giftExpired.toString().equals(messageSourceType)) {
                holder.tvLeftPayClass.setText("赠送好友:");
                holder.tvPayClass.setText(friendNickname);
            }

        } else if (PushMessageType.returnGoods.equals(messageType)) {
            holder.tvMessageSystem.setText("退款通知");
            holder.tvLeftPayWay.setText("退款方式:");
            holder.tvLeftPayClass.setText("订单类型:");
            holder.tvLeftOrderId.setText("订单编号:");
            holder.tvLeftDesc.setText("备注:");
            holder.payTypeHint.setText("退款金额");

            holder.tvLeftOrderId.setVisibility(View.VISIBLE);
            holder.tvPayId.setVisibility(View.VISIBLE);
            holder.tvLeftPayClass.setVisibility(View.VISIBLE);
            holder.tvPayClass.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(payType)) {
                // Like the other enum lookups, the pay type must match a PayType constant name
                // exactly.
                PayType type = PayType.valueOf(payType);
                holder.tvPayWay.setText(type.getDisplayTag());
            } else {
                holder.tvPayWay.setText("");
            }
            if (!TextUtils.isEmpty(messageSourceType)) {
                MessageSourceType sourceType = MessageSourceType.valueOf(messageSourceType);
                holder.tvPayClass.setText(sourceType.getDisplayTag());
            }
            holder.tvPayId.setText(transactionNo);

            holder.tvPayDesc.setText(remarks);
        } else {

            holder.tvMessageSystem.setText("消费通知");
            holder.tvLeftPayWay.setText("支付方式:");
            holder.tvLeftPayClass.setText("消费类型:");
            holder.tvLeftOrderId.setText("订单编号:");
            holder.payTypeHint.setText("支付金额");


            // These rows are shown again because a recycled holder may come from a fresh-fruit row
            // that hid them.
            holder.tvLeftOrderId.setVisibility(View.VISIBLE);
            holder.tvPayId.setVisibility(View.VISIBLE);
            holder.tvLeftPayClass.setVisibility(View.VISIBLE);
            holder.tvPayClass.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pushTime)) {

                String date = CommonUtils.transferStringToDateYMDMomentDay(pushTime);
                String time = CommonUtils.transferStringToDate(pushTime);
                holder.tvMessageTime.setText(date);
                holder.tvTimeBottom.setText(time);
            }
            if (!TextUtils.isEmpty(payType)) {

                PayType type = PayType.valueOf(payType);
                holder.tvPayWay.setText(type.getDisplayTag());
            } else {
                holder.tvPayWay.setText("");
            }
            if (!TextUtils.isEmpty(messageSourceType)) {

                MessageSourceType sourceType = MessageSourceType.valueOf(messageSourceType);
                holder.tvPayClass.setText(sourceType.getDisplayTag());
            }

            holder.tvPayId.setText(transactionNo);
            holder.tvPayDesc.setText(remarks);


        }


    }

    @Override
    public SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the item width comes from the explicit layout params set
        // in onBindViewHolder.
        View view = View.inflate(context, R.layout.item_message_system, null);

        SystemMessageViewHolder messageViewHolder = new SystemMessageViewHolder(view);
        return messageViewHolder;

    }

    /**
     * Stores the reference without notifying the RecyclerView; the caller must trigger a refresh
     * afterwards.
     */
    public void setDatas(List<SystemMessageResult> list) {
        this.list = list;
    }

    public void setOnitemLongClickListener(OnItemLongClickListener l) {

        this.onItemLongClickListener = l;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {

        this.onItemCheckListener = listener;
    }

    /**
     * ButterKnife fills the annotated views from item_message_system in the constructor, so each
     * field is set before any bind uses it.
     */
    class SystemMessageViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cb_sys_message)
        CheckBox cbSysMessage;
        @BindView(R.id.tv_message_system)
        TextView tvMessageSystem;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.tv_left_pay_way)
        TextView tvLeftPayWay;
        @BindView(R.id.tv_left_pay_class)
        TextView tvLeftPayClass;
        @BindView(R.id.tv_left_order_id)
        TextView tvLeftOrderId;
        @BindView(R.id.tv_left_desc)
        TextView tvLeftDesc;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;
        @BindView(R.id.tv_pay_class)
        TextView tvPayClass;
        @BindView(R.id.tv_pay_id)
        TextView tvPayId;
        @BindView(R.id.tv_pay_desc)
        TextView tvPayDesc;
        @BindView(R.id.tv_time_bottom)
        TextView tvTimeBottom;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.pay_type_hint)
        TextView payTypeHint;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }


    }


    /**
     * Receives the adapter position of the row that was long-pressed.
     */
    public interface OnItemLongClickListener {

        void onItemLongClickListener(int position);
    }

    /**
     * Receives the adapter position of the row whose checkbox was tapped.
     */
    public interface OnItemCheckListener {

        void onItemCheckListener(int position);
    }
}
