/*
 * Holds the views that all friend-circle post rows share: the author's head and name, day and
 * month labels, the text, address, delete and report controls, the like and comment area, and a
 * shared-goods block. The constructor looks up every view once by id. When the given view does not
 * contain an id, the field stays null, and this lets a subclass pass a bare stub and keep only its
 * own body. Subclasses pass their fixed type constant and add their body views. Fields are public
 * and mutable, so adapters read and set them directly.
 */
package com.selterel.seefood.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.ExpandTextView;
import com.selterel.seefood.widget.PraiseListView;

/**
 * The views of one moment in the friend circle lists. The subclasses differ in the body under
 * the text (viewType 1 link, 2 photos, 3 video), which goes into the item's view stub.
 */
public abstract class CircleViewHolder extends RecyclerView.ViewHolder {

    /**
     * The values stored in viewType, against which an adapter can compare a holder to know which
     * body it carries.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * Public and not final; the constructor sets it once from the subclass's constant.
     */
    public int viewType;

    /**
     * Each view field is null when the item layout has no view with that id, so code that binds
     * them must allow for layouts without them.
     */
    public ImageView headIv;
    public TextView nameTv;
    public ImageView ivGuanfang;
    public RelativeLayout llNameTime;
    public TextView tv_head_time_day;
    public TextView tv_head_time_month;
    public TextView urlTipTv;
    public TextView tvTopDelte;
    public ImageView ivReport;
    public ExpandTextView contentTv;
    public TextView tvAddress;
    public TextView deleteBtn;
    public ImageView ivThumUp;
    public ImageView snsBtn;
    public LinearLayout llItemComment;
    public LinearLayout digCommentBody;
    public PraiseListView praiseListView;
    public CommentListView commentList;
    public RelativeLayout rlShareGoods;
    public ImageView ivGoodsImg;
    public TextView tvGoodsName;
    public TextView tvGoodsPrice;
    public TextView tvGoodsKg;
    public TextView tvGoodsDec;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        // findViewById returns null for a missing id and a cast of null succeeds, so only a view
        // of the wrong class fails here, with a ClassCastException.
        headIv = (ImageView) itemView.findViewById(R.id.head_iv);
        nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        ivGuanfang = (ImageView) itemView.findViewById(R.id.ivGuanfang);
        llNameTime = (RelativeLayout) itemView.findViewById(R.id.ll_name_time);
        tv_head_time_day = (TextView) itemView.findViewById(R.id.tv_head_time_day);
        tv_head_time_month = (TextView) itemView.findViewById(R.id.tv_head_time_month);
        urlTipTv = (TextView) itemView.findViewById(R.id.urlTipTv);
        tvTopDelte = (TextView) itemView.findViewById(R.id.tv_top_delete);
        ivReport = (ImageView) itemView.findViewById(R.id.iv_report);
        // ExpandTextView, PraiseListView and CommentListView are the app's own widgets; the layout
        // must declare views of these classes for the casts to hold.
        contentTv = (ExpandTextView) itemView.findViewById(R.id.content_tv);
        tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        deleteBtn = (TextView) itemView.findViewById(R.id.delete_btn);
        ivThumUp = (ImageView) itemView.findViewById(R.id.iv_thum_up);
        snsBtn = (ImageView) itemView.findViewById(R.id.sns_btn);
        llItemComment = (LinearLayout) itemView.findViewById(R.id.ll_item_comment);
        digCommentBody = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
        praiseListView = (PraiseListView) itemView.findViewById(R.id.praiseListView);
        commentList = (CommentListView) itemView.findViewById(R.id.commentList);
        rlShareGoods = (RelativeLayout) itemView.findViewById(R.id.rl_share_goods);
        ivGoodsImg = (ImageView) itemView.findViewById(R.id.iv_goods_img);
        tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
        tvGoodsKg = (TextView) itemView.findViewById(R.id.tv_goods_kg);
        tvGoodsDec = (TextView) itemView.findViewById(R.id.tv_goods_dec);
    }
}
