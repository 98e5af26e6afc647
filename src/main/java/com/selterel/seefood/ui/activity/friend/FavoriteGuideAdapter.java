/*
 * Fills each row of the favorites list with a guide's nickname, remark and avatar from a
 * SalesMessageResult, and turns the row's video button into a request to start a guide video. A
 * tap builds a CreateCustomVideoParam from the row's salesId and the activity's user id, shows the
 * activity's shared progress dialog, and sends the param through HttpUtils.toFriendGuide. A reply
 * with code 0 opens WaiteVideoActivity, with the returned count under the key "countResult". The
 * adapter keeps no state of its own beyond the list it was given and a reference to the activity.
 */
package com.selterel.seefood.ui.activity.friend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.CreateCustomVideoParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.SalesMessageResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.map.WaiteVideoActivity;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

class FavoriteGuideAdapter extends RecyclerView.Adapter<FavoriteGuideViewHolder> {


    /**
     * Kept to read user and progressAlertDialog at tap time, and used as the context for Glide,
     * the inflater and toasts.
     */
    final FavoriteGuideActivity activity;

    /**
     * The constructor takes a raw List, so its elements are assumed to be SalesMessageResult; a
     * mismatch only surfaces as a ClassCastException in onBindViewHolder.
     */
    List<SalesMessageResult> list;

    public FavoriteGuideAdapter(FavoriteGuideActivity favoriteGuideActivity, List list) {

        this.activity = favoriteGuideActivity;
        this.list = list;

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(FavoriteGuideViewHolder holder, int position) {


        final SalesMessageResult salesMessageResult = list.get(position);
        String salesNick = salesMessageResult.getSalesNick();
        String salesIcon = salesMessageResult.getSalesIcon();
        String remark = salesMessageResult.getRemark();

        // These are final so the anonymous listener can capture this row's ids. Each bind replaces
        // the listener, so a recycled holder never keeps an older row's ids.
        final String storeId = salesMessageResult.getStoreId();
        final String salesId = salesMessageResult.getSalesId();
        //商家昵称
        holder.name.setText(salesNick);
        //商家签名
        holder.signature.setText(remark);

       //商家头像
        Glide.with(activity).load(salesIcon).placeholder(R.drawable.em_default_avatar).into(holder.avatar);
        //开始导购视频
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row with a null or empty storeId does nothing on tap, although storeId itself
                // is not sent; only salesId and the user id go into the request.
                if (!TextUtils.isEmpty(storeId)) {

                    // A tap is also silent when the activity has no user, with no toast in this
                    // case.
                    if (activity.user!=null){

                        CreateCustomVideoParam createCustomVideoParam = new CreateCustomVideoParam();
                        createCustomVideoParam.setSalesId(salesId);
                        createCustomVideoParam.setUserId(activity.user.getUserId());
                        // Shown on every tap and dismissed in onNext or onError.
                        activity.progressAlertDialog.show();
                        HttpUtils.getInstance().toFriendGuide(createCustomVideoParam, new Observer<CountResult>() {
                            @Override
                            public void onCompleted() {

                                UiUtils.showLog("onCompleted");

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error the dialog is closed and the error logged; the user
                                // sees no toast.
                                activity.progressAlertDialog.dismiss();
                                UiUtils.showLog("Throwable:" + e.toString());
                            }

                            @Override
                            public void onNext(CountResult countResult) {
                                activity.progressAlertDialog.dismiss();

                                UiUtils.showLog("CountResult:" + countResult.toString());

                                // Code 0 moves on to WaiteVideoActivity, carrying getCount() as a
                                // string extra named "countResult".
                                if (countResult.getCode() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("countResult",countResult.getCount());
                                    UiUtils.openActivity(activity, WaiteVideoActivity.class,bundle);
                                } else {
                                    activity.progressAlertDialog.dismiss();
                                    // Non-zero codes stay on this screen and show the server's
                                    // message.
                                    UiUtils.showToast(countResult.getMessage(), activity);

                                }

                            }
                        });

                    }




                }
            }
        });
    }

    @Override
    public FavoriteGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating with the parent but attachToRoot false lets the row root take layout params
        // suited to the RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_guide, parent, false);
        FavoriteGuideViewHolder favoriteGuideViewHolder = new FavoriteGuideViewHolder(this, view);

        return favoriteGuideViewHolder;

    }
}
