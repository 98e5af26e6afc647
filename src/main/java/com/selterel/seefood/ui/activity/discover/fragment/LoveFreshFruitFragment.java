/*
 * Hosts a two-tab fruit page. Tapping the new or hot label, or a matching local broadcast, swaps
 * the child fragment in fl_lovefriut and restyles the labels and underlines. onCreateView binds
 * the views, shows the new-fruit tab by default and registers the receiver once. onDestroyView
 * unregisters the receiver and drops it, so the next onCreateView registers a fresh one. The style
 * methods touch bound views, so they can run only after ButterKnife.bind.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.content.IntentFilter;
import android.graphics.Color;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.refresh.SwipyRefreshLayout;

public class LoveFreshFruitFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener{
    private static final String TAG = "LoveFreshFruitFragment";
    View inflateView;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.hot_line)
    View hotLine;
    @BindView(R.id.tv_new)
    TextView tvNew;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager supportFragmentManager;
    @BindView(R.id.new_line)
    View newLine;
    @BindView(R.id.fl_lovefriut)
    FrameLayout flLovefriut;
    private UserInfoBean user;
    LocalBroadcastManager instance;
    //这个fragment主要就是将新鲜的水果与最热的水果  用底部view来做切换


    @Override
    public void onRefresh(int direction) {

    }

    @Override
    public void onLoad(int direction) {

    }

    private LoveFreshNewFruitFragment newFruitFragment;
    private LoveFreshHotFruitFragment hotFruitFragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateView = inflater.inflate(R.layout.fragment_love_fresh_fruit, null);
        ButterKnife.bind(this, inflateView);
        // The manager is kept so that onDestroyView unregisters from the same instance that the
        // receiver was registered with.
        instance = LocalBroadcastManager.getInstance(getActivity());
        //发现fragment点击的默认效果就是当前最新fragment
        getNewFruitStyle();
        replaceFragment(new LoveFreshNewFruitFragment());

        initRegister();
        initOnclick();
    return inflateView;
}

    private void initOnclick() {

    }

    /**
     * 注册广播接收者
     */
    private void initRegister() {
        // The null check stops a second registration while a receiver is still live. onDestroyView
        // resets the field, which allows a new registration.
        if (likeRceiver==null){
            likeRceiver = new LoveFreshFruitFragment$likeBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.discover.fragment.like");
             instance.registerReceiver(likeRceiver,intentFilter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the destroyed view no longer gets
        // tab-switch broadcasts that would restyle its labels.
        instance.unregisterReceiver(likeRceiver);
        likeRceiver = null;
    }
    /**
     * 将选项卡这个fragment  合适的fragment
     */
    final void replaceFragment(Fragment fragment){
        // Each call opens a new child transaction. replace removes whatever fragment sits in
        // fl_lovefriut and adds the given one, so one tab page is shown at a time.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_lovefriut,fragment);
        // Lets the swap commit even after state has been saved, for example when a broadcast
        // arrives late. The cost is that the change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }




    //将新鲜水果的样式改变
    final void getNewFruitStyle(){
        tvNew.setTextColor(Color.parseColor("#ea5728"));
        tvHot.setTextColor(Color.parseColor("#666666"));
        // This resource color is applied after the parsed one, so it is the final color of the new
        // label.
        tvNew.setTextColor(UiUtils.getColor(R.color.dynamic));
        tvNew.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        newLine.setVisibility(View.VISIBLE);
        hotLine.setVisibility(View.GONE);
    }
    //将最热水果的样式改变
    final void getHotFruitStyle(){
        tvNew.setTextColor(Color.parseColor("#666666"));
        tvHot.setTextColor(Color.parseColor("#ea5728"));
        // As in getNewFruitStyle, this resource color is the final color of the hot label.
        tvHot.setTextColor(UiUtils.getColor(R.color.dynamic));
        tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        newLine.setVisibility(View.GONE);
        hotLine.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.tv_new, R.id.tv_hot})
    public void onClick(View view) {
        // Each tab swaps the page and then restyles. The receiver restyles first for the hot tab;
        // either order ends in the same state.
        switch (view.getId()) {
            case R.id.tv_new:
                replaceFragment(new LoveFreshNewFruitFragment());
                getNewFruitStyle();
                break;
            case R.id.tv_hot:
                replaceFragment(new LoveFreshHotFruitFragment());
                getHotFruitStyle();
                break;
        }
    }

    /**
     * 广播接收者
     */
    LoveFreshFruitFragment$likeBroadcastReceiver likeRceiver;

}
