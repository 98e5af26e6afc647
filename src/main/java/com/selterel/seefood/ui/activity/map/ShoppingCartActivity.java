/*
 * Shows the shopping cart and lets the user change quantities and selection, clear the cart, and
 * move on to payment. Items come from the launching intent's ShoppingCartListBean extra. When that
 * extra is missing or empty, they come from the local ShoppCartDao records, refreshed by a server
 * lookup keyed on their barcodes. The one list goodsResultListList backs ToCashAdapter: the
 * quantity and selection handlers change it, push it back with setList, save quantity changes
 * through shoppCartDao, and rerun toCalculateTotal. Leaving with the back key or the title back
 * button returns that list to the caller with result code 1.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.ToCashAdapter;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.modle.enumeration.type.OnOffType;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.api.ProviderCenter.ProviderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.MyEmptyRecyclView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The title view tvTitle that initTitleView writes to is inherited from MyBaseAppCompatActivity.
 */
public class ShoppingCartActivity extends MyBaseAppCompatActivity {


    //购物车recycleview
    @BindView(R.id.rv_shopping_cart)
    MyEmptyRecyclView rvShoppingCart;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.iv_no_recode)
    ImageView ivNoRecode;
    //结算
    @BindView(R.id.tv_cach)
    TextView tvCach;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.head_background)
    View hintDoat;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    //空白字体
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_to_shop_list)
    TextView tv_to_shop_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_check)
    CheckBox ivCheck;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_cash_total)
    TextView tvCashTotal;
    @BindView(R.id.ll_check_all)
    LinearLayout ll_check_all;
    @BindView(R.id.tv_to_shopping_list)
    TextView tv_to_shopping_list;
    @BindView(R.id.rl_remind)
    RelativeLayout rl_remind;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;

    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    /**
     * Adapter behind rvShoppingCart. initView creates one, and initData replaces it when the cart
     * arrives in the intent. The item listeners set in initOnclick attach to whichever instance
     * this field holds when that method runs.
     */
    ToCashAdapter toCashAdapter;
    /**
     * The single cart list shared by the adapter, the total, checkout and the result intent. It
     * can be null until initData fills it, so most readers test for null or emptiness first.
     */
    List<GoodsResult> goodsResultListList;

    /**
     * Intent extra key for a serializable List<GoodsResult>. When the list is present and
     * non-empty, initData skips both the DAO and the network lookup.
     */
    public static final String ShoppingCartListBean = "ShoppingCartListBean";
    /**
     * Local broadcast action. Any LocalBroadcastManager broadcast with this action finishes the
     * activity while the receiver is registered.
     */
    public static final String ShoppingCartActivityFinish = "ShoppingCartActivityFinish";

    ShoppCartDao shoppCartDao;
    /**
     * Select-all state. It starts true, so defaultAllSelect marks every item checked on load. The
     * select-all row flips it, and onItemClick recomputes it from the items.
     */
    boolean isCheck = true;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_shoppping_cart_layout;
    }


    @Override
    protected void initView() {
        // Empty-cart prompt, with the middle phrase underlined and tinted with divider_line. Its
        // tap handler is set in initOnclick.
        RxTextUtils.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("购物车好寂寞,快用")
                .append("水果")
                .setUnderline()
                .setForegroundColor(getResources().getColor(R.color.divider_line))
                .append("填满我")
                .into(tvEmpty);
        // Delivery reminder text shown in rl_remind. toCalculateTotal hides or shows that
        // container depending on the total.
        RxTextUtils.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("满38元可享受两公里免配送费的服务哦~,再去看看吧").setUnderline()
                .into(tv_to_shopping_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvShoppingCart.setEmptyView(rlEmpty);
        rvShoppingCart.setLayoutManager(linearLayoutManager);
        // The adapter keeps the list reference it is given here. Later data reaches it through
        // setList, or, for an intent-supplied cart, through a new adapter built in initData.
        toCashAdapter = new ToCashAdapter(goodsResultListList, this);
        rvShoppingCart.setAdapter(toCashAdapter);
    }

    /**
     * Last computed sum of the checked items, in the same units as the parsed price strings.
     */
    private double totoal_goodsPrice = 0;

    /**
     * Sums quantity times unit price over checked items only, parsing prices with
     * CommonUtils.strToDoble. Flash items use salePrice and the rest use goodsPrice. Example: a
     * checked item of 3 at 500 plus a checked flash item of 1 at sale 800 gives 2300, which is
     * below 3800, so rl_remind shows. With a null list the text becomes ¥0.0 and rl_remind keeps
     * its current visibility.
     */
    final void toCalculateTotal() {
        if (goodsResultListList != null) {
            double total = 0;
            String goodsPrice;
            for (GoodsResult goodsResult : goodsResultListList) {
                if (goodsResult.isCheck()) {
                    boolean isFlashGoods = goodsResult.isFlashGoods();
                    if (isFlashGoods) {
                        goodsPrice = goodsResult.getSalePrice();
                        total += goodsResult.getNumber() * CommonUtils.strToDoble(goodsPrice);
                    } else {
                        goodsPrice = goodsResult.getGoodsPrice();
                        total += goodsResult.getNumber() * CommonUtils.strToDoble(goodsPrice);
                    }
                }
            }
            totoal_goodsPrice = total;
            if (totoal_goodsPrice >= 3800) {
                rl_remind.setVisibility(View.GONE);
            } else {
                rl_remind.setVisibility(View.VISIBLE);
            }
            // Plain double-to-string concatenation, so 2300 becomes "2300.0" before
            // CommonUtils.toCalculateYuan formats it for the label.
            String sTotal = totoal_goodsPrice + "";
            String totalYuan = CommonUtils.toCalculateYuan(sTotal);
            tvCashTotal.setText("¥" + totalYuan);
        } else {
            tvCashTotal.setText("¥0.0");
        }

    }

    /**
     * Copies isCheck onto the checkbox and onto every item, refreshes the adapter, then recomputes
     * the total. With a null list only the checkbox changes and the total shows ¥0.0.
     */
    final void defaultAllSelect() {
        if (isCheck) {
            ivCheck.setChecked(true);
        } else {
            ivCheck.setChecked(false);
        }
        if (goodsResultListList != null) {
            for (GoodsResult goodsResult : goodsResultListList) {
                goodsResult.setCheck(isCheck);
            }
            toCashAdapter.setList(goodsResultListList);
        }
        toCalculateTotal();
    }

    /**
     * Lets other screens close the cart by broadcasting ShoppingCartActivityFinish. The receiver
     * is registered at the end of initData and released in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ShoppingCartActivityFinish.equals(action)) {
                finish();
            }
        }
    };

    @Override
    protected void initData(Intent intent) {
        shoppCartDao = ShoppCartDao.getInstance(this);
        // Unchecked cast of the extra; the result is null when the extra is absent.
        goodsResultListList = (List<GoodsResult>) intent.getSerializableExtra(ShoppingCartListBean);

        if (goodsResultListList == null || goodsResultListList.size() == 0) {
            // The local records are read before the request so that the callback can pass both the
            // server array and these records, plus the DAO, to UiUtils.updateShopCart.
            final List<GoodsResult> allGoods = shoppCartDao.getAllGoods();

            SubscriberOnNextListener<GoodsResultList> productListByVideoIdOnNextListener = new SubscriberOnNextListener<GoodsResultList>() {
                @Override
                public void onNext(GoodsResultList goodsResultList) {
                    // Only code 0 is handled. Any other code leaves the list as it was (null or
                    // empty) and the screen unchanged.
                    int code = goodsResultList.getCode();
                    if (code == 0) {
                        goodsResultListList = goodsResultList.getArray();
                        if (!CommonUtils.isListEmpty(goodsResultListList)) {
                            // The list returned by updateShopCart replaces the server array. The
                            // total is then computed and every item is selected, because isCheck
                            // starts true.
                            goodsResultListList = UiUtils.updateShopCart(goodsResultListList, allGoods, shoppCartDao);
                            toCashAdapter.setList(goodsResultListList);
                            toCalculateTotal();
                            defaultAllSelect();
                            String s = goodsResultListList.toString();
                            UiUtils.showLog("shopping_cart" + s);
                        } else {
                            // An empty server array becomes an empty ArrayList, so later handlers
                            // see a non-null list, and the select-all box is cleared.
                            goodsResultListList = new ArrayList<>();
                            ivCheck.setChecked(false);
                        }
                    }
                }
            };

            // Joins local barcodes with commas, turning null or empty ids into empty segments.
            // Example: records with ids "a", null and "b" give "a,,b".
            StringBuffer stringBuffer = new StringBuffer();
            // With no local records no request is sent, so the list stays null or empty and the
            // empty view applies.
            if (allGoods.size() != 0) {
                for (int i = 0; i < allGoods.size(); i++) {
                    String barcodeId = allGoods.get(i).getBarcodeId();
                    barcodeId = TextUtils.isEmpty(barcodeId) ? "" : barcodeId;
                    if (i == 0) {
                        stringBuffer.append(barcodeId);
                    } else {
                        stringBuffer.append("," + barcodeId);
                    }
                }
                String barcodeIds = stringBuffer.toString();
                MarketingCenterHttpUtils.getInstance().getCartGoodsStatusByBarCode(barcodeIds, new ProgressSubscriber<>(productListByVideoIdOnNextListener, this));
            }
        } else {
            // An intent-supplied cart gets a fresh adapter around the received list instead of the
            // one built in initView.
            toCashAdapter = new ToCashAdapter(goodsResultListList, this);
            rvShoppingCart.setAdapter(toCashAdapter);
            toCalculateTotal();
            defaultAllSelect();
            UiUtils.showLog("shopping_cart" + goodsResultListList.toString());
        }
        // Registered on every initData call. onDestroy unregisters it with the same
        // LocalBroadcastManager.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ShoppingCartActivityFinish);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("购物车");
        // The right title action clears the whole cart; its handler is set in initOnclick.
        tvTitleRight.setText("清空");
    }


    @Override
    protected void initOnclick() {
        tvTitleRight.setVisibility(View.VISIBLE);

        // Empty-prompt tap. If UiUtils.isExistMainActivity reports true, it opens
        // VideoShopListDetailActiviy with no extras and finishes. Otherwise it first fetches store
        // info and opens that screen showing the front side of EasyFlipView.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean existMainActivity = UiUtils.isExistMainActivity(ShoppingCartActivity.this, ShoppingCartActivity.class);
                if (existMainActivity) {
                    UiUtils.openActivity(ShoppingCartActivity.this, VideoShopListDetailActiviy.class, null);
                    finish();
                } else {
                    SubscriberOnNextListener<StoreInfoResult> getNextShopInfo = new SubscriberOnNextListener<StoreInfoResult>() {

                        @Override
                        public void onNext(StoreInfoResult storeInfoResult) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("StoreInfoResult", storeInfoResult);
                            bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                            UiUtils.openActivity(ShoppingCartActivity.this, VideoShopListDetailActiviy.class, bundle);
                            finish();
                        }
                    };
                    // Saved coordinates default to the string "0" when none are stored. They are
                    // sent as strings to toGetNextStoreInfo.
                    String userlatitude = PrefUtils.getString("latitude", "0", ShoppingCartActivity.this);
                    String userlongitude = PrefUtils.getString("longitude", "0", ShoppingCartActivity.this);
                    ProviderCenterHttpUtils.getInstance().toGetNextStoreInfo(userlatitude, userlongitude, new ProgressSubscriber<>(getNextShopInfo, ShoppingCartActivity.this));
                }
            }
        });

        // Same routing as the empty-prompt tap, except it never calls finish, so the cart stays
        // beneath the opened screen.
        tv_to_shopping_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean existMainActivity = UiUtils.isExistMainActivity(ShoppingCartActivity.this, ShoppingCartActivity.class);
                if (existMainActivity) {
                    UiUtils.openActivity(ShoppingCartActivity.this, VideoShopListDetailActiviy.class, null);
                } else {
                    SubscriberOnNextListener<StoreInfoResult> getNextShopInfo = new SubscriberOnNextListener<StoreInfoResult>() {

                        @Override
                        public void onNext(StoreInfoResult storeInfoResult) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("StoreInfoResult", storeInfoResult);
                            bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                            UiUtils.openActivity(ShoppingCartActivity.this, VideoShopListDetailActiviy.class, bundle);
                        }
                    };
                    String userlatitude = PrefUtils.getString("latitude", "0", ShoppingCartActivity.this);
                    String userlongitude = PrefUtils.getString("longitude", "0", ShoppingCartActivity.this);
                    ProviderCenterHttpUtils.getInstance().toGetNextStoreInfo(userlatitude, userlongitude, new ProgressSubscriber<>(getNextShopInfo, ShoppingCartActivity.this));
                }
            }
        });
        //全部清空
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty cart only shows a toast. Otherwise showDeleteDialog asks for
                // confirmation before anything is deleted.
                if (goodsResultListList == null || goodsResultListList.size() == 0) {
                    UiUtils.showToast("购物车中没有商品", ShoppingCartActivity.this);
                } else {
                    showDeleteDialog();
                }
            }
        });
        // Checkout. If UiUtils.reLogin returns true for the stored user, the cart finishes.
        // Otherwise an analytics event is logged, the checked items are collected, and they go to
        // a payment screen chosen by whether any of them is a flash-sale item.
        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiUtils.reLogin(BaseApplication.userSqliteDao.getUser(), ShoppingCartActivity.this)) {
                    finish();
                } else {
                    MobclickAgent.onEvent(ShoppingCartActivity.this, "settle_accounts");
                    Bundle bundle = new Bundle();
                    List<GoodsResult> list = new ArrayList<>();
                    // Two stops before payment: an empty cart shows one toast, and a cart with
                    // nothing checked shows another.
                    if (CommonUtils.isListEmpty(goodsResultListList)) {
                        UiUtils.showToast("购物车为空", ShoppingCartActivity.this);
                    } else {
                        for (GoodsResult goodsResult : goodsResultListList) {
                            if (goodsResult.isCheck()) {
                                list.add(goodsResult);
                            }
                        }
                        if (list.size() == 0) {
                            UiUtils.showToast("请选择商品", ShoppingCartActivity.this);
                        } else {
                            // isJudgeFLashGoods records whether any chosen item is a flash item.
                            // flashsaleId ends as the id of the last flash item in list order, so
                            // only that sale is checked.
                            boolean isJudgeFLashGoods = false;
                            String flashsaleId = "";
                            for (GoodsResult goods : list) {
                                boolean isFlashGoods = goods.isFlashGoods();
                                if (isFlashGoods) {
                                    isJudgeFLashGoods = true;
                                    flashsaleId = goods.getFlashsaleId();
                                }
                            }
                            if (isJudgeFLashGoods) {
                                // Callback for the flash-sale check. OnOffType.on sends the
                                // selection to PainicPayActivity. Any other value clears the flash
                                // flag on the chosen items and sends them to
                                // NormalOrderPayActivity. Those items are the same objects held in
                                // goodsResultListList, so the cart's own items change too.
                                SubscriberOnNextListener mApiCreateAdvertOnNextListener = new SubscriberOnNextListener<CountResult>() {
                                    @Override
                                    public void onNext(CountResult countResult) {
                                        OnOffType onOffType = countResult.getOnOffType();
                                        if (onOffType.equals(OnOffType.on)) {
                                            bundle.putSerializable("shop_list", (Serializable) list);
                                            UiUtils.openActivity(ShoppingCartActivity.this, PainicPayActivity.class, bundle);
                                        } else {
                                            for (GoodsResult goods : list) {
                                                boolean isFlashGoods = goods.isFlashGoods();
                                                if (isFlashGoods) {
                                                    goods.setFlashGoods(false);
                                                }
                                            }
                                            bundle.putSerializable("shop_list", (Serializable) list);
                                            UiUtils.openActivity(ShoppingCartActivity.this, NormalOrderPayActivity.class, bundle);
                                        }
                                    }
                                };
                                // If the last flash item's flashsaleId is empty, no request is
                                // made and the tap ends without opening a payment screen.
                                if (!TextUtils.isEmpty(flashsaleId)) {
                                    HttpUtils.getInstance().toFlashGoodsResultCheck(flashsaleId, new ProgressSubscriber<>(mApiCreateAdvertOnNextListener, ShoppingCartActivity.this));
                                }
                            } else {
                                // Without flash items the selection goes straight to
                                // NormalOrderPayActivity under the "shop_list" key.
                                bundle.putSerializable("shop_list", (Serializable) list);
                                UiUtils.openActivity(ShoppingCartActivity.this, NormalOrderPayActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });
        // Select-all toggle. Unlike defaultAllSelect, it skips the adapter refresh and the total
        // when the list is null or empty, so only the checkbox changes.
        ll_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                if (isCheck) {
                    ivCheck.setChecked(true);
                } else {
                    ivCheck.setChecked(false);
                }
                if (!CommonUtils.isListEmpty(goodsResultListList)) {
                    for (GoodsResult goodsResult : goodsResultListList) {
                        goodsResult.setCheck(isCheck);
                    }
                    toCashAdapter.setList(goodsResultListList);
                    toCalculateTotal();
                }
            }
        });


        // Same result handling as the back key: the current list, possibly null, is returned under
        // "shop_list" with result code 1 before finishing.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("shop_list", (Serializable) goodsResultListList);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
        //购物车增加商品数量
        toCashAdapter.setOnAddClickListener(new ToCashAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                GoodsResult goodsResult = goodsResultListList.get(position);
                if (goodsResult.isFlashGoods()) {
                    int number = goodsResult.getNumber();
                    int userLimit = goodsResult.getUserLimit();
                    if (number >= userLimit) {
                        Toast toast = Toast.makeText(ShoppingCartActivity.this, "抢购商品已达到上限", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    } else {
                        goodsResult.setNumber(++number);
                        shoppCartDao.saveGoods(goodsResult);
                        toCashAdapter.setList(goodsResultListList);
                    }
                } else {
                    int number = goodsResult.getNumber();
                    number++;
                    goodsResult.setNumber(number);
                    shoppCartDao.saveGoods(goodsResult);
                    toCashAdapter.setList(goodsResultListList);
                }
                toCalculateTotal();
            }
        });
        //购物车减少商品数量
        toCashAdapter.setOnReduceClickListener(new ToCashAdapter.OnReduceClickListener() {
            @Override
            public void onReduceClick(int position) {
                GoodsResult goodsResult = goodsResultListList.get(position);
                int number = goodsResult.getNumber();
                if (number > 1) {
                    goodsResult.setNumber(--number);
                    toCashAdapter.setList(goodsResultListList);
                    shoppCartDao.saveGoods(goodsResult);
                } else {
                    // Removal is by object, so the exact instance read at this position is the one
                    // removed.
                    goodsResultListList.remove(goodsResult);
                    toCashAdapter.setList(goodsResultListList);
                    String barcodeId = goodsResult.getBarcodeId();
                    shoppCartDao.delete(barcodeId);
                }
                toCalculateTotal();
            }
        });

        toCashAdapter.setOnItemClickListener(new ToCashAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a row flips that item's check, refreshes the adapter and the total, then
                // recounts.
                GoodsResult goodsResult = goodsResultListList.get(position);
                // After toggling one item, select-all (and isCheck, which its tap flips) is checked
                // only when every item is checked.
                int allTotal = goodsResultListList.size();
                goodsResult.setCheck(!goodsResult.isCheck());
                toCashAdapter.setList(goodsResultListList);
                toCalculateTotal();
                // Counts checked items after the flip. Example: 3 items with 2 checked leaves
                // select-all false. An empty list would count 0 of 0, but the tap needs a row to
                // exist.
                int isCheckTotal = 0;
                for (GoodsResult cart : goodsResultListList) {
                    isCheckTotal = cart.isCheck() ? isCheckTotal + 1 : isCheckTotal;
                }
                isCheck = isCheckTotal == allTotal;
                if (isCheckTotal == allTotal) {
                    ivCheck.setChecked(true);
                } else {
                    ivCheck.setChecked(false);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back-key event, repeat count 0. Held-key repeats and other keys
        // fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("shop_list", (Serializable) goodsResultListList);
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();

            // Returning true consumes the event, so the default back handling does not also finish
            // the activity without the result.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirmation dialog for clearing the cart. Only the OK button changes data; Cancel just
     * dismisses it.
     */
    public void showDeleteDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(R.layout.activity_multiple);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.rl_dialog);
        Button btnCancel = (Button) dialog.findViewById(R.id.bu_cancel);
        Button btOk = (Button) dialog.findViewById(R.id.bu_ok);
        TextView msg_tv = (TextView) dialog.findViewById(R.id.msg_tv);
        msg_tv.setText("确定删除当前信息?");

        btOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the list in place, which is the same object the adapter holds, and
                // deletes every DAO record. The total label is set directly rather than through
                // toCalculateTotal, so rl_remind keeps its last visibility.
                ivCheck.setChecked(false);
                goodsResultListList.clear();
                toCashAdapter.setList(goodsResultListList);
                shoppCartDao.deleteAll();
                tvCashTotal.setText("¥ 0.0");
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog body is 9/10 of the screen width; for example, a 1080-pixel-wide screen gives
        // 972. Its bottom margin comes from CustomViewUtil.computeDimension(this, 150).
        int screenWidth = CustomViewUtil.getScreenWidth(this) * 9 / 10;
        int computeDimension = CustomViewUtil.computeDimension(this, 150);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, computeDimension);
        layout.setLayoutParams(layoutParams);

        // Centered in the window; the bottom margin set above shifts the content upward from true
        // center.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
