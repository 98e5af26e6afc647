/*
 * RecyclerView adapter listing chosen warehouse goods. Each row shows the goods name and a total
 * quantity, which is the parsed minUnit times the item's num followed by the baseUnit text.
 * Replacing the list through setWareHouseGoodsResultList refreshes the view at once.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class CheckedPickUpGoodsAdapter extends RecyclerView.Adapter<CheckedPickUpGoodsAdapter.CheckedPickUpGoodsView> {
    Context context;
    List<WareHouseGoodsResult> wareHouseGoodsResultList;
    public CheckedPickUpGoodsAdapter(Context context,List<WareHouseGoodsResult> wareHouseGoodsResultList){
        this.context = context;
        this.wareHouseGoodsResultList = wareHouseGoodsResultList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return wareHouseGoodsResultList!=null?wareHouseGoodsResultList.size():0;
    }

    @Override
    public void onBindViewHolder(CheckedPickUpGoodsView holder, int position) {
        WareHouseGoodsResult wareHouseGoodsResult = wareHouseGoodsResultList.get(position);
        String goodName = wareHouseGoodsResult.getGoodsName();
        String baseUnit=wareHouseGoodsResult.getBaseUnit();
        String minUnit = wareHouseGoodsResult.getMinUnit();
        // baseUint holds the parsed minUnit; baseUnit is only used as the suffix text.
        double baseUint = CommonUtils.strToDoble(minUnit);
        holder.tvGood.setText(goodName);

        int num = wareHouseGoodsResult.getNum();
        // BigDecimal.valueOf starts from the double's shortest decimal string, and toPlainString
        // avoids exponent form. If minUnit parses to 0.1, with num 3 and baseUnit "kg", the row
        // shows "0.3kg"; plain double multiplication would give 0.30000000000000004.
        holder.tvGoodDesc.setText(BigDecimal.valueOf(baseUint).multiply(BigDecimal.valueOf(num)).toPlainString() +baseUnit);
    }

    @Override
    public CheckedPickUpGoodsView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.checked_good_item,parent,false);
        CheckedPickUpGoodsView checkedPickUpGoodsView = new CheckedPickUpGoodsView(inflate);
        return checkedPickUpGoodsView;
    }

    public void setWareHouseGoodsResultList(List<WareHouseGoodsResult> wareHouseGoodsResultList) {
        this.wareHouseGoodsResultList = wareHouseGoodsResultList;
        // Triggers a full redraw here, so callers need not notify the adapter themselves.
        notifyDataSetChanged();
    }

    class CheckedPickUpGoodsView extends RecyclerView.ViewHolder {

        final CheckedPickUpGoodsAdapter adapter;
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.tv_good_desc)
        TextView tvGoodDesc;

        public CheckedPickUpGoodsView(View itemView) {
            super(itemView);
            adapter = CheckedPickUpGoodsAdapter.this;
            // Fills tvGood and tvGoodDesc from checked_good_item; both ids must exist in that
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CheckedPickUpGoodsView_ViewBinding<T extends CheckedPickUpGoodsView> implements Unbinder {
        protected T target;

        @UiThread
        public CheckedPickUpGoodsView_ViewBinding(T target, View source) {
            this.target = target;

            target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
            target.tvGoodDesc = Utils.findRequiredViewAsType(source, R.id.tv_good_desc, "field 'tvGoodDesc'", TextView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            T target = this.target;
            // A second call throws because target is cleared at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvGood = null;
            target.tvGoodDesc = null;

            this.target = null;
        }
    }
}
