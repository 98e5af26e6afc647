/*
 * Shows a paged feed of posts in a RecyclerView inside a pull-to-refresh layout, and applies
 * comments, replies, deletions and likes to it. Refresh and load-more both go through getNetData,
 * which fetches one page, replaces null sub-lists with empty ones and hands the list to the
 * presenter; update2loadData then replaces or appends the adapter data. Opening the comment bar
 * goes through updateEditTextBodyVisible, which stores commentConfig and measures the chosen item.
 * A global layout listener then reads the keyboard height and scrolls that item to sit just above
 * the bar. Two broadcast receivers that restart the refresh are registered in initView and
 * unregistered in onDestroyView.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.d;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.CircleAdapter;
import com.selterel.seefood.adapter.viewholder.CircleViewHolder;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.CommentType;
import com.selterel.seefood.modle.present.input.CommitComment;
import com.selterel.seefood.modle.present.output.AtlasResult;
import com.selterel.seefood.modle.present.output.ComentListResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.mvp.contract.CircleContract;
import com.selterel.seefood.mvp.presenter.CirclePresenter;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.activity.discover.EditCircleActivity;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
import com.selterel.seefood.ui.activity.map.MapChatToFriendActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.DivItemDecoration;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.selterel.seefood.widget.UpLoadDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class MomentFragment extends Fragment implements CircleContract.View {
    protected static final String TAG = MomentFragment.class.getSimpleName();
    private View inflateView;
    private TextView tv_title;
    LinearLayout llIvNull;
    TwinklingRefreshLayout trRefresh;
    private RecyclerView recyclerView;
    private ImageView iv_title_left, iv_title_right;
    private ImageView ivEdit;
    LinearLayoutManager layoutManager;
    CirclePresenter presenter;
    LinearLayout edittextbody;
    CommentConfig commentConfig;
    RelativeLayout bodyLayout;
    private ImageView sendIv;
    EditText editText;
    CircleAdapter circleAdapter;
    /**
     * Zero-based page index sent to the server: onRefresh resets it to 0 and onLoadMore increments
     * it before each request.
     */
    int page = 0;
    private LocalBroadcastManager instance;

    private UpdateCommentReciver updateCommentReciver;
    /**
     * Static, so every instance shares it and it points at the ll view of the fragment whose
     * initView ran last.
     */
    public static LinearLayout layout;
    private String userId;

    ProgressAlertDialog progressAlertDialog;
    private UpLoadDialog uploadDialog;
    /**
     * These load types travel with the request through presenter.loadData and come back to
     * update2loadData, which uses them to choose between replacing and appending the list.
     */
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;
    private UserSqliteDao userSqliteDao;
    UserInfoBean userDao;

    /**
     * Needs instance to be set first, which initView does just before calling this; the receiver
     * calls initData for either of the two actions.
     */
    private void UpdateCommentBroardcast() {
        updateCommentReciver = new UpdateCommentReciver(MomentFragment.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selterel.seefood.ui.activity.discover.fragment.UpdateComment");
        intentFilter.addAction("main_circle_friend");
        instance.registerReceiver(updateCommentReciver, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateView = inflater.inflate(R.layout.frag_main_circle, null);
        presenter = new CirclePresenter(this);
        userSqliteDao = BaseApplication.userSqliteDao;
        // The current user is read once here; comment, like and avatar handling all take the user
        // id and nickname from this bean.
        userDao = userSqliteDao.getUser();
        // initView must run first, because initData calls startRefresh on trRefresh, which
        // initView looks up.
        initView();
        initData();
        return inflateView;
    }


    /**
     * Gives the y offset at which the selected post must start so that its bottom rests on the
     * comment bar. Example: screenHeight 1920, item height 400, keyboard 800 and bar 120 give
     * 1920-400-800-120 = 600, since height is never assigned in this class and stays 0. A reply
     * adds the distance from the chosen comment to the post's bottom, so the comment line, not the
     * post's bottom, lines up with the bar.
     */
    final int getListviewOffset(CommentConfig config) {
        if (config == null) {
            return 0;
        }

        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headerview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - height;
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    private int selectCircleItemH;
    private int selectCommentItemOffset;

    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;

        // Adapter position circlePosition + 1 skips the adapter's leading item, and subtracting
        // the first visible position turns it into a child index. For example, circlePosition 5
        // with first visible 4 gives child 2.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况

            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.iv_item_icon);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Walks up from the comment view to the post view, adding at each level the
                    // gap between the child's bottom and its parent's height. Example: a comment
                    // ending at 200 inside a 300-high list adds 100; that list ending at 500
                    // inside a 550-high post adds 50, for 150 in all.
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
     * Written by the global layout listener each time the keyboard height changes, and read by
     * getListviewOffset.
     */
    int screenHeight;
    int editTextBodyHeight;
    int currentKeyboardH;

    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    private void initView() {
        instance = LocalBroadcastManager.getInstance(getActivity());
        UpdateCommentBroardcast();
        d headerView = new d(getContext());
        progressAlertDialog = new ProgressAlertDialog(getContext());
        initUploadDialog();//初始化进度条
        layout = (LinearLayout) inflateView.findViewById(R.id.ll);
        llIvNull = (LinearLayout) inflateView.findViewById(R.id.ll_IvNull);
        recyclerView = (RecyclerView) inflateView.findViewById(R.id.recy);
        trRefresh = (TwinklingRefreshLayout) inflateView.findViewById(R.id.tr_refresh);
        ivEdit = (ImageView) inflateView.findViewById(R.id.iv_edit);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DivItemDecoration(2, true));
        trRefresh.setHeaderView(headerView);
        // While the comment bar is open, a touch on the list only closes the bar and keyboard.
        // Returning true consumes the touch so it doesn't also scroll or click the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        trRefresh.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getNetData(page, TYPE_UPLOADREFRESH);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 0;
                getNetData(page, TYPE_PULLREFRESH);
            }
        });

        // Glide image loads are paused in every non-idle scroll state (0 is
        // RecyclerView.SCROLL_STATE_IDLE) and resumed once the list stops, which keeps loading out
        // of the way of scrolling.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        circleAdapter = new CircleAdapter(getContext());
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.setOnHeadImageViewClick(new CircleAdapter.OnHeadImageViewClick() {
            @Override
            public void onHeadImageViewClik(int position) {
                //判断是否是自己，如果是，进入自己的朋友圈，如果不是，进入地图
                final String userId = ((CircleItem) circleAdapter.getDatas().get(position - 1)).getUserId();
                final String myUserId = userDao.getUserId();
                // A tap on your own avatar opens your own moments screen with the stored user
                // bean. For anyone else, the map info is fetched first and MapChatToFriendActivity
                // is opened with an AtlasResult built from the reply.
                if (myUserId.equals(userId)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", userDao);
                    UiUtils.openActivity(getContext(), MyMomentActivity.class, bundle);
                } else {
                    // The progress dialog is dismissed in onError and at the end of onNext on both
                    // branches, so every finished request closes it.
                    progressAlertDialog.show();
                    SocialCenterHttpUtils.getInstance().toGetUserMapResult(userId, myUserId, new Observer<UserMapResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showLog("Throwable:" + e.toString());
                            progressAlertDialog.dismiss();
                        }

                        @Override
                        public void onNext(UserMapResult userMapResult) {
                            if (userMapResult.getCode() == 0) {
                                UserRegResult userInfo = userMapResult.getUserInfo();
                                String userId1 = userInfo.getUserId();
                                String ifFriend = userMapResult.getIsFriend();
                                String userIcon = userInfo.getUserIcon();
                                AtlasResult atlasResult = new AtlasResult();
                                atlasResult.setIfFriend(ifFriend);
                                atlasResult.setUserIcon(userIcon);
                                atlasResult.setUserId(userId1);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("atlasResult", atlasResult);
                                UiUtils.openActivity(getContext(), MapChatToFriendActivity.class, bundle);
                            } else {
                                UiUtils.showToast(userMapResult.getMessage(), getContext());
                            }
                            progressAlertDialog.dismiss();
                        }
                    });


                }
            }
        });
        edittextbody = (LinearLayout) inflateView.findViewById(R.id.editTextBodyLl);
        editText = (EditText) inflateView.findViewById(R.id.circleEt);
        sendIv = (ImageView) inflateView.findViewById(R.id.sendIv);
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    String content = editText.getText().toString().trim();
                    // Empty or whitespace-only text is rejected. The return comes before the hide
                    // call, so the bar stays open for editing.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(getContext(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // commentConfig was saved when the bar opened and tells the presenter which
                    // post, and possibly which comment, this text answers.
                    presenter.addComment(content, commentConfig);
                }
                // Runs even when presenter is null, and passes null to clear commentConfig and
                // hide the keyboard.
                updateEditTextBodyVisible(View.GONE, null);
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivity(getContext(), EditCircleActivity.class, null);
            }
        });

        //评论布局狂的显示隐藏，相应的对显示刷新列表定位到指定位置
        setViewTreeObserver();
        //刷新动态消息的广播注册
        registMomentFreshBroadCastReceiver();
    }

    /**
     * Registered on the activity, not through the local broadcast manager. A "moment_fresh"
     * broadcast starts a pull refresh, which reloads page 0 through onRefresh.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("moment_fresh")) {
                if (trRefresh != null)
                    trRefresh.startRefresh();
            }
        }
    };

    private void initUploadDialog() {
        uploadDialog = new UpLoadDialog(getContext());
    }



    private void setViewTreeObserver() {
        bodyLayout = (RelativeLayout) inflateView.findViewById(R.id.bodyLayout);
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard height is the root view's height minus the visible frame's height.
                // Example: root 1920, r.bottom 1120 and top 60 give 1920 - 1060 = 860.
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                // Forcing r.top to the status bar height keeps the computation the same whether or
                // not the status bar overlaps the content.
                if (r.top != statusBarH) {
                    //r.top代表的是状态栏高度，在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d(TAG, "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                // All three values are saved before the hide check, so getListviewOffset always
                // sees the height from the latest layout pass.
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // Heights below 150 px count as a closed keyboard. The bar is then hidden with a
                // null config, so no scroll follows.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }

                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // Uses circlePosition + 1, the same adapter position that
                    // measureCircleItemHighAndCommentItemOffset measured.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * Looks up the platform's "status_bar_height" dimension by name and returns 0 when the lookup
     * finds no resource.
     */
    final int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int height;

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {
        if (loadType == TYPE_PULLREFRESH) {
            circleAdapter.setDatas(datas);
            trRefresh.finishRefreshing();
        }
        if (loadType == TYPE_UPLOADREFRESH) {
            circleAdapter.getDatas().addAll(datas);
            trRefresh.finishLoadmore();
        }
        circleAdapter.notifyDataSetChanged();
    }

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

    /*
                        返回的评论列表
        */
    final void getNetData(final int page, final int loadType) {
        // The page number goes to the server as a string, for example "3".
        String userId = userDao.getUserId();
        SocialCenterHttpUtils.getInstance().toComentListResultPage(userId,page+"", new Observer<ComentListResult>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                UiUtils.showLog("onError:" + e.toString());
                // Both the refresh and the load-more indicators are stopped, because this callback
                // doesn't know which one started the request.
                trRefresh.finishRefreshing(); //关闭刷新
                trRefresh.finishLoadmore(); //关闭加载更多
            }

            @Override
            public void onNext(ComentListResult comentListResult) {
                UiUtils.showLog("onNext:" + comentListResult.toString());
                List<CircleItem> list = comentListResult.getList();
                // A null list shows the empty-state view and stops both indicators. Nothing is
                // passed to the presenter in that case.
                if (list == null) {
                    trRefresh.finishRefreshing(); //关闭刷新
                    trRefresh.finishLoadmore(); //关闭加载更多
                    llIvNull.setVisibility(View.VISIBLE);
                } else {
                    //空指针判断！！！
                    for (int i = 0; i < list.size(); i++) {
                        CircleItem circleItem = list.get(i);
                        List<UserComentsResult> userCommentsList = circleItem.getUserCommentsList();
                        List<UserInfoBean> userList = circleItem.getUserList();
                        // Null comment or user lists are replaced with empty ones, so the adapter
                        // and later appends in update2AddComment get a list to work with.
                        if (userCommentsList == null) {
                            circleItem.setUserCommentsList(new ArrayList<UserComentsResult>());
                        }
                        if (userList == null) {
                            circleItem.setUserList(new ArrayList<UserInfoBean>());
                        }
                    }
                    if (list == null) {//如果没有评论列表的时候，关掉它，不再执行上拉刷新
                        trRefresh.finishRefreshing();
                    } else if (list.size() == 0) {
                        trRefresh.finishRefreshing();
                    }
                    presenter.loadData(loadType, list);
                }
            }
        });
    }

    /*
        通过时间来创建图片的名字
     */
    final String getNowTime() {
        // The pattern gives month, day, hour, minute, second and the millisecond field. For
        // example, 14:25:30.045 on March 15 gives "031514253045", and milliseconds of 100 or more
        // make the name 13 characters long.
        long l = System.currentTimeMillis();
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmssSS");
        return sdf.format(date);
    }

    /*
        刷新朋友圈消息的广播
     */
    public void registMomentFreshBroadCastReceiver() {
        //代码中register广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("moment_fresh");
        // Registered on the hosting activity, so getActivity() must be non-null here.
        // onDestroyView unregisters it from the same activity.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void showLoading(String loadTip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void update2DeleteCircle(final String circleId) {
        //定义一个AlertDialog
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.MyDialog).create();
        dialog.setCancelable(false);
        dialog.show();
        final Window window = dialog.getWindow();

        if (dialog != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
        //设置显示的界面，及绑定事件
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_publish, null);
        // The dialog's content is replaced here; in that layout pop_address acts as the confirm
        // button and pop_cancler as the cancel button.
        window.setContentView(inflate);
        //关闭
        TextView popCancle = (TextView) inflate.findViewById(R.id.pop_cancler);
        TextView popTitle = (TextView) inflate.findViewById(R.id.pop_title);
        //确定
        TextView popAddress = (TextView) inflate.findViewById(R.id.pop_address);
        popTitle.setText("确认删除?");
        popCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        popAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressAlertDialog.show();
                SocialCenterHttpUtils.getInstance().deleteMoment(circleId, new Observer<CountResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showLog(e.toString());
                        progressAlertDialog.dismiss();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(CountResult countResult) {
                        if (countResult.getCode() == 0) {
                            List<CircleItem> datas = circleAdapter.getDatas();
                            for (int i = 0; i < datas.size(); i++) {
                                CircleItem circleItem = datas.get(i);
                                String momentsId = circleItem.getMomentsId();
                                // Stops at the first match and returns after closing both dialogs.
                                // If no entry matches, control reaches the dismiss calls at the
                                // end.
                                if (circleId.equals(momentsId)) {
                                    datas.remove(i);
                                    circleAdapter.notifyDataSetChanged();
                                    progressAlertDialog.dismiss();
                                    dialog.dismiss();
                                    return;
                                }
                            }
                        } else {
                            UiUtils.showToast(countResult.getMessage(), getContext());
                        }
                        progressAlertDialog.dismiss();
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void update2AddFavorite(int circlePosition, CircleItem item) {
        if (item != null) {
            CircleItem circleItem = (CircleItem) circleAdapter.getDatas().get(circlePosition);
            item.getMomentsId();
            List<UserInfoBean> userList = circleItem.getUserList();
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.add(userDao);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            String picturePath = null;
            switch (requestCode) {
                case PHOTO_REQUEST_TAKEPHOTO:
                    picturePath = "/sdcard/bizchat/" + imageName;
                    break;
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        picturePath = cursor.getString(columnIndex);
                        System.out.println(picturePath);
                    }
                    break;
            }
            //然后进入编辑页面，并携带图片数据
            Intent intent = new Intent();
            intent.putExtra("imagePath", picturePath);
            intent.setClass(getContext(), EditCircleActivity.class);
            startActivity(intent);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    String imageName;
    String videoFile;
    String[] thum;
    /**
     * These request codes must match the cases in onActivityResult's switch.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择

    private void showPhotoDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(getContext()).create();
        dlg.show();
        final Window window = dlg.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.photo_choose_dialog);

        // 相当于微信的"拍摄"按钮
        final TextView tv_camera = (TextView) window.findViewById(R.id.tv_content1);
        tv_camera.setText("拍照");
        tv_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // imageName is kept in a field because the capture result arrives later in
                // onActivityResult, which needs the same name to find the file.
                imageName = getNowTime() + ".jpg";
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("/sdcard/bizchat/", imageName)));
                startActivityForResult(intent1, PHOTO_REQUEST_TAKEPHOTO);
                dlg.cancel();
            }
        });
        // 相当于微信的"从相册选择"按钮
        final TextView tv_galley = (TextView) window.findViewById(R.id.tv_content2);
        tv_galley.setText("相册");
        tv_galley.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                getNowTime();
                imageName = getNowTime() + ".jpg";
                Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                intent2.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent2, PHOTO_REQUEST_GALLERY);
                dlg.cancel();
            }
        });

    }

    @Override
    public void update2AddComment(final CommentConfig config, CommentItem commentItem) {
        //评论完成之后清空评论输入框里面的数据
        final String userId = userDao.getUserId();
        String userNickname = userDao.getUserNickname();
        //加评论
        if (commentItem != null) {
            String commentCode = config.isPingLun;
            if (commentCode.equals("yes")) {
                //点击的是评论,直接插数据就好了，返回拿数据
                CircleItem circleItem = (CircleItem) circleAdapter.getDatas().get(config.circlePosition);
                String momentsId = circleItem.getMomentsId();
                String content = commentItem.getContent();
                UserComentsResult userComentsResult = new UserComentsResult();
                userComentsResult.setCommentContent(content);
                userComentsResult.setCommentType(CommentType.comment.toString());
                userComentsResult.setSourceNickname(userNickname);
                userComentsResult.setSourceUser(userId);
                if (circleItem.getUserCommentsList() != null) {
                    // In the "yes" branch the local entry is shown before the request goes out, so
                    // the comment appears at once.
                    circleItem.getUserCommentsList().add(userComentsResult);
                    circleAdapter.notifyDataSetChanged();
                    //要显示出来需要在后台执行上传的命令
                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", getContext());
                        return;
                    }
                    //评论请求
                    CommitComment commitComment = new CommitComment();
                    // When the config carries an existing comment, its author is the target and
                    // its commentId must be non-empty. Otherwise the target is config.sourceUser.
                    UserComentsResult userComentsResult1 = config.userComentsResult;
                    if (userComentsResult1 != null) {
                        String commentId = userComentsResult1.getCommentId();
                        String sourceUser = userComentsResult1.getSourceUser();
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setTargetUser(sourceUser);
                        commitComment.setMomentsId(momentsId);
                        if (TextUtils.isEmpty(commentId)) {
                            UiUtils.showToast("此评论已失效", getContext());
                            return;
                        }
                        toReplayNet(commitComment, circleAdapter, circleItem);
                    } else {
                        String sourceUser = config.sourceUser;
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setTargetUser(sourceUser);
                        commitComment.setMomentsId(momentsId);
                        toReplayNet(commitComment, circleAdapter, circleItem);
                    }
                } else {
                    //需要创建一个列表。显示出来
                    List<UserComentsResult> list = new ArrayList<>();
                    list.add(userComentsResult);
                    // When the post has no comment list, a one-entry list is pushed straight into
                    // the view holder the adapter keeps.
                    CircleViewHolder circleViewHolder = circleAdapter.getCircleViewHolder();
                    circleViewHolder.commentList.setVisibility(View.VISIBLE);
                    circleViewHolder.commentList.setDatas(list);
                    circleViewHolder.commentList.notifyDataSetChanged();
                    circleAdapter.notifyDataSetChanged();
                }
            } else if (commentCode.equals("no")) {
                //在不弄消息的情况下，点击消息进行回复，进行回复需要执行的操作
                CircleItem circleItem = (CircleItem) circleAdapter.getDatas().get(config.circlePosition);
                String momentsId = circleItem.getMomentsId();
                String content = commentItem.getContent();
                UserComentsResult userComentsResult = config.userComentsResult;
                String sourceNickname = userComentsResult.getSourceNickname();
                String sourceUser = userComentsResult.getSourceUser();
                UserComentsResult userComentsResult1 = new UserComentsResult();
                userComentsResult1.setCommentContent(content);
                userComentsResult1.setSourceUser(userId);
                userComentsResult1.setCommentType(CommentType.reply.toString());
                userComentsResult1.setSourceNickname(userNickname);
                userComentsResult1.setTargetUser(sourceUser);
                userComentsResult1.setTargetNickname(sourceNickname);
                // In the "no" branch the local reply is not added to an existing list; the view
                // waits for the list returned by toAnserNet.
                if (circleItem.getUserCommentsList() != null) {
                    //要显示出来需要在后台执行上传的命令
                    if (TextUtils.isEmpty(userId)) {
                        UiUtils.showToast("请登录", getContext());
                        return;
                    }
                    //评论请求
                    CommitComment commitComment = new CommitComment();
                    UserComentsResult userComentsResult2 = config.userComentsResult;
                    if (userComentsResult2 != null) {
                        String commentId = userComentsResult2.getCommentId();
                        String sourceUser2 = userComentsResult2.getSourceUser();
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setMomentsId(momentsId);
                        commitComment.setTargetUser(sourceUser2);
                        if (TextUtils.isEmpty(commentId)) {
                            UiUtils.showToast("此评论已失效", getContext());
                            return;
                        }
                        toAnserNet(momentsId, commitComment, circleAdapter, circleItem);
                    } else {
                        //对发表微博的回复
                        String sourceUser2 = config.sourceUser;
                        commitComment.setTargetUser(sourceUser2);
                        commitComment.setCommentContent(content);
                        commitComment.setSourceUser(userId);
                        commitComment.setMomentsId(momentsId);
                        commitComment.setTargetUser(sourceUser2);
                        toAnserNet(momentsId, commitComment, circleAdapter, circleItem);
                    }
                } else {
                    //需要创建一个列表。显示出来
                    List<UserComentsResult> list = new ArrayList<>();
                    list.add(userComentsResult1);
                    CircleViewHolder circleViewHolder = circleAdapter.getCircleViewHolder();
                    circleViewHolder.commentList.setVisibility(View.VISIBLE);
                    circleViewHolder.commentList.setDatas(list);
                    circleViewHolder.commentList.notifyDataSetChanged();
                    circleAdapter.notifyDataSetChanged();
                }
            }
        }
        // The input is cleared whenever the method reaches its end, including when commentItem is
        // null, but not after the early returns above.
        editText.setText("");
    }

    /**
     * Sends through toReply together with momentsId. Code 0 replaces the post's comment list with
     * the server's and redraws, code -1 shows the server message, and other codes change nothing.
     */
    private void toAnserNet(String momentsId, CommitComment commitComment, final CircleAdapter circleAdapter1, final CircleItem circleItem) {
        SocialCenterHttpUtils.getInstance().toReply(momentsId, commitComment, new Observer<ComentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(), getContext());
            }

            @Override
            public void onNext(ComentsResult comentsResult) {
                if (comentsResult.getCode() == 0) {
                    UiUtils.showToast("回复成功", getContext());
                    UiUtils.showLog("回复成功" + comentsResult.toString());
                    //数据要刷新
                    List<UserComentsResult> userCommentsList = comentsResult.getUserCommentsList();
                    circleItem.setUserCommentsList(userCommentsList);
                    circleAdapter1.notifyDataSetChanged();
                } else if (comentsResult.getCode() == -1) {
                    UiUtils.showToast(comentsResult.getMessage(), getContext());
                }
            }
        });
    }

    /**
     * Sends through toAnser. It handles the result codes the same way as toAnserNet and shows
     * "评论成功" on success.
     */
    private void toReplayNet(CommitComment commitComment, final CircleAdapter circleAdapter1, final CircleItem circleItem) {
        SocialCenterHttpUtils.getInstance().toAnser(commitComment, new Observer<ComentsResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(), getContext());
            }

            @Override
            public void onNext(ComentsResult comentsResult) {

                if (comentsResult.getCode() == 0) {
                    UiUtils.showToast("评论成功", getContext());
                    UiUtils.showLog("评论成功" + comentsResult.toString());
                    //数据要刷新
                    List<UserComentsResult> userCommentsList = comentsResult.getUserCommentsList();
                    circleItem.setUserCommentsList(userCommentsList);
                    circleAdapter1.notifyDataSetChanged();
                } else if (comentsResult.getCode() == -1) {
                    UiUtils.showToast(comentsResult.getMessage(), getContext());
                }
            }
        });
    }

    @Override
    public void update2DeleteComment(int circlePosition, String momentId, UserComentsResult userComentsResult) {
        CircleItem circleItem = (CircleItem) circleAdapter.getDatas().get(circlePosition);
        List<UserComentsResult> userCommentsList = circleItem.getUserCommentsList();
        String commentId = userComentsResult.getCommentId();
        if (TextUtils.isEmpty(commentId)) {
            UiUtils.showToast("此评论没有上传", getContext());
            return;
        } else {
            //此处只能传消息的id
            for (int i = 0; i < userCommentsList.size(); i++) {
                UserComentsResult userComentsResult2 = userCommentsList.get(i);
                String commentId1 = userComentsResult2.getCommentId();
                if (commentId.equals(commentId1)) {
                    userCommentsList.remove(i);
                    circleAdapter.notifyDataSetChanged();
                }
            }

            SocialCenterHttpUtils.getInstance().deleteComment(commentId, new Observer<CountResult>() {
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
                        UiUtils.showToast("删除成功", getContext());
                    } else {
                        UiUtils.showToast(countResult.getMessage(), getContext());
                    }
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.recycle();
        }
        getActivity().unregisterReceiver(broadcastReceiver);
        instance.unregisterReceiver(updateCommentReciver);
        super.onDestroyView();

    }

    /**
     * startRefresh triggers the onRefresh listener, which resets page to 0 and fetches the first
     * page. UpdateCommentReciver also calls this.
     */
    final void initData() {
        //开启下拉刷新
        trRefresh.startRefresh();
    }

    //点击返回按键事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {//按下的如果是BACK，同时没有重复
            if (edittextbody != null) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
