/*
 * Shows the combos of a custom-order result passed in through the Intent, and lets the user tick
 * combos to order again. initData hands the result's combo list to BuyAgainAdapter. That adapter
 * draws one expandable row per combo, with a nested MyCustomDetailActivityAdapter listing the
 * combo's goods. Rows flip flags on the shared Combolist objects and call back, and the activity
 * then re-sums the checked prices. The buy-again button walks the same list and turns each good of
 * each checked combo into an OrderCombosParam. It packs these with the total into a Bundle.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.OrderCombosParam;
import com.selterel.seefood.modle.present.output.Combolist;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.Goodslist;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyAgainActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rv_buy_again)
    RecyclerView rv;// 下单成功之后，用户付款的商品的详情,主要是定制这块的数据
    @BindView(R.id.bt_buy_again)
    Button btBuyAgain;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    /**
     * This is the same list object the adapter renders, so isCheck flags set by row clicks are
     * read here by the total and by the button.
     */
    List<Combolist> comboList;
    /**
     * Sum of the checked combos' unit prices in fen, cut to an int and kept as a string. It stays
     * null until the first checkbox click.
     */
    String totoal_goodsPrice;
    private ConstomOrderResult constomOrderResult;

    @Override
    protected void initTitleView() {
        tvTitle.setText("定制详情");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_buy_again;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {
        // The caller must store a ConstomOrderResult under "constomOrderResult". Any other
        // Serializable there makes the cast throw ClassCastException.
        Serializable serializableExtra = intent.getSerializableExtra("constomOrderResult");
        constomOrderResult = (ConstomOrderResult) serializableExtra;
        comboList = constomOrderResult.getComboList();
        //定义线性管理布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        BuyAgainAdapter adapter = new BuyAgainAdapter(comboList, this);
        rv.setAdapter(adapter);
        // On every click the total is rebuilt over the whole list rather than adjusted by the
        // clicked row, so the position argument goes unused.
        adapter.setOnCheckListner(new OnCheckListner() {
            @Override
            public void onCheckListner(int position) {
                // 累加所有选中套餐的价格,单位:分
                double totoalGoodsPrice = 0;
                // For example, if the checked combos' prices parse to 1250 and 800, the sum is
                // 2050.0. Combos with an empty price add nothing.
                for (int i = 0; i < comboList.size(); i++) {
                    Combolist combolist = comboList.get(i);
                    if (combolist.isCheck()) {
                        String unitComboPrice = combolist.getUnitComboPrice();
                        if (!TextUtils.isEmpty(unitComboPrice)) {
                            totoalGoodsPrice = totoalGoodsPrice + CommonUtils.strToDoble(unitComboPrice);
                        }

                    }
                    double totoalGoodsPriceYUAN = totoalGoodsPrice / 100;
                    // This is reassigned on each pass, so after the loop it holds the full sum.
                    // The int cast drops any fraction, so 2050.7 becomes "2050".
                    totoal_goodsPrice = (int) totoalGoodsPrice + "";
                }
            }
        });
    }

    @Override
    protected void initOnclick() {
        btBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no combos there is nothing to order, so the click does nothing.
                if (comboList == null || comboList.size() == 0) return;
                List<OrderCombosParam> list = new ArrayList<>();
                // 遍历所有的选中的订单
                for (Combolist combolist : comboList) {
                    // Only checked combos with a goods list count. Each good becomes one
                    // OrderCombosParam carrying its sysComboId and amount, so a checked combo with
                    // three goods adds three entries.
                    if (combolist.isCheck() && combolist.getGoodslist() != null) {
                        for (Goodslist goods : combolist.getGoodslist()) {
                            OrderCombosParam orederGoods = new OrderCombosParam();
                            String goodsId = goods.getSysComboId();
                            String amount = goods.getAmount();
                            orederGoods.setComboAmount(amount);
                            // 设置goodsId
                            orederGoods.setComboId(goodsId);
                            list.add(orederGoods);
                        }
                    }
                }
                // The list is empty when no combo is checked, or when only combos without goods
                // are checked. In that case a toast asks the user to choose a combo.
                if (list.size() == 0) {
                    UiUtils.showToast("请选择套餐", BuyAgainActivity.this);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("type", "custom");
                // The cast holds because the list built above is an ArrayList.
                bundle.putSerializable("myGoodsList", (Serializable) list);
                // This is null unless a checkbox has been clicked since initData.
                bundle.putString("totoal_goodsPrice", totoal_goodsPrice);
                UiUtils.showLog("totoal_goodsPrice", totoal_goodsPrice);
            }
        });
    }

    /**
     * 当定制结果订单中的进行点击的时候就是进行回调
     */
    public interface OnCheckListner {
        // 这里的整数代表当前的点击项
        void onCheckListner(int position);
    }

    /**
     * Row state, meaning checked and expanded, lives on the Combolist objects rather than on the
     * holders, so a recycled holder is redrawn from its model on each bind.
     */
    class BuyAgainAdapter extends RecyclerView.Adapter<BuyAgainAdapter.BuyAgainViewHolder> {

        List<Combolist> comboList;
        OnCheckListner onCheckListner;
        Context context;

        /**
         * Keeps the caller's list by reference, so model changes made here are seen by the
         * activity.
         */
        public BuyAgainAdapter(List comboList, Context context) {
            this.comboList = comboList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return comboList != null ? comboList.size() : 0;
        }

        @Override
        public void onBindViewHolder(final BuyAgainViewHolder holder, final int position) {
            final Combolist combolist = comboList.get(position);
            final String comboName = combolist.getComboName();
            final List<Goodslist> combo = combolist.getGoodslist();
            // A new layout manager and inner adapter are made on every bind, so the nested list
            // always shows this position's goods.
            holder.rvInner.setLayoutManager(new LinearLayoutManager(context));
            final MyCustomDetailActivityAdapter adapter = new MyCustomDetailActivityAdapter(combo, context);
            holder.rvInner.setAdapter(adapter);
            // set数据
            holder.tvName.setText(comboName);
            if (combo != null) {
                // The goods count is set only when the combo has a goods list.
                holder.tvTotoalNumber.setText("共" + combo.size() + "件商品");
            }
            String unitComboPrice = combolist.getUnitComboPrice();
            if (!TextUtils.isEmpty(unitComboPrice)) {
                // 代表总费用的价格 单位:分,把分转换成元
                double unitComboPrice1 = CommonUtils.strToDoble(unitComboPrice);
                // Fen are divided by 100 to get yuan, and the double is joined to the text as is.
                // For example, 1250 shows as ¥12.5.
                double unitComboPriceYUAN = unitComboPrice1 / 100;
                holder.tvTotoalCash.setText("¥" + unitComboPriceYUAN);
            }
            // 先获取选中状态
            final boolean check = combolist.isCheck();
            // Both branches set the box from the model flag, so on bind the box always mirrors
            // isCheck.
            if (check) {
                holder.cbCustomCheckbox.setChecked(check);
            } else {
                holder.cbCustomCheckbox.setChecked(check);
            }
            // 点击选择类型
            holder.cbCustomCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box and the model flag are flipped from the model's current value, not
                    // from the box. The position is then reported to the listener, which must be
                    // set through setOnCheckListner before any click.
                    if (!combolist.isCheck()) {
                        // 表示当前的选择框,没有被选择
                        holder.cbCustomCheckbox.setChecked(true);
                        // 修改商品的属性
                        combolist.setCheck(true);
                    } else {
                        // 表示当前的选择框,已经被选择
                        holder.cbCustomCheckbox.setChecked(false);
                        // 修改商品的属性
                        combolist.setCheck(false);
                    }
                    onCheckListner.onCheckListner(position);//回调回去
                }
            });
            // 判断当前的item 的布局是否显示
            final boolean visible = combolist.isVisible();
            //展开与收起
            if (!visible) {
                // Collapsed rows hide the goods panel and show the down arrow. Expanded rows show
                // the panel with the up arrow.
                holder.llDetailCustom.setVisibility(View.GONE);//设置隐藏
                holder.ivUpDownArrow.setBackgroundResource(R.drawable.down);//设置向下
            } else {
                holder.llDetailCustom.setVisibility(View.VISIBLE);
                holder.ivUpDownArrow.setBackgroundResource(R.drawable.shang);//更换向上箭头
            }
            // 点击当前的条目,切换展开与收起
            holder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // visible was captured at bind time. The click flips the model flag, and
                    // notifyDataSetChanged then rebinds every row, so the panel, the arrow and
                    // this captured value follow the new state.
                    if (!visible) {
                        // 不可见
                        combolist.setVisible(true);
                    } else {
                        combolist.setVisible(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public BuyAgainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row layout params
            // from the RecyclerView and leaves attaching it to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_order_result_item, parent, false);
            return new BuyAgainViewHolder(view);
        }

        public void setOnCheckListner(OnCheckListner onCheckListner) {
            this.onCheckListner =
                    onCheckListner;
        }

        /**
         * ViewHolder
         */
        class BuyAgainViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.cb_custom_checkbox)
            CheckBox cbCustomCheckbox;
            @BindView(R.id.iv_up_down_arrow)
            ImageView ivUpDownArrow;
            @BindView(R.id.rv_inner)
            RecyclerView rvInner;
            @BindView(R.id.tv_totoal_number)
            TextView tvTotoalNumber;
            @BindView(R.id.tv_totoal_cash)
            TextView tvTotoalCash;
            @BindView(R.id.ll_detail_custom)
            LinearLayout llDetailCustom;
            @BindView(R.id.ll_root_view)
            LinearLayout llRootView;

            public BuyAgainViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding
                // class. It fails here if the row layout lacks one of those views.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 我的定制页面的适配器,里面又多嵌套了一个RecycleView做的适配器
     */
    class MyCustomDetailActivityAdapter
            extends RecyclerView.Adapter<MyCustomDetailActivityAdapter.MyCustomDetailActivityViewHolder> {

        Context context;
        List<Goodslist> goodsList;

        /**
         * Keeps the combo's goods list by reference, and null is allowed.
         */
        public MyCustomDetailActivityAdapter(List goodsList, Context context) {
            this.goodsList = goodsList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return goodsList != null ? goodsList.size() : 0;
        }

        @Override
        public void onBindViewHolder(MyCustomDetailActivityViewHolder holder, int position) {
            Goodslist goods = goodsList.get(position);
            final String goodsList_name = goods.getGoodsName();
            holder.tvOder.setText(goodsList_name);// 商品名称
            final String amount = goods.getAmount();// 套餐包含单品数量(拆分套餐里面的所有商品的数量)
            final String goodsUnit = goods.getGoodsUnit();  // 步数
            String goodsCount = goods.getGoodsCount();
            String baseUnit = goods.getBaseUnit();//单位
            // Weight is shown only when goodsCount and amount are both non-empty. It is their
            // product followed by baseUnit, so values that parse to 0.5 and 3 give "1.5" plus the
            // unit.
            if (!TextUtils.isEmpty(goodsCount)) {
                if (!TextUtils.isEmpty(amount)) {
                    double strToDoble = CommonUtils.strToDoble(goodsCount) * CommonUtils.strToDoble(amount);//重量
                    holder.tvWeight.setText(strToDoble + baseUnit);//设置重量
                }
            }
            String goodsPrice = goods.getGoodsPrice();
            double totoalGoodsPrice = CommonUtils.strToDoble(goodsPrice);
            // The line total is goodsPrice in fen times amount, divided by 100 to get yuan, then
            // formatted by CommonUtils.tocalculateYuanDoble. For example, 600 fen times 2 gives
            // 12.0 before formatting.
            String tocalculateYuanDoble = CommonUtils.tocalculateYuanDoble(
                    CommonUtils.strToDoble(amount) * totoalGoodsPrice / 100);
            // 单商品的总的价格的总数  amount ==数量
            holder.tvCash.setText("¥" + tocalculateYuanDoble);
        }

        @Override
        public MyCustomDetailActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no parent given, the root layout params from the row XML are not applied to the
            // inflated view.
            View inflate = LayoutInflater.from(context).inflate(R.layout
                    .custom_order_result_item_oder, null);
            return new MyCustomDetailActivityViewHolder(inflate);
        }

        /**
         * ViewHolder
         */
        class MyCustomDetailActivityViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_oder)
            TextView tvOder;
            @BindView(R.id.tv_weight)
            TextView tvWeight;
            @BindView(R.id.tv_cash)
            TextView tvCash;

            public MyCustomDetailActivityViewHolder(View view) {
                super(view);
                // Binds tvOder, tvWeight and tvCash for this row and fails if the item layout
                // lacks any of them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
