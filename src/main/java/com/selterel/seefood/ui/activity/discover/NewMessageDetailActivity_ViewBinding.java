/*
 * ButterKnife binder for NewMessageDetailActivity, which shows a single post in detail. After the
 * base binder runs, the constructor assigns 39 views found by id in source to the activity's
 * fields. These cover the title bar, the author header with name and day and month labels, the
 * expandable text, a view stub, the address and time, the like and comment buttons, the praise and
 * comment lists, a comment input row, and a shared-goods card. Every lookup is required, so a
 * missing id or a mismatched type throws while the activity binds. unbind calls the base unbind
 * and then sets all 39 fields back to null.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.CommentListView;
import com.selterel.seefood.widget.ExpandTextView;
import com.selterel.seefood.widget.PraiseListView;

public class NewMessageDetailActivity_ViewBinding<T extends NewMessageDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T>{
  @UiThread
  public NewMessageDetailActivity_ViewBinding(T target, View source) {
    // The base binder handles the views declared in the shared base activity before any of the
    // fields below are assigned.
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    // Also an uncast View, so the layout may use any view type for this id.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.tvHeadTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_head_time_day, "field 'tvHeadTimeDay'", TextView.class);
    target.tvHeadTimeMonth = Utils.findRequiredViewAsType(source, R.id.tv_head_time_month, "field 'tvHeadTimeMonth'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ivGuanfang = Utils.findRequiredViewAsType(source, R.id.ivGuanfang, "field 'ivGuanfang'", ImageView.class);
    target.urlTipTv = Utils.findRequiredViewAsType(source, R.id.urlTipTv, "field 'urlTipTv'", TextView.class);
    target.tvTopDelete = Utils.findRequiredViewAsType(source, R.id.tv_top_delete, "field 'tvTopDelete'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.llNameTime = Utils.findRequiredViewAsType(source, R.id.ll_name_time, "field 'llNameTime'", RelativeLayout.class);
    // ExpandTextView is the project's own widget, and the element with this id must be one of
    // them.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", ExpandTextView.class);
    // The field keeps the ViewStub itself; once the stub is inflated it leaves the hierarchy, but
    // this field still points to the stub.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.ivThumUp = Utils.findRequiredViewAsType(source, R.id.iv_thum_up, "field 'ivThumUp'", ImageView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.sns_btn, "field 'snsBtn'", ImageView.class);
    target.llAddressComment = Utils.findRequiredViewAsType(source, R.id.ll_address_comment, "field 'llAddressComment'", LinearLayout.class);
    // The praise and comment lists further down are the project's own widgets, not RecyclerViews.
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    // The field name linDig differs from its id line_dig, and it is bound as a plain View.
    target.linDig = Utils.findRequiredView(source, R.id.line_dig, "field 'linDig'");
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    // The ids circleEt, sendIv, edittextbody, video_progress and bodyLayout are also bound by
    // MyMomentActivity_ViewBinding; here the input field keeps the name circleEt.
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.edittextbody, "field 'edittextbody'", LinearLayout.class);
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", CircularProgressBar.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The following six views make up the shared-goods card: its container, image, name, price,
    // weight and description.
    target.rlShareGoods = Utils.findRequiredViewAsType(source, R.id.rl_share_goods, "field 'rlShareGoods'", RelativeLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsKg = Utils.findRequiredViewAsType(source, R.id.tv_goods_kg, "field 'tvGoodsKg'", TextView.class);
    target.tvGoodsDec = Utils.findRequiredViewAsType(source, R.id.tv_goods_dec, "field 'tvGoodsDec'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after the base unbind has
    // run.
    T target = this.target;
    super.unbind();

    // The fields are cleared in the same order they were bound in the constructor; each field
    // bound there has a matching null here.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.headIv = null;
    target.tvHeadTimeDay = null;
    target.tvHeadTimeMonth = null;
    target.nameTv = null;
    target.ivGuanfang = null;
    target.urlTipTv = null;
    target.tvTopDelete = null;
    target.ivReport = null;
    target.llNameTime = null;
    target.contentTv = null;
    target.viewStub = null;
    target.tvAddress = null;
    target.timeTv = null;
    target.deleteBtn = null;
    target.ivThumUp = null;
    target.snsBtn = null;
    target.llAddressComment = null;
    target.praiseListView = null;
    target.linDig = null;
    target.commentList = null;
    target.digCommentBody = null;
    target.circleEt = null;
    target.sendIv = null;
    target.edittextbody = null;
    target.videoProgress = null;
    target.bodyLayout = null;
    target.rlShareGoods = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsKg = null;
    target.tvGoodsDec = null;
  }
}
