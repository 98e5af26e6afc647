/*
 * Runs a search screen that works in one of two modes, chosen by the launching intent. The screen
 * shows saved history and hot keywords until typing brings up keyword matches. Pressing the
 * keyboard's search action fetches matching keywords into a result list. The search icon and any
 * tapped history, hot or result keyword skip that step and run the final search. In store mode the
 * final search asks for a count and returns it to the caller with result code 2. Otherwise it
 * looks up goods and opens the store screen. The listener and observer classes reach straight into
 * this activity's package-private fields, so those fields are shared state.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.SearchHistoryDao;
import com.selterel.seefood.modle.SearchHistoryBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.CreateMapVideoParam;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyLayoutManager;

import java.util.List;

public class SearchActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_null)
    FrameLayout flNull;
    /**
     * X and Y are only fallbacks for the locationX and locationY extras, used when the intent does
     * not carry them.
     */
    double X = 28.116798;
    double Y = 113.014921;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_search_history_hot)
    LinearLayout llSearchHistoryHot;
    @BindView(R.id.rl_search)
    ImageView rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_deleteHistory)
    ImageView ivDeleteHistory;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_hotSearch)
    RecyclerView rvHotSearch;
    @BindView(R.id.rv_searchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.fl_searchHistoryHot)
    FrameLayout flSearchHistoryHot;
    @BindView(R.id.fl_fragment_map)
    FrameLayout rlFragmentMap;
    ResultAdapter resultAdapter;
    List<SearchHistoryBean> allHistory;
    HistoryAdapter searchAdapter;
    ProgressDialog progressDialog;
    SearchHistoryDao searchHistoryDao;
    UserInfoBean user;
    String trimEtSearch;
    /**
     * Set from the "isStore" extra, which defaults to true, so a caller that sends nothing gets
     * store mode.
     */
    Boolean isStore;
    /**
     * Set only by SearchOrderObserver, which passes it to setResult before finishing.
     */
    Intent mIntent;
    double locationX;
    double locationY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_search);
        // Binding must come first, since every step below uses the bound views.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user, so each request path must dismiss it in its
        // observer on both success and error.
        progressDialog.setMessage("加载中..");
        progressDialog.setCancelable(false);
        searchHistoryDao = SearchHistoryDao.getInstance(this);
        // The user may be null, and then store-mode searches are skipped silently by the click
        // listeners.
        user = BaseApplication.userSqliteDao.getUser();
        isStore = getIntent().getBooleanExtra("isStore", true);
        locationX = getIntent().getDoubleExtra("locationX", X);
        locationY = getIntent().getDoubleExtra("locationY", Y);
        UiUtils.showLog("store:" + isStore);
        // initData fires the hot keyword request now; rvHotSearch gets its layout manager a few
        // lines later, and the adapter only arrives with the asynchronous reply.
        initData();
        //历史记录
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        rvSearch.setLayoutManager(myLayoutManager);
        // The history list gets its layout manager before getSerchHistory may attach an adapter to
        // it.
        getSerchHistory();
        //推荐搜索
        MyLayoutManager myLayoutManager1 = new MyLayoutManager();
        myLayoutManager1.setAutoMeasureEnabled(true);
        rvHotSearch.setLayoutManager(myLayoutManager1);
        //搜索关键字搜索
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSearchResult.setLayoutManager(linearLayoutManager);
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        initOnClick();

    }

    /**
     * Reloads history from the database and shows the header and list only when at least one entry
     * exists; null and empty both hide them.
     */
    private void getSerchHistory() {
        allHistory = searchHistoryDao.getAllHistory();
        if (allHistory != null) {
            if (allHistory.size() != 0) {
                Log.i("ResultAdapter", allHistory.toString());
                // A new adapter is built on each load, and searchAdapter stays set even if a later
                // load finds nothing.
                searchAdapter = new HistoryAdapter(this, allHistory);
                rvSearch.setAdapter(searchAdapter);
                rlHistory.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.VISIBLE);
            } else {
                rlHistory.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
            }
        } else {
            rlHistory.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * The listeners are attached in code; each holds this activity and edits its fields directly.
     */
    private void initOnClick() {
        iv_back.setOnClickListener(new BackClickListener(this));
        ivClean.setOnClickListener(new ClearClickListener(this));
        ivDeleteHistory.setOnClickListener(new DeleteHistoryClickListener(this));
        rlLeftBack.setOnClickListener(new LeftBackClickListener(this));
        rlSearch.setOnClickListener(new SearchClickListener(this));
    }

    @OnClick({R.id.iv_deleteHistory})
    public void onClick() {
    }

    /**
     * Keyboard search path: trims the text, shows a toast when it is empty, and otherwise requests
     * keyword matches without showing the progress dialog.
     */
    final void searchGoods() {
        String search = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            UiUtils.showToast("请输入商品", SearchActivity.this);
        } else {
            GoodsCenterHttpUtils.getInstance().toGetSearchGoodsList(search, new SearchHotKeyWordsObserver(this));
        }
    }

    /**
     * Store-mode final search: shows the blocking dialog, and SearchOrderObserver needs the param
     * again to read its keyword for history and the result.
     */
    final void toSearchOrder(CreateMapVideoParam createMapVideoParam) {
        progressDialog.show();
        HttpUtils.getInstance().toSearhOrder(createMapVideoParam, new SearchOrderObserver(this, createMapVideoParam));
    }

    protected void initData() {
        //初始化推荐搜索
        GoodsCenterHttpUtils.getInstance().toGetHotKeyWords(new HotKeyWordsObserver(this));
    }

    /**
     * Goods-mode final search: the keyword is handed to SearchGoodsObserver so it can be saved to
     * history once the server answers with code 0.
     */
    final void getNetDataSearch(String keyword, String locationX, String locationY) {
        progressDialog.show();
        GoodsCenterHttpUtils.getInstance().toGetSearchGoods(keyword, locationX, locationY, new SearchGoodsObserver(this, keyword));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not outlive the window if a request is still
        // pending when the screen closes.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 重新获取缓存数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded here because a search started from this screen may have added
        // entries before another screen returned.
        getSerchHistory();
    }
}
