/*
 * Binds all twenty-two view fields of the fruit gift detail screen into the activity and clears
 * them again. The constructor runs the base binding first, then resolves each id in the source
 * view. unbind captures the target, runs the base unbind and nulls the same fields. Every id here
 * must exist in the layout the activity inflates, because each lookup is a required one.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.EasyFlipView;

public class SendFriendFruitDetailActivity_ViewBinding<T extends SendFriendFruitDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public SendFriendFruitDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id, or a view of another type, makes binding fail with an error that names the
    // quoted field; these strings are used in that message.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // hintDoat and bottomLine are fetched without a type because their fields are plain View, so
    // any view class under these ids is accepted.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.iv_img_right, "field 'tvImgRight'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvContentBottom = Utils.findRequiredViewAsType(source, R.id.tv_content_bottom, "field 'tvContentBottom'", TextView.class);
    target.tvFlipBottom = Utils.findRequiredViewAsType(source, R.id.tv_flip_bottom, "field 'tvFlipBottom'", TextView.class);
    target.ivFlipBottom = Utils.findRequiredViewAsType(source, R.id.iv_flip_bottom, "field 'ivFlipBottom'", ImageView.class);
    target.llRootViewBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_view_bottom, "field 'llRootViewBottom'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    target.ivFlip = Utils.findRequiredViewAsType(source, R.id.iv_flip, "field 'ivFlip'", ImageView.class);
    target.tvFlip = Utils.findRequiredViewAsType(source, R.id.tv_flip, "field 'tvFlip'", TextView.class);
    target.llRootViewTop = Utils.findRequiredViewAsType(source, R.id.ll_root_view_top, "field 'llRootViewTop'", LinearLayout.class);
    // EasyFlipView is the app's own widget class, so the view under this id in the layout must be
    // that class or a subclass of it.
    target.easyFlipView = Utils.findRequiredViewAsType(source, R.id.easyFlipView, "field 'easyFlipView'", EasyFlipView.class);
    target.rvInside = Utils.findRequiredViewAsType(source, R.id.rv_inside, "field 'rvInside'", RecyclerView.class);
    target.tvRedStatus = Utils.findRequiredViewAsType(source, R.id.tv_red_status, "field 'tvRedStatus'", TextView.class);
    target.llRedPacketDetail = Utils.findRequiredViewAsType(source, R.id.ll_red_packet_detail, "field 'llRedPacketDetail'", LinearLayout.class);
    target.llRedPacketDue = Utils.findRequiredViewAsType(source, R.id.ll_red_packet_due, "field 'llRedPacketDue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the nulling below still reaches the activity after
    // the base binding releases its own fields.
    SendFriendFruitDetailActivity target = this.target;

    super.unbind();

    // Clearing follows the same order as the binding in the constructor. Afterwards the activity
    // holds no references to these views, and calling a method on any of them throws a
    // NullPointerException.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.llRootView = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvContentBottom = null;
    target.tvFlipBottom = null;
    target.ivFlipBottom = null;
    target.llRootViewBottom = null;
    target.tvDay = null;
    target.tvMonthYear = null;
    target.ivFlip = null;
    target.tvFlip = null;
    target.llRootViewTop = null;
    target.easyFlipView = null;
    target.rvInside = null;
    target.tvRedStatus = null;
    target.llRedPacketDetail = null;
    target.llRedPacketDue = null;
  }
}
