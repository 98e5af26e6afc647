/*
 * Shows one goods item at the top, a shop goods list loaded over the network below it, and a cart
 * whose item count and price total are kept in fields and shown in a badge, a total line and a
 * bottom popup. The cart starts from ShoppCartDao, whose counts are copied onto the top goods and
 * onto the matching shop items by barcode. m_list then holds the same GoodsResult objects the
 * screens show, so a count changed in one place shows in the others once their adapters refresh.
 * Each add or reduce handler changes one object's count, writes it through the DAO, then rebuilds
 * num and totoal_goodsPrice by summing price times count over m_list. Both pay buttons hand m_list
 * and the total to PayActivity.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.PouPowShopDetailAdapter;
import com.selterel.seefood.adapter.ToCashAdapter;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.FullyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

/**
 * Overrides the base class hooks initData, initView, initTitleView, initOnclick and
 * returnRelayout; tvTitle and ivTitleLeft are inherited views.
 */
public class VideoShopDetailActiviy extends MyBaseAppCompatActivity {


    /**
     * Views of the top goods item, filled from goodsResult in initData, or in getNetData when the
     * intent carries no goods.
     */
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.ll_first_item)
    LinearLayout llFirstItem;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jin)
    TextView tvJin;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_detail1)
    TextView tvDetail1;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.rl_guess)
    RelativeLayout rlGuess;
    @BindView(R.id.rv_map_shop)
    RecyclerView rvMapShop;
    /**
     * Bottom bar: tvCashTotal shows the cart price total and tvTotalNumber the count of the top
     * goods only, not of the whole cart.
     */
    @BindView(R.id.tv_cash_total)
    TextView tvCashTotal;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_right)
    RelativeLayout rlShopDetail;

    /**
     * Cart badge showing num; initView hides it, and the handlers show it only while the count is
     * positive.
     */
    @BindView(R.id.tv_num_cart)
    TextView tvNumCart;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_detail)
    TextView tvDetail;


    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.ll_map_shop_video_bottom)
    LinearLayout llMapShopVideoBottom;





    /**
     * Popup content, inflated once in initView and reused by every PopupWindow that showPopWindow
     * creates.
     */
    private View popView;
    private RelativeLayout rlClean;
    private RelativeLayout rlPopPay;
    private RecyclerView rv_shop_poupow_detail;
    TextView tvPopCashTotal;
    /**
     * Stays null until showPopWindow first runs, which is why the clean, dismiss and pay handlers
     * check it.
     */
    PopupWindow popupWindow;
    TextView tvPopNumCart;
    /**
     * Total item count over m_list. Every add and reduce handler resets it to 0 and sums again, so
     * counts 2 and 1 give 3.
     */
    int num = 0;
    /**
     * Used by the popup: after showPopWindow it holds the price total, and after a popup add or
     * reduce it holds the item count, as num does.
     */
    int pop_number_on;
    private RelativeLayout rlDismiss;

    /**
     * Cart as read from ShoppCartDao when the screen opened; it is only used to copy counts by
     * barcode.
     */
    List<GoodsResult> allGoods;
    /**
     * Cart items for this screen; it backs the popup adapter and is what pay sends. An item
     * reduced to 0 stays in it until another reduce at 0 removes it.
     */
    List<GoodsResult> m_list;
    /**
     * Sum of price times count over m_list, with each price parsed by CommonUtils.strToInt and
     * shown through CommonUtils.toCalculateYuan. Example: prices "250" and "100" at counts 2 and 1
     * give 2*250 + 1*100 = 600.
     */
    int totoal_goodsPrice = 0;
    @Override
    protected void initData(Intent intent) {
        // The cart is read before the intent goods are handled, so their count can be taken from
        // it.
        shoppCartDao = ShoppCartDao.getInstance(VideoShopDetailActiviy.this);
        allGoods = shoppCartDao.getAllGoods();
        UiUtils.showLog(allGoods.toString());
        m_list = new ArrayList<>();
        // Both extras may be missing; storeInfoResult is only forwarded to PayActivity by the
        // bottom pay button.
        goodsResult = (GoodsResult) intent.getSerializableExtra("GoodsResult");
        storeInfoResult = (StoreInfoResult) intent.getSerializableExtra("StoreInfoResult");
        if (goodsResult != null) {
            tvName.setText(goodsResult.getGoodsName());
            tvJin.setText("/" + goodsResult.getGoodsUnit());
            String goodsPrice = goodsResult.getGoodsPrice();
            // With an empty price the price line keeps the text it already has.
            if (!TextUtils.isEmpty(goodsPrice)) {
                String s = CommonUtils.toCalculateYuan(goodsPrice);
                tvYuan.setText("¥" + s);
            }

            tvDetail.setText(goodsResult.getGoodsCount() + goodsResult.getGoodsUnit());
            Glide.with(VideoShopDetailActiviy.this).load(goodsResult.getGoodsImage()).into(ivGood);
            // Matches by barcode, so the intent goods need a non-null barcode. If the cart holds
            // that barcode more than once, the last entry's count wins.
            if (allGoods!=null){
                for (GoodsResult result : allGoods) {
                    String barcodeId = result.getBarcodeId();
                    if (goodsResult.getBarcodeId().equals(barcodeId)) {
                        int number = result.getNumber();
                        goodsResult.setNumber(number);
                    }
                }
            }

            tvTotalNumber.setText("" + goodsResult.getNumber());
            initVideo(goodsResult);
        }else {
            // The top item stays hidden until getNetData fills it from the first shop item.
            llFirstItem.setVisibility(View.GONE);
        }

        // The request is asynchronous; list, toCashAdapter and, without intent goods, goodsResult
        // stay null until its onNext runs.
        getNetData();

        // rv_shop_poupow_detail is found in initView, so initView must have run before this line
        // or it throws NullPointerException.
        rv_shop_poupow_detail.setLayoutManager(new LinearLayoutManager(VideoShopDetailActiviy.this));


    }

    List<GoodsResult> list;// 获取所有商品
    GoodsResult goodsResult;// 单商品
    StoreInfoResult storeInfoResult;// 商店
    ToCashAdapter toCashAdapter;// 商品Adapter
    PouPowShopDetailAdapter pouPowShopDetailAdapter;// 泡泡Adapter
    ShoppCartDao shoppCartDao;
    /**
     * Fetches the shop list, links it to the cart, computes the first totals and sets up the shop
     * list adapter with its row listeners.
     */
    private void getNetData() {
        GoodsCenterHttpUtils.getInstance().toGetShopList(new Observer<GoodsResultList>() {
            @Override
            public void onCompleted() {
                UiUtils.showLog("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. list, toCashAdapter and the totals then stay unset, and
                // rlClean checks for that before acting.
                UiUtils.showLog("Throwable：", e.toString());
            }

            @Override
            public void onNext(GoodsResultList goodsResultList) {
                UiUtils.showLog("recommGoodsList:" + goodsResultList.toString());
                // Items in m_list are the very objects held in list (but for goods from the intent,
                // see initVideoList), so a count changed through a shop list row also changes the
                // matching cart entry, and the reverse.
                list = goodsResultList.getArray();
                // Each shop item whose barcode is in the cart takes the cart's count and joins
                // m_list, once per matching cart entry.
                if (allGoods != null) {
                    for (GoodsResult cartGoods : allGoods) {
                        String barcodeId = cartGoods.getBarcodeId();
                        for (GoodsResult shopGoods : list) {
                            if (shopGoods.getBarcodeId().equals(barcodeId)) {
                                shopGoods.setNumber(cartGoods.getNumber());
                                m_list.add(shopGoods);
                            }
                        }
                    }
                }
                // With no goods in the intent, the first shop item becomes the top goods, fills the
                // first item, which now shows, and stays in the list. An empty response makes get(0)
                // throw IndexOutOfBoundsException.
                if (goodsResult == null){
                    goodsResult = list.get(0);
                    tvName.setText(goodsResult.getGoodsName());
                    tvJin.setText("/" + goodsResult.getGoodsUnit());
                    tvYuan.setText("¥" + CommonUtils.toCalculateYuan(goodsResult.getGoodsPrice()));
                    tvDetail.setText(goodsResult.getGoodsCount() + goodsResult.getGoodsUnit());
                    Glide.with(VideoShopDetailActiviy.this).load(goodsResult.getGoodsImage()).into(ivGood);
                    tvTotalNumber.setText("" + goodsResult.getNumber());
                    llFirstItem.setVisibility(View.VISIBLE);
                    initVideo(goodsResult);
                }else {
                    // Goods from the intent are a separate object from the matching shop list
                    // entry, so that entry is removed, in the list and in the cart, to avoid
                    // showing or counting the item twice.
                    initVideoList();
                }
                // Unlike the click handlers, this loop does not reset num and totoal_goodsPrice
                // first, so it relies on their starting value of 0.
                for (GoodsResult goodsResult : m_list) {
                    int price = CommonUtils.strToInt(goodsResult.getGoodsPrice());
                    int number = goodsResult.getNumber();
                    totoal_goodsPrice = price * number + totoal_goodsPrice;
                    num = goodsResult.getNumber() + num;
                }
                // The integer total is passed to toCalculateYuan as a string such as "600" and
                // shown with a yuan sign.
                String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                tvCashTotal.setText("¥" + s);
                tvNumCart.setText("" + num);
                if (num > 0) {
                    tvNumCart.setVisibility(View.VISIBLE);
                } else {
                    tvNumCart.setVisibility(View.INVISIBLE);
                }
                // The adapter gets list itself, so the removal done by initVideoList and later
                // count changes show in its rows after notifyDataSetChanged.
                toCashAdapter = new ToCashAdapter(list, VideoShopDetailActiviy.this);
                rvMapShop.setAdapter(toCashAdapter);


                if (toCashAdapter != null) {
                    // Shop row add: the row's object joins m_list on its first add and its count
                    // goes up by one. The count is saved, then both totals are summed again from
                    // zero.
                    toCashAdapter.setOnAddClickListener(new ToCashAdapter.OnAddClickListener() {
                        @Override
                        public void onAddClick(int position) {
                            GoodsResult goodsResult = list.get(position);
                            num = 0;
                            totoal_goodsPrice = 0;

                            // contains goes by GoodsResult.equals. Because m_list holds the list
                            // objects themselves, a row already in the cart is found and only its
                            // count changes.
                            if (!m_list.contains(goodsResult)) {
                                int number = goodsResult.getNumber();
                                goodsResult.setNumber(number + 1);
                                m_list.add(goodsResult);
                            } else {
                                int number = goodsResult.getNumber() + 1;
                                goodsResult.setNumber(number);
                            }

                            shoppCartDao.saveGoods(goodsResult);

                            for (int i = 0; i < m_list.size(); i++) {
                                int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                int number = m_list.get(i).getNumber();
                                totoal_goodsPrice = number * price + totoal_goodsPrice;
                                num = m_list.get(i).getNumber() + num;
                            }
                            String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                            tvCashTotal.setText("¥" + s);
                            tvNumCart.setText("" + num);
                            if (num > 0) {
                                tvNumCart.setVisibility(View.VISIBLE);
                            } else {
                                tvNumCart.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    // Shop row reduce. A positive count drops by one and is saved. Example: count
                    // 1 becomes 0, stays in m_list and adds 0 to both sums, and a second reduce
                    // then removes it.
                    toCashAdapter.setOnReduceClickListener(new ToCashAdapter.OnReduceClickListener() {
                        @Override
                        public void onReduceClick(int position) {
                            GoodsResult goodsResult = list.get(position);
                            num = 0;
                            totoal_goodsPrice = 0;
                            int number = goodsResult.getNumber();
                            if (number > 0) {
                                goodsResult.setNumber(number - 1);
                                for (int i = 0; i < m_list.size(); i++) {
                                    int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                    int number1 = m_list.get(i).getNumber();
                                    totoal_goodsPrice = number1 * price + totoal_goodsPrice;
                                    num = m_list.get(i).getNumber() + num;
                                }
                                shoppCartDao.saveGoods(goodsResult);
                            } else {
                                // Only reached at count 0, so removing the item changes neither
                                // sum; nothing is written to the DAO in this branch.
                                m_list.remove(goodsResult);
                                for (int i = 0; i < m_list.size(); i++) {
                                    int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                    int number2 = m_list.get(i).getNumber();
                                    totoal_goodsPrice = number2 * price + totoal_goodsPrice;
                                    num = m_list.get(i).getNumber() + num;
                                }
                            }

                            String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                            tvCashTotal.setText("¥" + s);
                            tvNumCart.setText("" + num);
                            if (num > 0) {
                                tvNumCart.setVisibility(View.VISIBLE);
                            } else {
                                tvNumCart.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
                if (toCashAdapter != null) {
                    toCashAdapter.setOnItemClickListener(new ToCashAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            GoodsResult goodsResult = list.get(position);
                            initVideo(goodsResult);
                        }
                    });

                }


            }
        });
    }
    final void initVideo(GoodsResult goodsResult1) {
        String videoUrl = goodsResult1.getVideoUrl();
        String goodsName = goodsResult1.getGoodsName();
        String images = goodsResult1.getVideoImage();

    }

    // Drops the goods shown at the top from the shop list, and has the cart hold the top goods in
    // its place
    final void initVideoList() {
        for (int i = 0; i < list.size(); i++) {
            String barcodeId = list.get(i).getBarcodeId();
            if (goodsResult!=null&&barcodeId.equals(goodsResult.getBarcodeId())){
                // Collections.replaceAll replaces every element of m_list equal to the shop entry,
                // so each copy added by the cart match becomes goodsResult.
                Collections.replaceAll(m_list, list.get(i), goodsResult);
                list.remove(i);
            }
        }
    }

    /**
     * Does nothing but show a toast while num is 0. Otherwise each call builds a fresh popup
     * adapter over m_list, with its own add and reduce listeners, and a fresh PopupWindow over the
     * same popView.
     */
    final void showPopWindow() {
        if (num == 0) {
            UiUtils.showToast("您的购物车还没有商品！", VideoShopDetailActiviy.this);
        } else {
            int totalNumber = 0;
            totoal_goodsPrice = 0;
            // The count and price are recomputed from m_list here rather than taken from num.
            for (int i = 0; i < m_list.size(); i++) {
                totalNumber = totalNumber + m_list.get(i).getNumber();
                int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                totoal_goodsPrice = m_list.get(i).getNumber() * price + totoal_goodsPrice;
            }
            pop_number_on = totoal_goodsPrice;
            tvPopCashTotal.setText("¥" + CommonUtils.toCalculateYuan("" + totoal_goodsPrice));
            tvPopNumCart.setText("" + totalNumber);
            if (totalNumber == 0) {
                tvNumCart.setVisibility(View.GONE);
                tvPopNumCart.setVisibility(View.GONE);
            } else {
                tvNumCart.setVisibility(View.VISIBLE);
                tvPopNumCart.setVisibility(View.VISIBLE);
            }
            // The adapter takes m_list itself, so the positions the listeners below receive index
            // m_list.
            pouPowShopDetailAdapter = new PouPowShopDetailAdapter(m_list, VideoShopDetailActiviy.this);
            rv_shop_poupow_detail.setAdapter(pouPowShopDetailAdapter);
            // Popup add. When the tapped row has the top goods' barcode, the change goes to
            // goodsResult, which must not be null, so the top count line updates too; otherwise it
            // goes to the tapped object.
            pouPowShopDetailAdapter.setOnAddClickListener(new ToCashAdapter.OnAddClickListener() {
                @Override
                public void onAddClick(int position) {
                    GoodsResult goodsResult1 = m_list.get(position);
                    String barcodeId = goodsResult1.getBarcodeId();
                    if (barcodeId.equals(goodsResult.getBarcodeId())) {
                        num = 0;
                        totoal_goodsPrice = 0;

                        if (!m_list.contains(goodsResult)) {
                            int number = goodsResult.getNumber();
                            goodsResult.setNumber(number + 1);
                            m_list.add(goodsResult);
                        } else {
                            int number = goodsResult.getNumber() + 1;
                            goodsResult.setNumber(number);
                        }
                        shoppCartDao.saveGoods(goodsResult);

                        for (int i = 0; i < m_list.size(); i++) {
                            int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                            int number = m_list.get(i).getNumber();
                            totoal_goodsPrice = number * price + totoal_goodsPrice;
                            num = m_list.get(i).getNumber() + num;
                        }
                        pop_number_on = num;
                        String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                        // Only this branch updates the top count line, since only it changes
                        // goodsResult.
                        tvTotalNumber.setText("" + goodsResult.getNumber());
                        tvCashTotal.setText("¥" + s);
                        tvNumCart.setText("" + num);

                        tvPopNumCart.setText("" + num);
                        tvPopCashTotal.setText("¥" + s);

                        if (num > 0) {
                            tvNumCart.setVisibility(View.VISIBLE);
                        } else {
                            tvNumCart.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        pop_number_on = 0;
                        totoal_goodsPrice = 0;

                        if (!m_list.contains(goodsResult1)) {
                            goodsResult1.setNumber(1);
                            m_list.add(goodsResult1);
                        } else {
                            int number = goodsResult1.getNumber() + 1;
                            goodsResult1.setNumber(number);
                        }
                        shoppCartDao.saveGoods(goodsResult1);

                        for (int i = 0; i < m_list.size(); i++) {
                            int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                            int number = m_list.get(i).getNumber();
                            totoal_goodsPrice = number * price + totoal_goodsPrice;
                            // In this branch the item count goes into pop_number_on, and num
                            // takes it after the loop.
                            pop_number_on = m_list.get(i).getNumber() + pop_number_on;
                        }
                        num = pop_number_on;
                        String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);

                        tvCashTotal.setText("¥" + s);
                        tvNumCart.setText("" + pop_number_on);

                        tvPopNumCart.setText("" + pop_number_on);
                        tvPopCashTotal.setText("¥" + s);

                        if (pop_number_on > 0) {
                            tvNumCart.setVisibility(View.VISIBLE);
                        } else {
                            tvNumCart.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Shop rows are redrawn because they show the same objects. toCashAdapter
                    // exists only after getNetData's onNext has run.
                    toCashAdapter.notifyDataSetChanged();

                }
            });


            // Popup reduce, split by barcode like the add. A positive count drops by one and a
            // count of 0 removes the item from m_list. In both cases the changed object is saved
            // and both totals are summed again.
            pouPowShopDetailAdapter.setOnReduceClickListener(new ToCashAdapter.OnReduceClickListener() {
                @Override
                public void onReduceClick(int position) {
                    GoodsResult goodsResult2 = m_list.get(position);
                    String barcodeId = goodsResult2.getBarcodeId();
                    if (barcodeId.equals(goodsResult.getBarcodeId())) {
                        num = 0;
                        totoal_goodsPrice = 0;
                        int number = goodsResult.getNumber();
                        if (number > 0) {
                            goodsResult.setNumber(number - 1);
                            for (int i = 0; i < m_list.size(); i++) {
                                int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                int number1 = m_list.get(i).getNumber();
                                totoal_goodsPrice = number1 * price + totoal_goodsPrice;
                                num = m_list.get(i).getNumber() + num;
                            }
                        } else {
                            m_list.remove(goodsResult);
                            for (int i = 0; i < m_list.size(); i++) {
                                int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                int number2 = m_list.get(i).getNumber();
                                totoal_goodsPrice = number2 * price + totoal_goodsPrice;
                                num = m_list.get(i).getNumber() + num;
                            }
                        }


                        // goodsResult, which took the change, is written to the DAO.
                        shoppCartDao.saveGoods(goodsResult);
                        pop_number_on = num;

                        String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                        // As with the add, the top count line follows goodsResult only in this
                        // branch.
                        tvTotalNumber.setText("" + goodsResult.getNumber());
                        tvCashTotal.setText("¥" + s);
                        tvNumCart.setText("" + num);
                        tvPopNumCart.setText("" + num);
                        tvPopCashTotal.setText("¥" + s);
                        if (num > 0) {
                            tvNumCart.setVisibility(View.VISIBLE);
                        } else {
                            tvNumCart.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        pop_number_on = 0;
                        totoal_goodsPrice = 0;
                        int number = goodsResult2.getNumber();

                        if (number > 0) {
                            goodsResult2.setNumber(number - 1);
                            for (int i = 0; i < m_list.size(); i++) {
                                int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                int number1 = m_list.get(i).getNumber();
                                totoal_goodsPrice = number1 * price + totoal_goodsPrice;
                                pop_number_on = m_list.get(i).getNumber() + pop_number_on;
                            }
                        } else {
                            m_list.remove(goodsResult2);
                            for (int i = 0; i < m_list.size(); i++) {
                                int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                                int number2 = m_list.get(i).getNumber();
                                totoal_goodsPrice = number2 * price + totoal_goodsPrice;
                                pop_number_on = m_list.get(i).getNumber() + pop_number_on;
                            }
                        }

                        // Saved even when the count was already 0 and the item was just taken out
                        // of m_list.
                        shoppCartDao.saveGoods(goodsResult2);
                        num = pop_number_on;
                        String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);

                        tvCashTotal.setText("¥" + s);
                        tvNumCart.setText("" + pop_number_on);

                        tvPopNumCart.setText("" + pop_number_on);
                        tvPopCashTotal.setText("¥" + s);
                        if (pop_number_on > 0) {
                            tvNumCart.setVisibility(View.VISIBLE);
                        } else {
                            tvNumCart.setVisibility(View.INVISIBLE);
                        }
                    }
                    toCashAdapter.notifyDataSetChanged();

                }
            });

            // Display.getWidth gives the full screen width in pixels, so the popup spans the
            // screen and its height follows its content.
            int width = getWindowManager().getDefaultDisplay().getWidth();
            // The last argument makes the window focusable, so it takes key events such as back
            // while shown.
            popupWindow = new PopupWindow(popView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // On older Android releases a PopupWindow closes on outside touches only when it has a
            // background, hence the empty PaintDrawable.
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    }

    final void stopVideo() {
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("商品列表");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        tvNumCart.setVisibility(View.GONE);
        popView = getLayoutInflater().inflate(R.layout.map_shop_pouow_detail, null);
        rv_shop_poupow_detail = (RecyclerView) popView.findViewById(R.id.rv_shop_poupow_detail);
        tvPopCashTotal = (TextView) popView.findViewById(R.id.tv_pop_cash_total);
        tvPopNumCart = (TextView) popView.findViewById(R.id.tv_pop_num_cart);
        rlClean = (RelativeLayout) popView.findViewById(R.id.rl_clean);
        rlPopPay = (RelativeLayout) popView.findViewById(R.id.rl_pop_pay);
        rlDismiss = (RelativeLayout) popView.findViewById(R.id.rl_dismiss);
        rlPopShopDetail = (RelativeLayout) popView.findViewById(R.id.rl_pop_shop_detail);
        // The popup recycler's layout manager is set later, in initData.
        rvMapShop.setLayoutManager(new FullyLinearLayoutManager(VideoShopDetailActiviy.this));
    }


    @Override
    protected void initOnclick() {
        // Top goods add: the same steps as a shop row add but on goodsResult, and it also updates
        // the top count line. goodsResult must be set, either from the intent or from the first
        // network item.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 0;
                totoal_goodsPrice = 0;

                if (!m_list.contains(goodsResult)) {
                    int number = goodsResult.getNumber();
                    goodsResult.setNumber(number + 1);
                    m_list.add(goodsResult);
                } else {
                    int number = goodsResult.getNumber() + 1;
                    goodsResult.setNumber(number);
                }

                shoppCartDao.saveGoods(goodsResult);

                for (int i = 0; i < m_list.size(); i++) {
                    int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                    int number = m_list.get(i).getNumber();
                    totoal_goodsPrice = number * price + totoal_goodsPrice;
                    num = m_list.get(i).getNumber() + num;
                }
                String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                tvTotalNumber.setText("" + goodsResult.getNumber());
                tvCashTotal.setText("¥" + s);
                tvNumCart.setText("" + num);
                if (num > 0) {
                    tvNumCart.setVisibility(View.VISIBLE);
                } else {
                    tvNumCart.setVisibility(View.INVISIBLE);
                }

            }
        });

        // Top goods reduce. Unlike a shop row reduce, it saves goodsResult in both branches,
        // including when a count of 0 removes it from m_list.
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 0;
                totoal_goodsPrice = 0;
                int number = goodsResult.getNumber();
                if (number > 0) {
                    goodsResult.setNumber(number - 1);
                    for (int i = 0; i < m_list.size(); i++) {
                        int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                        int number1 = m_list.get(i).getNumber();
                        totoal_goodsPrice = number1 * price + totoal_goodsPrice;
                        num = m_list.get(i).getNumber() + num;
                    }
                } else {
                    m_list.remove(goodsResult);
                    for (int i = 0; i < m_list.size(); i++) {
                        int price = CommonUtils.strToInt(m_list.get(i).getGoodsPrice());
                        int number2 = m_list.get(i).getNumber();
                        totoal_goodsPrice = number2 * price + totoal_goodsPrice;
                        num = m_list.get(i).getNumber() + num;
                    }
                }


                shoppCartDao.saveGoods(goodsResult);

                String s = CommonUtils.toCalculateYuan("" + totoal_goodsPrice);
                tvTotalNumber.setText("" + goodsResult.getNumber());
                tvCashTotal.setText("¥" + s);
                tvNumCart.setText("" + num);
                if (num > 0) {
                    tvNumCart.setVisibility(View.VISIBLE);
                } else {
                    tvNumCart.setVisibility(View.INVISIBLE);
                }
            }
        });
        llFirstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsResult!=null){
                    initVideo(goodsResult);
                }

            }
        });

        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
                finish();
            }
        });


        rlShopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        // Acts only after the popup, the shop list and both adapters exist. It zeroes the cart,
        // redraws both lists, resets the bottom bar and badge, closes the popup and clears the
        // DAO.
        rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (toCashAdapter == null) return;
                    if (list == null) return;
                    if (pouPowShopDetailAdapter == null) return;
                    // Counts are zeroed on the shared objects, which also zeroes the matching shop
                    // rows when toCashAdapter refreshes. The items themselves stay in m_list.
                    for (int i = 0; i < m_list.size(); i++) {
                        m_list.get(i).setNumber(0);
                    }
                    toCashAdapter.notifyDataSetChanged();
                    pouPowShopDetailAdapter.notifyDataSetChanged();
                    tvNumCart.setVisibility(View.GONE);
                    tvCashTotal.setText("¥0.0");
                    tvTotalNumber.setText("0");
                    popupWindow.dismiss();
                    num = 0;
                    shoppCartDao.deleteAll();
                }
            }
        });
        // The popup pay checks pop_number_on, whose meaning depends on the last popup action as
        // its field comment says. It sends the same bundle as the bottom pay button, but without
        // StoreInfoResult.
        rlPopPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop_number_on == 0) {
                    UiUtils.showToast("请选择商品！", VideoShopDetailActiviy.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "normal");
                    bundle.putString("totoal_goodsPrice", "" + totoal_goodsPrice);
                    // m_list is created as an ArrayList, which is Serializable, so the cast holds;
                    // it carries the cart items with their counts.
                    bundle.putSerializable("list", (Serializable) m_list);
                    stopVideo();
                    UiUtils.openActivity(VideoShopDetailActiviy.this, PayActivity.class, bundle);
                }
            }
        });

        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom pay button checks num, the item count that every add and reduce keeps.
                if (num == 0) {
                    UiUtils.showToast("请选择商品！", VideoShopDetailActiviy.this);
                } else {
                    // Closes the popup before leaving, if one was ever created.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "normal");
                    bundle.putString("totoal_goodsPrice", "" + totoal_goodsPrice);
                    bundle.putSerializable("list", (Serializable) m_list);
                    // Only this pay path forwards storeInfoResult, which is null when the intent
                    // carried none.
                    bundle.putSerializable("StoreInfoResult", storeInfoResult);
                    stopVideo();
                    UiUtils.openActivity(VideoShopDetailActiviy.this, PayActivity.class, bundle);
                }
            }
        });

        // rlDismiss and rlPopShopDetail, two areas inside the popup, each just close it.
        rlDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        rlPopShopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });


    }

    /**
     * Found in initView along with the other popup views.
     */
    private RelativeLayout rlPopShopDetail;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The popup is dismissed so its window is not left showing as the screen goes away.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVideo();
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_map_shop_video;
    }
}
