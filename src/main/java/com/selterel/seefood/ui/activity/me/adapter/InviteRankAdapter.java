/*
 * Renders a ranking list in one of two modes chosen by the constructor: a points ranking over
 * userDataParam items when a non-empty type is given, or an invite ranking over InviteChartsRecord
 * items otherwise. The same check on type picks the list in getItemCount, the row layout in
 * onCreateViewHolder and the data in onBindViewHolder, so type must not change after construction.
 * Both modes share InviteRankHolder. The top three rows show a rank image and a highlighted count,
 * and later rows show a numeric rank instead.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.userDataParam;
import com.selterel.seefood.modle.present.output.InviteChartsRecord;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 邀请好友排行榜Adapter
 */
public class InviteRankAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read only in the invite mode; stays null when the three-argument constructor is used.
     */
    private List<InviteChartsRecord> list;
    /**
     * Read only when type is non-empty.
     */
    private List<userDataParam> issList;
    /**
     * Only its emptiness is ever checked; its text is not otherwise used.
     */
    private String type;

    /**
     * Leaves type null, which selects the invite mode.
     */
    public InviteRankAdapter(List<InviteChartsRecord> list, Context context) {
        this.list = list;
        this.context = context;

    }

    /**
     * An empty type here would select the invite mode, whose list this constructor leaves null.
     */
    public InviteRankAdapter(List<userDataParam> issList, Context context, String type) {
        this.issList = issList;
        this.context = context;
        this.type = type;

    }


    @Override
    public int getItemCount() {
        // Neither list is null-checked, so the list for the chosen mode must be set.
        return !TextUtils.isEmpty(type) ? issList.size() : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (!TextUtils.isEmpty(type)) {
            userDataParam userDataParam = issList.get(position);
            InviteRankHolder inviteRankHolder = (InviteRankHolder) holder;
            // In the points mode the rank comes from the position: positions 0 to 2 get the top1
            // to top3 images. For position 5, position + 1 + "." adds the numbers first and shows
            // "6.".
            if (position==0) {
                ImageLoaderUtils.loadImageIntResource(context,R.drawable.top1,inviteRankHolder.ivRanking);
                inviteRankHolder.tvRankNumber.setVisibility(View.GONE);
                inviteRankHolder.ivRanking.setVisibility(View.VISIBLE);
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#ff613e"));
            } else if (position==1) {
                ImageLoaderUtils.loadImageIntResource(context,R.drawable.top2,inviteRankHolder.ivRanking);
                inviteRankHolder.tvRankNumber.setVisibility(View.GONE);
                inviteRankHolder.ivRanking.setVisibility(View.VISIBLE);
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#ff613e"));
            } else if (position==2) {
                ImageLoaderUtils.loadImageIntResource(context,R.drawable.top3,inviteRankHolder.ivRanking);
                inviteRankHolder.tvRankNumber.setVisibility(View.GONE);
                inviteRankHolder.ivRanking.setVisibility(View.VISIBLE);
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#ff613e"));
            } else {
                // Visibility and color are set in every branch because a recycled holder may still
                // carry the state of a top-three row.
                inviteRankHolder.ivRanking.setVisibility(View.GONE);
                inviteRankHolder.tvRankNumber.setVisibility(View.VISIBLE);
                inviteRankHolder.tvRankNumber.setText(position + 1 + ".");
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#333333"));
            }
            // A missing avatar loads the default head image, so a recycled row does not keep
            // another user's picture.
            if (TextUtils.isEmpty(userDataParam.getAvatar())) {
                ImageLoaderUtils.loadImageIntResource(context, R.drawable.default_user_head, inviteRankHolder.civHead);
            } else {
                ImageLoaderUtils.loadImage(context, userDataParam.getAvatar(), inviteRankHolder.civHead);
            }
            inviteRankHolder.tvRankName.setText(userDataParam.getNickname());
            inviteRankHolder.tvInvitePersonNumber.setText(CommonUtils.doubleTrans(userDataParam.getScore()));
        } else {
            InviteChartsRecord inviteChartsRecord = list.get(position);
            InviteRankHolder inviteRankHolder = (InviteRankHolder) holder;
            // In the invite mode the rank comes from the record's own charts string rather than
            // the position. charts must be non-null, since equals is called on it.
            String charts = inviteChartsRecord.getCharts();
            if (charts.equals("1")) {
                ImageLoaderUtils.loadImageIntResource(context,R.drawable.top1,inviteRankHolder.ivRanking);
                inviteRankHolder.tvRankNumber.setVisibility(View.GONE);
                inviteRankHolder.ivRanking.setVisibility(View.VISIBLE);
                // The "20" written in each branch is overwritten by the record's count at the end
                // of the method, so only the color set here lasts.
                inviteRankHolder.tvInvitePersonNumber.setText("20");
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#ff613e"));
            } else if (charts.equals("2")) {
                ImageLoaderUtils.loadImageIntResource(context,R.drawable.top2,inviteRankHolder.ivRanking);
                inviteRankHolder.tvRankNumber.setVisibility(View.GONE);
                inviteRankHolder.ivRanking.setVisibility(View.VISIBLE);
                inviteRankHolder.tvInvitePersonNumber.setText("20");
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#ff613e"));
            } else if (charts.equals("3")) {
                ImageLoaderUtils.loadImageIntResource(context,R.drawable.top3,inviteRankHolder.ivRanking);
                inviteRankHolder.tvRankNumber.setVisibility(View.GONE);
                inviteRankHolder.ivRanking.setVisibility(View.VISIBLE);
                inviteRankHolder.tvInvitePersonNumber.setText("20");
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#ff613e"));
            } else {
                inviteRankHolder.ivRanking.setVisibility(View.GONE);
                inviteRankHolder.tvRankNumber.setVisibility(View.VISIBLE);
                // A charts value of "7" shows "7.".
                inviteRankHolder.tvRankNumber.setText(charts + ".");
                inviteRankHolder.tvInvitePersonNumber.setText("20");
                inviteRankHolder.tvInvitePersonNumber.setTextColor(Color.parseColor("#333333"));
            }
            if (TextUtils.isEmpty(inviteChartsRecord.getUserIcon())) {
                ImageLoaderUtils.loadImageIntResource(context, R.drawable.default_user_head, inviteRankHolder.civHead);
            } else {
                ImageLoaderUtils.loadImage(context, inviteChartsRecord.getUserIcon(), inviteRankHolder.civHead);
            }
            inviteRankHolder.tvRankName.setText(inviteChartsRecord.getUserNickname());
            inviteRankHolder.tvInvitePersonNumber.setText(inviteChartsRecord.getCounts());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The points mode uses the invite_rank_integral layout and the other mode
        // invite_rank_item; the same holder binds both.
        if (!TextUtils.isEmpty(type)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_rank_integral, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_rank_item, parent, false);
        }
        return new InviteRankHolder(view);
    }

    class InviteRankHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ranking)
        ImageView ivRanking;
        @BindView(R.id.tv_rank_number)
        TextView tvRankNumber;
        @BindView(R.id.civ_head)
        ImageView civHead;
        @BindView(R.id.tv_rank_name)
        TextView tvRankName;
        @BindView(R.id.tv_invite_person_number)
        TextView tvInvitePersonNumber;

        public InviteRankHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
