/*
 * Feeds a RecyclerView with one header row followed by one row per moment (CircleItem) from the
 * inherited datas list, so every adapter position past the header is shifted by HEADVIEW_SIZE.
 * getItemViewType and onCreateViewHolder choose the header holder or a URL, image or video holder
 * from each moment's type string. onBindViewHolder fills the header with the stored user and a
 * new-message hint fetched from the server, and fills each moment row with text, a shared goods or
 * store card, praise and comment lists, and tap listeners. Delete and comment taps go to a
 * CirclePresenter supplied through setCirclePresenter, while praise, friendship, friend-request
 * and store lookups call SocialCenterHttpUtils, GoodsCenterHttpUtils or HttpUtils, whose callbacks
 * update the row or open an activity.
 */
package com.selterel.seefood.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.CircleImageView;
import com.hyphenate.exceptions.HyphenateException;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.viewholder.CircleViewHolder;
import com.selterel.seefood.adapter.viewholder.ImageViewHolder;
import com.selterel.seefood.adapter.viewholder.URLViewHolder;
import com.selterel.seefood.adapter.viewholder.VideoViewHolder;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.User;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.UserType;
import com.selterel.seefood.modle.present.input.AddtionUserParam;
import com.selterel.seefood.modle.present.input.ToPariseParam;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.mvp.presenter.CirclePresenter;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.discover.ImagePagerActivity;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
import com.selterel.seefood.ui.activity.discover.NewMessageDetailActivity;
import com.selterel.seefood.ui.activity.discover.NewMessageListActivity;
import com.selterel.seefood.ui.activity.discover.ReportActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DatasUtil;
import com.selterel.seefood.utils.GlideCircleTransform;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UrlUtils;
import com.selterel.seefood.widget.CommentDialog;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.MultiImageView;
import com.selterel.seefood.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * Rows are counted and bound from the inherited datas list of CircleItem. Adapter position 0 is
 * the header, and position n maps to datas index n - HEADVIEW_SIZE.
 */
public class CircleAdapter extends BaseRecycleViewAdapter {

    /**
     * Reassigned on every moment-row bind, so it holds the most recently bound content holder, or
     * null before any moment row is bound. Listeners below that read this field when they fire act
     * on the holder bound last at that moment.
     */
    CircleViewHolder circleViewHolder;
    /**
     * Optional callback for avatar taps in moment rows. While it is null, those taps do nothing.
     */
    OnHeadImageViewClick onHeadImageViewClik;
    /**
     * Number of rows ahead of the moments. getItemCount adds it and the bind code subtracts it, so
     * with one header, adapter position 3 reads datas index 2.
     */
    public static final int HEADVIEW_SIZE = 1;
    /**
     * Serves both as the header's view type and as the header's position in getItemViewType, which
     * ties the header to adapter position 0.
     */
    public static final int TYPE_HEAD = 0;
    private static final int STATE_ACTIVED = 1;
    private static final int STATE_DEACTIVED = 2;
    private static final int STATE_IDLE = 0;
    private int videoState = 0;
    int curPlayIndex = -1;
    Context context;
    private boolean isReportIcon = false;
    /**
     * Taken from the application when the adapter is constructed. The header bind and
     * getNewMessageHint read the user from it again later.
     */
    private final UserSqliteDao userSqliteDao = BaseApplication.userSqliteDao;
    /**
     * 获取当前用户
     */
    final UserInfoBean user = userSqliteDao.getUser();
    /**
     * Null until setCirclePresenter is called. Delete, comment and praise actions check it and do
     * nothing while it is unset.
     */
    CirclePresenter presenter;
    /**
     * Shared by the two callbacks started in getStoreInfo. It holds whichever goods object is
     * current when the store lookup answers, and that object is what goes into the bundle.
     */
    GoodsResult GoodsResults;

    /**
     * The context is used for inflation, image loading, toasts and starting activities.
     * setBackgroundAlpha also casts it to Activity.
     */
    public CircleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Receives the raw adapter position, header included, not the datas index.
     */
    public interface OnHeadImageViewClick {
        void onHeadImageViewClik(int position);
    }

    /**
     * Caches the header layout's views: the user's avatar and name, a title image, and the
     * new-message bubble with its avatar and count text.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civ_head;
        TextView tv_name;
        ImageView iv_title;
        LinearLayout llNewMessageHint;
        ImageView ivNewMessageHead;
        TextView tvHintText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            civ_head = (CircleImageView) itemView.findViewById(R.id.civ_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_title = (ImageView) itemView.findViewById(R.id.iv_title);
            llNewMessageHint = (LinearLayout) itemView.findViewById(R.id.ll_new_message_hint);
            ivNewMessageHead = (ImageView) itemView.findViewById(R.id.iv_new_message_head);
            tvHintText = (TextView) itemView.findViewById(R.id.tv_new_message_hint);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so an empty datas list still shows the header row alone.
        return datas.size() + HEADVIEW_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives TYPE_HEAD. Any other position reads datas at position minus one and
        // maps type "1", "2" or "3" to view type 1, 2 or 3; for example, position 4 reads datas
        // index 3. Any other type string, null included, keeps 0, so such a moment is created and
        // bound as a header row.
        int viewType = TYPE_HEAD;
        if (position == TYPE_HEAD) {
            viewType = TYPE_HEAD;
        } else {
            //内容
            position = position - HEADVIEW_SIZE;
            CircleItem item = datas.get(position);
            String type = item.getType();
            if ("1".equals(type)) {
                viewType = 1;
            } else if ("2".equals(type)) {
                viewType = 2;
            } else if ("3".equals(type)) {
                viewType = 3;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position2) {
        // The view type decides the branch here, not the position alone, so this stays consistent
        // with onCreateViewHolder.
        if (getItemViewType(position2) == TYPE_HEAD){
            //头部
            HeaderViewHolder holder = (HeaderViewHolder) holder1;
            holder.iv_title.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The field only gates this block. Name and icon come from a fresh DAO read, so they
            // reflect the user stored now.
            if (user != null) {
                UserInfoBean user = userSqliteDao.getUser();
                String userName = user.getUserNickname();
                holder.tv_name.setText(userName);
                String userIcon = user.getUserIcon();
                ImageLoaderUtils.loadImage(context ,userIcon, holder.civ_head);
            }
            //跳转到个人圈
            holder.civ_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user",user);
                    UiUtils.openActivity(context, MyMomentActivity.class, bundle);
                }
            });
            //获取新消息提示，并且打开新消息列表
            getNewMessageHint(holder.llNewMessageHint, holder.ivNewMessageHead, holder.tvHintText);
        }else {
            //内容
            final int position = position2 - HEADVIEW_SIZE;
            final String momentsId;
            final String userId;
            String userIcon, momentsContent;
            String momentsImage;
            String createTime;
            final int circlePosition = position;
            circleViewHolder = (CircleViewHolder) holder1;
            final CircleItem item = datas.get(circlePosition);
            String userNickname = item.getUserNickname();
            momentsId = item.getMomentsId();
            userId = item.getUserId();
            userIcon = item.getUserIcon();
            momentsContent = item.getMomentsContent();

            momentsImage = item.getMomentsImage();
            createTime = item.getCreateTime();
            String momentsAddress = item.getMomentsAddress();
            String jumpType = item.getJumpType();
            String label = item.getLabel();
            final String momentsLink = item.getMomentsLink();

            // Draws the span in a fixed accent colour without underline and opens the topic from
            // momentsLink. The span is attached only in the recommend branch below.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#ff613e"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    CommonCodeUtils.getTopicDetail(momentsLink,context);
                }
            };
            UserType userType =  item.getUserType();
            //判断是否是官方话题
            if (!TextUtils.isEmpty(jumpType) && jumpType.equals("recommend")) {
                SpannableStringBuilder builder = UrlUtils.formatUrlString(momentsContent);
                RxTextUtils.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append("#" + label + "#")
                        //单独对象使用点击
                        .setClickSpan(clickableSpan)
                        .append(builder)
                        .intoExpandTextView(circleViewHolder.contentTv);
                circleViewHolder.rlShareGoods.setVisibility(View.GONE);
            }else{
                //分享数据解析展示
                String momentsLink1 = item.getMomentsLink();
                String type = "";
                // One-element arrays let the click listener created below read results that are
                // assigned inside the try block, since an anonymous class can only capture
                // effectively final locals.
                final GoodsResult[] goodsResult = {null};
                final StoreInfoResult[] storeInfoResult = {null};
                // With no link, the card is hidden and no click listener is set on it in this
                // bind.
                if (momentsLink1 == null){
                    circleViewHolder.rlShareGoods.setVisibility(View.GONE);
                }else {
                    circleViewHolder.rlShareGoods.setVisibility(View.VISIBLE);
                    // If the JSON cannot be parsed or has no "type", the JSONException is caught
                    // and type stays empty, so the click listener attached below does nothing.
                    try {
                        JSONObject jsonObject = new JSONObject(momentsLink1);
                        Gson gson = new Gson();
                        type = jsonObject.getString("type");
                        if (type.equals("goodsType")){
                            //单品
                            goodsResult[0] = gson.fromJson(momentsLink1, GoodsResult.class);
                            //加载图片
                            ImageLoaderUtils.loadImageRadius(context, goodsResult[0].getGoodsImage(),circleViewHolder.ivGoodsImg, 6);
                            //商品名称
                            circleViewHolder.tvGoodsName.setText(goodsResult[0].getGoodsName());
                            //商品单价
                            StringBuilder priceSB = new StringBuilder();
                            String goodsPrice = CommonUtils.toCalculateYuan(goodsResult[0].getGoodsPrice());
                            // Builds HTML with two coloured parts. For example, a price of "3.00"
                            // and a unit of "box" render as "￥3.00" followed by "/box".
                            String priceYouan = priceSB.append("<font color=" + "\'#ff613e\'>" + "￥").append(goodsPrice).append("</font>")
                                    .append("<font color=" + "\'#333333\'>" + "/").append(goodsResult[0].getGoodsUnit()).append("</font>").toString();
                            circleViewHolder.tvGoodsPrice.setText(Html.fromHtml(priceYouan));
                            circleViewHolder.tvGoodsPrice.setVisibility(View.VISIBLE);
                            //规格，单位
                            StringBuilder standeSB = new StringBuilder();
                            // Standard description and unit are joined with no separator, so "500"
                            // and "g" give "500g".
                            String standeSBResult = standeSB.append(goodsResult[0].getStandardDesc()).append(goodsResult[0].getGoodsUnit()).toString();
                            circleViewHolder.tvGoodsKg.setText(standeSBResult);
                            circleViewHolder.tvGoodsKg.setVisibility(View.VISIBLE);
                            //备注
                            circleViewHolder.tvGoodsDec.setText(goodsResult[0].getGoodsDesc());
                        }else{
                            //店铺
                            storeInfoResult[0] = gson.fromJson(momentsLink1, StoreInfoResult.class);
                            //加载图片
                            ImageLoaderUtils.loadImageRadiuss(context, 2130903065,circleViewHolder.ivGoodsImg, 6);
                            //店铺名字
                            circleViewHolder.tvGoodsName.setText(storeInfoResult[0].getStoreName());
                            //隐藏商品单价和规格
                            circleViewHolder.tvGoodsPrice.setVisibility(View.GONE);
                            circleViewHolder.tvGoodsKg.setVisibility(View.GONE);
                            //详细地址
                            circleViewHolder.tvGoodsDec.setText(storeInfoResult[0].getStoreAddress());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final String finalType = type;
                    circleViewHolder.rlShareGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A goods card with a store id fetches the store through getStoreInfo,
                            // which opens the detail on its back side. A store card opens the
                            // detail on its front side directly with the parsed store.
                            if (!TextUtils.isEmpty(finalType)){
                                if (finalType.equals("goodsType")){
                                    //单品
                                    String storeId = goodsResult[0].getStoreId();
                                    if (!TextUtils.isEmpty(storeId)) {
                                        if (goodsResult[0] != null){
                                            //获取店铺详细信息
                                            getStoreInfo(storeId,goodsResult[0]);
                                        }
                                    }
                                }else{
                                    //店铺
                                    if (storeInfoResult[0] != null){
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("StoreInfoResult", storeInfoResult[0]);
                                        bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                                        UiUtils.openActivity(context, VideoShopListDetailActiviy.class, bundle);
                                    }
                                }
                            }
                        }
                    });
                }
                //设置内容
                if (!TextUtils.isEmpty(momentsContent)) {
                    circleViewHolder.contentTv.setText(momentsContent);
                } else {
                    circleViewHolder.contentTv.setText("");
                }
            }
            // The official badge's visibility is updated only when the type is non-null. A null
            // type leaves the badge as it was.
            if (userType != null){
                //判断是否是官方
                if(userType.equals(UserType.official)){
                    circleViewHolder.ivGuanfang.setVisibility(View.VISIBLE);
                    UiUtils.showLog("official");
                }else{
                    circleViewHolder.ivGuanfang.setVisibility(View.GONE);
                    UiUtils.showLog("unofficial");
                }
            }

            // The raw creation time is converted by getStandardDate. When it is empty, the time
            // view is hidden rather than showing stale text.
            if (!TextUtils.isEmpty(createTime)) {
                String newTime = CommonUtils.getStandardDate(createTime);
                circleViewHolder.urlTipTv.setText(newTime);
                circleViewHolder.urlTipTv.setVisibility(View.VISIBLE);
            } else {
                circleViewHolder.urlTipTv.setVisibility(View.GONE);
            }

            //判断是否是本人删除朋友圈
            if (user != null && userId.equals(user.getUserId())) {//自己显示删除
                circleViewHolder.deleteBtn.setVisibility(View.GONE);
                circleViewHolder.tvTopDelte.setVisibility(View.VISIBLE);
                circleViewHolder.ivReport.setVisibility(View.GONE);//隐藏举报按钮
            } else {
                circleViewHolder.deleteBtn.setVisibility(View.GONE);
                circleViewHolder.tvTopDelte.setVisibility(View.GONE);
                circleViewHolder.ivReport.setVisibility(View.VISIBLE);//显示举报按钮
            }

            //设置地址
            circleViewHolder.tvAddress.setText(momentsAddress);

            //设置九宫格
            final List<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(momentsImage)) {
                String[] dealString = CommonUtils.convertStrToArray(momentsImage);
                for (int i = 0; i < dealString.length; i++) {
                    photos.add(dealString[i]);
                }
            }

            // Passes position2, the adapter position including the header, not the datas index.
            circleViewHolder.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHeadImageViewClik != null) {
                        onHeadImageViewClik.onHeadImageViewClik(position2);
                    }
                }
            });

            // Caches both source and transformed images on disk, shows a placeholder resource
            // while loading, and crops the avatar to a circle.
            Glide.with(context)
                    .load(userIcon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(2131623963)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                    .into(circleViewHolder.headIv);

            // A remark set on the author takes precedence over the author's nickname as the
            // displayed name.
            String remark = item.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                circleViewHolder.nameTv.setText(remark);
            } else {
                circleViewHolder.nameTv.setText(userNickname);
            }
            // Opens the author's detail page, tagging the request with the "friendcircle" source.
            circleViewHolder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonCodeUtils.getFriendDetailActivity(item.getUserId(),user,"","friendcircle",context);
                }
            });

            // Both delete views hand the moment id to the presenter, and both do nothing until a
            // presenter is set.
            circleViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {//自己的删除
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.deleteCircle(momentsId);
                    }
                }
            });

            circleViewHolder.tvTopDelte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.deleteCircle(momentsId);
                    }
                }
            });

            //判断是否是好友
            if (user != null) {
                isFriend(userId,user.getUserId(),item, circleViewHolder.ivReport);
            }

            // The praise list is also mutated by the thumb-up listener below, which appends the
            // current user to it before the server answers.
            final List<UserInfoBean> userList=item.getUserList();

            final List<UserComentsResult> userCommentsList=item.getUserCommentsList();
            // Built in the same order as userCommentsList, so one index refers to the same comment
            // in both lists. Each item's user id is targetUser, and its nickname is the target
            // nickname, or the source nickname when the target one is empty.
            final List<CommentItem> commentsDatas = new ArrayList<>();
            if (userCommentsList!=null){
                for (UserComentsResult userComentsResult : userCommentsList) {
                    String commentId=userComentsResult.getCommentId();
                    String commentContent=userComentsResult.getCommentContent();
                    String commentType=userComentsResult.getCommentType();
                    String sourceNickname=userComentsResult.getSourceNickname();
                    String targetNickname=userComentsResult.getTargetNickname();
                    String sourceUser=userComentsResult.getSourceUser();
                    String targetUser=userComentsResult.getTargetUser();
                    CommentItem commentItem=new CommentItem();
                    commentItem.setId((commentId));
                    commentItem.setContent(commentContent);
                    String nickName=(TextUtils.isEmpty(targetNickname)?sourceNickname:targetNickname);
                    commentItem.setUser(new User(targetUser,nickName,""));
                    commentsDatas.add(commentItem);
                }
            }

            // A non-empty praise list is shown, and tapping a name opens that user's detail page.
            // The comment body is shown when either list has entries.
            if (userList.size()!=0){
                circleViewHolder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        String userName=userList.get(position).getUserNickname();
                        CommonCodeUtils.getFriendDetailActivity(userList.get(position).getUserId(),user,"","friendcircle",context);
                    }
                });

                circleViewHolder.praiseListView.setDatas(userList);
                circleViewHolder.praiseListView.setVisibility(View.VISIBLE);
                circleViewHolder.digCommentBody.setVisibility(View.VISIBLE);
            }else{
                circleViewHolder.praiseListView.setVisibility(View.GONE);
            }


            if (userCommentsList != null && userCommentsList.size()!=0){
                circleViewHolder.commentList.setDatas(userCommentsList);
                circleViewHolder.commentList.setVisibility(View.VISIBLE);
                circleViewHolder.digCommentBody.setVisibility(View.VISIBLE);
                circleViewHolder.commentList.setOnItemClickListener( new CommentListView.OnItemClickListener() {

                    @Override
                    public void onItemClick(int commentPosition) {
                        CommentItem commentItem = commentsDatas.get(commentPosition);
                        UserComentsResult userComentsResult = userCommentsList.get(commentPosition);
                        String sourceUser = userComentsResult.getSourceUser();
                        String userId = user.getUserId();
                        if(sourceUser.equals(userId)){
                            CommentDialog dialog = new CommentDialog(context, presenter, userId, userComentsResult, commentItem, circlePosition);
                            dialog.show();
                        }else{
                            //回复
                            if (!DatasUtil.curUser.getId().equals(commentItem.getUser().getId())) {
                                if (presenter != null) {
                                    CommentConfig config = new CommentConfig();
                                    config.circlePosition = circlePosition;
                                    config.commentPosition = commentPosition;
                                    config.isPingLun = "no";
                                    config.commentType = CommentConfig.Type.REPLY;
                                    config.replyUser = commentItem.getUser();
                                    config.userComentsResult = userComentsResult;
                                    presenter.showEditTextBody(config);
                                }
                            }
                        }
                    }
                });
            }else{
                circleViewHolder.commentList.setVisibility(View.GONE);
            }

            // The shared comment body is hidden only when both praise and comments are empty.
            // Either branch above may have made it visible.
            if (userList.size()==0&&(userCommentsList == null || userCommentsList.size()==0)){
                circleViewHolder.digCommentBody.setVisibility(View.GONE);
            }

            //判断是否点赞
            String isPraise=item.getIsPraise();
            if (!TextUtils.isEmpty(isPraise)){
                if(isPraise.equals("praise")){
                    circleViewHolder.ivThumUp.setBackgroundResource(2130837762);
                }else{
                    circleViewHolder.ivThumUp.setBackgroundResource(2130838617);
                }
            }

            // Nothing happens without a presenter. An already praised moment only shows a toast.
            // Otherwise the current user is added to the praise list at once, and the praise
            // request is sent.
            circleViewHolder.ivThumUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        //我的点赞
                        String isPRAISE=item.getIsPraise();
                        if ("praise".equals(isPRAISE)){
                            UiUtils.showToast("您已点赞",context);
                        }else{
                            if (user != null) {
                                userList.add(user);
                                circleViewHolder.praiseListView.setDatas(userList);
                                circleViewHolder.praiseListView.notifyDataSetChanged();
                                String momentsId = item.getMomentsId();
                                ToPariseParam topariseParm = new ToPariseParam();
                                String userId = user.getUserId();
                                topariseParm.setMomentId(momentsId);
                                topariseParm.setUserId(userId);
                                SocialCenterHttpUtils.getInstance();
                                SocialCenterHttpUtils.toPraise(topariseParm, new Observer<ComentsResult>() {
                                    @Override
                                    public void onCompleted() {

                                    }
                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                    @Override
                                    public void onNext(ComentsResult comentsResult) {
                                        // On code 0 the item is marked "praise" so later taps and
                                        // rebinds show it as praised. Code -1 shows the server
                                        // message, and other codes and errors are ignored.
                                        int code = comentsResult.getCode();
                                        if (code == 0){
                                            UiUtils.showToast("点赞成功",context);
                                            item.setIsPraise("praise");
                                            circleViewHolder.ivThumUp.setBackgroundResource(2130837762);
                                            notifyDataSetChanged();
                                        }else
                                        if (code == -1){
                                            UiUtils.showToast(comentsResult.getMessage(),context);
                                        }
                                    }
                                });
                                // Refreshes right after the request is sent, before any answer, so
                                // the locally added praise is drawn immediately.
                                notifyDataSetChanged();
                            } else {
                                UiUtils.showToast("请登录",context);
                            }
                        }
                    }
                }
            });

            // Opens the moment detail with the whole item passed under the key "momentsReminder".
            circleViewHolder.llItemComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("momentsReminder",item);
                    UiUtils.openActivity(context, NewMessageDetailActivity.class,bundle);
                }
            });

            // Opens the comment input for the moment with commentPosition set to the adapter
            // position. When the item has no comment list, the config also carries the author's id
            // as sourceUser.
            circleViewHolder.snsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userCommentsList != null) {
                        if (presenter != null) {
                            CommentConfig config = new CommentConfig();
                            config.circlePosition = circlePosition;
                            config.commentPosition = position2;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.isPingLun = "yes";
                            presenter.showEditTextBody(config);
                        }
                    }else{
                        if (presenter != null) {
                            String currentUserId = item.getUserId();
                            CommentConfig config = new CommentConfig();
                            config.circlePosition = circlePosition;
                            config.commentPosition = position2;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.isPingLun = "yes";
                            config.sourceUser = currentUserId;
                            presenter.showEditTextBody(config);
                        }
                    }
                }
            });

            // Switches on the holder's own viewType. Only image rows bind extra content here: the
            // grid shows the photos and opens the pager at the tapped index, sized from the tapped
            // view.
            switch (circleViewHolder.viewType) {
                case 1:
                    if (circleViewHolder instanceof URLViewHolder) {
                    }
                    break;
                case 2:
                    if (circleViewHolder instanceof ImageViewHolder) {
                        if (photos != null && photos.size() > 0) {
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.VISIBLE);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setList(photos);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                    ImagePagerActivity.startImagePagerActivity(context, photos, position, imageSize);
                                }
                            });
                        } else {
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    if (circleViewHolder instanceof VideoViewHolder) {
                    }
                    break;
            }
        }

    }

    /**
     * Called on each header bind with that header's views. The hint request is sent before the
     * click listener is attached, and the listener works even if the request never answers.
     */
    private void getNewMessageHint(final LinearLayout llNewMessageHint, final ImageView ivNewMessageHead, final TextView tvHintText) {
/**
 *     1、每次进入此页面获取新消息提示条数
 *     2、显示该条消息用户的消息气泡
 *     3、提示新消息条数或者隐藏消息气泡
 *     4、跳转到新消息列表
 */
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        SocialCenterHttpUtils.getInstance();
        //获取新消息提示
        ProgressSubscriber<ReminderInfo> getMessageHintSubscriber = new ProgressSubscriber<ReminderInfo>(new SubscriberOnNextListener<ReminderInfo>() {
            @Override
            public void onNext(ReminderInfo reminderInfo) {
                UiUtils.showLog("reminderInfo");
                String reminderCount = reminderInfo.getReminderCount();
                // The count is broadcast as an int under "circle_numbers" while the text compares
                // the string. For example, "3" broadcasts 3 and shows "3条新信息"; "0" hides the
                // bubble.
                int numbers = Integer.parseInt(reminderCount);
                //发送广播
                Intent intent = new Intent("main_read_number");
                intent.putExtra("circle_numbers", numbers);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                if (reminderCount.equals("0")) {
                    llNewMessageHint.setVisibility(View.GONE);
                } else {
                    llNewMessageHint.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(context, reminderInfo.getUserIcon(), ivNewMessageHead);
                    tvHintText.setText(reminderInfo.getReminderCount() + "条新信息");
                }
            }
        }, context);
        SocialCenterHttpUtils.getMessHintResult(userId, getMessageHintSubscriber);
        //点击新消息提示，跳转到新消息列表，并且消除新消息提示
        llNewMessageHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送广播
                llNewMessageHint.setVisibility(View.GONE);
                // Clearing uses a different broadcast action from the count update above, sending
                // 0 under "numbers", and then opens NewMessageListActivity.
                Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.FruitFriendFragment.updateHintNumbersReciver");
                intent.putExtra("numbers",0);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                UiUtils.openActivity(context, NewMessageListActivity.class,null);
            }
        });
    }

    /**
     * Starts two independent requests: an optional goods lookup by barcode and a store lookup by
     * id. The store callback reads GoodsResults when it fires, so the bundle carries the fetched
     * goods only if the barcode lookup answered first. Otherwise it carries the goods that were
     * tapped.
     */
    final void getStoreInfo(String storeId, final GoodsResult goodsResult) {
        String barcodeId = goodsResult.getBarcodeId();
        GoodsResults = goodsResult;
        // An empty barcode skips the goods lookup. GoodsResults then keeps the tapped product.
        if (!TextUtils.isEmpty(barcodeId)) {
            GoodsCenterHttpUtils.getInstance();
            //根据条码获取商品信息
            ProgressSubscriber<GoodsResult> subscriber = new ProgressSubscriber<GoodsResult>(new SubscriberOnNextListener<GoodsResult>() {
                @Override
                public void onNext(GoodsResult goodsResult1) {
                    if (goodsResult1 != null) {
                        GoodsResults = goodsResult1;
                    }
                }
            }, context);
            GoodsCenterHttpUtils.getGoodsResult(barcodeId,subscriber);
        }
        //查询店铺信息
        HttpUtils.getInstance();
        ProgressSubscriber<StoreInfoResult> subscriber1 = new ProgressSubscriber<StoreInfoResult>(new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                if (storeInfoResult != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GoodsResult", GoodsResults);
                    bundle.putSerializable("StoreInfoResult", storeInfoResult);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.BACK_SIDE);
                    UiUtils.openActivity(context, VideoShopListDetailActiviy.class, bundle);
                }
            }
        }, context);
        // The store request is sent whether or not a barcode exists. The detail page opens only
        // when the result is non-null.
        HttpUtils.toGetStoreInfoResult(storeId, subscriber1);
    }

    private void addNewFriend() {
    }

    /**
     * Asks the server about the current user and the moment's author. On code 0 the report icon
     * opens the dialog with the author's nickname from the response and "yes" or "no". Other codes
     * show the server message, and errors are only logged.
     */
    private void isFriend(final String friendId, final String userId, final CircleItem item, final ImageView ivReport) { //判断是否是好友
        SocialCenterHttpUtils.getInstance();
        Observer<UserMapResult> observer = new Observer<UserMapResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showLog("Throwable:" + e.toString());
            }

            @Override
            public void onNext(UserMapResult userMapResult) {
                if (userMapResult.getCode() == 0) {
                    final String friendName = userMapResult.getUserInfo().getUserNickname();
                    String isFriend = userMapResult.getIsFriend();
                    // Any value other than "yes" is treated as not a friend.
                    if (isFriend.equals("yes")) {
                        ivReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item != null) {
                                    showReportDialog(item, friendId,friendName,"yes");
                                }
                            }
                        });

                    }else{
                        ivReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item != null) {
                                    showReportDialog(item, friendId,friendName,"no");
                                }
                            }
                        });

                    }
                }else{
                    UiUtils.showToast(userMapResult.getMessage(),context);
                }
            }
        };
        SocialCenterHttpUtils.toGetUserMapResult(friendId, userId, observer);
    }

    /**
     * Shows a full-width sheet anchored to the bottom of the screen. Its action item either opens
     * a chat or sends a friend request, depending on isFriend, and its report item opens
     * ReportActivity with the moment.
     */
    final void showReportDialog(final CircleItem item, final String friendId, final String userNickname, String isFriend) {
        View inflate = LayoutInflater.from(context).inflate(2130969093, null);
        final AlertDialog dialog = UiUtils.showBackTransparent(context, inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(2131427497); // 添加动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from the default display, and y of 0 places the sheet flush with the
        // bottom edge.
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        if (lp.gravity == Gravity.BOTTOM) {
            lp.y = 0;
        }
        dialogWindow.setAttributes(lp);

        TextView deleteTv = (TextView) dialog.findViewById(R.id.item_popupwindows_delete);
        TextView canaleTv = (TextView) dialog.findViewById(R.id.bt_cancel);
        TextView tvAction = (TextView) dialog.findViewById(R.id.tv_action);
        if (isFriend.equals("yes")){
            tvAction.setText("聊天");
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Chat ids are the friend id with a "u" prefix, the same form used for the
                    // contact invitation below.
                    context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", "u" + friendId).putExtra("username", userNickname));
                }
            });

        }else{
            tvAction.setText("添加为好友");
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Sends the friend request to the server first. Only on code 0 is the
                    // chat-side contact invitation sent as well, with a reason string from
                    // resources. The progress dialog is dismissed on success, on a non-zero code
                    // and on error.
                    final AddtionUserParam addtionUserParam = new AddtionUserParam();
                    addtionUserParam.setSourceUser(user.getUserId());
                    addtionUserParam.setTargetUser(friendId);
                    final ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("请求发送中");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    SocialCenterHttpUtils.getInstance();
                    Observer<CountResult> addtionUser = new Observer<CountResult>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showLog("Throwable:" + e.toString());
                            progressDialog.dismiss();
                        }
                        @Override
                        public void onNext(CountResult countResult) {
                            if (countResult.getCode() == 0) {
                                UiUtils.showToast("添加请求已发送",context);
                                String reson =  context.getResources().getString(2131296302);
                                try {
                                    // addContact can throw HyphenateException. It is caught and
                                    // printed, and the success toast has already been shown by
                                    // then.
                                    EMClient.getInstance().contactManager().addContact("u" + friendId, reson);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                                progressDialog.dismiss();
                            } else {
                                UiUtils.showToast(countResult.getMessage(),context);
                                progressDialog.dismiss();
                            }
                        }
                    };
                    SocialCenterHttpUtils.toAddUser(addtionUserParam, addtionUser);
                }
            });
        }
        // Any touch reaching the root view dismisses the sheet. Returning false leaves the event
        // unconsumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                return false;
            }
        });
        canaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("circleItem",item);
                UiUtils.openActivity(context, ReportActivity.class, bundle);
            }
        });
    }

    /**
     * Sets the hosting window's alpha, normally between 0 and 1. The cast throws
     * ClassCastException if the adapter was built with a context that is not an Activity.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    /**
     * Returns the holder of the last moment row bound, or null if none has been bound yet.
     */
    public CircleViewHolder getCircleViewHolder() {
        return circleViewHolder;
    }

    /**
     * Type 0 inflates the header layout. Types 1 to 3 share one item layout wrapped in the
     * matching holder. getItemViewType returns only 0 to 3, so each requested type gets a holder
     * here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(2130968943, parent, false);
            viewHolder = new HeaderViewHolder(headView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2130968722, parent, false);
            if (viewType == 1) {
                viewHolder = new URLViewHolder(view);
            } else if (viewType == 2) {
                viewHolder = new ImageViewHolder(view);
            } else if (viewType == 3) {
                viewHolder = new VideoViewHolder(view);
            }
        }
        return viewHolder;
    }
    
    /**
     * Until this is called, delete, comment and praise taps are ignored.
     */
    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passing null turns off avatar-tap handling in moment rows.
     */
    public void setOnHeadImageViewClick(OnHeadImageViewClick onHeadImageViewClik) {
        this.onHeadImageViewClik = onHeadImageViewClik;
    }
}
