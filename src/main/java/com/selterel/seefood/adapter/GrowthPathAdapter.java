/*
 * Shows a user's growth history, one row per UserFruiterGrowthRecord, with avatar, description,
 * creation time and value change. The list can be replaced through setList and read through
 * getList. Replacing it does not notify the RecyclerView, so callers refresh the adapter
 * themselves.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecord;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

public class GrowthPathAdapter extends RecyclerView.Adapter<GrowthPathAdapter$GrowthPathViewHolder> {

    Context context;
    List<UserFruiterGrowthRecord> list;

    public GrowthPathAdapter(Context context, List<UserFruiterGrowthRecord> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public List<UserFruiterGrowthRecord> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(GrowthPathAdapter$GrowthPathViewHolder holder, int position) {
        UserFruiterGrowthRecord growthRecord = list.get(position);
        ImageLoaderUtils.loadDiskCacheStrategyImage(context, growthRecord.getAvatar(), holder.avatar);
        holder.tvClassify.setText(growthRecord.getGrowthBody());
        // createTime passes through Long.valueOf before DateUtils formats it for display.
        holder.tvTime.setText((DateUtils.transferLongToDateYMDHMS(Long.valueOf(growthRecord.getCreateTime()))));
        // Growth type "3" is shown as a deduction and every other type as a gain; for example, a
        // value of 20 reads "-20" for type 3 and "+20" otherwise.
        if (growthRecord.getGrowthType().equals("3")) {
            holder.tvAddNum.setText("-" + growthRecord.getGrowthValue());
        } else {
            holder.tvAddNum.setText("+" + growthRecord.getGrowthValue());
        }
    }

    @Override
    public GrowthPathAdapter$GrowthPathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_growth_path, parent, false);
        return new GrowthPathAdapter$GrowthPathViewHolder(this, view);
    }

    public void setList(List<UserFruiterGrowthRecord> list) {
        this.list = list;
    }
}
