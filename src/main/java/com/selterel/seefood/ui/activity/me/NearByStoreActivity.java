/*
 * Lists stores near the saved location. initData reads latitude and longitude from preferences and
 * requests every store with a progress dialog shown. On a successful reply it drops null entries
 * into storeList and attaches a new adapter. Each row shows name and distance, and tapping it
 * inserts or removes a detail view with image, address and phone. The adapter passes the current
 * item to getImg through the shared storeInfoResult field, so binding and image loading depend on
 * that order.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class NearByStoreActivity extends MyBaseAppCompatActivity {

    /**
     * The raw list from the last successful reply, which may contain null entries.
     */
    List<StoreInfoResult>list;
    private static final String TAG = "NearByStoreActivity";
    @BindView(R.id.rvNearbyStore)
    RecyclerView rvNearbyStore;

    private UserInfoBean bean;
    ProgressAlertDialog progressAlertDialog;

    /**
     * Non-null stores from list. The adapter reads its count and items from here, and it is only
     * assigned just before an adapter is attached.
     */
    List<StoreInfoResult> storeList;

    /**
     * The store currently being bound. onBindViewHolder sets it before calling getImg, which reads
     * it instead of taking a parameter.
     */
    StoreInfoResult storeInfoResult;
    private String locationX;
    private String locationY;

    class NearByStoreAdapter extends RecyclerView.Adapter<NearByStoreAdapter.NearByStoreViewHolder>{

        @Override
        public NearByStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.nearby_store_item_layout, parent, false);
            NearByStoreViewHolder nearByStoreViewHolder = new NearByStoreViewHolder(view);
            // Each holder keeps its own expanded detail view and tags, so it is kept out of reuse
            // rather than rebound for another position.
            nearByStoreViewHolder.setIsRecyclable(false);
            return nearByStoreViewHolder;
        }

        @Override
        public void onBindViewHolder(final NearByStoreViewHolder holder, int position) {

            // getImg below reads this field, so it must be assigned before that call.
            storeInfoResult = storeList.get(position);
            if (storeInfoResult == null) {
                return;
            }
            holder.storeName.setText(storeInfoResult.getStoreName());

            // A distance of 1.5 shows as "(约1.5km)".
            holder.storeDistance.setText("(约" + storeInfoResult.getDistance() + "km)");
            LayoutInflater inflater = LayoutInflater.from(NearByStoreActivity.this);
            // A fresh detail view is inflated for every bind with no parent. The click listener
            // attaches it to the row only when expanded.
            final View  subView = inflater.inflate(R.layout.nearby_item, null, false);
            ImageView ivStoreImage = subView.findViewById(R.id.ivStoreImage);
            TextView tvStoreName = subView.findViewById(R.id.tvStoreName);
            TextView tvAddress = subView.findViewById(R.id.tvAddress);
            TextView tvPhone = subView.findViewById(R.id.tvPhone);
            LinearLayout rlMapView = subView.findViewById(R.id.rlMapView);
            rlMapView.setVerticalGravity(View.GONE);

            // Loads the image of the store just stored in storeInfoResult into this detail view.
            getImg(ivStoreImage);

            tvAddress.setText(storeInfoResult.getStoreAddress());
            tvPhone.setText(storeInfoResult.getStorePhone());

            // v is mRootview itself. Because mRootview has the llRootView id,
            // v.findViewById(R.id.llRootView) returns v, so the expand state lives in the row's
            // own tag.
            holder.mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int  tag;
                    // A row with no tag yet has never been tapped and counts as collapsed, tag 1.
                    if (v.findViewById(R.id.llRootView).getTag() == null) {
                        tag = 1;
                    }else{
                        tag = (int) v.findViewById(R.id.llRootView).getTag();

                    }
                    Log.i("yichu", "onClick: " + tag);
                    // Tag 1 means collapsed. The first tap adds the detail view and sets tag 2,
                    // and the next tap removes it and sets tag 1 again.
                    if (tag == 1) { //展开详情
                        holder.ivUpdown.setBackgroundResource(R.drawable.ic_up);
                        holder.mRootview.addView(subView);
                        // The marker 1000 lets the collapse branch find this exact child with
                        // findViewWithTag.
                        subView.setTag(1000);
                        v.findViewById(R.id.llRootView).setTag(2);
                    } else {  //收起详情
                        holder.ivUpdown.setBackgroundResource(R.drawable.ic_down);
                        holder.mRootview.removeView(v.findViewWithTag(1000)); //移除视图
                        v.findViewById(R.id.llRootView).setTag(1);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Only called after onNext has filled storeList and set the adapter.
            return storeList.size();
        }

       class NearByStoreViewHolder  extends RecyclerView.ViewHolder{

            TextView storeName;

            TextView storeDistance;
            LinearLayout mRootview;
            ImageView ivUpdown;

            public NearByStoreViewHolder(View itemView) {
                super(itemView);
                storeName = itemView.findViewById(R.id.tvNearbyStoreName);
                storeDistance = itemView.findViewById(R.id.tvStoreDistance);
                mRootview = itemView.findViewById(R.id.llRootView);
                ivUpdown = itemView.findViewById(R.id.ivUpDown);
            }
        }
    }
    /**
     * Reads the shared storeInfoResult field, so it shows whichever store was bound last. The
     * thumbnail call first shows a copy at one tenth of the full size, and disk caching keeps both
     * the source and the transformed image.
     */
    final void getImg(final ImageView storeImage) {
        Glide.with(this).load(storeInfoResult.getStoreImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .thumbnail(0.1f)
                .into(storeImage);
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_near_by_store;
    }

    @Override
    protected void initData(Intent intent) {
        // Reads from getIntent() rather than the intent parameter.
        bean = (UserInfoBean) getIntent().getSerializableExtra("user");
        // Both coordinates default to "" when nothing has been saved, and are passed on as they
        // are.
        String latitude = PrefUtils.getString("latitude", "", this);
        String longitude = PrefUtils.getString("longitude", "", this);
        initNearByStoreList(latitude, longitude);
    }

    private void initNearByStoreList(String latitude, String longitude) {

        // The dialog is not cancelable, so it stays up until onCompleted or onError dismisses it.
        showProgressdialog();
        final HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.toGetStoreInfoAllList( latitude,longitude, new Observer<StoreInfoList>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(StoreInfoList storeInfoResult) {
                Log.d(TAG, "onNext: ");
                // Any code other than 0 shows the server message and returns without attaching an
                // adapter, so the list stays empty.
                if (storeInfoResult.getCode() != 0) {
                    Toast.makeText(NearByStoreActivity.this,storeInfoResult.getMessage(),Toast.LENGTH_SHORT).show();
                    return;
                }
                list = storeInfoResult.getList();
                storeList = new ArrayList<>();
                // Null entries are skipped so that onBindViewHolder receives only real stores.
                for (int i = 0; i < list.size(); i++) {
                    StoreInfoResult infoResult= list.get(i);
                    if (infoResult==null){
                        continue;
                    }
                    storeList.add(infoResult);
                }

                // A new layout manager and adapter are attached on each successful reply,
                // replacing anything shown before.
                LinearLayoutManager layoutManager = new LinearLayoutManager(NearByStoreActivity.this);
                rvNearbyStore.setLayoutManager(layoutManager);
                NearByStoreAdapter adapter = new NearByStoreAdapter();
                rvNearbyStore.setAdapter(adapter);
            }


        });


    }
    /**
     * Replaces the field with a new dialog on each call. The request callbacks dismiss whichever
     * one is stored there.
     */
    private void showProgressdialog() {
        progressAlertDialog = new ProgressAlertDialog(this);
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("门店信息");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOnclick() {

    }
}
