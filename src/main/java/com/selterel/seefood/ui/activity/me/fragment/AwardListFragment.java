/*
 * Lists invite-reward tiers in a three-column grid and lets the user claim one. newInstance packs
 * the over-integral value and the period's start and end times into the arguments. initData reads
 * them back, shows the validity period and requests the tier list, which the adapter renders.
 * Tapping a tier's claim control calls getRewad, and a successful claim is announced through two
 * local broadcasts. The adapter is built in initView, so initData and initOnclick depend on it
 * having run first.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.AwardListAdapter;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.InviteActivityInfoList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.BaseFragment;
import com.selterel.seefood.ui.activity.me.InviteGiftActivity;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有奖页面
 */

public class AwardListFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the over-integral value and initData reads it
     * back.
     */
    private static String OVERINTEGRAL = "overIntegral";
    @BindView(R.id.rv_main_push)
    RecyclerView rvMainPush;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.tv_hint_time)
    TextView tvHintTime;
    private String overIntegral;

    private String startTime;
    private String endTime;
    /**
     * Backing list handed to the adapter at construction; fetched tiers are passed to the adapter
     * through setList, not added here.
     */
    private List<InviteActivityInfoResult> list;
    AwardListAdapter mainPushAdapter;

    private LocalBroadcastManager instance;

    /**
     * 获取邀请活动详情
     */
    private void getInviteActivityInfoResult() {
        HttpUtils.getInstance().toGetInviteActivityInfoList(new ProgressSubscriber<>(new SubscriberOnNextListener<InviteActivityInfoList>() {
            @Override
            public void onNext(InviteActivityInfoList inviteActivityInfoList) {
                UiUtils.showLog(inviteActivityInfoList.toString());
                // Code 0 means success; any other code shows the server message as a toast and
                // leaves the grid unchanged.
                if (inviteActivityInfoList.getCode() == 0) {
                    List<InviteActivityInfoResult> inviteActivityInfoResults = inviteActivityInfoList.getInviteActivityInfoList();
                    // The invite count comes from InviteGiftActivity's static field at response
                    // time, not from this fragment's own argument; a null or empty value is shown
                    // as "0".
                    String mOverIntegral = InviteGiftActivity.overIntegral;
                    if (!TextUtils.isEmpty(mOverIntegral)) {
                        mainPushAdapter.setInvitNum(mOverIntegral);
                    } else {
                        mainPushAdapter.setInvitNum("0");
                    }
                    mainPushAdapter.setList(inviteActivityInfoResults);
                    // Redraws every cell after the new list is handed over.
                    mainPushAdapter.notifyDataSetChanged();
                } else {
                    UiUtils.showToast(inviteActivityInfoList.getMessage(), getContext());
                }
            }
        }, getContext()));
    }

    /**
     * 领取奖励
     */
    final void getRewad(String inviteScaleId, String userId) {
        HttpUtils.getInstance().toInviteRewardResult(inviteScaleId, userId, new ProgressSubscriber<>(new SubscriberOnNextListener<CountResultObject>() {
            @Override
            public void onNext(CountResultObject inviteRewardResult) {
                // On code 0 a toast confirms the claim and two actions are broadcast; only
                // receivers registered with LocalBroadcastManager for those exact action strings
                // receive them. Other codes only show the server message.
                if (inviteRewardResult.getCode() == 0) {
                    UiUtils.showToast("领取成功", getContext());
                    Intent intent = new Intent("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.getreward.broadcast");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    Intent intent1=new Intent("com.selterel.seefood.ui.activity.me.fragment.accecptAward.broadcast");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
                } else {
                    UiUtils.showToast(inviteRewardResult.getMessage(), getContext());
                }
            }
        }, getContext()));
    }

    /**
     * Any argument may be null; initData hides the period hint when either time is missing.
     */
    public static AwardListFragment newInstance(String overIntegral, String startTime, String endTime) {
        AwardListFragment fragment = new AwardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OVERINTEGRAL, overIntegral);
        bundle.putString(MeFragment.STAR_TTIME, startTime);
        bundle.putString(MeFragment.END_TIME, endTime);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initCommonMethod() {

    }


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // getArguments is null for an instance not built through newInstance, and this line would
        // then throw.
        overIntegral = bundle.getString(OVERINTEGRAL);
        startTime = bundle.getString(MeFragment.STAR_TTIME);
        endTime = bundle.getString(MeFragment.END_TIME);
        // Both times must be non-empty, so a start without an end hides the hint instead of
        // showing half a range; each is converted by CommonUtils.GetTime and joined with a tilde.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String sTime = CommonUtils.GetTime(startTime);
            String eTime = CommonUtils.GetTime(endTime);
            tvHintTime.setText("本期有效期" + sTime + "~" + eTime);
        } else {
            tvHintTime.setVisibility(View.GONE);
        }

        // The tier list is requested once per initData call; there is no paging.
        getInviteActivityInfoResult();

    }

    @Override
    protected void initOnclick() {
        /**
         * 领取
         */
        mainPushAdapter.setInviteListner(new AwardListAdapter.InviteListner() {
            @Override
            public void invite(int position) {
                // Position indexes the adapter's current list, so it must match the rows as
                // displayed.
                InviteActivityInfoResult result = mainPushAdapter.getList().get(position);
                String inviteScaleId = result.getInviteScaleId();
                // Assumes a stored user exists, since getUser's result is used directly.
                String userId = BaseApplication.userSqliteDao.getUser().getUserId();
                // The claim request is sent only when both ids are non-empty; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(inviteScaleId) && !TextUtils.isEmpty(userId)) {
                    getRewad(inviteScaleId, userId);
                }
            }
        });
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        // Both pull gestures are off, so the list changes only through initData's request.
        trRefresh.setEnableLoadmore(false);
        trRefresh.setEnableRefresh(false);
        // Shown by default; initData hides it when a period time is missing.
        tvHintTime.setVisibility(View.VISIBLE);
        GridLayoutManager mainPushLayoutManager = new GridLayoutManager(getContext(), 3);
        rvMainPush.setLayoutManager(mainPushLayoutManager);
        list = new ArrayList<>();
        // initData and initOnclick both use this adapter, so it must exist before either runs.
        mainPushAdapter = new AwardListAdapter(list, getActivity());
        rvMainPush.setAdapter(mainPushAdapter);
    }

    @Override
    protected int returnRelayout() {
        return R.layout.award_listfragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
