/*
 * Coupon screen with three tabs, for unused, used and expired coupons; each tab shows its own
 * fragment inside fl_container. onCreate first recovers fragments by tag, then initview registers
 * a local broadcast receiver, finds the views and shows tab 0. initData requests the coupon counts
 * and wires the tab clicks. setSelect and hideFragmet share one FragmentTransaction field.
 * ChangeDateBroadcaster calls getFavrableCount to refresh the counts, and onDestroy unregisters
 * it.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.UserCouponsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.me.fragment.AlreadyDueFavrableFragment;
import com.selterel.seefood.ui.activity.me.fragment.AlreadyFavrableFragment;
import com.selterel.seefood.ui.activity.me.fragment.UnUseFavrableFragment;

import rx.Observer;

/**
 * 优惠卷界面
 */

public class MyFavrableActivity extends FragmentActivity{



    /**
     * These three tab labels are found in initview, restyled by showTabTitle and given counts by
     * getFavrableCount.
     */
    TextView tvUnalreadyUse;
    TextView tvAlready;
    TextView tvOverdue;

    /**
     * Fragments are created lazily in setSelect and then reused. After the activity is recreated,
     * they are recovered by tag in onCreate.
     */
    private UnUseFavrableFragment unUseFavrableGragment;
    private AlreadyFavrableFragment alreadyFavrableGragment;

    /**
     * 已过期
     */
    private AlreadyDueFavrableFragment alreadyDueFavrableGragment;


    /**
     * hideFragmet reads this field, so it is only valid inside setSelect after beginTransaction.
     */
    private FragmentTransaction fragmentTransaction;
    /*** 左侧按钮** **/
    public RelativeLayout rlLeftBack;
    /*** 标题文本框 ** **/
    public TextView tvTitle;
    /*** 标题右侧文本框 ** **/
    public TextView tvTitleRight;
    /*** 左侧图片 ** **/
    public ImageView ivTitleLeft;
    /*** 右侧图片 ** **/
    public ImageView ivTitleRight;
    public ImageView ivMessage;
    /**
     * Assigned in initview before initRegister uses it, and used again in onDestroy to unregister.
     */
    private LocalBroadcastManager instance;
    private ChangeDateBroadcaster receiver;

    /**
     * Package-visible so ChangeDateBroadcaster can call it. It asks for the user's coupons with
     * the "unUse" filter and relabels all three tabs from the counts in the reply. getUser() is
     * dereferenced directly, so it must return a user.
     */
    final void getFavrableCount(){
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        String userId1 = BaseApplication.userSqliteDao.getUser().getUserId();
        HttpUtils.getInstance().toGetMyCouponResult(userId, "unUse", new Observer<UserCouponsResult>() {
            @Override
            public void onCompleted() {
                Log.d("", "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "onError: ",e );
            }

            @Override
            public void onNext(UserCouponsResult userCouponsResult) {
                Log.d("", "onNext: " + userCouponsResult.toString() );
                // Only code 0 updates the labels; any other code, or onError, leaves the previous
                // text in place.
                if (userCouponsResult.getCode() == 0){
                    String expiringcount = userCouponsResult.getExpiringCount();
                    String unUseCount = userCouponsResult.getUnUseCount();
                    String usingcount = userCouponsResult.getUsingCount();
                    // With unUseCount "3", the first tab reads 未使用(3). The used tab shows
                    // usingCount and the expired tab shows expiringCount.
                    tvUnalreadyUse.setText("未使用("+unUseCount+")");
                    tvAlready.setText("已使用("+usingcount+")");
                    tvOverdue.setText("已过期("+expiringcount+")");
                }
            }
        });
    }

    /**
     * 隐藏碎片
     */
    private void hideFragmet() {
        // Fragments not created yet are skipped. Hiding every existing one before showing the
        // chosen one leaves exactly one visible.
        if (unUseFavrableGragment != null) {
            fragmentTransaction.hide(unUseFavrableGragment);
        }

        if (alreadyFavrableGragment != null) {
            fragmentTransaction.hide(alreadyFavrableGragment);
        }

        if (alreadyDueFavrableGragment != null) {
            fragmentTransaction.hide(alreadyDueFavrableGragment);
        }
    }

    /**
     * 获取优惠券数量并设置标签点击事件
     */

    private void initData() {

        // Until this request answers, the tab labels keep the text set by the layout.
        getFavrableCount();


        // The tab indexes are 0 for unused, 1 for used and 2 for expired, matching the cases in
        // setSelect.
        tvUnalreadyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
            }
        });
        tvAlready.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
            }
        });
        tvOverdue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(2);
            }
        });

    }

    private void initOnclick() {

    }

    /**
     * 注册广播
     */
    private void initRegister() {
        // The receiver is registered through LocalBroadcastManager, so only in-process broadcasts
        // with CHANGEDATEACTION trigger a recount.
        receiver = new ChangeDateBroadcaster(this);
        IntentFilter intentFilter = new IntentFilter(ChangeDateBroadcaster.CHANGEDATEACTION);
        instance.registerReceiver(receiver, intentFilter);
    }

    private void initview() {
        // instance must be set before initRegister, which registers through it.
        instance = LocalBroadcastManager.getInstance(this);
        initRegister();

        // The back button and title are looked up inside the included action bar. The tabs are
        // looked up in the activity layout: tvUnalreadyUse is tv_already_use, tvAlready is
        // tv_being_use and tvOverdue is tv_already_due.
        View  activity_title = findViewById(R.id.ace_action_bar);
        rlLeftBack = (RelativeLayout) activity_title.findViewById(R.id.rl_left_back);
        tvTitle = (TextView) activity_title.findViewById(R.id.tv_title);
        tvUnalreadyUse = (TextView) findViewById(R.id.tv_already_use);
        tvAlready = (TextView) findViewById(R.id.tv_being_use);
        tvOverdue = (TextView) findViewById(R.id.tv_already_due);
        rlLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("优惠券");

        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This runs after the tab views are found, because setSelect styles them through
        // showTabTitle.
        setSelect(0);
    }

    private void showTabTitle(TextView checkView, TextView uncheckView, TextView uncheckView1) {
        // The selected tab becomes #ea5728 at 18sp, and the other two become #333333 at 15sp.
        checkView.setTextColor(Color.parseColor("#ea5728"));
        checkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        uncheckView.setTextColor(Color.parseColor("#333333"));
        uncheckView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        uncheckView1.setTextColor(Color.parseColor("#333333"));
        uncheckView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favrable);
        // After recreation the fragment manager already holds the fragments. Finding them by the
        // tags setSelect uses stops a second copy from being added.
        unUseFavrableGragment = (UnUseFavrableFragment) getSupportFragmentManager().findFragmentByTag("unUse");
        alreadyFavrableGragment = (AlreadyFavrableFragment) getSupportFragmentManager().findFragmentByTag("already");
        alreadyDueFavrableGragment = (AlreadyDueFavrableFragment) getSupportFragmentManager().findFragmentByTag("alreadyDue");

        // initview must run before initData, because initData puts click listeners on the tab
        // views that initview finds.
        initview();
        initData();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initRegister, so the broadcast no longer reaches this
        // activity once it is destroyed.
        instance.unregisterReceiver(receiver);
    }

    /**Fragment—select**/
    public void setSelect(int index) {
        // Each call opens a fresh transaction, hides every fragment, adds the chosen one if it is
        // missing, shows it and commits. For example, a first setSelect(1) hides the unused
        // fragment, adds an AlreadyFavrableFragment tagged "already", shows it and highlights
        // tvAlready. An index outside 0 to 2 hides everything and changes no styling.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragmet();
        switch (index) {
            case 0:
                if (unUseFavrableGragment == null) {
                    unUseFavrableGragment = new UnUseFavrableFragment();
                    // This tag must match the one onCreate looks up.
                    fragmentTransaction.add(R.id.fl_container, unUseFavrableGragment, "unUse");
                }
                fragmentTransaction.show(unUseFavrableGragment);
                showTabTitle(tvUnalreadyUse, tvAlready, tvOverdue);
                break;

            case 1:
                if (alreadyFavrableGragment == null) {
                    alreadyFavrableGragment = new AlreadyFavrableFragment();
                    fragmentTransaction.add(R.id.fl_container, alreadyFavrableGragment, "already");
                }
                fragmentTransaction.show(alreadyFavrableGragment);
                showTabTitle(tvAlready, tvUnalreadyUse, tvOverdue);
                break;

            case 2:
                if (alreadyDueFavrableGragment == null) {
                    alreadyDueFavrableGragment = new AlreadyDueFavrableFragment();
                    fragmentTransaction.add(R.id.fl_container, alreadyDueFavrableGragment, "alreadyDue");
                }
                fragmentTransaction.show(alreadyDueFavrableGragment);
                showTabTitle(tvOverdue, tvUnalreadyUse, tvAlready);
                break;
        }

        // The hide, add and show steps take effect together, only when this commit runs.
        fragmentTransaction.commit();
    }


}
