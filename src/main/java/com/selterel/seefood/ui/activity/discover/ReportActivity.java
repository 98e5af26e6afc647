/*
 * Shows one moment, passed in through the intent, with its author, date, text and images, and lets
 * the user report it. initView locates the image ViewStub and hides parts of the moment layout.
 * initData then fills the header and the image grid from the CircleItem. The eight checkboxes act
 * as one single-choice group through initRadio, and each tap also stores a reason text. The
 * confirm button sends that reason with the moment id and user id, and the screen closes on
 * success.
 */
package com.selterel.seefood.ui.activity.discover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.R;
import com.selterel.seefood.adapter.viewholder.ImageViewHolder;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.present.input.ReportMomentParam;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.ExpandTextView;
import com.selterel.seefood.widget.MultiImageView.OnItemClickListener;
import com.selterel.seefood.widget.PraiseListView;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.hintDoat)
    View hintDoat;
    @BindView(R.id.tvImgRight)
    ImageView tvImgRight;
    @BindView(R.id.rlHeadBackground)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rg_1)
    LinearLayout rg1;
    @BindView(R.id.rb_5)
    CheckBox rb5;
    @BindView(R.id.rb_6)
    CheckBox rb6;
    @BindView(R.id.rb_7)
    CheckBox rb7;
    @BindView(R.id.rb_8)
    CheckBox rb8;
    @BindView(R.id.rg_2)
    LinearLayout rg2;
    @BindView(R.id.confirmReport)
    TextView confirmReport;
    @BindView(R.id.rb_1)
    CheckBox rb1;
    @BindView(R.id.rb_2)
    CheckBox rb2;
    @BindView(R.id.rb_3)
    CheckBox rb3;
    @BindView(R.id.rb_4)
    CheckBox rb4;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.ivGuanfang)
    ImageView ivGuanfang;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.ivReport)
    ImageView ivReport;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.llAddressComment)
    LinearLayout llAddressComment;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.linDig)
    View linDig;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.urlTipTv)
    TextView urlTipTv;
    @BindView(R.id.llNameTime)
    RelativeLayout llNameTime;
    @BindView(R.id.llReportContent)
    LinearLayout llReportContent;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.iv_thum_up)
    ImageView ivThumUp;
    @BindView(R.id.tvTopDelete)
    TextView tvTopDelete;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView ivTitleRight;
    @BindView(R.id.tvUserNice)
    TextView tvUserNice;
    @BindView(R.id.tv_head_time_day)
    TextView tvHeadTimeDay;
    @BindView(R.id.tv_head_time_month)
    TextView tvHeadTimeMonth;
    /**
     * Set in initData from the intent. getReportContent reads its ids, so the report relies on
     * this item.
     */
    private CircleItem circleItem;

    @Override
    protected void initTitleView() {
        tvTitle.setText("举报");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData(Intent intent) {
        // The caller must put a Serializable CircleItem under the key "circleItem"; every line
        // below reads from it.
        circleItem = (CircleItem) getIntent().getSerializableExtra("circleItem");
        ImageLoaderUtils.loadImage(this, circleItem.getUserIcon(), headIv);
        nameTv.setText(circleItem.getUserNickname());
        String standardData = circleItem.getCreateTime();
        // The raw createTime is converted for display by CommonUtils.getStandardDate and shown in
        // urlTipTv.
        String standardDate = CommonUtils.getStandardDate(standardData);

        urlTipTv.setText(standardDate);

        contentTv.setText(circleItem.getMomentsContent());
        tvUserNice.setText(circleItem.getUserNickname());

        // viewStub is assigned in initView. If it is still null here, only a toast appears and no
        // images are set up.
        if (viewStub == null) {
            UiUtils.showToast("null", ReportActivity.this);
        } else {
            ImageViewHolder holder = new ImageViewHolder(viewStub);
            String url = circleItem.getMomentsImage();
            // Declared final so the click listener below can capture it.
            final List<String> list;

            // A null or empty image string gives a null list. Otherwise convertStrToArray splits
            // it, and each part is copied into the list in order.
            if (!TextUtils.isEmpty(url)) {
                list = new ArrayList<>();
                String[] strings = CommonUtils.convertStrToArray(url);
                for (int i = 0; i < strings.length; i++) {
                    list.add(strings[i]);
                }

            } else {
                list = null;
            }

            //根据是否有图片链接,判断是否显示图片
            if (list != null && list.size() > 0) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                holder.multiImageView.setList(list);
                holder.multiImageView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // 跳转到图片详情页面
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        // The image pager gets the full URL list, the tapped position and the
                        // tapped cell's measured size.
                        ImagePagerActivity.startImagePagerActivity(ReportActivity.this, list, position, imageSize);
                    }
                });
            } else {
                holder.multiImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        // The stub is searched only inside the fl_viewstub_inflater container.
        View viewById = findViewById(R.id.fl_viewstub_inflater);
        viewStub = (ViewStub) viewById.findViewById(R.id.viewStub);
        // The report icon, address/comment row, comment body and badge of the moment layout are
        // hidden on this screen.
        ivReport.setVisibility(View.GONE);
        llAddressComment.setVisibility(View.GONE);
        digCommentBody.setVisibility(View.GONE);
        ivGuanfang.setVisibility(View.GONE);
    }

    @Override
    protected void initOnclick() {
        confirmReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReportContent();
            }
        });

    }

    /**
     * Sends the selected reason for this moment. A code of 0 shows a success toast and closes the
     * screen; any other code shows the server's message and keeps the screen open for another try.
     */
    final void getReportContent() {
        // reportReason stays null until a checkbox is tapped. Every tap path assigns it, so it
        // never becomes null again afterwards.
        if (reportReason == null) {
            UiUtils.showToast("举报内容不容许为空", ReportActivity.this);
        } else {
            ReportMomentParam param = new ReportMomentParam();
            param.setMomentsId(circleItem.getMomentsId());
            param.setReportReason(reportReason);
            // The user id sent is the one stored in circleItem, not the signed-in user's.
            param.setUserId(circleItem.getUserId());
            SocialCenterHttpUtils.getInstance().getReportResult(param, new ProgressSubscriber<CountResultObject>(new SubscriberOnNextListener<CountResultObject>() {
                @Override
                public void onNext(CountResultObject countResultObject) {
                    if (countResultObject.getCode() == 0) {
                        UiUtils.showToast("举报成功", ReportActivity.this);
                        finish();
                    } else {
                        UiUtils.showToast(countResultObject.getMessage(), ReportActivity.this);
                    }
                }
            }, this));

        }

    }

    /**
     * Holds the reason text of the most recently tapped checkbox; getReportContent reads it.
     */
    private String reportReason;
    private ViewStub viewStub;

    /**
     * Every tap goes through initRadio with the tapped box as the first argument, which keeps
     * exactly one of the eight checked. For example, tapping rb_3 checks rb3, unchecks the other
     * seven and stores the third reason.
     */
    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6, R.id.rb_7, R.id.rb_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                initRadio(rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8);
                reportReason = "垃圾营销";
                break;
            case R.id.rb_2:
                initRadio(rb2, rb1, rb3, rb4, rb5, rb6, rb7, rb8);
                reportReason = "有害信息";
                break;
            case R.id.rb_3:
                initRadio(rb3, rb1, rb2, rb4, rb5, rb6, rb7, rb8);
                reportReason = "淫秽信息";
                break;
            case R.id.rb_4:
                initRadio(rb4, rb1, rb2, rb3, rb5, rb6, rb7, rb8);
                reportReason = "侵犯了我的权益";
                break;
            case R.id.rb_5:
                initRadio(rb5, rb1, rb2, rb3, rb4, rb6, rb7, rb8);
                reportReason = "不实信息";
                break;
            case R.id.rb_6:
                initRadio(rb6, rb1, rb2, rb3, rb4, rb5, rb7, rb8);
                reportReason = "违法信息";
                break;
            case R.id.rb_7:
                initRadio(rb7, rb1, rb2, rb3, rb4, rb5, rb6, rb8);
                reportReason = "人生攻击我";
                break;
            case R.id.rb_8:
                initRadio(rb8, rb1, rb2, rb3, rb4, rb5, rb6, rb7);
                reportReason = "违规有奖活动";
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names, so here rb1 means the box to check,
     * whatever field was passed. A CheckBox toggles itself before its click listener runs. Tapping
     * the box that is already checked therefore unchecks it first, and this call checks it again,
     * so it stays selected.
     */
    private void initRadio(CheckBox rb1, CheckBox rb2, CheckBox rb3, CheckBox rb4, CheckBox rb5, CheckBox rb6, CheckBox rb7, CheckBox rb8) {
        rb1.setChecked(true);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb4.setChecked(false);
        rb5.setChecked(false);
        rb6.setChecked(false);
        rb7.setChecked(false);
        rb8.setChecked(false);
    }
}
