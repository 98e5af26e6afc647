/*
 * Shows a list of feedback items in a RecyclerView and opens a detail dialog when a row is tapped.
 * onBindViewHolder fills each row from the FeedBackResult at its position and uses the item's
 * status to decide whether the unread badge shows. The row's click handler calls readedMessage for
 * replied items and getDetailDialog for every item. getDetailDialog picks one of two dialog
 * layouts from the status string it is passed, then fills in the title, the times, the content and
 * the reply. The list is held by reference and can be swapped through setFeedbacklist.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.FeedBackResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.FeedBackHolder> {
   /**
    * Used for inflating rows and dialogs, reading colours, and building the ProgressSubscriber for
    * the read request.
    */
   private Context context;
    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder is never reached.
     */
    private List<FeedBackResult> feedbacklist;


    public FeedbackListAdapter(List<FeedBackResult> feedbacklist, Context context) {
        this.feedbacklist = feedbacklist;
        this.context = context;
    }


    public List<FeedBackResult> getFeedbacklist() {

        return feedbacklist;
    }

    /**
     * Only replaces the reference, with no notify call, so the caller has to refresh the
     * RecyclerView for the rows to change.
     */
    public void setFeedbacklist(List<FeedBackResult> feedbacklist) {
        this.feedbacklist = feedbacklist;
    }

    @Override
    public FeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it, since RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_feedback_list, parent, false);
        return new FeedBackHolder(inflate);
    }
    //获取详情
    final void getDetailDialog(String string, FeedBackResult feedBackResult) {
        // string selects the dialog. "feedback" inflates the unread layout and shows a fixed
        // acknowledgement. Any other value inflates the replied layout and shows the reply time
        // and content; for example, a tap on a "readed" item arrives here with "readed" and takes
        // the replied branch.
        String feedbackTime = feedBackResult.getFeedbackTime();

        View view = null;
        if (string.equals("feedback")) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_feeback_unread, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_feeback_readed, null);
        }

        AlertDialog showBackTransparent = UiUtils.showBackTransparent(context, view);
        showBackTransparent.setCancelable(true);
        View tvClose = showBackTransparent.findViewById(R.id.tv_close);
        TextView tvTime = showBackTransparent.findViewById(R.id.tv_time);
        TextView tvTitle = showBackTransparent.findViewById(R.id.tv_popup_title);
        TextView tvFeedbackContent = showBackTransparent.findViewById(R.id.tv_feedback_content);
        ScrollView svFeebackContent = showBackTransparent.findViewById(R.id.sv_feeback_content);
        TextView tvReply = showBackTransparent.findViewById(R.id.tv_popup_reply);
        ScrollView svPopupFeeback= showBackTransparent.findViewById(R.id.sv_popup_feeback);
        // A null or empty time leaves tvTime as the layout set it. A time containing '/' is shown
        // as it is, and any other value is passed to CommonUtils.stampToymdss for formatting.
        if (!TextUtils.isEmpty(feedbackTime)) {
            if (feedbackTime.contains("/")) {
                tvTime.setText(feedbackTime);
            } else {
                String formateTime = CommonUtils.stampToymdss(feedbackTime);
                tvTime.setText(formateTime);
            }
        }
        tvTitle.setText(feedBackResult.getFeedbackTitle());
        // Builds one styled text: a bold, centred label followed by the feedback content, using
        // the colours ff and e5.
        RxTextUtils.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("反馈内容：")
                .setForegroundColor(context.getResources().getColor(R.color.ff))
                .append(feedBackResult.getFeedbackContent())
                .setForegroundColor(context.getResources().getColor(R.color.e5))
                .into(tvFeedbackContent);
        // post defers the check until after the dialog's layout pass, when getHeight returns the
        // measured height instead of 0. Content taller than 136 px caps the scroll view at 136 px
        // so the text scrolls inside it, while shorter content keeps the layout's own height.
        tvFeedbackContent.post(new Runnable() {
            @Override
            public void run() {
                int realHeight = tvFeedbackContent.getHeight();
                ViewGroup.LayoutParams layoutParams = svFeebackContent.getLayoutParams();
                if (realHeight>136){
                    layoutParams.height=136;
                    svFeebackContent.setLayoutParams(layoutParams);
                }
            }
        });

        // Unreplied feedback has no reply to show, so a fixed acknowledgement fills the reply
        // area.
        if (string.equals("feedback")) {
            tvReply.setText("您的反馈已收到，我们将在48小时内给您回复。");
        } else {
            TextView tvPopupReplyTime = showBackTransparent.findViewById(R.id.tv_popup_reply_time);
            String replyTime = feedBackResult.getReplyTime();
            // Same rule as the feedback time: '/' means show as is, otherwise format through
            // CommonUtils.stampToymdss, and null or empty leaves the view untouched.
            if (!TextUtils.isEmpty(replyTime)) {
                if (replyTime.contains("/")) {
                    tvPopupReplyTime.setText(replyTime);
                } else {
                    String formateTime = CommonUtils.stampToymdss(replyTime);
                    tvPopupReplyTime.setText(formateTime);
                }
            }
            RxTextUtils.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("视食回复：")
                    .append(feedBackResult.getReplyContent())
                    .setForegroundColor(context.getResources().getColor(R.color.f2))
                    .into(tvReply);
        }
        // Same deferred measurement for the reply, but with a different threshold. A reply
        // measured at 150 px is taller than 104, so its scroll view is set to 168 px; one of 90 px
        // keeps the layout height.
        tvReply.post(new Runnable() {
            @Override
            public void run() {
                int realHeight = tvReply.getHeight();
                ViewGroup.LayoutParams layoutParams = svPopupFeeback.getLayoutParams();
                if (realHeight>104){
                    layoutParams.height=168;
                    svPopupFeeback.setLayoutParams(layoutParams);
                }
            }
        });
        // setCancelable(true) above already lets the back key close the dialog, and this button
        // gives an explicit way to dismiss it.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBackTransparent.dismiss();
            }
        });
    }

    @Override
    public void onBindViewHolder(final FeedBackHolder holder, int position) {
        final FeedBackResult feedBackResult = feedbacklist.get(position);
        String feedbackTime = feedBackResult.getFeedbackTime();
        final String string = feedBackResult.getFeedbackStatus();
        // Only "reply" shows the unread badge. "readed" and "feedback" hide it with INVISIBLE,
        // which keeps its space in the row. Any other status leaves the badge's visibility
        // unchanged.
        switch (string) {
            case "reply":
                holder.tvRemaindNumber.setVisibility(View.VISIBLE);
                break;
            case "readed":
                holder.tvRemaindNumber.setVisibility(View.INVISIBLE);
                break;
            case "feedback":
                holder.tvRemaindNumber.setVisibility(View.INVISIBLE);
                break;
        }
        holder.tvFeedbackKeyword.setText(feedBackResult.getFeedbackTitle());
        holder.tvFeedbackContent.setText(feedBackResult.getFeedbackContent());
        // Row dates check for '-' where the dialog checks for '/'. A value containing '-' is shown
        // as is, anything else goes to CommonUtils.stampToymds, and a null or empty time leaves
        // the view unchanged.
        if (!TextUtils.isEmpty(feedbackTime)) {
            if (feedbackTime.contains("-")) {
                holder.tvTime.setText(feedbackTime);
            } else {
                String formateTime = CommonUtils.stampToymds(feedbackTime);
                holder.tvTime.setText(formateTime);
            }
        }
        // The listener captures this item and its status at bind time, and it is replaced when the
        // holder is bound again.
        holder.rlFeedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "reply" item starts the read request and opens its dialog at once, without
                // waiting for the response. Because "reply" is not "feedback", the dialog uses the
                // replied layout. Any status other than "reply" or "readed" opens the unread
                // dialog.
                if (string.equals("reply")) {
                    readedMessage(holder.tvRemaindNumber, feedBackResult.getFeedbackId());
                    getDetailDialog("reply", feedBackResult);
                } else if (string.equals("readed")) {
                    getDetailDialog("readed", feedBackResult);
                } else {
                    getDetailDialog("feedback", feedBackResult);
                }
            }
        });
    }
    //已读某个反馈
    final void readedMessage(final TextView tvRemaind, String feedbackId) {
        // When the request delivers onNext, the badge view passed in is hidden, so the row stops
        // showing as unread without a rebind. A null or empty id sends no request and leaves the
        // badge shown.
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void params) {
                tvRemaind.setVisibility(View.INVISIBLE);
                UiUtils.showLog("已读");
            }
        };
        if (!TextUtils.isEmpty(feedbackId)) {
            HttpUtils.getInstance().getReaedFeedbackResult(feedbackId, new ProgressSubscriber(mSubscriberOnNextListener, context));
        }
    }

    @Override
    public int getItemCount() {
        return feedbacklist != null ? feedbacklist.size() : 0;
    }

    /**
     * The fields are package-private so that FeedbackListAdapter$FeedBackHolder_ViewBinding can
     * assign them when ButterKnife.bind runs in the constructor.
     */
    class FeedBackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_remaind_number)
        TextView tvRemaindNumber;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_feedback_keyword)
        TextView tvFeedbackKeyword;
        @BindView(R.id.tv_feedback_content)
        TextView tvFeedbackContent;
        @BindView(R.id.rl_feedback_item)
        RelativeLayout rlFeedbackItem;

        public FeedBackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
