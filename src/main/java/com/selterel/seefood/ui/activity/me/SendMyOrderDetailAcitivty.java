/*
 * Shows the details of one gift order. initData reads a serialized MyPresentOrderResult from the
 * launching intent under "myPresentOrderResult". It then writes the recipient nickname, the
 * package label, the status, the total, the time and the message into the header views. The goods
 * in the order go to a vertical RecyclerView through the inner adapter, which builds one row per
 * PresentGoodsInfoResult. The views themselves are injected by the generated view binding.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.Arith;
import com.selterel.seefood.utils.CommonUtils;

import java.util.List;

public class SendMyOrderDetailAcitivty extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_send_order_to)
    TextView tvTo;
    @BindView(R.id.tv_receive_to_who)
    TextView tvToWho;
    @BindView(R.id.tv_receive_to_phone_num)
    TextView tvToPhoneNum;
    @BindView(R.id.ll_send_order_to_receive)
    LinearLayout llToSendRecieve;
    @BindView(R.id.tv_receiver_to_status)
    TextView tvReceiveStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_cash)
    TextView tvCach;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Despite its id, this view shows the target user's nickname from the order.
     */
    @BindView(R.id.tv_sender_nickname)
    TextView tvReciverName;
    /**
     * Stays null when the extra is missing, and then every view keeps its layout default.
     */
    private MyPresentOrderResult myPresentOrderResult;

    @Override
    protected void initTitleView() {
        tvTitle.setText("赠送详情");
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initOnclick() {
    }

    @Override
    protected void initData(Intent intent) {
        // The layout manager is set before any data arrives, so the list can lay out rows as soon
        // as an adapter is attached.
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The order is read from getIntent(), not from the intent parameter.
        myPresentOrderResult = (MyPresentOrderResult) getIntent().getSerializableExtra("myPresentOrderResult");

        // When nothing was passed, no adapter is set, so the list stays empty.
        if (myPresentOrderResult != null) {


            String targetUserNick = myPresentOrderResult.getTargetUserNick();
            // Both a null and an empty nickname fall back to the "---" placeholder.
            if (!TextUtils.isEmpty(targetUserNick)) {
                tvReciverName.setText(targetUserNick);
            } else {
                tvReciverName.setText("---");
            }


            PresentType presentType = myPresentOrderResult.getPresentType();
            // A null type leaves tvTo as it is; every type other than luckyBag and oscarAwards
            // gets the third label.
            if (presentType != null) {
                if (presentType.equals(PresentType.luckyBag)) {
                    tvTo.setText("福袋礼包");
                } else if (presentType.equals(PresentType.oscarAwards)) {
                    tvTo.setText("颁奖礼包");
                } else {
                    tvTo.setText("果友礼包");
                }


            }

            // The status and its display tag are dereferenced without checks, so both must be
            // non-null. The raw tag is shown as text. Only "unCheck" and "checked" change the
            // colour; any other tag keeps the layout's colour.
            String displayTag = myPresentOrderResult.getPresentStatus().getDisplayTag();
            tvReceiveStatus.setText(displayTag);
            if (displayTag.equals("unCheck")) {//待领取

                tvReceiveStatus.setTextColor(Color.parseColor("#ff613e"));


            } else if (displayTag.equals("checked")) {//已领取
                tvReceiveStatus.setTextColor(Color.parseColor("#666666"));

            }
            // The fee string is divided by 100 and printed as a plain double, with no fixed
            // decimals. For example, "1250" gives 12.5 and shows "¥12.5", and "1200" shows
            // "¥12.0".
            String ptotalFee = myPresentOrderResult.getPtotalFee();
            if (!TextUtils.isEmpty(ptotalFee)) {
                Double aDouble = CommonUtils.strToDoble(ptotalFee);
                double round2dot = aDouble / 100;
                tvCach.setText("¥" + round2dot);
            }
            String presentTime = myPresentOrderResult.getPresentTime();
            if (!TextUtils.isEmpty(presentTime)) {
                // The time string is parsed to a long and formatted by
                // CommonUtils.transferLongToDate; an empty string leaves the view unchanged.
                Long aLong = CommonUtils.str2Long(presentTime);
                String s = CommonUtils.transferLongToDate(aLong);
                tvTime.setText(s);
            }
            String buyUserNick = myPresentOrderResult.getBuyUserNick();
            String presentMessage = myPresentOrderResult.getPresentMessage();
            // The message is set without a check, so a null message clears the view.
            tvDesc.setText(presentMessage);


            List<PresentGoodsInfoResult> presentGoodsInfo = myPresentOrderResult.getPresentGoodsInfo();
            // The activity is passed twice, once as the owner used for inflating and once as the
            // Context used for image loading.
            rv.setAdapter(new RecieveMyOrderDetailAdapter(this, presentGoodsInfo, this));

        }

    }


    @Override
    protected int returnRelayout() {
        return R.layout.send_order_detail;
    }


    /**
     * A non-static inner adapter that turns each goods entry of the order into one row.
     */
    class RecieveMyOrderDetailAdapter extends RecyclerView.Adapter<RecieveMyOrderDetailAdapter.RecieveMyOrderDetailViewHolder> {
        List<PresentGoodsInfoResult> presentGoodsInfo;
        Context context;
        final SendMyOrderDetailAcitivty activity;

        /**
         * The list comes in as a raw List and is stored unchecked, so a wrong element type fails
         * only when a row is bound.
         */
        public RecieveMyOrderDetailAdapter(SendMyOrderDetailAcitivty acitivty, List presentGoodsInfo, Context context) {
            this.activity = acitivty;
            this.presentGoodsInfo = presentGoodsInfo;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows rather than failing.
            return presentGoodsInfo != null ? presentGoodsInfo.size() : 0;
        }

        @Override
        public void onBindViewHolder(final RecieveMyOrderDetailViewHolder holder, int position) {

            holder.tv_fruit.setText(presentGoodsInfo.get(position).getGoodsName());
            // The count is followed directly by the base unit, with no separator between them.
            holder.tv_kg.setText(presentGoodsInfo.get(position).getCount() + (presentGoodsInfo.get(position).getBaseUnit()));
            // The price is divided by 100.00 before Arith.round2dot formats it. For example, 1999
            // becomes 19.99, and the result is shown after "¥".
            String s = Arith.round2dot(presentGoodsInfo.get(position).getPrice() / 100.00);
            holder.tv_cash.setText("¥" + s);

            // Glide loads the image asynchronously into this row's ImageView, and the request is
            // tied to the lifecycle of the given context.
            Glide.with(context).load(presentGoodsInfo.get(position).getGoodsImage()).into(holder.imageView);
        }

        @Override
        public RecieveMyOrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving it to the RecyclerView to attach it.
            RecieveMyOrderDetailViewHolder recieveMyOrderDetailViewHolder = new RecieveMyOrderDetailViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.send_order_detail_item, parent, false));
            return recieveMyOrderDetailViewHolder;

        }

        /**
         * Looks up the row's child views once, when the row is created, so binding only sets their
         * content.
         */
        class RecieveMyOrderDetailViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView tv_fruit;
            TextView tv_kg;
            TextView tv_cash;
            TextView tv_num;
            final RecieveMyOrderDetailAdapter adapter;

            public RecieveMyOrderDetailViewHolder(RecieveMyOrderDetailAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                imageView = (ImageView) itemView.findViewById(R.id.iv_fruit);
                tv_fruit = (TextView) itemView.findViewById(R.id.tv_fruit_description_receive_detail);
                tv_kg = (TextView) itemView.findViewById(R.id.tv_fruit_kg);
                tv_cash = (TextView) itemView.findViewById(R.id.tv_fruit_cash);
                tv_num = (TextView) itemView.findViewById(R.id.tv_count);
            }
        }
    }
}
