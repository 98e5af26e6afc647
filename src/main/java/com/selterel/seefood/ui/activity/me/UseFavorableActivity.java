/*
 * Lists the coupons usable for one order and shows an empty state when there are none. initData
 * reads the store id and order total from the intent extras and the user id from the locally
 * stored user, then requests coupons through HttpUtils with an rx Observer. onResume requests
 * again, so the list is rebuilt each time the screen returns to the front. A successful reply with
 * items fills the recycler through UseFavorableAdapter, which also receives the total. The title's
 * right-hand text opens a usage-note dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.OrderCouponResult;
import com.selterel.seefood.modle.present.output.OrderCouponsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.UseFavorableAdapter;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

public class UseFavorableActivity extends MyBaseAppCompatActivity {
    private final static String TAG = "UseFavorableActivity";

    @BindView(R.id.rl_favorable_activity)
    RecyclerView rlFavorable;
    @BindView(R.id.fl_no_favorable)
    FrameLayout flNoFavorable;
    @BindView(R.id.tv_no_favorable)
    TextView tvNoFavorable;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Read as a string from the "totoalPrice" extra and passed unchanged to the server call and
     * the adapter.
     */
    String totoalPrice;
    private String stroId;
    private String userId;
    ProgressAlertDialog progressAlertDialog;

    @Override
    protected void initData(Intent intent) {
        // One dialog is created here and reused by every request.
        progressAlertDialog = new ProgressAlertDialog(this);
        Bundle intent1 = getIntent().getExtras();
        // Requires a stored user and intent extras: a null from getUser() or an intent without
        // extras throws here.
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        userId = user.getUserId();
        totoalPrice = intent1.getString("totoalPrice");
        stroId = intent1.getString("stroId");
        // Without a user id, no request is sent from initData.
        if (userId != null) {
            togetNetData(stroId, userId);
        }

    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        rlLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("使用优惠券");
        tvTitleRight.setText("使用说明");
        ivTitleRight.setVisibility(View.INVISIBLE);
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDesDialog();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int returnRelayout() {
        return R.layout.use_favorable_activity;
    }

    @OnClick({R.id.rl_favorable_activity, R.id.fl_no_favorable, R.id.tv_no_favorable})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the empty-state text acts; clicks on the list or its frame do nothing.
            case R.id.fl_no_favorable:
                break;
            case R.id.rl_favorable_activity:
                break;
            case R.id.tv_no_favorable:
                UiUtils.openActivity(UseFavorableActivity.this, CouponsCentersActivity.class, null);
                break;
        }
    }

    //使用说明弹窗
    final void showDesDialog() {
        final Dialog dialog = new Dialog(this, R.style.my_dialog_theme_style);
        dialog.setContentView(R.layout.use_favorable_description);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_use_favrableDescription);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //更改弹窗大小
        int screenWidth = CustomViewUtil.getScreenWidth(this);
        // The width is 90% of the screen, multiplied before dividing in integer math: a 1079 px
        // screen gives 1079*9/10 = 971, where dividing first would give 963.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth * 9 / 10, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CustomViewUtil.computeDimension(this, 80), 0, 0);
        LinearLayout flroot = (LinearLayout) dialog.findViewById(R.id.ll_useFavorable);
        flroot.setLayoutParams(layoutParams);
        Window win = dialog.getWindow();
        // Top gravity makes the top margin set above decide how far down the panel sits.
        win.setGravity(Gravity.TOP);
        dialog.show();
    }

    private void togetNetData(final String stroId, final String userId) {
        getFavrable(userId, totoalPrice, stroId);
    }


    private void getFavrable(String userId, String totoalPrice, String stroId) {
        // Shown before every request. It is dismissed in onError and in onNext.
        progressAlertDialog.show();
        HttpUtils.getInstance().toGetOrderCouponResult(userId, totoalPrice, stroId, new Observer<OrderCouponsResult>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");

            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "onError: ", throwable);
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(OrderCouponsResult o) {
                // Code 0 is treated as success; any other code only logs the server message.
                if (o.getCode() == 0) {
                    List<OrderCouponResult> orderCouponResults = o.getList();
                    // An empty list hides the recycler and shows the frame whose text leads to the
                    // coupon center.
                    if (orderCouponResults.size() == 0) {
                        rlFavorable.setVisibility(View.GONE);
                        flNoFavorable.setVisibility(View.VISIBLE);
                    } else {
                        rlFavorable.setVisibility(View.VISIBLE);
                        flNoFavorable.setVisibility(View.GONE);
                        // A new layout manager and adapter are set on each successful reply,
                        // replacing any earlier list.
                        rlFavorable.setLayoutManager(new LinearLayoutManager(UseFavorableActivity.this));
                        UseFavorableAdapter useFavorableAdapter = new UseFavorableAdapter(orderCouponResults, UseFavorableActivity.this, UseFavorableActivity.this.totoalPrice);
                        rlFavorable.setAdapter(useFavorableAdapter);
                    }
                    progressAlertDialog.dismiss();

                } else {
                    Log.d(TAG, "onNext: " + o.getMessage());
                    progressAlertDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, such as coming back from the coupon center, so
        // the list is fetched again from the server.
        getFavrable(userId, totoalPrice, stroId);
    }
}
