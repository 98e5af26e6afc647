/*
 * Binds the share-to-friend-circle screen's twelve views to fields on the activity, and clears
 * them again. The constructor first lets the parent binding run. It then looks up each view by id
 * inside the given root view, checks its type and stores it in the matching field. unbind calls
 * the parent's unbind and then nulls those same twelve fields, so the activity no longer holds the
 * views.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ShareToFriendCircleActivity_ViewBinding<T extends ShareToFriendCircleActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ShareToFriendCircleActivity_ViewBinding(T target, View source) {
    // The parent binding runs first, and only then do this subclass's lookups run. Each required
    // lookup below throws if its id is missing from source or belongs to a view of another type.
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    // This field is a plain View, so the untyped lookup is used and no cast is needed.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.btSendMessage = Utils.findRequiredViewAsType(source, R.id.bt_send_message, "field 'btSendMessage'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reference for the nulling below, whatever the parent's
    // unbind does to the stored target.
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.llRootView = null;
    target.etContent = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvCash = null;
    target.tvUnit = null;
    target.tvDetail = null;
    target.btSendMessage = null;
  }
}
