/*
 * RecyclerView adapter for invite reward tiers. Each InviteActivityInfoResult row shows an image,
 * the required invite count, the reward way, the description and a receive link. The link is
 * enabled only when the user's invite count, set through setInvitNum, reaches the tier's invite
 * scale. A tap on it is passed to the InviteListner with the row position. All rows use one layout
 * and one holder type, and the holder saves the link's original color so a recycled row that was
 * greyed can be restored.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

public class AwardListAdapter extends RecyclerView.Adapter {
    /**
     * User's invite count as a string; a null or empty value is replaced with "0" on the next bind
     * and stays that way.
     */
    String invitNum;

    public void setInvitNum(String invitNum) {
        this.invitNum = invitNum;
    }

    /**
     * Called for taps on an enabled receive link, with the adapter position the row had when it
     * was bound.
     */
    public interface InviteListner{
        public void invite(int postion);
    }
    InviteListner inviteListner;

    public void setInviteListner(InviteListner inviteListner) {
        this.inviteListner = inviteListner;
    }

    List<InviteActivityInfoResult> list;
    Context context;
    public AwardListAdapter(List<InviteActivityInfoResult> list , Context context){
        this.list = list;
        this.context = context;
    }

    public List<InviteActivityInfoResult> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter to redraw.
     */
    public void setList(List<InviteActivityInfoResult> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {

        return list!=null?list.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.invite_left_item,parent,false);
        AwardListViewLeftHolder awardListViewLeftHolder = new AwardListViewLeftHolder(inflate);
        return awardListViewLeftHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        AwardListViewLeftHolder holderLeft = (AwardListViewLeftHolder) holder;
        InviteActivityInfoResult recordResult = list.get(position);
        String iamgeUrl = recordResult.getInviteImage();
        // An empty or null URL falls back to a bundled drawable instead of a network load.
        if (TextUtils.isEmpty(iamgeUrl)){
            //本地
            ImageLoaderUtils.loadImageIntResource(context, R.drawable.ic_call_back,holderLeft.ivInvite);
        }else {
            //网络图片
            ImageLoaderUtils.loadImage(context, iamgeUrl,holderLeft.ivInvite);
        }
        holderLeft.tvInviteNum.setText(recordResult.getInviteScale());
        holderLeft.tvChash.setText(recordResult.getRewardWay());
        holderLeft.tvDesc.setText(recordResult.getRewardDescription());

        String invite = recordResult.getInviteScale();
        // Blank counts become "0" before parsing; this writes back into the invitNum field itself.
        if (TextUtils.isEmpty(invitNum)){
            invitNum="0";
        }
        if (TextUtils.isEmpty(invite)){
            invite="0";
        }
        int userInvit = CommonUtils.strToInt(invitNum);
        int maxInvit = CommonUtils.strToInt(invite);

        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on in the next line.
        holderLeft.tvReceive.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holderLeft.tvReceive.getPaint().setAntiAlias(true);//抗锯齿
        // Example: invitNum "3" with scale "5" gives 3 < 5, so the link is greyed and not
        // clickable; "5" with "5", or "7" with "5", enables it.
        if (userInvit<maxInvit){
            holderLeft.tvReceive.setClickable(false);
            holderLeft.tvReceive.setTextColor(Color.parseColor("#eeeded"));
        }else{
            holderLeft.tvReceive.setClickable(true);
            // Restores the layout's original colors, because a recycled holder may have been
            // greyed by an earlier bind.
            holderLeft.tvReceive.setTextColor(holderLeft.receiveColors);
            // setOnClickListener also makes the view clickable; with no listener set, taps do
            // nothing.
            holderLeft.tvReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inviteListner!=null){
                        inviteListner.invite(position);
                    }
                }
            });
        }
    }


    class AwardListViewLeftHolder extends RecyclerView.ViewHolder {

        final AwardListAdapter adapter;
        @BindView(R.id.iv_invite)
        ImageView ivInvite;
        @BindView(R.id.tv_invite_num)
        TextView tvInviteNum;
        @BindView(R.id.tv_chash)
        TextView tvChash;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.ll_search_list)
        LinearLayout llSearchList;
        /**
         * Text colors of tvReceive as inflated, captured before any bind changes them.
         */
        ColorStateList receiveColors;

        public AwardListViewLeftHolder(View itemView) {
            super(itemView);
            adapter = AwardListAdapter.this;
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since tvReceive is null until binding runs.
            receiveColors = tvReceive.getTextColors();
        }
    }

    /**
     * Looks up each required view by id and type; unbind nulls them and throws if it is called
     * twice.
     */
    public static class AwardListViewLeftHolder_ViewBinding<T extends AwardListViewLeftHolder> implements Unbinder {
        protected T target;

        @UiThread
        public AwardListViewLeftHolder_ViewBinding(T target, View source) {
            this.target = target;

            target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
            target.tvChash = Utils.findRequiredViewAsType(source, R.id.tv_chash, "field 'tvChash'", TextView.class);
            target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
            target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
            target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
            target.llSearchList = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'llSearchList'", LinearLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivInvite = null;
            target.tvChash = null;
            target.tvDesc = null;
            target.tvReceive = null;
            target.tvInviteNum = null;
            target.llSearchList = null;

            this.target = null;
        }
    }

}
