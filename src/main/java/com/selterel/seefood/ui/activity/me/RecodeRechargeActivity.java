/*
 * Shows a user's recharge history as a list. initData reads the UserInfoBean passed in the intent
 * under "user", shows a progress dialog and asks PaymentHttpUtils for that user's recharge list.
 * On result code 0 the list goes into a RecodeRechargeAdapter; on any other code the server
 * message is toasted. The adapter turns each RechargesResult into amount, time and payment-type
 * text in a row holder whose views ButterKnife binds.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PayType;
import com.selterel.seefood.modle.present.output.RechargeListResult;
import com.selterel.seefood.modle.present.output.RechargesResult;
import com.selterel.seefood.net.api.PaymentCenter.PaymentHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyEmptyRecyclView;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

public class RecodeRechargeActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rv_recode_recharge)
    MyEmptyRecyclView rvRecodeRecharge;
    @BindView(R.id.iv_no_recode)
    ImageView ivNoRecode;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    /**
     * Null when the intent carries no "user" extra, in which case no request is sent.
     */
    private UserInfoBean user;

    @Override
    protected void initTitleView() {
        tvTitle.setText("充值记录");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_recode_recharge;
    }

    @Override
    protected void initData(Intent savedInstanceState) {
        // onError and both branches of onNext dismiss this dialog; onCompleted leaves it alone.
        final ProgressAlertDialog dialog = new ProgressAlertDialog(RecodeRechargeActivity.this);
        dialog.show();
        user = (UserInfoBean) getIntent().getSerializableExtra("user");
        rvRecodeRecharge.setLayoutManager(new LinearLayoutManager(RecodeRechargeActivity.this));
        rvRecodeRecharge.setEmptyView(rlEmpty);
        if (user != null) {
            PaymentHttpUtils.getInstance().toGetRechargeListResult(user.getUserId(), new Observer<RechargeListResult>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showToast(e.getMessage(), RecodeRechargeActivity.this);
                    dialog.dismiss();
                }

                @Override
                public void onNext(RechargeListResult rechargeListResult) {
                    // Only code 0 counts as success; any other code, for example 1, dismisses the
                    // dialog and toasts getMessage().
                    if (rechargeListResult.getCode() == 0) {
                        List<RechargesResult> list = rechargeListResult.getList();
                        // A new adapter is built for each response, and a null list yields zero
                        // rows because getItemCount checks for null.
                        rvRecodeRecharge.setAdapter(new RecodeRechargeAdapter(list, RecodeRechargeActivity.this));
                        rvRecodeRecharge.setEmptyView(rlEmpty);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        UiUtils.showToast(rechargeListResult.getMessage(), RecodeRechargeActivity.this);
                    }
                }
            });
        }
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The constructor takes a raw List, so its element type is not checked until list.get in
     * onBindViewHolder assigns to a RechargesResult, where a wrong element type throws
     * ClassCastException.
     */
    class RecodeRechargeAdapter extends RecyclerView.Adapter<RecodeRechargeAdapter.RecodeRechargeViewHolder> {
        List<RechargesResult> list;
        Context context;

        public RecodeRechargeAdapter(List list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecodeRechargeViewHolder holder, int position) {
            RechargesResult mine_Orders = list.get(position);
            String payTime = mine_Orders.getPayTime();
            String payType = mine_Orders.getPayType();
            String payfee = mine_Orders.getPayfee();
            // Each view is set only when its string is non-empty, so an empty value leaves the
            // view's current text unchanged, which on a recycled holder is the previous row's
            // text.
            if (!android.text.TextUtils.isEmpty(payfee)) {
                // The fee string goes through toCalculateYuan and is shown with the ¥ sign in
                // front.
                String s = CommonUtils.toCalculateYuan(payfee);
                holder.tvCash.setText("¥" + s);
            }

            if (!android.text.TextUtils.isEmpty(payTime)) {
                // payTime is parsed to a long by str2Long and then formatted for display by
                // transferLongToDate.
                holder.tvTime.setText(CommonUtils
                        .transferLongToDate(CommonUtils.str2Long(payTime)));
            }
            if (!android.text.TextUtils.isEmpty(payType)) {
                // Enum.valueOf needs an exact constant name, so a payType that matches no PayType
                // constant, or differs in case, throws IllegalArgumentException.
                holder.tvType.setText(PayType.valueOf(payType).getDisplayTag());
            }
        }

        @Override
        public RecodeRechargeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // attachToRoot is false because RecyclerView attaches the item view itself; passing
            // parent still gives the view its layout params.
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.recode_recharge_item, parent, false);
            RecodeRechargeViewHolder viewHolder = new RecodeRechargeViewHolder(itemView);
            return viewHolder;
        }

        class RecodeRechargeViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_cash)
            TextView tvCash;
            @BindView(R.id.tv_type)
            TextView tvType;

            public RecodeRechargeViewHolder(View itemView) {
                super(itemView);
                // Finds the generated RecodeRechargeViewHolder_ViewBinding, which fills the three
                // text fields from itemView; the returned Unbinder is not kept.
                ButterKnife.bind(this, itemView);

            }
        }
    }

}
