/*
 * Lists ActivityMessageResult entries as rows that show only each entry's label, and reports row
 * taps to an optional listener by adapter position. The list is held by reference and can be read
 * back or swapped; setDatas does not notify, so unless a notify method is called after a swap the
 * RecyclerView keeps its old row count.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.ActivityMessageResult;

import java.util.List;

/**
 * The activity (recommendation) messages, one row each with its label; tapping a row reports its
 * position.
 */
public class VideoRecommendAdapter extends RecyclerView.Adapter<VideoRecommendAdapter.RecommendViewHolder> {

    private final Context context;
    private List<ActivityMessageResult> datas;
    private OnItemClickListener onItemClickListener;

    public VideoRecommendAdapter(Context context, List<ActivityMessageResult> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Returns the held list itself, so changes made through it show only after a notify call.
     */
    public List<ActivityMessageResult> getDatas() {
        return datas;
    }

    /**
     * Replaces the list; the caller then notifies the change.
     */
    public void setDatas(List<ActivityMessageResult> datas) {
        this.datas = datas;
    }

    public void setOnitemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_recommend, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, int position) {
        ActivityMessageResult message = datas.get(position);
        holder.tvLabel.setText(message.getLabel());
        // Set on every bind because holders are reused across positions; the listener field is
        // read only when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is taken at tap time, so it matches the current list even after
                    // rows were inserted or removed.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;

        RecommendViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
