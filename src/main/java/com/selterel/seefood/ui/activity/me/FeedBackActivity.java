/*
 * Lists the current user's feedback page by page and lets them submit new feedback. initData loads
 * the user, attaches an adapter, turns off pull-to-refresh and requests page 1. Each later page
 * comes from load-more, and non-empty pages are appended to the adapter's list while the page
 * field advances. The submit button opens a bottom dialog. A valid entry shows a progress dialog
 * and posts the feedback. When the request completes, the list is cleared and reloaded from page
 * 1. page, feedbacklist and both dialog fields are shared by these callbacks.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.FeedBackResult;
import com.selterel.seefood.modle.present.output.FeedbackBody;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.FeedbackListAdapter;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.CustomerEditextWatcher;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Description：用户反馈界面
 */
public class FeedBackActivity extends MyBaseAppCompatActivity {

    private static final String TAG = "FeedBackActivity";
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.bt_feed_back)
    Button btFeedBack;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.rl_feedback_list)
    RecyclerView rlFeedbackList;
    @BindView(R.id.rl_null_bg)
    RelativeLayout rlNullBg;
    /**
     * Bottom dialog for writing feedback. It is recreated on each tap of btFeedBack and dismissed
     * by the submission callbacks.
     */
    AlertDialog feedBackDialog;
    /**
     * Read from local storage in initData. Without it no list is fetched and no feedback is sent.
     */
    UserInfoBean user;
    /**
     * Only the ArrayList created in initData goes to the adapter. After the first response, this
     * field holds each page's array instead.
     */
    List<FeedBackResult> list;//当前页的反馈数据
    FeedbackListAdapter adapter;//反馈列表适配器
    ProgressDialog progressDialog;
    /**
     * Points to the list taken from the adapter on each non-empty page. onCompleted clears it
     * before reloading.
     */
    List<FeedBackResult> feedbacklist;
    /**
     * The next page to request, starting at 1. It advances only after a non-empty page, so after
     * pages 1 and 2 load it is 3. It is reset to 1 after a submission.
     */
    int page = 1;

    /**
     * 加载中弹框
     */
    final void getProgress() {
        // A new dialog is made on each call. Outside touches do not cancel it, but cancelling it
        // dismisses it and finishes the whole activity.
        progressDialog = new ProgressDialog(FeedBackActivity.this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("提交中...");
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("map", "cancel retrieve location");
                finish();
            }
        });
        progressDialog.show();
    }

    /**
     * 反馈问题 并显示dialog
     */
    final void initGetFeedbackContent(FeedbackBody feedbackBody) {
        HttpUtils httpUtils = HttpUtils.getInstance();
        // Under the Rx contract, onCompleted follows onNext only when no error occurred. So a
        // response with a non-zero code still reaches onCompleted and reloads the list.
        httpUtils.toGetUserFeedback(feedbackBody, new Observer<CountResult>() {
            @Override
            public void onCompleted() {
                // The kept rows are cleared and paging restarts at 1 with load-more on. This way
                // the reloaded page 1 replaces the old rows instead of being appended after them.
                if (!CommonUtils.isListEmpty(feedbacklist)) {
                    feedbacklist.clear();
                }
                trRefresh.setEnableLoadmore(true);
                page = 1;
                initGetFeedbackList();
            }

            @Override
            public void onError(Throwable e) {
                // Both dialogs are dismissed only when both exist. The toast shows the throwable's
                // message.
                if (progressDialog != null && feedBackDialog != null) {
                    feedBackDialog.dismiss();
                    progressDialog.dismiss();
                }
                UiUtils.showToast(e.getMessage(), FeedBackActivity.this);
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onNext(CountResult countResult) {
                UiUtils.showLog("onNext");
                // Only code 0 shows the success toast and closes the dialogs. Any other code
                // closes the progress dialog, keeps the feedback dialog open and shows a message.
                if (countResult.getCode() == 0) {
                    if (progressDialog != null && feedBackDialog != null) {
                        feedBackDialog.dismiss();
                        progressDialog.dismiss();
                    }
                    View toastView = getLayoutInflater().inflate(R.layout.toast_layout, null);
                    TextView title = (TextView) toastView.findViewById(R.id.tv_toast_title);
                    TextView content = (TextView) toastView.findViewById(R.id.tv_toast_content);
                    title.setText("反馈成功");
                    content.setText("我们将在48小时内给您回复。");
                    UiUtils.hintShowToast(FeedBackActivity.this, toastView);

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    UiUtils.showToast("反馈失败，请稍后重试", FeedBackActivity.this);
                }
            }
        });

    }

    /**
     * 获取反馈列表数据数据
     */
    final void initGetFeedbackList() {
        SubscriberOnNextListener<FeedBackResult> onNextListener = new SubscriberOnNextListener<FeedBackResult>() {
            @Override
            public void onNext(FeedBackResult feedbacklistResult) {
                list = feedbacklistResult.getArray();
                // An empty first page means the user has no feedback yet. The empty background
                // replaces the list, both refresh directions are turned off, and page stays 1.
                if (page == 1 && CommonUtils.isListEmpty(list)) {
                    rlNullBg.setVisibility(View.VISIBLE);
                    trRefresh.setVisibility(View.GONE);
                    trRefresh.finishLoadmore();
                    trRefresh.finishRefreshing();
                    trRefresh.setEnableLoadmore(false);
                    trRefresh.setEnableRefresh(false);
                    return;
                }
                // An empty later page ends paging. Load-more is turned off and page is not
                // advanced, so no further request happens until a submission turns it back on.
                if (CommonUtils.isListEmpty(list)) {
                    UiUtils.showToast("暂无更多数据了哦", FeedBackActivity.this);
                    trRefresh.finishLoadmore();
                    trRefresh.finishRefreshing();
                    trRefresh.setEnableLoadmore(false);
                    trRefresh.setEnableRefresh(false);
                    return;
                }
                rlNullBg.setVisibility(View.GONE);
                trRefresh.setVisibility(View.VISIBLE);
                // New rows are appended to the adapter's list, not swapped in. For example, 10
                // rows from page 1 and 10 from page 2 show 20.
                feedbacklist = adapter.getFeedbacklist();
                feedbacklist.addAll(list);
                adapter.setFeedbacklist(feedbacklist);
                adapter.notifyDataSetChanged();
                trRefresh.finishLoadmore();
                trRefresh.finishRefreshing();
                page++;
            }
        };
        // With no user or an empty user id, nothing is requested and the view is left unchanged.
        if (user != null) {
            String userid = user.getUserId();
            if (!TextUtils.isEmpty(userid)) {
                HttpUtils httpUtils = HttpUtils.getInstance();
                // The page number is sent as a string. The response goes through
                // ProgressSubscriber to onNextListener.
                httpUtils.getFeedbackListResult(userid, page + "", new ProgressSubscriber<>(onNextListener, FeedBackActivity.this));
            }
        }
    }

    /**
     * 显示反馈问题Dialog
     */
    final void showFeedbackDialog() {
        feedBackDialog = new AlertDialog.Builder(this, R.style.dialog_theme).create();
        // show() comes before setContentView. The AlertDialog installs its own content when first
        // shown, so setting the layout afterwards keeps the custom one.
        feedBackDialog.show();
        Window window = feedBackDialog.getWindow();
        window.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_feedback_layout, null));
        window.setDimAmount(0.0f);
        window.setWindowAnimations(R.style.dialoganimstyle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width, bottom gravity and zero vertical offset make the dialog a strip
        // along the bottom of the screen.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        if (lp.gravity == Gravity.BOTTOM) {
            lp.y = 0;
        }
        window.setAttributes(lp);
        final EditText etKeyword = (EditText) feedBackDialog.findViewById(R.id.et_search_keyword);
        final EditText etFeedbackContent = (EditText) feedBackDialog.findViewById(R.id.et_feedback_content);
        final Button btSave = (Button) feedBackDialog.findViewById(R.id.bt_find_item);
        UiUtils.setEditHintFontSize("如“天降水果”(10字以内)", etKeyword);
        UiUtils.setEditHintFontSize("亲爱的用户：请在这里直接填写您遇到的问题或建议，您的意见对视食非常重要，是我们前进的动力。（200字以内）", etFeedbackContent);
        // The watchers get limits of 10 and 200 characters, the same limits stated in the hints.
        etKeyword.addTextChangedListener(new CustomerEditextWatcher(etKeyword, 10, FeedBackActivity.this));
        etFeedbackContent.addTextChangedListener(new CustomerEditextWatcher(etFeedbackContent, 200, FeedBackActivity.this));
        // These flags are cleared so the dialog's EditTexts can bring up the soft keyboard. The
        // keyboard starts hidden and resizes the window while open.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = etKeyword.getText().toString();
                String content = etFeedbackContent.getText().toString();
                // Submitting needs both fields non-empty and a loaded user. Each tap that passes
                // opens a fresh progress dialog before the request starts.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && user != null) {
                    getProgress();
                    FeedbackBody feedbackBody = new FeedbackBody();
                    feedbackBody.setFeedbackContent(content);
                    feedbackBody.setFeedbackEditor(user.getUserId());
                    feedbackBody.setFeedbackTitle(title);
                    initGetFeedbackContent(feedbackBody);
                } else {
                    UiUtils.showToast("反馈关键词或内容为空", FeedBackActivity.this);
                }
            }
        });
    }


    @Override
    protected int returnRelayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("意见反馈");
    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlFeedbackList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initOnclick() {
        // Pull-to-refresh is turned off in initData, so onRefresh does nothing. Loading more
        // fetches the page held in page.
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initGetFeedbackList();
            }
        });
        btFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFeedbackDialog();

            }
        });
    }

    @Override
    protected void initData(Intent data) {
        // The user must be loaded and the adapter attached before the first fetch. Its callback
        // reads user and appends into the adapter's list.
        user = BaseApplication.userSqliteDao.getUser();
        list = new ArrayList<>();
        adapter = new FeedbackListAdapter(list, this);
        rlFeedbackList.setAdapter(adapter);
        trRefresh.setEnableRefresh(false);
        initGetFeedbackList();
    }
}
