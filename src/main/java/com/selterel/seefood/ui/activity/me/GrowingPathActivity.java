/*
 * Shows a tree's growth records as a paged list, and registers a new tree for the stored user once
 * a share flow signals it. initData reads the user and the record passed in the intent, sets the
 * state icon and pick-count text, and wires the adapter and the pull and load-more listener. It
 * starts a refresh only when the record id is non-zero. getNetData fetches ten records per page
 * for that id, replacing the list on pull refresh and appending on load more. A local broadcast
 * and each onResume call registFruitTree, and on exit a newly registered record is handed back to
 * the caller with result code 1.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.d;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.GrowthPathAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.GrowthPathResult;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecord;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecordList;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonShareUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class GrowingPathActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.buttom_line)
    View bottomLine;
    @BindView(R.id.rl_wrap)
    RelativeLayout rl_wrap;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_pick_record)
    TextView tv_pick_record;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.iv_state)
    ImageView ivState;
    GrowthPathAdapter growthPathAdapter;
    /**
     * Current page number; pull refresh resets it to 1 and load more increments it before each
     * request.
     */
    int page = 1;
    /**
     * Set from the stored user in initData and again before registration; it stays null when no
     * user is stored, and is passed as is to the share helper.
     */
    String userId;

    /**
     * Record passed in under USERFRUITERGROWTHRECORD, replaced when registration returns a record
     * with a different id, and returned to the caller on exit in that case.
     */
    UserFruiterGrowthRecord userFruiterGrowthRecord;
    /**
     * Intent extra key under which the caller passes a serializable UserFruiterGrowthRecord.
     */
    public static final String USERFRUITERGROWTHRECORD = "userfruitergrowthrecord";
    /**
     * The two type values accepted by getNetData: pull refresh replaces the list, load more
     * appends to it.
     */
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;

    private WXReturnReceiver wxReturnReceiver;
    private UserInfoBean user;
    /**
     * True between onResume and onPause; registFruitTree sends nothing while it is false.
     */
    private boolean isFront = false;//是否在前台
    /**
     * Set only by the receiver; together with idChange it decides whether a result is set on exit.
     */
    boolean isShareRegistSuccess = false;//是否分享带来的果树注册
    /**
     * True when registration returned a record whose id differs from the current one, or when
     * there was no current record.
     */
    boolean idChange = false;
    /**
     * Tree id used for the list and pick-count requests; 0 means no tree, so getNetData returns at
     * once and no initial refresh starts.
     */
    private int id;


    /**
     * 初始化广播接收分享回调信息，只是为了告诉前台注册新果树成功
     */
    private void initRegisterReciver() {
        // Called at the end of initData and undone in onDestroy; LocalBroadcastManager delivers
        // only broadcasts sent inside this app whose action matches this string exactly.
        wxReturnReceiver = new WXReturnReceiver();
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.me.FruitTreeShareActivity.register_fruit_tree.broadcast");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxReturnReceiver, intentFilter);

    }

    /**
     * Marks that a share-driven registration was signalled and tries it at once; if the activity
     * is not in front the call sends nothing, and the next onResume tries again.
     */
    private class WXReturnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isShareRegistSuccess = true;
            //新果树注册
            registFruitTree();
        }
    }


    /**
     * Sends a register request only when a user is stored, the activity is in front, a
     * registration was signalled, and there is no current tree (null record or id 0). On success
     * it compares ids and replaces the record and id only when they differ.
     */
    final void registFruitTree() {

        SubscriberOnNextListener<UserFruiterGrowthRecord> registFruitTreeSubscriberListener = new SubscriberOnNextListener<UserFruiterGrowthRecord>() {
            @Override
            public void onNext(UserFruiterGrowthRecord growthRecords) {
                // Example: current record null gives idChange true and the new record is kept;
                // current id 5 with returned id 5 gives false and nothing is replaced.
                idChange = userFruiterGrowthRecord == null || userFruiterGrowthRecord.getId() != growthRecords.getId();
                if (idChange) {
                    userFruiterGrowthRecord = growthRecords;
                    id = growthRecords.getId();
                }
            }
        };
        //是否登录成功
        //是否在前台
        //是否刚从微信分享返回果树页面
        //果树id是否是空
        if (user != null && isFront && isShareRegistSuccess && (userFruiterGrowthRecord == null || userFruiterGrowthRecord.getId() == 0)) {
            // Refreshes userId from the stored user just before the request.
            userId = user.getUserId();
            HttpUtils.getInstance().registTree(userId, new ProgressSubscriber<UserFruiterGrowthRecord>(registFruitTreeSubscriberListener, this));
        }
    }

    @Override
    protected void initOnclick() {
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonShareUtils.getShareContent("shareFruite", GrowingPathActivity.this, userId);
            }
        });
    }

    public void getNetData(int updataPage, final int type) {

        // Without a tree id there is nothing to query, so no request is made.
        if (id == 0) {
            return;
        }

        // Tree id and page go as strings, with a fixed page size of 10.
        HttpUtils.getInstance().getFruiterRecordList(id + "", updataPage + "", 10 + "", new Observer<UserFruiterGrowthRecordList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both indicators are finished because the error path does not know whether a
                // refresh or a load-more started the request.
                trRefresh.finishLoadmore();
                trRefresh.finishRefreshing();
                UiUtils.showErrorLog(e);
            }

            @Override
            public void onNext(UserFruiterGrowthRecordList listBean) {
                // A null result shows the empty view whichever gesture started the request.
                if (listBean != null) {

                    List<UserFruiterGrowthRecord> list = listBean.getList();
                    // Pull refresh replaces the adapter list and switches between content and
                    // empty view; load more keeps the current view, appends, and shows a "no more
                    // data" toast when the page comes back empty.
                    if (type == TYPE_PULLREFRESH) {


                        if (!CommonUtils.isListEmpty(list)) {
                            llContent.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                            growthPathAdapter.setList(list);
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.GONE);
                        }
                        trRefresh.finishRefreshing();
                    } else {
                        if (!CommonUtils.isListEmpty(list)) {
                            // Appends in place to the list the adapter holds; the single
                            // notifyDataSetChanged below redraws either branch.
                            growthPathAdapter.getList().addAll(list);
                        } else {
                            UiUtils.showToast("没有更多数据了", GrowingPathActivity.this);
                        }
                        trRefresh.finishLoadmore();
                    }

                    growthPathAdapter.notifyDataSetChanged();
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("成长足迹");
    }

    @Override
    public void initCommonMethod() {

        // The back arrow applies the same result rule as the hardware back key in onKeyDown.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 carrying the record under "UserFruiterGrowthRecord" is set only
                // when a share registration produced a new id; otherwise the activity finishes
                // with no result set here.
                if (isShareRegistSuccess && idChange) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("UserFruiterGrowthRecord", userFruiterGrowthRecord);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtras(bundle);
                    setResult(1, resultIntent);
                }
                finish();
            }
        });
    }

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_growing_path;
    }

    @Override
    protected void initData(Intent intent) {

        // A null user means nobody is logged in, which also keeps registFruitTree from sending
        // anything.
        user = BaseApplication.userSqliteDao.getUser();
        if(user != null){
            userId = user.getUserId();
        }

        // The passed record may be null; then id stays 0, the icon and pick text are left as laid
        // out, and no refresh starts.
        userFruiterGrowthRecord = (UserFruiterGrowthRecord) intent.getSerializableExtra(USERFRUITERGROWTHRECORD);
        if (userFruiterGrowthRecord != null) {
            id = userFruiterGrowthRecord.getId();
            double growthValue = userFruiterGrowthRecord.getGrowthValue();
            // A growth value of exactly 0 shows the not-yet-picked icon and message without a
            // request; any other value shows the other icon and fetches the pick count for this
            // id.
            if (growthValue == 0) {
                ivState.setBackgroundResource(R.drawable.icon_fuli_qz);
                tv_pick_record.setVisibility(View.VISIBLE);
                tv_pick_record.setText("您还未领一次水果，果树都着急了~");
            } else {
                ivState.setBackgroundResource(R.drawable.icon_fuli_ch);

                SubscriberOnNextListener getPickcountSubscriberListener = new SubscriberOnNextListener<GrowthPathResult>() {
                    @Override
                    public void onNext(GrowthPathResult growthPathResult) {
                        tv_pick_record.setVisibility(View.VISIBLE);
                        // Builds centred text around the returned count; the count segment is
                        // chained with bold, green colour and underline.
                        RxTextUtils.getBuilder("")
                                .setBold()
                                .setAlign(Layout.Alignment.ALIGN_CENTER)
                                .append("已经采摘了")
                                .append(growthPathResult.getAdditional() + "份水果")
                                .setBold()
                                .setForegroundColor(UiUtils.getColor(R.color.green_goods_211))
                                .setUnderline()
                                .append("了，再接再厉哦~~").into(tv_pick_record);
                    }
                };

                HttpUtils.getInstance().getPickcount(id + "", new ProgressSubscriber<GrowthPathResult>(getPickcountSubscriberListener, this));

            }
        }
        // The adapter starts empty; getNetData fills it through setList or by appending to
        // getList.
        List<UserFruiterGrowthRecord> list = new ArrayList<>();
        growthPathAdapter = new GrowthPathAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(growthPathAdapter);
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getNetData(page, TYPE_PULLREFRESH);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                page++;
                getNetData(page, TYPE_UPLOADREFRESH);
            }
        });

        // startRefresh runs the onRefresh listener above, so the first page loads through the same
        // path as a pull refresh.
        if (id != 0) {
            trRefresh.startRefresh();
        }

        // The empty view stays visible until a pull-refresh response with records switches to the
        // content view.
        rlEmpty.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        // The receiver is registered last, after the views and listeners it relies on are set up.
        initRegisterReciver();
    }

    @Override
    protected void initView() {
        rlEmpty.setVisibility(View.GONE);
        d header = new d(this);
        trRefresh.setHeaderView(header);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData so broadcasts no longer reach a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxReturnReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; repeats from a held key fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isShareRegistSuccess && idChange) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("UserFruiterGrowthRecord", userFruiterGrowthRecord);
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                setResult(1, resultIntent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before registFruitTree, which needs the activity to be in front.
        isFront = true;
        // Retries a registration signalled while the activity was not in front.
        registFruitTree();
    }
}
