/*
 * Shows the current user's invite-friend history as a list that grows through load-more only. Each
 * request sends the zero-based page counter `pages` to the marketing-center API. Each response is
 * appended to the adapter's list, and the counter is then advanced. The first page decides between
 * the list and the empty placeholder. A later empty page shows a toast and turns load-more off.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.InviteActivityRecord;
import com.selterel.seefood.modle.present.output.InviteActivityRecordResult;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.BaseFragment;
import com.selterel.seefood.ui.activity.me.adapter.InviteFriendRecordAdapter;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友记录
 */

public class InviteHistoryRecordListFragment extends BaseFragment {


    @BindView(R.id.rv_main_push)
    RecyclerView rvMainPush;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.invite_swipresh)
    TwinklingRefreshLayout inviteSwipresh;
    private String activityInviteid;
    List<InviteActivityRecord> list;
    InviteFriendRecordAdapter mainPushAdapter;
    /**
     * Zero-based index of the next page to request. It starts at 0 and is incremented after every
     * response, including empty ones.
     */
    int pages = 0;


    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        getArguments();
        // Pull-to-refresh stays off, so only the first call below and load-more ever fetch data.
        inviteSwipresh.setEnableRefresh(false);
        mainPushAdapter = new InviteFriendRecordAdapter(getActivity(), list);
        rvMainPush.setAdapter(mainPushAdapter);
        // First fetch, made with pages == 0.
        initRefreshData();
    }

    @Override
    protected void initOnclick() {
        inviteSwipresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests the page held in `pages`. For example, after the first page has
                // arrived, pages is 1, so this asks for page "1".
                initRefreshData();
            }
        });
    }

    final void initRefreshData() {
        // The user id is read from the local user store on every request, not cached.
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        MarketingCenterHttpUtils.getInstance().getHistoryInviteRecordResult(userId, pages + "", new ProgressSubscriber<InviteActivityRecordResult>(new SubscriberOnNextListener<InviteActivityRecordResult>() {
            @Override
            public void onNext(InviteActivityRecordResult inviteActivityRecordResult) {
                // The field now holds only this page's items. Rows already shown stay in whatever
                // list the adapter holds.
                list = inviteActivityRecordResult.getArray();
                boolean listEmpty = CommonUtils.isListEmpty(list);
                // pages == 0 is the first load, so an empty result here means the user has no
                // records at all.
                if (pages == 0) { //初始化
                    if (listEmpty) { //没有数据
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        // The whole refresh layout is hidden and both gestures are disabled, so no
                        // further requests can start.
                        inviteSwipresh.setVisibility(View.GONE);
                        inviteSwipresh.setEnableLoadmore(false);
                        inviteSwipresh.setEnableRefresh(false);
                    } else {
                        rvMainPush.setVisibility(View.VISIBLE);
                        inviteSwipresh.setVisibility(View.VISIBLE);
                    }
                } else { //加载更多时
                    // An empty later page means the end has been reached, so load-more is switched
                    // off to stop further requests.
                    if (listEmpty) {
                        UiUtils.showToast("暂无更多数据了哦",getContext());
                        inviteSwipresh.setEnableLoadmore(false);
                        inviteSwipresh.setEnableRefresh(false);
                    }
                }
                // Appends this page: if the adapter has no list yet, the page list becomes its
                // list; otherwise the page is added to the end of the existing one.
                List<InviteActivityRecord>  lists = mainPushAdapter.getList();
                if (lists == null) {
                    mainPushAdapter.setList(list);
                } else {
                    lists.addAll(list);
                    mainPushAdapter.setList(lists);
                }
                mainPushAdapter.notifyDataSetChanged();
                // Both indicators are finished because this callback serves the first load and
                // load-more alike.
                inviteSwipresh.finishRefreshing();
               inviteSwipresh.finishLoadmore();
                pages++;
            }
        }, getActivity()));
    }

    /**
     * The id is stored in the arguments under MeFragment.ACTIVITY_INVITEID.
     */
    public static InviteHistoryRecordListFragment newInstance(String activityInviteid) {
        InviteHistoryRecordListFragment recordListFragment = new InviteHistoryRecordListFragment();
        Bundle args = new Bundle();
        args.putString(MeFragment.ACTIVITY_INVITEID, activityInviteid);
        recordListFragment.setArguments(args);
        return recordListFragment;
    }

    @Override
    protected void initView() {
        // A vertical linear list. It must be set before data arrives so the RecyclerView can lay
        // out rows.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMainPush.setLayoutManager(manager);

    }

    @Override
    protected void initCommonMethod() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_main_push;
    }
}
