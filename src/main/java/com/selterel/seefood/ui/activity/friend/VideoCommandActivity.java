/*
 * Shows a paged list of recommendation messages from the push-message service, with load-more
 * paging. onCreate binds the views, sets the title, and wires the list, the adapter, paging and
 * item clicks. Each onResume calls initData, which resets to page 0 and fetches if a local user is
 * stored. getNetData clears the adapter for page "0" and appends later pages through loadData. A
 * tapped item opens VideoPlayerActivity when checkPlayUrl accepts its URL, and
 * VideoRecommandDetailActivity otherwise.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.VideoRecommendAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.ActivityMessageResult;
import com.selterel.seefood.modle.present.output.ActivityMessagesResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.PushMessageCenter.PushMessageHttpUtils;
import com.selterel.seefood.ui.beforelogin.VideoPlayerActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.LinkedList;
import java.util.List;

import rx.Observer;

public class VideoCommandActivity extends Activity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.rv_sys_message)
    RecyclerView rvSysMessage;
    @BindView(R.id.fresh_sys_message)
    TwinklingRefreshLayout freshSysMessage;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Zero-based page index of the last request. It is sent to the service as a decimal string, so
     * "0" marks a first-page load in getNetData.
     */
    int page;
    private LinearLayoutManager linearLayoutManager;
    VideoRecommendAdapter adapter;
    /**
     * The list given to the adapter. The item click reads from it by position, while loadData
     * appends to adapter.getDatas(). Positions only line up if both refer to the same list.
     */
    List<ActivityMessageResult> list;
    private UserInfoBean user;
    private String userId;

    @BindView(R.id.ll_null)
    LinearLayout llNull;

    private AlertDialog dialog;
    /**
     * The "username" intent extra, read in initData. After each successful fetch it names the chat
     * conversation that is marked as read.
     */
    String str_username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_command);
        ButterKnife.bind(this);
        initTitleView();
        initView();
        initOnclick();
    }

    private ProgressAlertDialog progressAlertDialog;
    @Override
    protected void onResume() {
        super.onResume();
        initData();

    }


    // Only http(s) URLs to .flv, .m3u8 or .mp4 count as playable; play type 2 = flv, 3 = m3u8, 4 = mp4
    final boolean checkPlayUrl(String playUrl) {
        boolean retValue = false;
        if (!TextUtils.isEmpty(playUrl)
                && (playUrl.startsWith("http://") || playUrl.startsWith("https://")
                || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))) {
            if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))) {
                if (playUrl.contains(".flv")) {
                    mPlayType = 2;
                } else if (playUrl.contains(".m3u8")) {
                    mPlayType = 3;
                } else if (playUrl.toLowerCase().contains(".mp4")) {
                    mPlayType = 4;
                } else {
                    return retValue;
                }
                retValue = true;
            }
        }
        return retValue;
    }
    /**
     * Written only as a side effect of checkPlayUrl. It keeps its old value when a URL is
     * rejected.
     */
    private int mPlayType = 3;

    private void initData() {
        str_username=getIntent().getStringExtra("username");
        user = BaseApplication.userSqliteDao.getUser();
        // With no stored user, nothing is fetched and the list stays as it was.
        if (user != null) {
            userId = user.getUserId();
            page = 0;
            progressAlertDialog = new ProgressAlertDialog(this);
            progressAlertDialog.show();
            // The dialog is dismissed as soon as getNetData returns, not from the Observer
            // callbacks.
            getNetData("" + page);
            progressAlertDialog.dismiss();
        }
    }

    private void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private void initTitleView() {
        tvTitle.setText("视食推荐");
        ivTitleLeft.setBackgroundResource(R.drawable.back);
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvSysMessage.setLayoutManager(linearLayoutManager);
        list = new LinkedList<>();
        freshSysMessage.setEnableLoadmore(true);
        // Pull-to-refresh is off, so paging moves forward through onLoadMore. First-page reloads
        // come from onResume.
        freshSysMessage.setEnableRefresh(false);
        adapter = new VideoRecommendAdapter(this, list);
        rvSysMessage.setAdapter(adapter);
        freshSysMessage.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 0;
                getNetData("" + page);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request and is not rolled back on error. If page
                // 2 fails, the next load-more asks for page 3.
                page = page + 1;
                getNetData("" + page);
            }
        });

        adapter.setOnitemClickListener(new VideoRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                ActivityMessageResult messageResult = list.get(position);
                String str_url = messageResult.getActivityUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", str_url);
                bundle.putBoolean("isShow", messageResult.isAllowComments());
                bundle.putString("label", messageResult.getLabel());
                bundle.putString("jumptype", messageResult.getJumpType());
                bundle.putString("messageid", messageResult.getMessageId());
                // Playable URLs go to the player inside a StoreInfoResult with an empty image and
                // name. The bundle built above is used only for the detail page.
                if (checkPlayUrl(str_url)) {
                    Bundle bundle1=new Bundle();
                    StoreInfoResult storeInfoResult=new StoreInfoResult();
                    storeInfoResult.setStoreImage("");
                    storeInfoResult.setStoreName("");
                    storeInfoResult.setVideoUrl(str_url);
                    bundle1.putSerializable(VideoPlayerActivity.STOREINFO,storeInfoResult);
                    UiUtils.openActivity(VideoCommandActivity.this,VideoPlayerActivity.class,bundle1);
                } else {
                    UiUtils.openActivity(VideoCommandActivity.this, VideoRecommandDetailActivity.class, bundle);
                }
            }
        });
    }

    public void getNetData(final String s) {
        PushMessageHttpUtils.getInstance();
        PushMessageHttpUtils.toGetActivityMessagesResult(s, new Observer<ActivityMessagesResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showLog(e.toString());
                freshSysMessage.finishLoadmore();
                // A failed first page replaces the list with the llNull empty view. A failed later
                // page only rebinds the data already shown.
                if (s.equals("0")) {
                    llNull.setVisibility(View.VISIBLE);
                    freshSysMessage.setVisibility(View.GONE);
                } else {
                    List<ActivityMessageResult> datas = adapter.getDatas();
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNext(ActivityMessagesResult activityMessagesResult) {
                // A code of 0 means success. Any other code shows the server message instead.
                // finishLoadmore runs after both branches, so the load-more spinner always stops.
                if (activityMessagesResult.getCode() == 0) {
                    List<ActivityMessageResult> results = activityMessagesResult.getList();
                    UiUtils.showLog("activityMessagesResult:" + activityMessagesResult.toString());
                    if (s.equals("0")) {
                        // Clearing on page "0" makes an onResume reload replace the list rather
                        // than duplicate it.
                        adapter.getDatas().clear();
                        adapter.notifyDataSetChanged();
                    }
                    loadData(results);
                    // Any exception from looking up or marking the conversation is only logged, so
                    // the fetched items stay shown.
                    try {
                        EMConversation muserEMConversation = EMClient.getInstance().chatManager().getConversation(str_username);
                        muserEMConversation.markAllMessagesAsRead();
                    } catch (Exception e) {
                        UiUtils.showLog(e.toString());
                    }
                } else {
                    UiUtils.showToast(activityMessagesResult.getMessage(), VideoCommandActivity.this);
                }
                freshSysMessage.finishLoadmore();
            }

        });
    }

    public void loadData(List<ActivityMessageResult> results) {
        // An empty result leaves the adapter untouched. An empty first page therefore leaves the
        // list cleared without showing llNull, which only onError shows.
        if (results.size() != 0) {
            List<ActivityMessageResult> datas = adapter.getDatas();
            datas.addAll(results);
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        }
    }


}
