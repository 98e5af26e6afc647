/*
 * Feeds a RecyclerView with game entries. Every row is inflated from one layout that holds both a
 * vertical and a horizontal variant, and the inflaterType string fixed at construction picks which
 * variant is shown and filled with the name and a rounded icon. setList swaps the backing list and
 * redraws every row. A tap on a row's root is passed on as its position to the listener set
 * through setOnItemClickListner, if there is one.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

public class MyExpandViewAdapter extends RecyclerView.Adapter<MyExpandViewAdapter.ExpandHoldView> {
    List<GameParam> list;

    Context context;

    OnItemClickListner onItemClickListner;
    private String inflaterType;

    public MyExpandViewAdapter(List<GameParam> list, Context context,String inflaterType) {
        this.list = list;
        this.context = context;
        this.inflaterType = inflaterType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ExpandHoldView holder, final int position) {
        final GameParam bean = list.get(position);
        // Only the exact string "horizontal" selects the horizontal variant; every other value
        // gets the vertical one, and inflaterType must not be null because equals is called on it.
        if(inflaterType.equals("horizontal")) {
            // Both visibilities are set on every bind, so a recycled holder always ends up showing
            // exactly one variant.
            holder.llVertical.setVisibility(View.GONE);
            holder.llHorizontal.setVisibility(View.VISIBLE);
            holder.tv_game_names.setText(bean.getName());
            ImageLoaderUtils.loadImageRadius(context, bean.getIcon(), holder.ivGameImgs,6);
        }else{
            holder.llVertical.setVisibility(View.VISIBLE);
            holder.llHorizontal.setVisibility(View.GONE);
            holder.tv_game_name.setText(bean.getName());
            ImageLoaderUtils.loadImageRadius(context, bean.getIcon(), holder.ivGameImg,6);
        }
        // A fresh listener replaces the old one on each bind and carries the position of this
        // bind. The item listener field is read only at click time, so one set after binding still
        // receives the taps.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(position);
                }
            }
        });
    }

    @Override
    public ExpandHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout parameters be resolved
        // against the list, while RecyclerView does the attaching itself.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.gamelist_item, parent, false);
        return new ExpandHoldView(inflate);
    }

    public void setList(List<GameParam> list) {
        this.list = list;
        // The whole list is treated as changed, so every visible row is rebound from the new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    class ExpandHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.iv_game_img)
        CircleImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R.id.ll_vertical)
        LinearLayout llVertical;
        @BindView(R.id.ll_horizontal)
        LinearLayout llHorizontal;
        @BindView(R.id.iv_game_imgs)
        ImageView ivGameImgs;
        @BindView(R.id.tv_game_names)
        TextView tv_game_names;

        public ExpandHoldView(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the matching generated binding class,
            // so every bound id must exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListner {
        void onItemClickListner(int position);
    }
}
