/*
 * Feeds a RecyclerView with one header row showing a profile (nickname, avatar, background and an
 * empty-list hint), followed by one row per CircleItem moment, so every adapter position is one
 * higher than its index in datas. Each moment's type string picks the view type, which picks the
 * holder class built in onCreateViewHolder. Binding fills the date labels, text, images, praise
 * avatars and comments, and wires the clicks. Delete, comment and reply taps go to the
 * CirclePresenter given through setCirclePresenter. Praising calls the social HTTP API directly
 * and marks the item from the reply.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.viewholder.CircleViewHolder;
import com.selterel.seefood.adapter.viewholder.ImageViewHolder;
import com.selterel.seefood.adapter.viewholder.URLViewHolder;
import com.selterel.seefood.adapter.viewholder.VideoViewHolder;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.CommentConfig;
import com.selterel.seefood.modle.CommentItem;
import com.selterel.seefood.modle.User;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.ToPariseParam;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.UserComentsResult;
import com.selterel.seefood.mvp.presenter.CirclePresenter;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.activity.discover.ImagePagerActivity;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DatasUtil;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.UrlUtils;
import com.selterel.seefood.widget.CommentDialog;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.MultiImageView;
import com.selterel.seefood.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class MyCircleAdapter extends BaseRecycleViewAdapter {
    Context context;
    /**
     * Logged-in user, read once from the local user store when the adapter is built. When it is
     * null, every delete button is hidden and a praise tap shows a login prompt.
     */
    final UserInfoBean user;
    /**
     * Reassigned on every non-header bind, so it holds the holder bound most recently;
     * getCircleViewHolder returns this one, not the holder at any chosen position.
     */
    CircleViewHolder circleViewHolder;
    CirclePresenter presenter;
    private int videoState = MyCircleAdapter.STATE_IDLE;
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVED = 1;
    private static final int STATE_DEACTIVED = 2;
    int curPlayIndex = -1;



    /**
     * 头部布局
     */
    public static final int HEADVIEW_SIZE = 1;
    /**
     * 头部布局
     */
    public static final int TYPE_HEAD = 0;
    /**
     * Profile shown in the header row; when null, the header views are not filled and keep the
     * inflated layout's defaults.
     */
    private UserInfoBean headBean;

    /**
     * The moment list is not passed in; the inherited datas list is read by every count, type and
     * bind below.
     */
    public MyCircleAdapter(Context context,UserInfoBean headBean) {
        this.user = BaseApplication.userSqliteDao.getUser();
        this.context = context;
        this.headBean = headBean;
    }
    //判断当前条目是发布的10s 内的还是之前的
    public boolean check(long curtime_longtime,long lastvisit_longtime){
        // Returns true only when the last visit time is positive and more than 10 000 ms before
        // the current time. For example, current 25 000 and last 10 000 differ by 15 000, giving
        // true. A difference of exactly 10 000 gives false, as does a last time of 0 or below.
        if(lastvisit_longtime > 0) {
            if(curtime_longtime - lastvisit_longtime > 10*1000) {
                return true;
            }else {
                return false;
            }
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // The extra row is the header at position 0, matching HEADVIEW_SIZE; with an empty datas
        // list the count is 1 and only the header shows.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        int size = datas.size();
        // Position 0 keeps type 0 (TYPE_HEAD); any other position reads datas at position - 1.
        if (position != 0) {
            CircleItem msg = datas.get(position - 1);
            String strType = msg.getType();
            if("1".equals(strType)){
                type =1;
            }else if("2".equals(strType)){
                type =2;
            }else if("3".equals(strType)){
                type =3;
            }else {
                // Any moment type other than "1", "2" or "3", including null, also yields 0, the
                // same value as TYPE_HEAD, so such a row is created and bound as a header.
                type =0;
            }

        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position here and must match the one given to
        // onCreateViewHolder for the holder casts below to hold.
        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            if (headBean != null) {

                String userNickname = headBean.getUserNickname();
                holder1.tv_name.setText(userNickname);
                String userIcon = headBean.getUserIcon();
                ImageLoaderUtils.loadImage(context, userIcon, holder1.civ_head);
                holder1.ivTitle.setBackgroundResource(R.drawable.room_img_share_above);
                // The empty hint depends on the size of datas at bind time, so the header must be
                // rebound for a change in that size to show.
                if (datas.size() == 0) {
                    holder1.ll_empty.setVisibility(View.VISIBLE);
                } else {
                    holder1.ll_empty.setVisibility(View.GONE);
                }
            }
        } else {
            // 得到真正的位置
            final int circlePosition = position - 1;
             // circlePosition indexes datas; the raw adapter position is still passed as
             // commentPosition by the comment button further down.
             circleViewHolder = (CircleViewHolder) holder;
            final CircleItem item = datas.get(circlePosition);

            final String momentsId = item.getMomentsId();

            final String userId = item.getUserId();
            String momentsContent = item.getMomentsContent();
            String momentsImage = item.getMomentsImage();
            String createTime = item.getCreateTime();
            // The name/time strip and the avatar are hidden in this list; the date is shown
            // through the tip, day and month labels instead.
            circleViewHolder.llNameTime.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(createTime)) {
                String standardDate = CommonUtils.getStandardDate(createTime);
                circleViewHolder.urlTipTv.setText(standardDate);
                ///显示发表的时间 小时分钟 和年月日
                circleViewHolder.urlTipTv.setVisibility(View.VISIBLE);
                circleViewHolder.headIv.setVisibility(View.GONE);
                circleViewHolder.tv_head_time_day.setVisibility(View.VISIBLE);
                circleViewHolder.tv_head_time_month.setVisibility(View.VISIBLE);

                String dateYMDMomentDay = CommonUtils.transferLongToDateYMDMomentDay(createTime);
                String dateYMDMomentMonth = CommonUtils.transferLongToDateYMDMomentMonth(createTime);
                String time = CommonUtils.transferLongToDateHMDistribution(createTime);

                // For a just-now post only the day label is set, to the just-now text. Otherwise
                // tvAddress gets the hour-minute string, and the day and month labels get their
                // parts of the date.
                if (standardDate.equals("刚刚")) {
                    circleViewHolder.tv_head_time_day.setText("刚刚");
                } else {
                    circleViewHolder.tvAddress.setText(time);
                    circleViewHolder.tv_head_time_day.setText(dateYMDMomentDay);
                    circleViewHolder.tv_head_time_month.setText(dateYMDMomentMonth);
                }

            } else {
                // Without a create time only the tip label is hidden; the other date views are not
                // touched here.
                circleViewHolder.urlTipTv.setVisibility(View.GONE);
            }



            // Delete is offered only on the logged-in user's own moments.
            if (user != null && userId.equals(user.getUserId())) {
                circleViewHolder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                circleViewHolder.deleteBtn.setVisibility(View.GONE);
            }
            //设置图片或者视频
            final List<String> imageList = new ArrayList<>();
            // CommonUtils splits the image string into URLs kept in their order. A null or empty
            // string yields an empty list, which hides the image grid for type 2 rows.
            if (!TextUtils.isEmpty(momentsImage)) {
                String[] split = CommonUtils.convertStrToArray(momentsImage);
                for (int i = 0; i < split.length; i++) {
                    imageList.add(split[i]);
                }
            }

            //设置文本说说
            if (!TextUtils.isEmpty(momentsContent)) {
                // Content passes through UrlUtils.formatUrlString before display. Empty content
                // clears the text so that a recycled row does not keep the previous moment's text.
                circleViewHolder.contentTv.setText(UrlUtils.formatUrlString(momentsContent));
            } else {
                circleViewHolder.contentTv.setText("");
            }

            // Delete is handed to the presenter by moment id; with no presenter set, the tap does
            // nothing.
            circleViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.deleteCircle(momentsId);
                    }

                }
            });
            //得到评论和点赞的用户信息
            final List<UserInfoBean> userList = item.getUserList();

            final List<UserComentsResult> userCommentsList = item.getUserCommentsList();

            // Built in the same order as userCommentsList, so an index from the comment list picks
            // matching entries from both lists in the click handler.
            final List<CommentItem> commentsDatas = new ArrayList<>();
            if (userCommentsList != null) {

                for (UserComentsResult ucr : userCommentsList) {
                    String id = ucr.getCommentId();
                    String appContent = ucr.getCommentContent();
                    String commentType = ucr.getCommentType();

                    String sourceNicName = ucr.getSourceNickname();
                    String targetNickname = ucr.getTargetNickname();

                    String sourceuser = ucr.getSourceUser();
                    String targetuser = ucr.getTargetUser();


                    CommentItem ci = new CommentItem();
                    ci.setId(id);
                    ci.setContent(appContent);
                    User user = null;
                    // The reply target pairs the comment's target user id with the target
                    // nickname. When there is no target nickname it falls back to the source
                    // nickname, so the shown name is then the comment author's.
                    if (TextUtils.isEmpty(targetNickname)) {
                        user = new User(targetuser, sourceNicName, "");
                    } else {
                        user = new User(targetuser, targetNickname, "");
                    }
                    ci.setUser(user);
                    commentsDatas.add(ci);
                }

            }
            //设置点赞 和 评论
            if (userList.size() != 0) {

                // Praise avatars show only when someone has praised. Tapping one opens that user's
                // friend detail screen, passing the logged-in user and the "friendcircle" source.
                circleViewHolder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        String userNickname = userList.get(position).getUserNickname();
                        String userId1 = userList.get(position).getUserId();

                        CommonCodeUtils.getFriendDetailActivity(userId1, user, "", "friendcircle", context);

                    }
                });
                circleViewHolder.praiseListView.setDatas(userList);
                circleViewHolder.praiseListView.setVisibility(View.VISIBLE);
                circleViewHolder.digCommentBody.setVisibility(View.VISIBLE);

            } else {
                circleViewHolder.praiseListView.setVisibility(View.GONE);
            }


            if (userCommentsList != null && userCommentsList.size() != 0) {
                // The list shows the raw results, while a tap resolves through commentsDatas and
                // userCommentsList by the same index.
                circleViewHolder.commentList.setDatas(userCommentsList);

                circleViewHolder.commentList.setVisibility(View.VISIBLE);
                circleViewHolder.digCommentBody.setVisibility(View.VISIBLE);

                circleViewHolder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    public void onItemClick(int commentPosition) {

                        CommentItem currentpLun = commentsDatas.get(commentPosition);
                        UserComentsResult comentItem = userCommentsList.get(commentPosition);
                        String sourceUser = comentItem.getSourceUser();

                        final String loginUserId = user.getUserId();

                        //删除评论

                        if (sourceUser.equals(loginUserId)) {
                            // Tapping one's own comment opens CommentDialog with the raw result,
                            // the converted item and the moment index, so the dialog can act on
                            // both.
                            CommentDialog dialog = new CommentDialog(context, presenter, loginUserId, comentItem, currentpLun, circlePosition);
                            dialog.show();

                        } else {  //回复评论
                            // A reply editor opens only when DatasUtil.curUser differs from the
                            // comment's reply-target user. The config carries the moment index,
                            // the comment index and the reply target, with isPingLun "no" here
                            // against "yes" from the comment button.
                            if (!DatasUtil.curUser.getId().equals(currentpLun.getUser().getId())) {
                                if (presenter != null) {
                                    CommentConfig config = new CommentConfig();
                                    config.circlePosition = circlePosition;
                                    config.commentPosition = commentPosition;
                                    config.isPingLun = "no";
                                    config.commentType = CommentConfig.Type.REPLY;
                                    config.replyUser = currentpLun.getUser();
                                    config.userComentsResult = comentItem;
                                    presenter.showEditTextBody(config);

                                }
                            }
                        }
                    }
                });

            } else {
                circleViewHolder.commentList.setVisibility(View.GONE);

            }

            //判断是否有评论和点赞
            if (userList.size() == 0 && (userCommentsList == null || userCommentsList.size() == 0)) {
                // digCommentBody is made visible above by either list; it is hidden only when both
                // are empty.
                circleViewHolder.digCommentBody.setVisibility(View.GONE);
            }

            String isPraise = item.getIsPraise();

            // An empty isPraise leaves the thumb icon as the recycled view last had it. Any value
            // other than "praise" shows the not-yet-praised icon.
            if (!TextUtils.isEmpty(isPraise)) {
                if (isPraise.equals("praise")) {
                    circleViewHolder.ivThumUp.setBackgroundResource(R.drawable.shz_widget_empty_already_comment_icon);
                } else {
                    circleViewHolder.ivThumUp.setBackgroundResource(R.drawable.shz_widget_empty_thumb_up_icon);
                }
            }

            circleViewHolder.ivThumUp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // With no presenter set, the whole praise tap is ignored, even though the
                    // request below does not use the presenter.
                    if (presenter != null) {
                        String isPraise = item.getIsPraise();
                        if ("praise".equals(isPraise)) {
                            UiUtils.showToast("您已点赞", context);
                        } else {
                            if (user != null) {
                                // The user is added to the local praise list before the server
                                // answers, so the avatar appears at once. isPraise changes only
                                // from the server reply.
                                userList.add(user);
                                circleViewHolder.praiseListView.setDatas(userList);
                                circleViewHolder.praiseListView.notifyDataSetChanged();

                                ToPariseParam param = new ToPariseParam();
                                String userId = user.getUserId();
                                param.setMomentId(momentsId);
                                param.setUserId(userId);
                                SocialCenterHttpUtils.getInstance();
                                SocialCenterHttpUtils.toPraise(param, new Observer<ComentsResult>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(ComentsResult result) {
                                        int code = result.getCode();
                                        // Code 0 marks the item praised and shows a success toast.
                                        // Code -1 also marks it praised but shows the server's
                                        // message. Any other code, and onError, leave the item
                                        // unchanged.
                                        if (code == 0) {

                                            UiUtils.showToast("点赞成功", context);
                                            item.setIsPraise("praise");
                                            circleViewHolder.ivThumUp.setBackgroundResource(R.drawable.shz_widget_empty_already_comment_icon);
                                            notifyDataSetChanged();
                                        } else if (code == -1) {
                                            item.setIsPraise("praise");
                                            circleViewHolder.ivThumUp.setBackgroundResource(R.drawable.shz_widget_empty_already_comment_icon);
                                            notifyDataSetChanged();
                                            UiUtils.showToast(result.getMessage(), context);
                                        }
                                    }
                                });

                                // Refreshes all rows right after sending, before any reply
                                // arrives.
                                notifyDataSetChanged();

                            } else {
                                UiUtils.showToast("请登录", context);
                            }

                        }

                    }
                }
            });
            circleViewHolder.snsBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the editor for a new comment on this moment; commentPosition gets the
                    // raw adapter position, one more than circlePosition. Only when the moment has
                    // no comment list is the owner's id passed as sourceUser.
                    if (userCommentsList != null) {
                        if (presenter != null) {
                            CommentConfig config = new CommentConfig();
                            config.circlePosition = circlePosition;
                            config.commentPosition = position;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.isPingLun = "yes";
                            presenter.showEditTextBody(config);
                        }
                    } else {
                        if (presenter != null) {
                            String sourceUser = item.getUserId();
                            CommentConfig config = new CommentConfig();
                            config.circlePosition = circlePosition;
                            config.commentPosition = position;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.isPingLun = "yes";
                            config.sourceUser = sourceUser;
                            presenter.showEditTextBody(config);
                        }


                    }
                }
            });

            // The holder's viewType comes from creation time. Only type 2 binds anything extra
            // here; types 1 and 3 get just the common fields above.
            int viewType = circleViewHolder.viewType;
            switch (viewType) {
                case 1:
                    if (circleViewHolder instanceof URLViewHolder) {
                    }
                    break;
                case 2:

                    if (circleViewHolder instanceof ImageViewHolder) {
                        // The image grid shows only when URLs exist. Tapping image i opens the
                        // pager at index i with the tapped view's measured size.
                        if (imageList != null && imageList.size() > 0) {
                            ((ImageViewHolder) circleViewHolder).multiImageView.setVisibility(View.VISIBLE);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setList(imageList);
                            ((ImageViewHolder) circleViewHolder).multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int i) {
                                            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                            ImagePagerActivity.startImagePagerActivity(context, imageList, i, imageSize);
                                        }
                                    }
                            );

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


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type outside 0 to 3, which getItemViewType does not produce.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_circle_headview, parent, false);
            holder = new HeaderViewHolder(view);
        } else {

            // Every moment type shares the item_base_circle layout; the holder class alone decides
            // which type-specific views it binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_circle, parent, false);

            if (viewType == 1) {
                holder = new URLViewHolder(view);
            } else if (viewType == 2) {
                holder = new ImageViewHolder(view);
            } else if (viewType == 3) {
                holder = new VideoViewHolder(view);
            }
        }
        return holder;
    }

    /**
     * Must be set for delete, comment, reply and praise taps to act. Each tap checks for null when
     * it happens, so the presenter may be set after binding.
     */
    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }
    public CircleViewHolder getCircleViewHolder() {
        return circleViewHolder;
    }

    /**
     * Header row holder; it looks up the avatar, name, background and empty-hint views once, in
     * its constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civ_head;
        TextView tv_name;
        ImageView ivTitle;
        LinearLayout ll_empty;

        public HeaderViewHolder(View view) {
            super(view);
            civ_head = (CircleImageView) view.findViewById(R.id.header_my_circle_head_civ);
            tv_name = (TextView) view.findViewById(R.id.header_my_circle_name_tv);
            ivTitle = (ImageView) view.findViewById(R.id.header_my_circle_head_bg_iv);
            ll_empty = (LinearLayout) view.findViewById(R.id.header_my_circle_empty_lv);
        }
    }




}
