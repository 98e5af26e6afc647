/*
 * Shows the user's orders on three tabs. Each tab is a fragment inside one container, and only one
 * is visible at a time. onCreate reads the launch extras and recovers any fragments the manager
 * restored. It then calls select(0), which hides every existing fragment and shows or lazily adds
 * the chosen one in a single transaction. It also restyles the tab labels so only the active one
 * stands out. The back area either opens MainActivity or finishes, depending on the "type" extra.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.me.fragment.FragmentMyOderBy;
import com.selterel.seefood.ui.activity.me.fragment.FragmentMyReceive;
import com.selterel.seefood.ui.activity.me.fragment.FragmentMySend;
import com.selterel.seefood.utils.UiUtils;

public class MyOrderActivity extends FragmentActivity {

    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView ivTitleRight;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.rlHeadBackground)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.rlLeftBack)
            RelativeLayout rlLeftBack;
    //我购买得
    @BindView(R.id.tvMyOrderBuy)
    TextView tvMyOrderBuy;
    //我派单
    @BindView(R.id.tvMyOrderSend)
    TextView tvMyOrderSend;
    //我接到
    @BindView(R.id.tvMyOrderReceive)
    TextView tvMyOrderReceive;
    //地线
    @BindView(R.id.tvMyOrderLeftLine)
    TextView tvMyOrderLeftLine;
    //我得派单
    @BindView(R.id.rlMeOrderSend)
    RelativeLayout rlMeOrderSend;
    //我得购买
    @BindView(R.id.rlMeOrderBuy)
    RelativeLayout rlMeOrderBuy;
    //我得接到
    @BindView(R.id.rlMeOrderReceive)
    RelativeLayout rlMeOrderReceive;

    @BindView(R.id.llRootView)
    LinearLayout llRootView;

    @BindView(R.id.flMyOrder)
    FrameLayout flMyOrder;

    /**
     * Each fragment is created the first time its tab is selected and then kept, so switching tabs
     * only hides and shows it. After recreation these are re-read by tag in onCreate.
     */
    private FragmentMyReceive fragmentMyReceive;
    private FragmentMySend fragmentMySend;
    private FragmentMyOderBy fragmentMyOderBy;

    private UserInfoBean user;









    /**
     * Shared between select and hideFragmet. select must assign a new transaction before
     * hideFragmet queues its hide calls on it.
     */
    private FragmentTransaction fragmentTransaction;
    private boolean finish;
    /**
     * Launch mode read from the intent. The back handler checks it for empty or "paying" to decide
     * between opening MainActivity and finishing.
     */
    String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initTitle();
        initData();
        // The fragment manager has already re-added the old fragments during super.onCreate.
        // Looking them up by the same class-name tags that select uses keeps select(0) from adding
        // a second copy over the restored one.
        if (savedInstanceState != null) {
            fragmentMyOderBy = (FragmentMyOderBy) getSupportFragmentManager().findFragmentByTag(FragmentMyOderBy.class.getName());
            fragmentMySend = (FragmentMySend) getSupportFragmentManager().findFragmentByTag(FragmentMySend.class.getName());
            fragmentMyReceive = (FragmentMyReceive) getSupportFragmentManager().findFragmentByTag(FragmentMyReceive.class.getName());
        }
        // Tab 0 is the starting tab on both fresh start and recreation.
        select(0);
        initOnClick();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }




    private void initTitle() {
        tvTitle.setText("我的订单");
    }

    private void initData() {
        final Intent intent = getIntent();
        // Defaults to true when the extra is absent.
        finish = intent.getBooleanExtra("finish", true);
        type = intent.getStringExtra("type");
        user = (UserInfoBean) intent.getSerializableExtra("user");
    }



    /**
     * Maps the clicked panel to a tab index for select: buy is 0, send is 1, receive is 2.
     */
    @OnClick({R.id.rlMeOrderBuy, R.id.rlMeOrderSend, R.id.rlMeOrderReceive})
    public void onClick(View view) {
        switch (view.getId()) {
            //我购买得
            case R.id.rl_me_order_buy:
                select(0);
                break;
            case R.id.rl_me_order_send:
                select(1);
                break;
            case R.id.rl_me_order_receive:
                select(2);
                break;
        }
    }

    //切换导航字体颜色 大小
    private void initBottom() {
        // Resets all three labels to the normal color at 15sp. select then enlarges and darkens
        // only the chosen label, so no earlier highlight survives a tab switch.
        tvMyOrderBuy.setTextColor(UiUtils.getColor(R.color.fontColor));
        tvMyOrderSend.setTextColor(UiUtils.getColor(R.color.fontColor));
        tvMyOrderReceive.setTextColor(UiUtils.getColor(R.color.fontColor));
        tvMyOrderReceive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMyOrderSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMyOrderBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }


    //切换不同fragment
    public void select(int index) {
        //开启事务
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Labels are reset before the switch so the selected label's 18sp and C333333 styling is
        // the last one applied.
        initBottom();
        //隐藏掉所有的fragment
        hideFragmet();
        // For example, select(1) after select(0) hides the buy fragment. It creates and adds the
        // send fragment if the field is still null, shows it, and styles the send label at 18sp.
        // Then it commits. Any index other than 0 to 2 only hides everything and resets the
        // labels, leaving the container empty.
        switch (index) {
            //我购买的
            case 0:
                if (fragmentMyOderBy == null) {
                    fragmentMyOderBy = new FragmentMyOderBy();
                    // The tag is the class name, the same key onCreate uses to find this fragment
                    // after recreation.
                    fragmentTransaction.add(R.id.fl_my_order, fragmentMyOderBy, FragmentMyOderBy.class.getName());
                }
                fragmentTransaction.show(fragmentMyOderBy);
                tvMyOrderBuy.setTextColor(UiUtils.getColor(R.color.C333333));
                tvMyOrderBuy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            //我派单
            case 1:
                if (fragmentMySend == null) {
                    fragmentMySend = new FragmentMySend();
                    fragmentTransaction.add(R.id.fl_my_order, fragmentMySend, FragmentMySend.class.getName());
                }
                fragmentTransaction.show(fragmentMySend);
                tvMyOrderSend.setTextColor(UiUtils.getColor(R.color.C333333));
                tvMyOrderSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            //我接到
            case 2:
                if (fragmentMyReceive == null) {
                    fragmentMyReceive = new FragmentMyReceive();
                    fragmentTransaction.add(R.id.fl_my_order, fragmentMyReceive, FragmentMyReceive.class.getName());
                }
                fragmentTransaction.show(fragmentMyReceive);
                tvMyOrderReceive.setTextColor(UiUtils.getColor(R.color.C333333));
                tvMyOrderReceive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
        }
        //提交事物
        fragmentTransaction.commit();
    }



    /**
     * Queues a hide for every fragment created so far. Null fields are skipped because that tab
     * has never been opened.
     */
    private void hideFragmet() {
        if (fragmentMyOderBy != null) {
            fragmentTransaction.hide(fragmentMyOderBy);
        }
        if (fragmentMySend != null) {
            fragmentTransaction.hide(fragmentMySend);
        }
        if (fragmentMyReceive != null) {
            fragmentTransaction.hide(fragmentMyReceive);
        }

    }



    private void initOnClick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and "". A missing type or "paying" opens
                // MainActivity and returns without finishing. Any other value just closes this
                // screen.
                if (TextUtils.isEmpty(type) || type.equals("paying")) {
                    UiUtils.openActivity(MyOrderActivity.this, MainActivity.class, null);
                    return;
                }
                finish();
            }
        });
    }
    /**
     * Overrides the two-argument persistable variant with an empty body, so this method adds
     * nothing to either bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }
}
