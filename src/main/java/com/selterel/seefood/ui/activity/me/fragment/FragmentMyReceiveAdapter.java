/*
 * Binds one row per received present order: amount, time, sender nickname, goods count, a
 * horizontal inner list of goods images, and a status label with an action button. The button's
 * text and tap behaviour depend on PresentStatusType. For checked it fetches the user's warehouse
 * list and opens SendFruitActivity with it. For unCheck it calls toReceive and, on success, marks
 * the order checked and rebinds, so the button switches to the return-gift label. Both requests
 * show and dismiss the owning fragment's progressDialog, and the return-gift path needs the
 * fragment's user field.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.activity.me.SendFruitActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.Serializable;
import java.util.List;

import rx.Observer;

class FragmentMyReceiveAdapter extends RecyclerView.Adapter<FragmentMyReceiveViewHolder> {
    List<MyPresentOrderResult> list;
    Context context;
    private TextView tv_zhifu_message;
    /**
     * The owning fragment, used for its activity, resources, progressDialog and user.
     */
    final FragmentMyReceive receive;

    public FragmentMyReceiveAdapter(final FragmentMyReceive receive, List list, Context context) {
        this.receive=receive;
        this.list = list;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list, as when the response carried none, gives zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(final FragmentMyReceiveViewHolder holder, final int index) {
        // A new horizontal layout manager is made on every bind, because a RecyclerView cannot
        // share one layout manager with another.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(receive.getActivity());
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        final MyPresentOrderResult pos = list.get(index);
        String tvSum = pos.getPtotalFee();
        final PresentType PresentType = pos.getPresentType();
        final String ordPresentId = pos.getOrdPresentId();
        if (PresentType != null) {
            PresentType.getDisplayTag();
        }
        String presentTime = pos.getPresentTime();
        // The total fee arrives as text, and an empty value leaves the sum field untouched. The
        // parsed number is divided by 100 for display, so a parsed 1250 shows as ¥12.5.
        if (!TextUtils.isEmpty(tvSum)) {
            double v = CommonUtils.strToDoble(tvSum);
            double v1 = v / 100.000000000d;
            holder.tv_sum.setText("¥"+v1);
        }
        if (!TextUtils.isEmpty(presentTime)) {
            // Any parse or conversion failure is swallowed, so a malformed time just leaves the
            // time field as inflated.
            try {
                String s1 = CommonUtils.transferLongToDate(CommonUtils.str2Long(presentTime));
                holder.tv_time.setText(s1);
            } catch (Exception e) {
            }
        }
        holder.tv_to_who.setText(pos.getBuyUserNick());
        holder.tv_to_phoneNum.setText("");
        List<PresentGoodsInfoResult> presentGoodsInfo = pos.getPresentGoodsInfo();
        // Missing goods info counts as 0, and the count is formatted into the totoal_number string
        // resource.
        int size = 0;
        if (presentGoodsInfo != null) {
            size = presentGoodsInfo.size();
        }
        String string = String.format(receive.getResources().getString(R.string.totoal_number), ""+size);
        holder.tv_totoal_number.setText(string);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(new InnerFragmentMyReceiveAdapter(receive,presentGoodsInfo, receive.getContext(), pos));
        final PresentStatusType presentStatus=pos.getPresentStatus();
        // With a null status, no label or click listener is set for this row.
        if(presentStatus!=null){
        holder.tv_if_receive.setText(presentStatus.getDisplayTag());
            if (presentStatus.equals(PresentStatusType.checked)) {
                holder.tv_zhifu_message.setText("回赠");
                holder.tv_zhifu_message.setBackgroundResource(R.drawable.shape_corner_order_button);
            } else if (presentStatus.equals(PresentStatusType.unCheck)) {
                holder.tv_zhifu_message.setText("接受");
            } else if (presentStatus.equals(PresentStatusType.expired)) {
                //已过期
                holder.tv_zhifu_message.setText("已过期");
                holder.tv_zhifu_message.setClickable(false);
            }
            // The listener tests the status captured at bind time. Statuses other than checked and
            // unCheck, such as expired, fall through with no action.
            holder.tv_zhifu_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presentStatus.equals(PresentStatusType.checked)) {
                        //点击回赠,查询所有仓库
                        if(receive.user!=null) {
                        String userId = receive.user.getUserId();
                        receive.progressDialog.show();
                            //获取仓库
                            UserCenterHttpUtils.getInstance().toGetWareHouseListResult(userId, new Observer<WareHouseListResult>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    UiUtils.showLog("Throwable:" + e.toString());
                                    receive.progressDialog.dismiss();
                                    UiUtils.showToast(e.getMessage(), context);
                                }

                                @Override
                                public void onNext(WareHouseListResult result) {
                                    // On code 0 the warehouse list is put into a Bundle under
                                    // "listWareHouse" and SendFruitActivity is opened. The cast to
                                    // Serializable requires the returned list object to be
                                    // serializable.
                                    if (result.getCode() == 0) {
                                        receive.progressDialog.dismiss();
                                        List listWareHouse = result.getListWareHouse();
                                        UiUtils.showLog("onNext:" + result.toString() + "listWareHouse.size:" + listWareHouse.size());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                                        UiUtils.openActivity(receive.getContext(), SendFruitActivity.class, bundle);
                                    } else {
                                        receive.progressDialog.dismiss();
                                        UiUtils.showToast(result.getMessage(), context);
                                    }
                                }
                            });
                        }
                    } else if (presentStatus.equals(PresentStatusType.unCheck)) {
                        //点击接受
                        receive.progressDialog.show();
                        // The order is accepted by its ordPresentId. The dialog is dismissed in
                        // onCompleted and onError, not in onNext.
                        OrderCenterHttpUtils.getInstance().toReceive(ordPresentId, new Observer<CountResult>() {
                            @Override
                            public void onCompleted() {
                                receive.progressDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                receive.progressDialog.dismiss();
                                UiUtils.showToast(e.getMessage(),context);
                            }

                            @Override
                            public void onNext(CountResult presentStatusResult) {
                                if (presentStatusResult.getCode() == 0) {
                                    // Uses the index captured when this row was bound. Setting the
                                    // status to checked and notifying the whole adapter rebinds
                                    // every row, so this one now shows the return-gift action.
                                    list.get(index).setPresentStatus(PresentStatusType.checked);
                                    notifyDataSetChanged();
                                } else {
                                    UiUtils.showToast(presentStatusResult.getMessage(), context);
                                }
                            }
                        });
                    }
                }
            });
    }
    }

    @Override
    public FragmentMyReceiveViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View inflate = LayoutInflater.from(receive.getActivity()).inflate(R.layout.item_inflate_my_order, parent, false);
        FragmentMyReceiveViewHolder viewHolder = new FragmentMyReceiveViewHolder(this,inflate);
        // Holders are not recycled, so each row gets a freshly inflated view. The status-specific
        // text, background and listener therefore never carry over to another order.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }
}
