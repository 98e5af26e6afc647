/*
 * Binds the views of a report screen's layout into fields of a ReportActivity and wires eight
 * CheckBoxes to the activity's single onViewClicked handler. The constructor runs the base binding
 * first, then looks up each view by id with ButterKnife's Utils, which throws if an id is missing
 * or the view has the wrong type. It keeps each clickable checkbox view in a private field so that
 * unbind can later detach its listener. unbind reverses the constructor: it nulls every target
 * field, then clears the listeners and drops the held views.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.ExpandTextView;
import com.selterel.seefood.widget.PraiseListView;

public class ReportActivity_ViewBinding<T extends ReportActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Each rbNClickView holds the same view as target.rbN, kept separately because unbind nulls the
   * target fields before it detaches the listeners and still needs these references.
   */
  private View rb1ClickView;
  private View rb2ClickView;
  private View rb3ClickView;
  private View rb4ClickView;
  private View rb5ClickView;
  private View rb6ClickView;
  private View rb7ClickView;
  private View rb8ClickView;

  /**
   * Must get the inflated root that holds every id below; the first missing or mistyped id stops
   * the binding with an exception whose message includes the quoted description.
   */
  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    // The base binding runs against the same source first, and the lookups below add the fields
    // specific to this screen.
    super(target, source);
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_right_y, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_y, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_right_y, "field 'tvTitleRight'", TextView.class);
    // Bound as a plain View with no cast, so any view type is accepted under this id.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llReportContent = Utils.findRequiredViewAsType(source, R.id.ll_report_content, "field 'llReportContent'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'headIv'", ImageView.class);
    target.tvHeadTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_head_time_day, "field 'tvHeadTimeDay'", TextView.class);
    target.tvHeadTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_head_time_month, "field 'tvHeadTimeMonth'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'nameTv'", TextView.class);
    target.urlTipTv = Utils.findRequiredViewAsType(source, R.id.tv_item_page_url_tip, "field 'urlTipTv'", TextView.class);
    target.tvTopDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_top, "field 'tvTopDelete'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.llNameTime = Utils.findRequiredViewAsType(source, R.id.ll_name_time, "field 'llNameTime'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.single_dynamic_content_tv, "field 'contentTv'", ExpandTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_page_time, "field 'timeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteBtn'", TextView.class);
    target.ivThumUp = Utils.findRequiredViewAsType(source, R.id.iv_thum_up, "field 'ivThumUp'", ImageView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.iv_sns_btn, "field 'snsBtn'", ImageView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    // Like hintDoat, kept as a plain View rather than a specific widget class.
    target.linDig = Utils.findRequiredView(source, R.id.lin_dig, "field 'linDig'");
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_dig, "field 'digCommentBody'", LinearLayout.class);
    // The view is looked up once and reused for the typed field, the held reference and the
    // listener, so all three refer to the same CheckBox.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", CheckBox.class);
    rb1ClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight checkboxes forward to this one method, so onViewClicked has to tell them apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", CheckBox.class);
    rb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb_3, "field 'rb3'", CheckBox.class);
    rb3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = Utils.castView(view, R.id.rb_4, "field 'rb4'", CheckBox.class);
    rb4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rg1 and rg2 are bound as LinearLayouts and the boxes are CheckBoxes, so the framework makes
    // no selection mutually exclusive; any such rule depends on onViewClicked.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = Utils.castView(view, R.id.rb_5, "field 'rb5'", CheckBox.class);
    rb5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_6, "field 'rb6' and method 'onViewClicked'");
    target.rb6 = Utils.castView(view, R.id.rb_6, "field 'rb6'", CheckBox.class);
    rb6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_7, "field 'rb7' and method 'onViewClicked'");
    target.rb7 = Utils.castView(view, R.id.rb_7, "field 'rb7'", CheckBox.class);
    rb7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_8, "field 'rb8' and method 'onViewClicked'");
    target.rb8 = Utils.castView(view, R.id.rb_8, "field 'rb8'", CheckBox.class);
    rb8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", LinearLayout.class);
    // No click listener is attached to confirmReport in this binding.
    target.confirmReport = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmReport'", TextView.class);
    target.llAddressComment = Utils.findRequiredViewAsType(source, R.id.ll_address_comment, "field 'llAddressComment'", LinearLayout.class);
    target.tvUserNice = Utils.findRequiredViewAsType(source, R.id.tv_user_nice, "field 'tvUserNice'", TextView.class);
    target.ivGuanfang = Utils.findRequiredViewAsType(source, R.id.iv_guanfang, "field 'ivGuanfang'", ImageView.class);
  }

  /**
   * Must be called at most once: a second call would reach the listener clears with the click-view
   * fields already null.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the field clears below still reach
    // the activity whatever the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivTitleLeft = null;
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llReportContent = null;
    target.headIv = null;
    target.tvHeadTimeDay = null;
    target.tvHeadTimeMonth = null;
    target.nameTv = null;
    target.urlTipTv = null;
    target.tvTopDelete = null;
    target.ivReport = null;
    target.llNameTime = null;
    target.contentTv = null;
    target.tvAddress = null;
    target.timeTv = null;
    target.deleteBtn = null;
    target.ivThumUp = null;
    target.snsBtn = null;
    target.praiseListView = null;
    target.linDig = null;
    target.commentList = null;
    target.digCommentBody = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rg1 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rg2 = null;
    target.confirmReport = null;
    target.llAddressComment = null;
    target.tvUserNice = null;
    target.ivGuanfang = null;

    // Each anonymous listener captured the final target, so removing it stops the view from
    // keeping the activity reachable; nulling the field then releases the view itself.
    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;
    rb2ClickView.setOnClickListener(null);
    rb2ClickView = null;
    rb3ClickView.setOnClickListener(null);
    rb3ClickView = null;
    rb4ClickView.setOnClickListener(null);
    rb4ClickView = null;
    rb5ClickView.setOnClickListener(null);
    rb5ClickView = null;
    rb6ClickView.setOnClickListener(null);
    rb6ClickView = null;
    rb7ClickView.setOnClickListener(null);
    rb7ClickView = null;
    rb8ClickView.setOnClickListener(null);
    rb8ClickView = null;
  }
}
