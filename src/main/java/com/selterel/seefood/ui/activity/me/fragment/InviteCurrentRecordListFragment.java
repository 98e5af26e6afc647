/*
 * Shows the current user's invite records for one invite activity, one page at a time. newInstance
 * stores the activity id in the arguments. initData reads that id, turns off pull-to-refresh and
 * loads page 0, and each load-more gesture then calls initRefreshData for the next page. Every
 * page that arrives is appended to the adapter's list, and pages counts the responses received.
 * The empty views replace the list only when the first page comes back empty.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class InviteCurrentRecordListFragment extends BaseFragment {
    @BindView(R.id.rv_main_push)
    RecyclerView rvMainPush;
    InviteFriendRecordAdapter mainPushAdapter;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.invite_swipresh)
    TwinklingRefreshLayout inviteSwipresh;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Holds only the latest page. Each response replaces it before it is appended to the adapter's
     * list.
     */
    List<InviteActivityRecord> list;
    /**
     * Zero-based page index sent with the next request. It goes up after every response, including
     * empty ones.
     */
    int pages=0;
    private String activityInviteid;

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_main_push;
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        Bundle arguments = getArguments();
        // getArguments returns null if no arguments were set, so the fragment should be created
        // through newInstance.
        activityInviteid = arguments.getString(MeFragment.ACTIVITY_INVITEID);
        // Only load-more stays enabled; the list is never reloaded from page 0.
        inviteSwipresh.setEnableRefresh(false);
        //设置适配器
        mainPushAdapter = new InviteFriendRecordAdapter(getActivity(), list);
        rvMainPush.setAdapter(mainPushAdapter);
        initRefreshData();

    }

    @Override
    protected void initView() {
        LinearLayoutManager mainPushshoufrending = new LinearLayoutManager(getActivity());

        rvMainPush.setLayoutManager(mainPushshoufrending);
    }


    @Override
    protected void initOnclick() {

        inviteSwipresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the page after the last response.
                initRefreshData();
            }
        });

    }
    final void initRefreshData() {

        SubscriberOnNextListener<InviteActivityRecordResult> onNextListener = new SubscriberOnNextListener<InviteActivityRecordResult>() {
            @Override
            public void onNext(InviteActivityRecordResult inviteActivityRecordResult) {
                list = inviteActivityRecordResult.getArray();
                boolean listEmpty = CommonUtils.isListEmpty(list);
                // If the first page is empty, the list and refresh layout give way to the empty
                // image and text, and loading more is turned off. If a later page is empty, a
                // toast says there is no more data and loading more is also turned off.
                if (pages == 0) {
                    if (listEmpty) {
                        ivNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);
                        inviteSwipresh.setVisibility(View.GONE);
                        inviteSwipresh.setEnableLoadmore(false);
                        inviteSwipresh.setEnableRefresh(false);
                    } else {
                        rvMainPush.setVisibility(View.VISIBLE);
                        inviteSwipresh.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listEmpty) {
                        UiUtils.showToast("暂无更多数据了哦", getContext());
                        inviteSwipresh.setEnableLoadmore(false);
                        inviteSwipresh.setEnableRefresh(false);
                    }
                }

                // This local list hides the field and is the adapter's current list. New records
                // are added to it in place, and a null adapter list is replaced by this page.
                List<InviteActivityRecord> list = mainPushAdapter.getList();
                if (list == null) {
                    mainPushAdapter.setList(InviteCurrentRecordListFragment.this.list);
                } else {
                    //有则增加列表
                    if (InviteCurrentRecordListFragment.this.list != null) {
                        list.addAll(InviteCurrentRecordListFragment.this.list);
                    }
                    mainPushAdapter.setList(list);

                }
                mainPushAdapter.notifyDataSetChanged();
                // Both calls are made so that whichever indicator is running gets stopped.
                inviteSwipresh.finishRefreshing();
                inviteSwipresh.finishLoadmore();
                // For example, page "0" returns 10 records, which are shown, and pages becomes 1.
                // The next load-more asks for "1"; if that comes back empty, a toast appears,
                // load-more is turned off, and pages becomes 2.
                pages++;
            }
        };
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        // A request is sent only when both the activity id and the user id are non-empty. The page
        // index is sent as a decimal string.
        if (!TextUtils.isEmpty(activityInviteid) && !TextUtils.isEmpty(userId)) {
            MarketingCenterHttpUtils.getInstance().getCurrentInviteRecordResult(activityInviteid, userId, pages + "", new ProgressSubscriber<>(onNextListener, getActivity()));
        }
    }

    @Override
    protected void initCommonMethod() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Factory that stores the activity id under MeFragment.ACTIVITY_INVITEID, where initData later
     * reads it.
     */
    public static InviteCurrentRecordListFragment newInstance(String activityInviteid) {
        InviteCurrentRecordListFragment mainPushFragment = new InviteCurrentRecordListFragment();
        //传参数
        Bundle bundle = new Bundle();
        bundle.putString(MeFragment.ACTIVITY_INVITEID, activityInviteid);
        mainPushFragment.setArguments(bundle);
        return mainPushFragment;
    }


}
