/*
 * Shows a pull-to-refresh, paged list of hot knowledge items for the stored user, fetched from the
 * server through HttpUtils. onCreateView wires the refresh layout, loads page 0, attaches the
 * adapter and adds the scroll and back-to-top handlers. Pull-down and load-more both go through
 * dataOption, which sets the page counter `pages` and calls initDatas. Responses append to the
 * adapter's list. A like tap posts an evaluation and swaps the item returned by the server into
 * the same list.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.d;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.EvaluationStatusType;
import com.selterel.seefood.modle.present.output.KnowledgeBody;
import com.selterel.seefood.modle.present.output.KnowledgeListResult;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.discover.LoveFreshFruitDetailActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LoveFreshHotFruitFragment extends Fragment {
    private static final String TAG = "LoveFreshFruitFragment";

    @BindView(R.id.know_swipresh)
    TwinklingRefreshLayout knowSwipresh;
    @BindView(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_backtop)
    ImageView backTop;
    @BindView(R.id.ll_bottom_text)
    RelativeLayout rlBottomLayout;

    /**
     * Zero-based index of the last page requested. It is reset to 0 by a pull-down, raised by each
     * load-more, and lowered again when that load fails.
     */
    private int pages = 0;

    /**
     * The same list object is handed to the adapter, so clearing or appending here and through
     * adapter.getDatas() changes one shared list.
     */
    List<KnowledgeResult> arrayList;
    LoveFreshFruitAdapter adapter;
    private int lastPage;
    private LinearLayoutManager linearLayoutManager;
    UserInfoBean user;
    LocalBroadcastManager instance;

    /**
     * Codes passed to dataOption to tell a pull-down reload from a load-more.
     */
    private final int TOP_REFRESH = 0;
    private final int BOTTOM_REFRESH = 1;
    int mScrollThreshold = 5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewId = inflater.inflate(R.layout.fragment_love_fresh_layout, null);
        ButterKnife.bind(this, viewId);
        instance = LocalBroadcastManager.getInstance(getActivity());
        // Order matters here: initview and initData use the bound views, and initData replaces
        // initview's layout manager with the one that getScollYDistance measures.
        initview();
        initTitle();
        initData();
        initOnclick();

        return viewId;
    }

    private void initOnclick() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step to re-evaluate whether the back-to-top button should
                // show.
                selectItem();
            }
        });
        // Jumps straight to the first item, without a smooth scroll.
        backTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));

    }

    private void initTitle() {
    }

    private void initData() {
        arrayList = new ArrayList<>();
        // The request is issued before `adapter` is assigned below. Its onNext dereferences
        // `adapter`, so the list only fills if the response arrives after this method returns.
        initDatas(0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter wraps arrayList itself rather than a copy, which keeps later clears and
        // appends visible to it.
        adapter = new LoveFreshFruitAdapter(arrayList);
        recyclerView.setAdapter(adapter);
    }


    private void initview() {

        d headerView = new d(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        knowSwipresh.setHeaderView(headerView);
        knowSwipresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // A load-more pulls the next page and appends it.
                dataOption(BOTTOM_REFRESH);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down discards everything loaded and starts again from page 0.
                dataOption(TOP_REFRESH);
            }
        });
    }

    /**
     * 下拉时重新加载数据，上滑时加载下一页
     */
    final void dataOption(int refreshType) {
        switch (refreshType) {
            case TOP_REFRESH:
                // adapter.getDatas() returns this same list, so the clear below empties it again.
                // notifyDataSetChanged then makes the view drop the old rows before the new page
                // arrives.
                arrayList.clear();
                if (adapter != null) {
                    List<KnowledgeResult> datas = adapter.getDatas();
                    datas.clear();
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
                pages = 0;
                initDatas(0); //0 是获取最初始的数据
                break;
            case BOTTOM_REFRESH:
                // The counter is raised before the request; onError undoes this if the request
                // fails.
                pages++;
                initDatas(pages);
                break;
        }
    }

    private void initDatas(int page) {
        // The user is re-read from the local database on every request. The click handlers in the
        // adapter use whichever user was read last.
        user = BaseApplication.userSqliteDao.getUser();
        // The page number is sent as a decimal string, for example "0" for the first page.
        HttpUtils.getInstance().toGetHotKnowLedgeList(user.getUserId(), page + "", new Observer<KnowledgeListResult>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                // Rolls the counter back only for a failed load-more that is still the latest one,
                // so the next load-more asks for the same page again. Example: with pages at 2, a
                // load-more sets it to 3 and calls initDatas(3); if that fails, pages returns to 2
                // and the next pull requests 3 again.
                if (page > 0 && page == pages) {
                    pages--;
                }
                knowSwipresh.finishRefreshing();
                knowSwipresh.finishLoadmore();
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onNext(KnowledgeListResult t) {
                Log.d(TAG, "onNext: ");
                List<KnowledgeResult> knowledgeList = t.getKnowledgeList();
                // An empty page ends both refresh animations and shows the bottom hint. `pages` is
                // not rolled back in this case, so the next load-more asks for the following page
                // number.
                if (knowledgeList.size() == 0) {
                    knowSwipresh.finishRefreshing();
                    knowSwipresh.finishLoadmore();
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    // Sends message 3 half a second later; handleMessage then hides the bottom
                    // hint again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessageDelayed(3, 500);
                        }
                    });
                    Toast.makeText(getActivity(), "暂无更多数据了哦", Toast.LENGTH_SHORT).show();
                } else {
                    rlBottomLayout.setVisibility(View.GONE);
                    // Appends the new page to the shared list, so rows from earlier pages stay in
                    // place.
                    List<KnowledgeResult> datas = adapter.getDatas();
                    datas.addAll(knowledgeList);
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                    Log.i("aaaa", arrayList.size() + "");
                    // 完成刷新
                    knowSwipresh.finishRefreshing();
                    knowSwipresh.finishLoadmore();
                }
            }
        });

    }

    /**
     * Created without an explicit looper, so it runs on the thread that builds the fragment. Only
     * message 3, which hides the "no more data" bar, is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                rlBottomLayout.setVisibility(View.GONE);
                Log.d(TAG, "handleMessage: 隐藏");
            }
        }
    };

    final class LoveFreshFruitAdapter extends RecyclerView.Adapter<LoveFreshFruitAdapter.LoveFreshFruitViewHolder> {
        private List<KnowledgeResult> datas;
        /**
         * Starts as the same list as `datas`. Like results are written into it by index. In this
         * fragment setDatas only ever receives the list that getDatas returned, so both fields
         * keep pointing at arrayList.
         */
        private List<KnowledgeResult> knowledgeList;

        public LoveFreshFruitAdapter(List<KnowledgeResult> arrayList) {
            datas = arrayList;
            knowledgeList = arrayList;
        }

        public void setDatas(List<KnowledgeResult> datas) {
            this.datas = datas;
        }

        public List<KnowledgeResult> getDatas() {
            return datas;
        }

        @Override
        public LoveFreshFruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_love_fresh_fruit, parent, false);
            return new LoveFreshFruitViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final LoveFreshFruitViewHolder holder, final int position) {
            // The position captured here is also the index that a like click later replaces in
            // getLikenumbers.
            final KnowledgeResult knowledgeResult = datas.get(position);
            holder.tvTitle.setText(knowledgeResult.getKnowledgeEditor());
            holder.tvDesc.setText(knowledgeResult.getKnowledgeTitle());
            holder.tvGood.setText(knowledgeResult.getHighPraise() + "");
            holder.tvLow.setText(knowledgeResult.getBadReview() + "");
            // publishTime arrives as a string holding a long, and is shown as a year-month-day
            // date.
            holder.tvTime.setText(CommonUtils.transferLongToDateYMD(CommonUtils.str2Long(knowledgeResult.getPublishTime())));
            // The evaluation state is "highPraise" (liked), "badReview" (disliked) or empty.
            if ("highPraise".equals(knowledgeResult.getIsEvaluated())) {
                holder.ivGood.setImageResource(R.drawable.good_on);
            } else {
                holder.ivGood.setImageResource(R.drawable.good);
            }
            if ("badReview".equals(knowledgeResult.getIsEvaluated())) {
                holder.ivLow.setImageResource(R.drawable.bad_on);
            } else {
                holder.ivLow.setImageResource(R.drawable.bad);
            }

            //点赞
            if ("highPraise".equals(knowledgeResult.getIsEvaluated())) {
                holder.rlGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "您已评价过", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                holder.rlGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.ivLow.setImageResource(R.drawable.bad_on);
                        // The request body carries the jackup status and the current user's id.
                        // The item is identified separately by its knowledge id in getLikenumbers.
                        KnowledgeBody body = new KnowledgeBody();
                        body.setEvaluateStatus(EvaluationStatusType.jackup);
                        body.setEvaluationUser(user.getUserId());
                        getLikenumbers(knowledgeList, position, body);
                    }
                });
            }
            //知识详情
            holder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the knowledge id by way of the user object. The
                    // "newfruit" extra set to "hotfruit" tells it which list opened it.
                    user.setKnowid(knowledgeResult.getKnowledgeId());
                    bundle.putSerializable("user", user);
                    bundle.putString("newfruit", "hotfruit");
                    UiUtils.openActivity(getActivity(), LoveFreshFruitDetailActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Posts the evaluation for the item at `position` and, on success, replaces that entry
         * with the server's updated copy, which carries the new counts and evaluation state.
         */
        public void getLikenumbers(final List<KnowledgeResult> knowledgeList, final int position, KnowledgeBody body) {
            HttpUtils.getInstance().toKnowledgeLike(knowledgeList.get(position).getKnowledgeId(), body, new Observer<KnowledgeResult>() {
                @Override
                public void onCompleted() {
                    Log.d(TAG, "onCompleted: ");
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: ", e);
                }

                @Override
                public void onNext(KnowledgeResult t) {
                    Log.d(TAG, "onNext: ");

                    // Code "0" is success; any other code shows the server's message and leaves
                    // the list unchanged.
                    if (t.getCode().equals("0")) {
                        knowledgeList.set(position, t);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        class LoveFreshFruitViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_fruit)
            ImageView ivFruit;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_desc)
            TextView tvDesc;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.iv_good)
            ImageView ivGood;
            @BindView(R.id.tv_good)
            TextView tvGood;
            @BindView(R.id.rl_good)
            RelativeLayout rlGood;
            @BindView(R.id.iv_low)
            ImageView ivLow;
            @BindView(R.id.tv_low)
            TextView tvLow;
            @BindView(R.id.rl_low)
            RelativeLayout rlLow;
            @BindView(R.id.llRootView)
            LinearLayout llRootView;

            public LoveFreshFruitViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 获取recycleview垂直滑动的距离--高度
     */
    public int getScollYDistance() {
        // Estimates the scroll offset in pixels, assuming every row has the height of the first
        // visible one.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight;
        // Without a laid-out first child the method returns 300. That is below the 400 threshold
        // in selectItem, so the button stays hidden.
        if (firstVisiableChildView == null) {
            return 300;
        }
        itemHeight = firstVisiableChildView.getHeight();
        // Example: first visible position 3, item height 150, top -20 gives 3 × 150 + 20 = 470.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    public void selectItem() {
        // 400 pixels of estimated scroll is the point where the back-to-top button appears; the
        // example above shows it.
        if (getScollYDistance() >= 400) {
            backTop.setVisibility(View.VISIBLE);
        } else {
            backTop.setVisibility(View.GONE);

        }
    }
}
