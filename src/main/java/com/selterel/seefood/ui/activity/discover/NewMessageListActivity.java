/*
 * Shows the current user's new messages in a list and can switch it to paged message history.
 * initData attaches a MessageAdapter and calls getNewMessList with the user id from
 * BaseApplication.userSqliteDao. That response fills the adapter and decides whether load-more is
 * allowed. It also installs a footer callback that empties the list and starts history paging.
 * History pages come from initDatas, reached through dataOption from either the footer or a
 * load-more gesture. Each page is appended to the adapter's list, and the shared pages counter
 * picks the page to request next.
 */
package com.selterel.seefood.ui.activity.discover;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MessageAdapter;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.MomentsReminderResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NewMessageListActivity extends MyBaseAppCompatActivity {
    /**
     * Zero-based history page index, sent as a string. It advances only after a non-empty page:
     * the first request sends "0", and after two non-empty pages the next request sends "2".
     */
    int pages = 0;
    @BindView(R.id.llRootView)
    LinearLayout llRootView;

    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.hintDoat)
    View hintDoat;
    @BindView(R.id.tvImgRight)
    ImageView tvImgRight;
    @BindView(R.id.rlHeadBackground)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    MessageAdapter twoadapter;
    /**
     * Static, so the value is shared by every instance for the life of the process. Once the
     * footer callback sets it to false, later openings of this screen take the else branch in
     * getNewMessList and start with load-more already enabled.
     */
    public static boolean isfirstLoad = true;
    @BindView(R.id.bottom_line)
    View bottomLine;
    /**
     * Receives the adapter's current list in initDatas so a new page can be appended to it.
     */
    List<CircleItem> datas;
    @BindView(R.id.rl_Message_List)
    RecyclerView rlMessageList;
    @BindView(R.id.Message_swipresh)
    TwinklingRefreshLayout messageSwipresh;
    @Override
    protected void initTitleView() {
        tvTitle.setText("消息");
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_new_message_list;
    }

    @Override
    protected void initView() {
        rlMessageList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData(Intent intent) {
        // The adapter has to exist and be attached before the request is sent, because both
        // response handlers write into it.
        twoadapter = new MessageAdapter(this);
        rlMessageList.setAdapter(twoadapter);
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        getNewMessList(user.getUserId());
    }

    @Override
    protected void initOnclick() {
        messageSwipresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pulling up for more loads the next history page at the current pages value.
                dataOption();
                UiUtils.showLog("onLoadMore");
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                super.onRefresh(refreshLayout);
                // A pull-down does not reload anything; it only closes both indicators so neither
                // stays spinning.
                messageSwipresh.finishRefreshing();
                messageSwipresh.finishLoadmore();
            }
        });

    }

    /**
     * Requests the user's new messages and replaces the adapter's content with them. It then sets
     * which gestures are enabled and installs the footer callback that switches the list to
     * history mode.
     */
    private void getNewMessList(String userId) {
        SocialCenterHttpUtils.getInstance().getMessListResult(userId,
                new ProgressSubscriber<MomentsReminderResult>(new SubscriberOnNextListener<MomentsReminderResult>() {
                    @Override
                    public void onNext(MomentsReminderResult helpIndexResult) {
                        List<CircleItem> array = helpIndexResult.getArray();
                        twoadapter.setDatas(array);
                        twoadapter.notifyDataSetChanged();
                        twoadapter.setList_single(array);
                        // Refresh is disabled in both branches; load-more is enabled only when
                        // isfirstLoad was already false.
                        if (isfirstLoad) {
                            messageSwipresh.setEnableLoadmore(false);
                            messageSwipresh.setEnableRefresh(false);
                        } else {
                            messageSwipresh.setEnableRefresh(false);
                            messageSwipresh.setEnableLoadmore(true);

                        }
                        // The footer tap switches the list to history mode. It enables load-more,
                        // clears the first-load flag, empties the list and requests the page at
                        // the current pages value.
                        twoadapter.setFootercallback(new MessageAdapter.FooterListener() {
                            @Override
                            public void FoooterOnlister() {
                                messageSwipresh.setEnableLoadmore(true);
                                isfirstLoad = false;
                                // A fresh empty list means the history pages appended by initDatas
                                // start from nothing and do not follow the new messages.
                                List<CircleItem> list = new ArrayList<CircleItem>();
                                twoadapter.setDatas(list);
                                twoadapter.notifyDataSetChanged();
                                NewMessageListActivity.this.dataOption();
                            }
                        });
                    }
                }, this));

    }

    final void dataOption() {
        initDatas();

    }

    /**
     * Requests one history page for the stored user at index pages. An empty page ends paging; a
     * non-empty page is appended to what the adapter already shows.
     */
    private void initDatas() {
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        SocialCenterHttpUtils.getInstance().getNewHistoryMessListResult(user.getUserId(), "" + pages,
                new ProgressSubscriber<MomentsReminderResult>(new SubscriberOnNextListener<MomentsReminderResult>() {
                    @Override
                    public void onNext(MomentsReminderResult getScanCodeScoreResult) {
                        Log.d("", "onNext: " +getScanCodeScoreResult+pages);
                        List<CircleItem> array = getScanCodeScoreResult.getArray();

                        // An empty page is treated as the end: a toast is shown, both gestures are
                        // disabled and pages is not advanced.
                        if(array.size()==0){
                            UiUtils.showToast("暂无更多数据了哦",NewMessageListActivity.this);
                            messageSwipresh.setEnableLoadmore(false);
                            messageSwipresh.setEnableRefresh(false);
                        }
                        else {
                            // The new page is added after the items already shown, and the
                            // combined list is handed back with setDatas.
                            datas = twoadapter.getDatas();
                            datas.addAll(array);
                            twoadapter.setDatas(datas);
                            // setList_single gets only this page, while setDatas above gets the
                            // accumulated list.
                            twoadapter.setList_single(array);
                            twoadapter.notifyDataSetChanged();
                            messageSwipresh.finishRefreshing();
                            messageSwipresh.finishLoadmore();
                            // Incremented only on a non-empty reply, so an empty reply leaves the
                            // same page index to be requested again.
                            pages++;
                        }

                    }
                }, this));
    }
}
