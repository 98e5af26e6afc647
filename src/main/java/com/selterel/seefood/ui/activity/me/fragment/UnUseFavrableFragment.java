/*
 * Shows the user's coupons with status "unUse" and links to the coupon center. initData registers
 * a local broadcast receiver once and fetches the list. Any later broadcast with
 * ChangeDateBroadcaster's class name as action makes the receiver call getUnUseFavrable again.
 * Each response shows either a new adapter or the empty image and hint, and a progress dialog
 * shown only on the first fetch is dismissed when the request ends.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.UserCouponResult;
import com.selterel.seefood.modle.present.output.UserCouponsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.me.CouponsCentersActivity;
import com.selterel.seefood.ui.activity.me.adapter.UnUseFavorableAdapter;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

/**
 * 未使用优惠券
 */

public class UnUseFavrableFragment extends MeBaseFragment {

    private final static String TAG = "UnUseFavrableFragment";
    @BindView(R.id.rl_un_user_favrable)
    RecyclerView rlUnUserFavrable;
    @BindView(R.id.rl_go_favrable_center)
    TextView rlGoFavrableCenter;
    @BindView(R.id.iv_favrable_null)
    ImageView ivFavrableNull;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Kept so onDestroyView can clear the views bound in onCreateView.
     */
    Unbinder unbinder;
    LocalBroadcastManager instance;
    /**
     * Only set by showProgressdialog, so broadcast-driven reloads show no dialog.
     */
    ProgressAlertDialog progressAlertDialog;
    /**
     * Read in initData and reused by the receiver. It stays null if the stored user has no id.
     */
    String userId;
    ChangeDateBroadcaster broadcaster;

    @Override
    protected int getLayout() {
        return R.layout.activity_go_user;
    }

    /**
     * Fetches coupons for userId with the given status string. On success it swaps in a new
     * adapter, or shows the empty state when the list is empty.
     */
    final void getUnUseFavrable(String userId, String status) {
        HttpUtils.getInstance().toGetMyCouponResult(userId, status, new Observer<UserCouponsResult>() {
            @Override
            public void onCompleted() {
                // Null when the fetch came from the receiver, since no dialog was shown then.
                if (progressAlertDialog != null) {
                    progressAlertDialog.dismiss();
                }
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                if (progressAlertDialog != null) {
                    progressAlertDialog.dismiss();
                }
                Log.e(TAG, "onError: ", e);
            }


            @Override
            public void onNext(UserCouponsResult userCouponResult) {
                Log.d(TAG, "onNext: " + userCouponResult.toString());
                // The views are null once onDestroyView has unbound them, so a response arriving
                // after that is ignored.
                if (rlUnUserFavrable == null) {
                    return;
                }
                int code = userCouponResult.getCode();
                // Only code 0 updates the screen; any other code is just logged.
                if (code == 0) {
                    List<UserCouponResult> userCouponResults = userCouponResult.getList();
                    // An empty list shows the empty image and hint. The recycler is hidden in
                    // this branch.
                    if (userCouponResults.size() == 0) {
                        ivFavrableNull.setVisibility(View.VISIBLE);
                        tvHint.setVisibility(View.VISIBLE);
                        rlUnUserFavrable.setVisibility(View.GONE);
                    } else {
                        ivFavrableNull.setVisibility(View.GONE);
                        tvHint.setVisibility(View.GONE);
                        rlUnUserFavrable.setVisibility(View.VISIBLE);
                        // A new adapter is built per response rather than updating the old one.
                        UnUseFavorableAdapter favorableAdapter = new UnUseFavorableAdapter(userCouponResults, getActivity(), "100", "");
                        rlUnUserFavrable.setAdapter(favorableAdapter);
                    }
                } else {
                    Log.d(TAG, "onNext: " + userCouponResult.getMessage());
                }
            }
        });
    }

    @Override
    protected void initTitliView() {

    }

    @Override
    protected void initData() {
        // Must be set before initRegister, which registers through it.
        instance = LocalBroadcastManager.getInstance(getActivity());
        initRegister();
        userId = BaseApplication.userSqliteDao.getUser().getUserId();
        if (userId != null) {
            // The dialog is shown only when a request is actually made, so it is always dismissed
            // by onCompleted or onError.
            showProgressdialog();
            getUnUseFavrable(userId, "unUse");
        }
    }

    @Override
    protected void initOnclick() {
        rlGoFavrableCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivity(getActivity(), CouponsCentersActivity.class, null);
            }
        });
    }

    @Override
    protected void initView() {
        rlUnUserFavrable.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initRegister() {
        // initData runs again each time the view is recreated, and this check stops a second
        // registration.
        if (broadcaster != null) {
            return;
        }
        broadcaster = new ChangeDateBroadcaster(this);
        // Senders must broadcast through LocalBroadcastManager with exactly this class name as the
        // action.
        IntentFilter filter = new IntentFilter(ChangeDateBroadcaster.class.getName());
        instance.registerReceiver(broadcaster, filter);
    }

    private void showProgressdialog() {
        progressAlertDialog = new ProgressAlertDialog(getActivity());
        // The user cannot close the dialog; it goes away only when the request completes or fails.
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass has already bound the views, so this second bind exists only to keep an
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister the same receiver instance that was registered
        instance.unregisterReceiver(broadcaster);
    }
}
