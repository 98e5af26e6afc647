/*
 * Binds each SalesMessageResult to a row showing nickname, remark and avatar, and sends a video
 * request for that row when its video button is tapped. The request combines the activity's user
 * id, the response-wide propertyId given at construction and the row's salesId, and goes through
 * HttpUtils.toFriendXGS. It uses the activity's progress dialog, which onNext and onError dismiss
 * in each branch. When the user or propertyId is missing, a tap shows a toast instead of sending
 * anything.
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
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

class FruitDivisionFavoriteAdapter extends RecyclerView.Adapter<FruitDivisionFavoriteViewHolder> {

    /**
     * Read at tap time for user and progressAlertDialog, and used as the context for Glide, the
     * inflater and toasts.
     */
    final FruitDivisionFavoriteActivity activity;

    List<SalesMessageResult> list;
    /**
     * One value for all rows; if it is null or empty, every row's tap falls into the toast branch.
     */
    String propertyId;

    public FruitDivisionFavoriteAdapter(FruitDivisionFavoriteActivity fruitDivisionFavoriteActivity, List list, String propertyId) {
        this.activity = fruitDivisionFavoriteActivity;
        this.list = list;
        this.propertyId = propertyId;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(FruitDivisionFavoriteViewHolder holder, int position) {

        final SalesMessageResult salesMessageResult = list.get(position);
        String salesNick = salesMessageResult.getSalesNick();
        String salesIcon = salesMessageResult.getSalesIcon();
        String remark = salesMessageResult.getRemark();
        // salesId is final so the anonymous listener captures this row's id; the listener is
        // replaced on every bind, so a recycled row sends its current id.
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

                // Both values are checked at tap time. For example, a propertyId of "" makes
                // TextUtils.isEmpty true, so the request is never built and the toast below
                // appears.
                if (activity.user != null && !TextUtils.isEmpty(propertyId)) {
                    // The dialog is shown before the request is sent, and each onNext or onError
                    // branch closes it.
                    activity.progressAlertDialog.show();

                    String userId = activity.user.getUserId();
                    CreateCustomVideoParam createCustomVideoParam = new CreateCustomVideoParam();
                    createCustomVideoParam.setUserId(userId);
                    createCustomVideoParam.setPropertyId(propertyId);
                    createCustomVideoParam.setSalesId(salesId);

                    HttpUtils.getInstance().toFriendXGS(createCustomVideoParam, new Observer<CountResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are logged, the dialog is closed and a generic toast is
                            // shown.
                            UiUtils.showLog("onError:" + e.toString());
                            activity.progressAlertDialog.dismiss();
                            UiUtils.showToast("服务器异常，请稍后", activity);
                        }

                        @Override
                        public void onNext(CountResult countResult) {

                            UiUtils.showLog("CountResult:" + countResult.toString());

                            // Code 0 closes the dialog; any other code shows the server's message
                            // and then closes it.
                            if (countResult.getCode() == 0) {

                                activity.progressAlertDialog.dismiss();

                                Bundle bundle = new Bundle();
                                bundle.putString("countResult", countResult.getCount());

                            } else {

                                UiUtils.showToast(countResult.getMessage(), activity);
                                activity.progressAlertDialog.dismiss();
                            }

                        }
                    });
                } else {

                    // Shown when the user or propertyId is missing, with the same text as the
                    // request failure toast.
                    UiUtils.showToast("服务器异常，请稍后", activity);

                }


            }
        });
    }

    @Override
    public FruitDivisionFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row uses the same item_guide layout and ids as the guide list, so the view holder
        // finds the same four views.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_guide, null);
        FruitDivisionFavoriteViewHolder fruitDivisionFavoriteViewHolder = new FruitDivisionFavoriteViewHolder(this, view);

        return fruitDivisionFavoriteViewHolder;


    }
}
