/*
 * Lists message reminders followed by a single footer row; each CircleItem is a comment, a reply
 * or another kind of notice. Items come in through setDatas. getItemCount adds one to the list
 * size, and getItemViewType marks the last position as the footer. onCreateViewHolder and
 * onBindViewHolder then choose MessageViewHolder or MessageFooterViewHolder by that type. Tapping
 * a message opens NewMessageDetailActivity with that item, and tapping the footer calls the
 * FooterListener set through setFootercallback.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.enumeration.type.CommentType;
import com.selterel.seefood.ui.activity.discover.NewMessageDetailActivity;
import com.selterel.seefood.ui.activity.discover.NewMessageListActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 消息列表
 */
public class MessageAdapter extends RecyclerView.Adapter {

    /**
     * Receives footer taps; it is set from outside through setFootercallback.
     */
    FooterListener footercallback;
    private List<CircleItem> list = null;
    /**
     * Kept for callers through getList_single and setList_single, while binding reads only list.
     */
    private List<CircleItem> list_single = null;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    Context context;
    boolean isfirstLook;
    /**
     * 区分ViewHolder
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 1;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public List<CircleItem> getDatas() {
        return list;
    }

    /**
     * With 3 items the count is 4: positions 0 to 2 are messages and position 3 is the footer. A
     * null list gives 0 rows, not even a footer.
     */
    @Override
    public int getItemCount() {
        // 列表末尾多出一项作为底部视图
        return list != null ? list.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer sits at index list.size(), one past the last item, which matches the extra
        // row in getItemCount.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public List<CircleItem> getList_single() {
        return list_single;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

            final CircleItem item = list.get(position);
            // Comments and replies show the source user's name, avatar and comment text and hide
            // the like icon. Any other type shows the commenting user's name and avatar, with the
            // like icon in place of the text.
            if (item.getCommentType().equals(CommentType.comment)) {

                messageViewHolder.tvName.setText(item.getSourceUserNickname());
                messageViewHolder.tvCommentContent.setText(item.getCommentContent());
                messageViewHolder.tvCommentContent.setVisibility(View.VISIBLE);
                messageViewHolder.ivLike.setVisibility(View.GONE);

                ImageLoaderUtils.loadImage(context, item.getSourceUserIcon(), messageViewHolder.ivHeadImg);
            } else if (item.getCommentType().equals(CommentType.reply)) {
                messageViewHolder.tvName.setText(item.getSourceUserNickname());
                messageViewHolder.tvCommentContent.setText(item.getCommentContent());
                messageViewHolder.tvCommentContent.setVisibility(View.VISIBLE);
                messageViewHolder.ivLike.setVisibility(View.GONE);

                ImageLoaderUtils.loadImage(context, item.getSourceUserIcon(), messageViewHolder.ivHeadImg);
            } else {
                messageViewHolder.tvName.setText(item.getCommentUserNickname());
                messageViewHolder.tvCommentContent.setVisibility(View.GONE);
                messageViewHolder.ivLike.setVisibility(View.VISIBLE);

                ImageLoaderUtils.loadImage(context, item.getCommentUserIcon(), messageViewHolder.ivHeadImg);
            }
            String momentsImage = item.getMomentsImage();
            if (!TextUtils.isEmpty(momentsImage)) {

                // The field holds comma-separated image addresses and only the first is shown; for
                // "a.jpg,b.jpg" that is "a.jpg". With no image, the moments text is shown instead.
                String[] image = momentsImage.split(",");
                ImageLoaderUtils.loadImage(context, image[0], messageViewHolder.ivContentImg);

                messageViewHolder.tv_content.setVisibility(View.GONE);
                messageViewHolder.ivContentImg.setVisibility(View.VISIBLE);

            } else {
                messageViewHolder.ivContentImg.setVisibility(View.GONE);
                messageViewHolder.tv_content.setVisibility(View.VISIBLE);
                messageViewHolder.tv_content.setText(item.getMomentsContent());

            }


            String createTime = item.getCreateTime();
            // Formatting the time string into the view is left to CommonUtils.setData.
            CommonUtils.setData(messageViewHolder.tvCommentTime, createTime);

            messageViewHolder.rlMessListItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole item is passed as a Serializable extra under "momentsReminder" for
                    // the detail screen to read.
                    bundle.putSerializable("momentsReminder", item);
                    UiUtils.openActivity(context, NewMessageDetailActivity.class, bundle);
                }
            });


        } else {
            MessageFooterViewHolder messageFooterViewHolder = (MessageFooterViewHolder) holder;

            // The footer follows the static flag on NewMessageListActivity. INVISIBLE, unlike
            // GONE, keeps the footer's space when the link is hidden.
            if (NewMessageListActivity.isfirstLoad) {
                messageFooterViewHolder.llLookMoreMess.setVisibility(View.VISIBLE);
            } else {
                messageFooterViewHolder.llLookMoreMess.setVisibility(View.INVISIBLE);
            }
            messageFooterViewHolder.llLookMoreMess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footercallback.FoooterOnlister();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There are only two view types, so any type other than TYPE_NORMAL gets the footer
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        // 根据不同数值加载不同界面
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_message_list, null);
            viewHolder = new MessageViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_footer, null);
            viewHolder = new MessageFooterViewHolder(this, view);
        }

        return viewHolder;
    }


    public void setDatas(List<CircleItem> datas) {

        // This swaps the reference without notifying, so the caller must refresh the RecyclerView.
        this.list = datas;
    }

    public void setFootercallback(FooterListener footercallback) {
        this.footercallback = footercallback;
    }

    public void setList_single(List<CircleItem> list_single) {
        this.list_single = list_single;
    }

    /**
     * Implemented by whoever owns the list, to react when the footer's more-messages area is
     * tapped.
     */
    public interface FooterListener {
        void   FoooterOnlister();
    }
}
