/*
 * Shows stock items on a pick-up screen, keeps a running total and a list of chosen items, and
 * hands the choice to PickUpComfirmActiviy. initData reads the stock list from the intent and
 * attaches PickUpGoodsAdapter. Each refresh from that adapter recomputes the total and refills the
 * chosen list shown by CheckedPickUpGoodsAdapter, which initView creates, so no refresh may arrive
 * before initView has run. The confirm button turns each item whose getNum() is nonzero into a
 * GoodsResult and opens the confirm screen with that list and the last total.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.adapter.CheckedPickUpGoodsAdapter;
import com.selterel.seefood.adapter.PickUpGoodsAdapter;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickUpGoodsActivity extends MyBaseAppCompatActivity {

    /**
     * Stock items passed in under "listWareHouse". The adapter, the refresh callback and the
     * confirm handler all work on this one list and read each item's getNum() from it.
     */
    List<WareHouseGoodsResult> listWareHouse;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    private PickUpGoodsAdapter pickUpGoodsAdapter;
    @BindView(R.id.rv_send_fruit)
    RecyclerView rvSendFruit;
    @BindView(R.id.tv_num_cart)
    TextView tvNumCart;
    @BindView(R.id.tv_cash_total)
    TextView tvCashTotal;
    @BindView(R.id.rl_shop_detail)
    RelativeLayout rlShopDetail;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.ll_map_shop_video_bottom)
    LinearLayout llMapShopVideoBottom;
    @BindView(R.id.rv_checked)
    RecyclerView rvChecked;
    @BindView(R.id.ll_addFriend)
    LinearLayout llAddFriend;
    @BindView(R.id.ll_layout)
    LinearLayout llRootView;
    @BindView(R.id.bt_comfirm)
    Button btComfirm;

    CheckedPickUpGoodsAdapter checkedPickUpGoodsAdapter;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_pick_up_goods;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("提货");

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // getSerializableExtra returns null when the extra is absent. The confirm handler checks
        // for null, but the adapter receives the value as it is.
        listWareHouse = (List<WareHouseGoodsResult>) intent.getSerializableExtra("listWareHouse");
        pickUpGoodsAdapter = new PickUpGoodsAdapter(listWareHouse, this);
        rvSendFruit.setAdapter(pickUpGoodsAdapter);
        pickUpGoodsAdapter.setRefreshListener(new PickUpGoodsAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(int position, String s, int s1) {
                // The chosen list is cleared and rebuilt on every refresh rather than patched. It
                // is the same instance handed to CheckedPickUpGoodsAdapter in initView.
                wareHouseGoodsResultList.clear();
                double totalPrice = 0;
                for (WareHouseGoodsResult bean : listWareHouse) {
                    int number = bean.getNum();
                    String minUnit = bean.getMinUnit();
                    String price = bean.getPrice();
                    String count = bean.getCount();
                    double min = CommonUtils.strToDoble(minUnit);
                    double p = CommonUtils.strToDoble(price);
                    double c = CommonUtils.strToDoble(count);
                    // A count of zero ends the pass at once. The total text and the checked
                    // adapter are then not updated, and the chosen list holds only the items
                    // before this one.
                    if (c==0){
                        return;
                    }
                    double num = CommonUtils.intToDoble(number);
                    // The quantity is minUnit times the chosen number; for example, minUnit "2"
                    // and number 3 give 6. That quantity is multiplied by the value
                    // toCalculateDivide derives from price and count, then added to the total. An
                    // item with number 0 adds nothing and is left out of the chosen list.
                    double totalPlishNum = min * num;
                    double unitP = CommonUtils.toCalculateDivide(p, c);
                    totalPrice = totalPrice + unitP * totalPlishNum;

                    if (number != 0) {
                        wareHouseGoodsResultList.add(bean);
                    }
                }
                // The total is cast to int before formatting and storing, so the fraction is
                // dropped: 1234.9 becomes "1234" here and 1234.0 in totoalFee.
                String s2 = CommonUtils.toCalculateYuan((int) totalPrice + "");
                totoalFee = CommonUtils.strToDoble((int) totalPrice + "");
                tvCashTotal.setText("¥" + s2);
                checkedPickUpGoodsAdapter.setWareHouseGoodsResultList(wareHouseGoodsResultList);

            }
        });
    }

    private MyLayoutManager layoutHistory;
    List<WareHouseGoodsResult> wareHouseGoodsResultList;
    /**
     * Last total set by the refresh callback. It stays 0.0 if confirm is pressed before any
     * refresh has happened.
     */
    double totoalFee;

    @Override
    protected void initView() {

        // Rows of the stock list are laid out top to bottom, and the list's own vertical scrolling
        // is turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };
        rvSendFruit.setLayoutManager(layoutManager);

        //购物车
        layoutHistory = new MyLayoutManager();
        // Auto-measure lets the chosen-goods RecyclerView size itself to its rows.
        layoutHistory.setAutoMeasureEnabled(true);
        rvChecked.setLayoutManager(layoutHistory);
        wareHouseGoodsResultList = new ArrayList<>();
        checkedPickUpGoodsAdapter = new CheckedPickUpGoodsAdapter(this, wareHouseGoodsResultList);
        rvChecked.setAdapter(checkedPickUpGoodsAdapter);

    }

    List<GoodsResult> goodsResultList;

    @Override
    protected void initOnclick() {
        btComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listWareHouse == null) {
                    return;
                }
                goodsResultList = new ArrayList<>();
                Bundle bundle = new Bundle();

                for (WareHouseGoodsResult bean : listWareHouse) {
                    // Only items with a nonzero count become GoodsResult entries, which is the
                    // same rule the refresh callback uses for the chosen list.
                    if (bean.getNum() != 0) {
                        GoodsResult goodsResult = new GoodsResult();
                        int num = bean.getNum();
                        String goodsId = bean.getGoodsId();
                        String minUnit = bean.getMinUnit();

                        goodsResult.setGoodsId(goodsId);
                        goodsResult.setAmount(num);
                        goodsResult.setMinUnit(minUnit);
                        // The value passed second to setAmount is the count times the parsed
                        // minUnit, so 3 items of minUnit "2.5" give 7.5.
                        double price = num * CommonUtils.strToDoble(minUnit);
                        goodsResult.setAmount(price);

                        goodsResultList.add(goodsResult);
                    }
                }

                if (goodsResultList!=null){
                    // An empty selection shows a toast and stays on this screen. Otherwise the
                    // list and total go out under "list_goodsListParam" and "tvCashTotal", and
                    // this activity finishes, so going back does not return to it.
                    if (goodsResultList.size()!=0){
                        bundle.putSerializable("list_goodsListParam", (Serializable) goodsResultList);
                        bundle.putDouble("tvCashTotal", totoalFee);
                        UiUtils.openActivity(PickUpGoodsActivity.this, PickUpComfirmActiviy.class, bundle);

                        finish();
                    }else {
                        UiUtils.showToast("请选择商品",PickUpGoodsActivity.this);
                    }
                }


            }
        });

        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
            }
        });
    }
}
