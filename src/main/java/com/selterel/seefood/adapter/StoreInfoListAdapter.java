/*
 * RecyclerView adapter over a caller's list of stores. Each bound row shows the name, address and
 * distance. A tap reports the row's current position to the OnItemClick set with setOnItemClick,
 * and the caller maps that back to its own list. Without a listener, taps do nothing.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.StoreInfoResult;

import java.util.List;

/**
 * The stores to choose from for delivery or pick-up: name, address and distance; tapping a row
 * reports its position.
 */
public class StoreInfoListAdapter extends RecyclerView.Adapter<StoreInfoListAdapter.StoreViewHolder> {

    private final Context context;
    private final List<StoreInfoResult> list;
    private OnItemClick onItemClick;

    public StoreInfoListAdapter(Context context, List<StoreInfoResult> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_info, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreViewHolder holder, int position) {
        StoreInfoResult store = list.get(position);
        holder.tvStoreName.setText(store.getStoreName());
        holder.tvStoreAddress.setText(store.getStoreAddress());
        String distance = store.getDistance();
        // A store with a null or empty distance shows a blank field.
        holder.tvDistance.setText(TextUtils.isEmpty(distance) ? "" : distance);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after binding still applies.
                if (onItemClick != null) {
                    // Reads the holder's position at tap time, since rows may have moved since
                    // binding; while a row is being removed it can be RecyclerView.NO_POSITION.
                    onItemClick.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStoreName;
        final TextView tvStoreAddress;
        final TextView tvDistance;

        StoreViewHolder(View itemView) {
            super(itemView);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvStoreAddress = (TextView) itemView.findViewById(R.id.tv_store_address);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }

    /**
     * Callback for a tapped store row; the position indexes the list given to the constructor.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }
}
