/*
 * Shows the user's warehouse items that can be exchanged for coins, lets the user tick items,
 * totals the ticked values and places an exchange order. Pages arrive through ExchangeListListener
 * and are appended to convertResultList, while positionSet holds the indexes of ticked rows. After
 * each change, computeValue rebuilds the total and the select-all icon from positionSet. The
 * exchange button sends the ticked ids, a successful order fetches the quotationsImage setting and
 * opens ExchangeRmbResultActivity, and an OK result from it clears the selection and reloads from
 * page 0. The title-bar action fetches rulesDescription and shows it in a dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.ConvertOverdueGoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.ExchangeAdapter;
import com.selterel.seefood.utils.Arith;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 兑换鲜果币
 */

public class ExchangeRmbActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_exchange)
    RecyclerView rlExchange;
    /**
     * Created once in initView and reused for every page; ExchangeListListener sets its list and
     * reattaches it after each load.
     */
    ExchangeAdapter exchangeAdapter;
    /**
     * Null until the first non-empty page arrives, when ExchangeListListener sets it to the
     * adapter's list; SelectAllClickListener and onActivityResult check for empty or null first.
     */
    List<WareHouseConvertResult> convertResultList;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tlRefreshLayout)
    TwinklingRefreshLayout tlRefreshLayout;
    /**
     * Zero-based page number sent to the server; it is incremented only after a non-empty page and
     * reset to 0 in onActivityResult.
     */
    int page = 0;
    private ArrayList<WareHouseConvertResult> convertResultArrayList;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.rl_select_all)
    RelativeLayout rlSelectAll;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    /**
     * Indexes of ticked rows in convertResultList. Being a set, re-adding an index changes
     * nothing, and its iteration order is not the list order.
     */
    HashSet<Integer> positionSet;
    /**
     * Request code passed by ExchangeRuleListener when it opens the result screen, and matched
     * again in onActivityResult.
     */
    public static int RESULT_CODE = 1;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_exchange_rmb;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("兑换鲜果币");
        tvTitleRight.setText("兑换规则");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.status_bar_orange));
    }

    @Override
    protected void initView() {
        // Only load-more is used; ExchangeRefreshListener ignores refresh.
        tlRefreshLayout.setEnableRefresh(false);

        rlExchange.setLayoutManager(new LinearLayoutManager(this));
        convertResultArrayList = new ArrayList<>();
        positionSet = new HashSet<>();
        // The adapter starts with an empty list; convertResultList stays null until the first page
        // is loaded.
        exchangeAdapter = new ExchangeAdapter(convertResultArrayList, this);
        rlExchange.setAdapter(exchangeAdapter);

        setListener(exchangeAdapter);
    }

    @Override
    protected void initData(Intent intent) {
        getExchangeList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                // Items and ticks are dropped so that the reload from page 0 neither appends to
                // the old list nor keeps stale indexes into it.
                if (!CommonUtils.isListEmpty(convertResultList) || (positionSet != null && positionSet.size() != 0)) { //先让其清空点击item
                    if (convertResultList != null) {
                        convertResultList.clear();
                    }
                    if (positionSet != null) {
                        positionSet.clear();
                    }
                }
                page = 0;
                getExchangeList();
            }
        }

    }

    /**
     * 获取货仓兑换列表
     */
    void getExchangeList() {
        ExchangeListListener exchangeListListener = new ExchangeListListener(this);
        // No request is made, and ExchangeListListener never runs, when the stored user id is
        // empty.
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // The page is sent as a decimal string, with ExchangeListListener as the callback of
            // the subscriber.
            UserCenterHttpUtils.getInstance().getExchangeList(userId, page + "", new ProgressSubscriber<>(exchangeListListener, this));
        }
    }

    /**
     * Registers the handlers for load-more, select-all, the exchange button and the rule title
     * action; each handler only forwards to a method here.
     */
    @Override
    protected void initOnclick() {
        tlRefreshLayout.setOnRefreshListener(new ExchangeRefreshListener(this));

        rlSelectAll.setOnClickListener(new SelectAllClickListener(this));
        btnExchange.setOnClickListener(new ExchangeClickListener(this));

        tvTitleRight.setOnClickListener(new RuleClickListener(this));
    }


    /**
     * 计算选中商品总价
     */
    void computeValue() {
        // The select-all icon and flag follow whether every row is ticked: 3 ticked of 3 shows it
        // selected, and 2 of 3 shows it unselected.
        if (positionSet.size() == convertResultList.size()) {
            ivAllSelect.setImageResource(R.drawable.icon_shopcart_select_background);
            isSelectAll = true;
        }

        if (positionSet.size() != convertResultList.size()) {
            ivAllSelect.setImageResource(R.drawable.icon_shopcart_unselect_background);
            isSelectAll = false;
        }
        double allValue = 0;   //全部价格
        for (Object obj : positionSet) {
            if (obj instanceof Integer) {
                int position = (int) obj;
                // The cast binds before the division, so this is floating division. Values 1250
                // and 399 add 12.5 and 3.99, making 16.49 before Arith.round.
                allValue += ((double) convertResultList.get(position).getConvertValue() / 100);
            }
        }

        // The total is shown bold and centred as the label, then the rounded number in its own
        // colour, then the unit.
        RxTextUtils.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("总价:")
                .append("" + Arith.round(allValue, 2)).setForegroundColor(Color.parseColor("#ff613e"))
                .append("鲜果币").into(tvValue);
    }


    /**
     * 确定兑换
     */
    void warseExchange() {
        StringBuffer stringBuffer = new StringBuffer();

        // Nothing is sent, and a toast asks for a selection, when no row is ticked.
        if (positionSet.size() == 0) {
            UiUtils.showToast("请选择商品", this);
        } else {
            for (Object obj : positionSet) {
                if (obj instanceof Integer) {
                    int position = (int) obj;
                    // With one tick the single id is written as is. With more, each id gets a
                    // trailing comma that is removed below, so ids 7 and 9 give 7,9, which becomes
                    // 7,9. The ids follow the set's iteration order.
                    if (positionSet.size() < 2) {
                        stringBuffer.append(convertResultList.get(position).getOverdueId());
                    } else {
                        stringBuffer.append(convertResultList.get(position).getOverdueId() + ",");
                    }
                }
            }

            if (positionSet.size() >= 2) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                createSendOrder(stringBuffer.toString());         //去下单
            } else {
                createSendOrder(String.valueOf(stringBuffer));
            }
        }
    }

    /**
     * 点击兑换生成订单
     */
    private void createSendOrder(String overdueIds) {
        ExchangeResultListener exchangeResultListenener = new ExchangeResultListener(this);
        //请求创建订单网络
        if (!TextUtils.isEmpty(overdueIds)) {
            // Skipped when the joined ids are empty; otherwise the response goes to
            // ExchangeResultListener.
            UserCenterHttpUtils.getInstance().getWarseExchange(overdueIds,
                    new ProgressSubscriber<>(exchangeResultListenener, this));
        }
    }

    /**
     * 获取兑换规则
     */
    void getExchangeRule(String type, ConvertOverdueGoodsResult result) {
        // The type decides what the listener does. quotationsImage opens the result screen with
        // result, and any other type shows the rule dialog, so result may be null there.
        ExchangeRuleListener listener = new ExchangeRuleListener(this,type,result);
        HttpUtils.getInstance().getSystemsetting(type, new ProgressSubscriber<>(listener, this));
    }


    /**
     * 展示交易规则
     */
    void showActivityRule(String indexValue) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.modle_withdrawal_rule, null);
        // Views are looked up through the dialog returned by UiUtils.showBackTransparent, so the
        // inflated layout must hold tv_rule, title, btn_confirm and tv_title.
        final AlertDialog dialog = UiUtils.showBackTransparent(this, textEntryView);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tvRule = (TextView) dialog.findViewById(R.id.tv_rule);
        TextView tvTitle1 = (TextView) dialog.findViewById(R.id.title);
        TextView btnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

        tvTitle1.setText("兑换活动规则");
        tvTitle.setVisibility(View.VISIBLE);
        tvRule.setText(indexValue);

        btnConfirm.setOnClickListener(new RuleDismissListener(this, dialog));
    }

    /**
     * Whether every row is ticked. selectAll toggles on it, and computeValue and addOrRemove keep
     * it in step with positionSet.
     */
    private boolean isSelectAll = false;

    /**
     * Toggles between ticking and unticking every loaded row. Item flags and positionSet change
     * together, then the list is redrawn and the total recomputed. For page 0 it is also called by
     * ExchangeListListener, where it ticks only if the flag is currently false.
     */
    void selectAll() {
        if (!isSelectAll) {
            isSelectAll = true;
            for (int i = 0; i < convertResultList.size(); i++) {
                convertResultList.get(i).isSelect = true;
                positionSet.add(i);
            }
            ivAllSelect.setImageResource(R.drawable.icon_shopcart_select_background);
            exchangeAdapter.notifyDataSetChanged();

        } else {
            isSelectAll = false;
            for (int i = 0; i < convertResultList.size(); i++) {
                convertResultList.get(i).isSelect = false;
                positionSet.remove(i);
            }

            exchangeAdapter.notifyDataSetChanged();
            ivAllSelect.setImageResource(R.drawable.icon_shopcart_unselect_background);
        }

        computeValue();
    }


    /**
     * Called again after each page as the adapter is reattached, so row tick clicks keep reaching
     * addOrRemove.
     */
    void setListener(ExchangeAdapter exchangeAdapter) {
        exchangeAdapter.setOnItemListener(new ItemClickListener(this));
    }

    /**
     * 添加删除数据
     */
    void addOrRemove(int position) {
        // A tick click toggles the membership of its index, then the total and the select-all
        // state are recomputed.
        if (positionSet.contains(position)) {
            Log.e("----", "remove");
            // The int is boxed, so remove(Object) drops that index value from the set.
            positionSet.remove(position);
        } else {
            Log.e("----", "add");
            positionSet.add(position);
        }

        if (positionSet.size() == 0) {
            ivAllSelect.setImageResource(R.drawable.icon_shopcart_unselect_background);
            isSelectAll = false;
        }
        computeValue();
    }
}
