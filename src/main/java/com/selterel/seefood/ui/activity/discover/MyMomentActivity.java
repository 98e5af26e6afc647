/*
 * Shows one user's moments in a pull-to-refresh list and lets the signed-in user comment on, reply
 * to, like and delete them. A refresh or load-more gesture calls getNetData, which fetches a page
 * from SocialCenterHttpUtils, replaces null comment and like lists with empty ones, and hands the
 * page to CirclePresenter.loadData; update2loadData then replaces or appends the adapter data
 * depending on the load type. Comment input moves through updateEditTextBodyVisible, which stores
 * the shared commentConfig and measures the chosen item. The global layout listener then detects
 * the keyboard and scrolls that item above the input bar using getListviewOffset. The refresh
 * started in initData reaches getNetData only through the listener that initView installs.
 */
package com.selterel.seefood.ui.activity.discover;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.d;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MyCircleAdapter;
import com.selterel.seefood.adapter.viewholder.CircleViewHolder;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.CommentType;
import com.selterel.seefood.modle.present.input.CommitComment;
import com.selterel.seefood.modle.present.output.ComentListResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.mvp.contract.CircleContract;
import com.selterel.seefood.mvp.presenter.CirclePresenter;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.DivItemDecoration;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.selterel.seefood.widget.UpLoadDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class MyMomentActivity extends MyBaseAppCompatActivity implements CircleContract.View {

    /**
     * Load type that makes update2loadData replace the adapter data and lets page reset even when
     * the result is empty.
     */
    private static final int TYPE_PULLREFRESH = 1;
    /**
     * Load type that makes update2loadData append to the existing adapter list; page advances only
     * when the result is non-empty.
     */
    private static final int TYPE_UPLOADREFRESH = 2;
    protected static final String TAG = MyMomentActivity.class.getSimpleName();

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.rv_discover)
    RecyclerView recyclerView;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.video_progress)
    CircularProgressBar videoProgress;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.lledittext)
    LinearLayout edittextbody;
    @BindView(R.id.send_iv)
    ImageView sendIv;
    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    CirclePresenter presenter;
    MyCircleAdapter circleAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Last keyboard height seen by the global layout listener; the listener also compares new
     * readings against it to ignore layouts where the keyboard did not change.
     */
    int currentKeyboardH;
    int screenHeight;
    int editTextBodyHeight;
    CommentConfig commentConfig;
    private int height;
    /**
     * Height in pixels of the moment view being commented on, set by
     * measureCircleItemHighAndCommentItemOffset; it keeps its previous value if that view is off
     * screen.
     */
    private int selectCircleItemH;
    /**
     * Distance from the bottom of the comment being replied to down to the bottom of its moment
     * view; only used for REPLY configs.
     */
    private int selectCommentItemOffset;
    /**
     * Index of the last page accepted; load-more asks for page + 1 and pull refresh asks for 0.
     */
    int page = 0;
    ProgressAlertDialog progressAlertDialog;
    /**
     * Top offset for scrollToPositionWithOffset that puts the moment's bottom edge right above the
     * input bar. Example: screenHeight 1920, item 600, keyboard 880, input bar 120, height 0 gives
     * 320. A reply then adds the comment offset, for example 100, giving 420, so the replied
     * comment rather than the whole item lines up with the bar. A null config gives 0.
     */
    final int getListviewOffset(CommentConfig config) {
        if (config == null)
            return 0;
        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - height;
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }


    /**
     * page goes out as a decimal string. An error or a null list only calls finishRefreshing() and
     * finishLoadmore() on the refresh layout and leaves the adapter untouched.
     */
    final void getNetData(final int page, final int type) {

        // Uses the user passed in through the intent, not the logged-in user, so the list shows
        // the viewed person's moments.
        String userId=user.getUserId();
        SocialCenterHttpUtils.getInstance().toCheckUserMomentPage(userId,page+"",new Observer<ComentListResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showLog("onError:"+e.toString());
                trRefresh.finishRefreshing();
                trRefresh.finishLoadmore();


            }

            @Override
            public void onNext(ComentListResult comentListResult) {


                UiUtils.showLog("onNext:"+comentListResult.toString());

                List<CircleItem> list = comentListResult.getList();
                if (list==null){
                    trRefresh.finishRefreshing();
                    trRefresh.finishLoadmore();
                    return;
                }


                // Empty lists stand in for null ones so that update2AddComment takes its branch
                // that appends to the item's own list, and so update2AddFavorite adds to a list
                // the item keeps.
                for (int i = 0; i < list.size(); i++) {
                    CircleItem item = list.get(i);
                    List<UserComentsResult> userCommentsList = item.getUserCommentsList();
                    List<UserInfoBean> userList = item.getUserList();
                    if (userCommentsList==null){
                        item.setUserCommentsList(new ArrayList<UserComentsResult>());
                    }
                    if (userList==null){
                        item.setUserList(new ArrayList<UserInfoBean>());
                    }
                }

                // An empty page stops both indicators here, because update2loadData only stops the
                // indicator that matches the load type, and the empty list is still passed on.
                if (list==null){
                    trRefresh.finishRefreshing();
                    trRefresh.finishLoadmore();
                }else if (list.size()==0){
                    trRefresh.finishRefreshing();
                    trRefresh.finishLoadmore();
                }
                // Example: page is 3 and load-more asks for 4 but gets nothing, so page stays 3
                // and the next load-more asks for 4 again. A pull refresh always sets page to 0,
                // even when it returns nothing.
                if (type == TYPE_PULLREFRESH || list.size() > 0) {
                    MyMomentActivity.this.page = page;
                }
                presenter.loadData(type, list);
            }
        });



    }

    /**
     * Looks up the platform's status bar dimension by name; returns 0 when the resource is not
     * found.
     */
    final int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private void initUploadDialog() {
        uploadDialog = new UpLoadDialog(this);
    }
    private UserInfoBean user;

    /**
     * Must run before the keyboard opens, because the layout listener uses these measurements when
     * it scrolls. Only views currently attached to the RecyclerView can be measured.
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;


        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况

            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    // Walks up from the comment view, adding at each level the gap between the
                    // child's bottom and its parent's height, and stops at the moment view.
                    // Example: comment bottom 200 in a list 260 high adds 60, list bottom 500 in a
                    // container 540 high adds 40, total 100.
                    View parentView = selectCommentItem;
                    do {
                        int subItemBottom = parentView.getBottom();

                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * 设置View树，全局布局发生改变或者有View的可见状态发生改变时的监听器
     */
    private void setViewTreeObserver() {
        // Runs after every layout pass of bodyLayout, so it sees the window shrink or grow when
        // the soft keyboard opens or closes.
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                //获取当前界面可视部分
                bodyLayout.getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int statusBarH = getStatusBarHeight();
                int screenH = bodyLayout.getRootView().getHeight();

                // Fixing top at the status bar height makes keyboardH count the status bar as
                // well. Example: screenH 1920, status bar 60, r.bottom 1100 gives 1920 - 1040 =
                // 880; with no keyboard, r.bottom 1920 gives 60.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }

                int keyboardH = screenH - (r.bottom - r.top);

                Log.d(TAG, "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // Because keyboardH includes the status bar (about 60 in the example above), a
                // small value means the keyboard is closed, and the input bar is hidden with a
                // null config.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // Scrolls the commented moment, at adapter position circlePosition + 1, so it
                    // ends just above the input bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
                }
            }
        });
    }

    private UpLoadDialog uploadDialog;
    private UserInfoBean userDao;

    /**
     * Posts a reply through toReply. Code 0 replaces the moment's whole comment list with the one
     * the server returns and redraws; code -1 shows the server message; any other code does
     * nothing. momentId is passed as its own argument and is also set inside commitComment.
     */
    private void toAnserNet(String momentId, CommitComment commitComment, final MyCircleAdapter circleAdapter, final CircleItem circleItem) {
        SocialCenterHttpUtils.getInstance().toReply(momentId, commitComment, new Observer<ComentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(),MyMomentActivity.this);
            }

            @Override
            public void onNext(ComentsResult comentsResult) {

                if (comentsResult.getCode()==0){
                    UiUtils.showToast("回复成功",MyMomentActivity.this);
                    UiUtils.showLog("回复成功"+comentsResult.toString());

                    List<UserComentsResult> userCommentsList = comentsResult.getUserCommentsList();
                    circleItem.setUserCommentsList(userCommentsList);
                    circleAdapter.notifyDataSetChanged();

                }else if (comentsResult.getCode()==-1){
                    UiUtils.showToast(comentsResult.getMessage(),MyMomentActivity.this);

                }
            }
        });
    }

    /**
     * Posts a comment through toAnser and handles results the same way as toAnserNet: the server's
     * comment list replaces the local one on code 0, and the message is shown on -1.
     */
    private void toReplayNet(CommitComment commitComment, final MyCircleAdapter circleAdapter, final CircleItem circleItem) {
        SocialCenterHttpUtils.getInstance().toAnser(commitComment, new Observer<ComentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(),MyMomentActivity.this);


            }

            @Override
            public void onNext(ComentsResult comentsResult) {

                if (comentsResult.getCode()==0){
                    UiUtils.showToast("评论成功",MyMomentActivity.this);
                    UiUtils.showLog("评论成功"+comentsResult.toString());
                    List<UserComentsResult> userCommentsList = comentsResult.getUserCommentsList();
                    circleItem.setUserCommentsList(userCommentsList);
                    circleAdapter.notifyDataSetChanged();

                }else if (comentsResult.getCode()==-1){
                    UiUtils.showToast(comentsResult.getMessage(),MyMomentActivity.this);

                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData(Intent intent) {
        // Logged-in user from the local database; it becomes the author of new comments and the
        // entry added to like lists.
        userDao = BaseApplication.userSqliteDao.getUser();
        // Triggers the refresh listener, which loads page 0 as a pull refresh.
        trRefresh.startRefresh();



    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {


    }

    @Override
    protected void initView() {
        ivTitleLeft.setBackgroundResource(R.mipmap.back_main);
        tvTitle.setTextColor(UiUtils.getColor(R.color.black40));
        rlHeadBackground.setBackgroundResource(R.color.background_color);

        progressAlertDialog = new ProgressAlertDialog(this);


        // The viewed user must be in the "user" extra, because getNetData and the title check
        // below both read its id.
        user = (UserInfoBean) getIntent().getSerializableExtra("user");
        presenter = new CirclePresenter(this);
        initUploadDialog();

        d headerView = new d(this);
        trRefresh.setHeaderView(headerView);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DivItemDecoration(2, true));

        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getNetData(0, TYPE_PULLREFRESH);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for the page after the last accepted one; page itself changes only when
                // getNetData's result is accepted.
                int index = page + 1;
                getNetData(index, TYPE_UPLOADREFRESH);

            }
        });


        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //列表滑动停止，加载图片
                    Glide.with(MyMomentActivity.this).resumeRequests();
                } else {
                    //滑动过程中，暂停图片加载
                    Glide.with(MyMomentActivity.this).pauseRequests();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The adapter is built with the viewed user.
        circleAdapter = new MyCircleAdapter(this, user);
        //支持评论回复，点赞的时候刷新对应的item要用到
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);
        // Empty or blank input returns before the panel is hidden, so the user can keep typing;
        // otherwise the text goes to the presenter with the current commentConfig and the panel
        // closes.
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    //发布评论
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(MyMomentActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.addComment(content, commentConfig);
                }
                updateEditTextBodyVisible(View.GONE, null);
            }
        });


        setViewTreeObserver();
        // Compares the logged-in id with the viewed user's id to choose between the fixed
        // own-moments title and the other user's nickname.
        if (BaseApplication.userSqliteDao.getUser().getUserId().equals(user.getUserId())){
            tvTitle.setText("我的动态");
        }else {
            tvTitle.setText(user.getUserNickname());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_mymoment;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * config.isPingLun picks the path: "yes" adds a comment shown locally at once and sent through
     * toReplayNet, "no" builds a reply and sends it through toAnserNet. In both paths the target
     * user is the author of config.userComentsResult when present, or config.sourceUser otherwise.
     * An empty commentId on that comment stops before the network call.
     */
    @Override
    public void update2AddComment(CommentConfig config, CommentItem item) {
        //评论后台

        String userId = userDao.getUserId();
        String userNickName = userDao.getUserNickname();
        if (item != null) {
            //评论增加item
            String isPingLun = config.isPingLun;
            // Any isPingLun value other than "yes" or "no" sends nothing and only clears the
            // input.
            if (isPingLun.equals("yes")) {
                CircleItem circleItem = (CircleItem) this.circleAdapter.getDatas().get(config.circlePosition);
                String momentId = circleItem.getMomentsId();
                String content = item.getContent();

                UserComentsResult result = new UserComentsResult();
                result.setCommentContent(content);
                result.setCommentType(CommentType.comment.toString());
                result.setSourceNickname(userNickName);
                result.setSourceUser(userId);
                // The comment shows at once because it is appended before the login check; the
                // server's list later replaces this list in toReplayNet's success handler.
                if (circleItem.getUserCommentsList() != null) {
                    circleItem.getUserCommentsList().add(result);
                    this.circleAdapter.notifyDataSetChanged();

                    //最后我放到这里请求回复接口
                    //参数
                    //内容:
                    // momentsId
                    //replyContent

                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", this);
                        return;
                    }


                    CommitComment commitComment = new CommitComment();
                    UserComentsResult userComentsResult = config.userComentsResult;

                    if (userComentsResult != null) {

                        String commentId = userComentsResult.getCommentId();


                        String sourceUserId = userComentsResult.getSourceUser();
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setTargetUser(sourceUserId);
                        commitComment.setMomentsId(momentId);

                        if (TextUtils.isEmpty(commentId)) {
                            UiUtils.showToast("此评论已失效", this);
                            return;
                        }


                        toReplayNet(commitComment, this.circleAdapter, circleItem);
                    } else {


                        String momentsUserId = config.sourceUser;
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setTargetUser(momentsUserId);
                        commitComment.setMomentsId(momentId);

                        toReplayNet(commitComment, this.circleAdapter, circleItem);

                    }
                } else {
                    // Without a list on the item, a one-entry list is shown in the view holder
                    // returned by getCircleViewHolder, and nothing is sent.
                    List<UserComentsResult> commentItems = new ArrayList<>();
                    commentItems.add(result);
                    CircleViewHolder viewHolder = this.circleAdapter.getCircleViewHolder();
                    viewHolder.commentList.setVisibility(View.VISIBLE);
                    viewHolder.commentList.setDatas(commentItems);
                    viewHolder.commentList.notifyDataSetChanged();
                    this.circleAdapter.notifyDataSetChanged();
                }

            } else if (isPingLun.equals("no")) {


                CircleItem circleItem = (CircleItem) this.circleAdapter.getDatas().get(config.circlePosition);
                String momentId = circleItem.getMomentsId();
                String content = item.getContent();
                String sourceNickname = null;
                String sourceUserId = null;
                UserComentsResult userComentsResult = config.userComentsResult;
                // The locally built reply targets the author of the comment being answered.
                sourceNickname = userComentsResult.getSourceNickname();
                sourceUserId = userComentsResult.getSourceUser();


                UserComentsResult result = new UserComentsResult();
                result.setCommentContent(content);
                result.setSourceUser(userId);
                result.setCommentType(CommentType.reply.toString());
                result.setSourceNickname(userNickName);
                result.setTargetUser(sourceUserId);
                result.setTargetNickname(sourceNickname);


                // In this path the reply is not appended locally; it appears once toAnserNet's
                // success handler swaps in the server's list.
                if (circleItem.getUserCommentsList() != null) {
                    //最后我放到这里请求回复接口
                    //参数
                    //内容:
                    // momentsId
                    //replyContent
                    //targetUserId
                    //targettUserNickName


                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", this);
                        return;
                    }
                    CommitComment commitComment = new CommitComment();
                    UserComentsResult userComentsResult1 = config.userComentsResult;

                    if (userComentsResult1 != null) {
                        String commentId = userComentsResult1.getCommentId();
                        String targetUserId = userComentsResult1.getSourceUser();
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setMomentsId(momentId);
                        commitComment.setTargetUser(targetUserId);
                        if (TextUtils.isEmpty(commentId)) {
                            UiUtils.showToast("此评论已失效", this);
                            return;
                        }
                        toAnserNet(momentId, commitComment, this.circleAdapter, circleItem);
                    } else {


                        String momentsUserId = config.sourceUser;
                        commitComment.setTargetUser(momentsUserId);
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setMomentsId(momentId);
                        commitComment.setTargetUser(momentsUserId);
                        toAnserNet(momentId, commitComment, this.circleAdapter, circleItem);


                    }


                } else {
                    List<UserComentsResult> commentItems = new ArrayList<>();
                    commentItems.add(result);
                    CircleViewHolder viewHolder = this.circleAdapter.getCircleViewHolder();
                    viewHolder.commentList.setVisibility(View.VISIBLE);
                    viewHolder.commentList.setDatas(commentItems);
                    viewHolder.commentList.notifyDataSetChanged();
                    this.circleAdapter.notifyDataSetChanged();

                }


            }

        }
        // Reached on every path except the early returns for a missing login or an empty
        // commentId, which leave the typed text in place.
        this.editText.setText("");
    }

    /**
     * Adds the logged-in user to the liked moment's user list and redraws; a null addItem changes
     * nothing.
     */
    @Override
    public void update2AddFavorite(int circlePosition, CircleItem addItem) {
        //点击赞处理的方法

        if (addItem != null) {
            List<UserInfoBean> favortItems = ((CircleItem) this.circleAdapter.getDatas().get(circlePosition)).getUserList();


            if (favortItems == null) {
                favortItems = new ArrayList<>();
            }

            favortItems.add(userDao);

            this.circleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows a confirmation dialog that cannot be cancelled by back or an outside tap; text_gx only
     * closes it, and text_ljbf deletes the moment on the server and then locally.
     */
    @Override
    public void update2DeleteCircle(final String circleId) {


        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        // The custom content is set on the window after show(), once the dialog has installed its
        // own layout, so the inflated view replaces that layout.
        dialog.show();
        Window window = dialog.getWindow();
        if (dialog != null && window != null) {

            WindowManager.LayoutParams p = window.getAttributes();
            if (p != null) {
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                p.gravity = Gravity.CENTER;
            }
            window.setAttributes(p);
        }
        View contentView;
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_tip_video, null);

        window.setContentView(contentView);
        TextView text_gx = (TextView) contentView.findViewById(R.id.text_gx);
        TextView text_ljbf = (TextView) contentView.findViewById(R.id.text_ljbf);


        text_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }

        });
        text_ljbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                progressAlertDialog.show();
                SocialCenterHttpUtils.getInstance().deleteMoment(circleId, new Observer<CountResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only logs the error, then closes both the progress dialog and
                        // the confirmation dialog.
                        UiUtils.showLog(e.toString());
                        progressAlertDialog.dismiss();
                        dialog.dismiss();

                    }

                    @Override
                    public void onNext(CountResult countResult) {
                        // On success a "moment_fresh" broadcast goes out, and the first item whose
                        // momentsId matches is removed. If none matches, the loop ends and both
                        // dialogs are dismissed below.
                        if (countResult.getCode() == 0) {

                            Intent intent = new Intent();
                            intent.setAction("moment_fresh");
                            sendBroadcast(intent);

                            //找到这条数据进行删除
                            List<CircleItem> datas = circleAdapter.getDatas();
                            for (int i = 0; i < datas.size(); i++) {
                                CircleItem circleItem = datas.get(i);
                                String momentsId = circleItem.getMomentsId();

                                if (circleId.equals(momentsId)) {
                                    datas.remove(i);

                                    circleAdapter.notifyDataSetChanged();
                                    progressAlertDialog.dismiss();
                                    dialog.dismiss();
                                    return;
                                }
                            }



                        } else {
                            UiUtils.showToast(countResult.getMessage(), MyMomentActivity.this);
                        }



                        progressAlertDialog.dismiss();
                        dialog.dismiss();
                    }
                });

            }
        });


    }

    /**
     * A comment without a commentId only shows a toast. Otherwise the entry is removed locally
     * before the server answers and is not put back if the call fails or returns a non-zero code.
     */
    @Override
    public void update2DeleteComment(int circlePosition, String commentId, UserComentsResult commonItem) {
        //删除评论

        List<CircleItem> datas = this.circleAdapter.getDatas();
        //找到这条数据进行删除
        List<UserComentsResult> userCommentsResults = datas.get(circlePosition).getUserCommentsList();

        String commentId1 = commonItem.getCommentId();


        if (TextUtils.isEmpty(commentId1)) {
            UiUtils.showToast("此评论没有上传", this);
        } else {
            for (int i = 0; i < userCommentsResults.size(); i++) {
                UserComentsResult userComentsResult = userCommentsResults.get(i);
                String commentId2 = userComentsResult.getCommentId();
                if (commentId1.equals(commentId2)) {
                    userCommentsResults.remove(i);
                    circleAdapter.notifyDataSetChanged();
                }
            }
            SocialCenterHttpUtils.getInstance().deleteComment(commentId1, new Observer<CountResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog("onError:" + e.toString());


                }

                @Override
                public void onNext(CountResult countResult) {

                    if (countResult.getCode() == 0) {
                        UiUtils.showToast("删除成功", MyMomentActivity.this);

                    } else {
                        UiUtils.showToast(countResult.getMessage(), MyMomentActivity.this);

                    }


                }
            });
        }


    }

    /**
     * Removing a like has no effect on this screen.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    /**
     * Pull refresh replaces the adapter data and calls finishRefreshing(); load-more appends and
     * calls finishLoadmore(). Any other loadType only notifies.
     */
    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {
        if (loadType == TYPE_PULLREFRESH) {
            this.trRefresh.finishRefreshing();
            circleAdapter.setDatas(datas);
        } else if (loadType == TYPE_UPLOADREFRESH) {
            // Appends in place to the list the adapter already holds, so circlePosition values for
            // existing items stay the same.
            this.circleAdapter.getDatas().addAll(datas);
            this.trRefresh.finishLoadmore();
        }


        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Called with a config to open the input and with null to close it. The config is stored and
     * measured before the keyboard is shown, because showing it triggers the layout listener that
     * scrolls using those measurements.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);

        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }
}
