/*
 * RecyclerView adapter that shows InviteReceiveRecord entries, one record_list_item row each. Each
 * row holds an image loaded from the record's URL, the reward way, the receive time and the reward
 * description. The list is held by reference and swapped through setList. The nested holder binds
 * its views with ButterKnife, and the _ViewBinding class performs the same lookups and can clear
 * them again.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.InviteReceiveRecord;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class AcceptAwardAdapter extends RecyclerView.Adapter<AcceptAwardAdapter.AwardListViewHolder>{

    List<InviteReceiveRecord> list;
    Context context;
    SimpleDateFormat sdf = new SimpleDateFormat("yy.mm.dd");
    public AcceptAwardAdapter(List<InviteReceiveRecord> list , Context context){
        this.list = list;
        this.context = context;
    }
    public List<InviteReceiveRecord> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the RecyclerView to
     * redraw.
     */
    public void setList(List<InviteReceiveRecord> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {

        // A null list is shown as empty rather than failing.
        return list!=null?list.size():0;
    }

    @Override
    public void onBindViewHolder(AwardListViewHolder holder, int position) {
        // The adapter shares the caller's list, so that list must still hold this position when
        // the row is bound.
        InviteReceiveRecord recordResult = list.get(position);
        String iamgeUrl = recordResult.getInviteImage();

        //网络图片
        ImageLoaderUtils.loadImage(context, iamgeUrl,holder.ivInvite);
        // The receive time is shown as the record's raw string, with no parsing or formatting.
        String setTime = recordResult.getReceiveTime();
        String rewardWay =  recordResult.getRewardWay();
        holder.tvCash.setText(rewardWay);
        holder.tvTime.setText(setTime);
        holder.tvRewardDec.setText(recordResult.getRewardDescription());
    }


    @Override
    public AwardListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.record_list_item,parent,false);
        AwardListViewHolder awardListViewHolder = new AwardListViewHolder(inflate);
        return awardListViewHolder;
    }


    class AwardListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Back-reference to the enclosing adapter, set in the constructor.
         */
        final AcceptAwardAdapter adapter;
        @BindView(R.id.iv_invite)
        ImageView ivInvite;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reward_dec)
        TextView tvRewardDec;
        @BindView(R.id.ll_search_list)
        LinearLayout llSearchList;

        public AwardListViewHolder(View itemView) {
            super(itemView);
            adapter = AcceptAwardAdapter.this;
            // Fills the @BindView fields from the inflated row; every id must exist in
            // record_list_item.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AwardListViewHolder_ViewBinding<T extends AwardListViewHolder> implements Unbinder {
        protected T target;

        @UiThread
        public AwardListViewHolder_ViewBinding(T target, View source) {
            this.target = target;

            // findRequiredViewAsType throws if an id is missing from source or the view has
            // another type.
            target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
            target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
            target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.tvRewardDec = Utils.findRequiredViewAsType(source, R.id.tv_reward_dec, "field 'tvRewardDec'", TextView.class);
            target.llSearchList = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'llSearchList'", LinearLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            T target = this.target;
            // A second call throws because target is cleared at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivInvite = null;
            target.tvCash = null;
            target.tvTime = null;
            target.tvRewardDec = null;
            target.llSearchList = null;

            this.target = null;
        }
    }
}
