/*
 * Shows one of two child tabs, MomentFragment or LoveFreshFruitFragment, inside fl_discover and
 * highlights the title of the selected tab. Both setSelect and the two title clicks go through one
 * transaction: setSelect begins it, hideFragmet hides whichever tabs exist, the chosen tab is
 * added if needed and shown, and then it commits. A local broadcast receiver, shared statically,
 * hides or shows the llDiscover bar when a scroll broadcast arrives. onHiddenChanged and onDestroy
 * undo that state.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.activity.discover.fragment.LoveFreshFruitFragment;
import com.selterel.seefood.ui.activity.discover.fragment.MomentFragment;
import com.selterel.seefood.utils.UiUtils;

public class DiscoverFragment extends Fragment {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_chat_fragment)
    RelativeLayout rlChatFragment;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_contact_fragment)
    RelativeLayout rlContactFragment;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.fl_discover)
    FrameLayout flDiscover;
    @BindView(R.id.ll_discover)
    LinearLayout llDiscover;
    /**
     * Taken again from the activity on every setSelect. The tab fragments are therefore managed by
     * the activity's FragmentManager and not by a child manager.
     */
    private FragmentManager supportFragmentManager;
    /**
     * The transaction open during a single setSelect call. hideFragmet writes into it, so it must
     * be begun before hideFragmet runs.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Both tab fragments are created the first time they are selected and then kept, so later
     * switches only hide and show them and never recreate them.
     */
    private MomentFragment momentFragment;
    private LoveFreshFruitFragment loveFreshFruitFragment;
    /**
     * Local broadcasts stay within the app process. The same manager is used to register in
     * initRegister and to unregister in onDestroy.
     */
    private LocalBroadcastManager instance;
    /**
     * Static, so it is shared by every DiscoverFragment and only the first one to run initRegister
     * while it is null registers it. Being an inner-class instance, it acts on the llDiscover of the fragment that
     * created it.
     */
    static OnScrollBroadcastReceiver receiver;

    public class OnScrollBroadcastReceiver extends BroadcastReceiver {
        public OnScrollBroadcastReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String fromStr = intent.getStringExtra("test");

            // The extra "test" set to "up" hides the bar; any other value shows it again.
            if (fromStr.equals("up")) {
                //向上滑动的效果
                llDiscover.setVisibility(View.GONE);
                // The bar moves from its own position to one full height of itself above it (-1.0
                // relative to self) over 500 ms. The animation is attached after visibility is set
                // to GONE.
                TranslateAnimation mHiddenAction =
                        new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -1.0f);
                mHiddenAction.setDuration(500);
                llDiscover.setAnimation(mHiddenAction);

            } else {
                //滑下去的效果
                llDiscover.setVisibility(View.VISIBLE);
                TranslateAnimation mShowAction =
                        new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -1.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f);
                mShowAction.setDuration(500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initData, because setSelect reads tvLeft and tvRight right away.
        View view = inflater.inflate(R.layout.discover_fragment, null);
        ButterKnife.bind(this, view);
        //注册广播
        instance = LocalBroadcastManager.getInstance(getActivity());
        // instance must be set before this call, because initRegister registers through it.
        initRegister();
        initTitleView();
        initData();
        return view;

    }

    /*注册广播*/
    private void initRegister() {
        // If another DiscoverFragment has already created the receiver, this instance registers
        // nothing and relies on that one.
        if (receiver == null) {
            receiver = new OnScrollBroadcastReceiver();
            // A sender must use this exact action and put a "test" string extra to reach
            // onReceive.
            IntentFilter filter = new IntentFilter("com.selterel.seefood.ui.mianfragment.scroll");
            instance.registerReceiver(receiver, filter);
        }
    }

    /*标题设置*/
    protected void initTitleView() {
    }

    /*数据初始化*/
    protected void initData() {
        // The first tab is opened when the view is created.
        setSelect(0);

    }

    /**
     * Only queues hide operations on the current transaction. Tabs not created yet are skipped by
     * the null checks.
     */
    private void hideFragmet() {
        if (momentFragment != null) {
            fragmentTransaction.hide(momentFragment);
        }
        if (loveFreshFruitFragment != null) {
            fragmentTransaction.hide(loveFreshFruitFragment);
        }
    }

    /**
     * ButterKnife routes clicks on both title containers to this method. The id chooses the tab.
     */
    @OnClick({R.id.rl_chat_fragment, R.id.rl_contact_fragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chat_fragment:
                setSelect(0);
                break;
            case R.id.rl_contact_fragment:

                setSelect(1);
                break;
        }
    }

    /**
     * Example: a first call to setSelect(1) after initData hides momentFragment, resets both
     * titles to 15sp colorContent, adds a new LoveFreshFruitFragment to fl_discover, shows it,
     * sets tvRight to 18sp colorWater and commits. Values other than 0 or 1 only hide the tabs and
     * reset the titles.
     */
    public void setSelect(int i) { //i为被选中的Tab
        supportFragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        hideFragmet();
        // Both titles are reset first, so only the tab chosen below ends up highlighted.
        initTitleBottom();
        switch (i) {
            case 0:
                if (momentFragment == null) {
                    momentFragment = new MomentFragment();
                    fragmentTransaction.add(R.id.fl_discover, momentFragment);
                }
                fragmentTransaction.show(momentFragment);
                tvLeft.setTextColor(UiUtils.getColor(R.color.colorWater));
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 1:
                if (loveFreshFruitFragment == null) {
                    loveFreshFruitFragment = new LoveFreshFruitFragment();
                    fragmentTransaction.add(R.id.fl_discover, loveFreshFruitFragment);
                }
                fragmentTransaction.show(loveFreshFruitFragment);
                tvRight.setTextColor(UiUtils.getColor(R.color.colorWater));
                tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            default:
                break;
        }
        // hide, add and show take effect together when this commit runs.
        fragmentTransaction.commit();
    }

    /*标题按钮状态初始化*/
    private void initTitleBottom() {
        tvLeft.setTextColor(getResources().getColor(R.color.colorContent));
        tvRight.setTextColor(UiUtils.getColor(R.color.colorContent));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time this fragment is hidden or shown, the bar becomes visible again, so it is not
        // left collapsed by an earlier "up" broadcast.
        llDiscover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the shared receiver and sets it to null, so the next DiscoverFragment's
        // initRegister creates and registers a receiver tied to its own views.
        instance.unregisterReceiver(receiver);
        receiver = null;
    }
}
