/*
 * Lists location choices on the map address screen, either POI results or search suggestions, and
 * hands the tapped one back to GetMapAddressActivity as its result. When list_P is non-null, the
 * POI list drives both the count and the binding; allSuggestions is used only when list_P is null.
 * Tapping a row puts the latitude, longitude and address text into an Intent, sets it as the
 * activity's result with code 0 and finishes the activity.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.activity.me.GetMapAddressActivity;

import java.util.List;

public class MyGetAddressAdapter extends RecyclerView.Adapter<MyGetAddressAdapter.MyGetAddressViewHolder> {
    /**
     * Takes priority: non-null means POI mode even if allSuggestions is also set.
     */
    private List<PoiInfo> list_P;
    private List<SuggestionResult.SuggestionInfo> allSuggestions;
    GetMapAddressActivity mapAddressActivity;

    public MyGetAddressAdapter(GetMapAddressActivity mapAddressActivity, List<PoiInfo> list_P,
                               List<SuggestionResult.SuggestionInfo> allSuggestions) {
        this.mapAddressActivity = mapAddressActivity;
        this.list_P = list_P;
        this.allSuggestions = allSuggestions;

    }

    @Override
    public int getItemCount() {
        // With both lists null the count is 0, so no rows are bound.
        int size = 0;
        if (list_P != null) {
            if (list_P != null) {
                size = list_P.size();
            }
        } else {
            if (allSuggestions != null) {
                size = allSuggestions.size();
            }
        }

        return size;
    }

    @Override
    public void onBindViewHolder(MyGetAddressViewHolder holder, int position) {
        if (list_P != null) {
            final String name = list_P.get(position).name;
            final String address = list_P.get(position).address;

            // Only the first row gets the selected icon; every other row is reset to unselected
            // because holders are recycled.
            if (position == 0) {
                holder.iv_location.setImageResource(R.drawable.selected);
            } else {
                holder.iv_location.setImageResource(R.drawable.unselected);
            }
            holder.tv_location.setText(name);
            // location must be non-null. Its coordinates are copied into finals so that the click
            // listener captures this row's values.
            LatLng location = list_P.get(position).location;
            final double latitude = location.latitude;
            final double longitude = location.longitude;
            holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // POI rows return the place name under address and its address text under
                    // cityaddress.
                    Intent intent = new Intent();
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("address", name);
                    intent.putExtra("cityaddress", address);
                    mapAddressActivity.setResult(0, intent);
                    mapAddressActivity.finish();
                }
            });

        } else {
            final String name = allSuggestions.get(position).key;
            final String address = allSuggestions.get(position).city;

            if (position == 0) {
                holder.iv_location.setImageResource(R.drawable.selected);
            } else {
                holder.iv_location.setImageResource(R.drawable.unselected);
            }
            holder.tv_location.setText(name);
            // pt must be non-null for suggestion rows, since its coordinates are read directly.
            LatLng location = allSuggestions.get(position).pt;
            final double latitude = location.latitude;
            final double longitude = location.longitude;
            holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Suggestion rows put the key under cityaddress and set no address extra,
                    // unlike POI rows.
                    Intent intent = new Intent();
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("cityaddress", name);
                    mapAddressActivity.setResult(0, intent);
                    mapAddressActivity.finish();
                }
            });
        }

    }

    @Override
    public MyGetAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mapAddressActivity).inflate(R.layout.ym_location_beans, parent, false);
        MyGetAddressViewHolder viewHolder = new MyGetAddressViewHolder(view);
        return viewHolder;
    }

    class MyGetAddressViewHolder extends RecyclerView.ViewHolder {

        TextView tv_location;
        ImageView iv_location;
        LinearLayout ll_root_view;

        public MyGetAddressViewHolder(View view) {
            super(view);
            // The ym_location_beans layout must contain tv_title, iv_location and ll_root_view
            // with these view types, or the casts fail or the fields stay null.
            tv_location = (TextView) view.findViewById(R.id.tv_title);
            iv_location = (ImageView) view.findViewById(R.id.iv_location);
            ll_root_view = (LinearLayout) view.findViewById(R.id.ll_root_view);

        }
    }

}
