/*
 * Binds the views that CheckFriendActivity needs, looking each one up by id in the source view and
 * assigning it to the activity's field. The base binding runs first so the shared base fields are
 * set before these. unbind() clears the base fields and then nulls every field set here, so the
 * activity holds no views after it is torn down.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class CheckFriendActivity_ViewBinding<T extends CheckFriendActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public CheckFriendActivity_ViewBinding(T target, View source) {
    // The base binding must run first; it also stores target, which unbind() later reads back.
    super(target, source);

    // ButterKnife's required lookups throw if the id is missing from the layout or the view is the
    // wrong type, and the quoted field text names the field in that error.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // hintDoat and bottomLine are kept as plain View, so no type check is done on them.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.btSendDensity = Utils.findRequiredViewAsType(source, R.id.bt_send_density, "field 'btSendDensity'", Button.class);
    target.llNoDensity = Utils.findRequiredViewAsType(source, R.id.ll_no_density, "field 'llNoDensity'", RelativeLayout.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.rvFriendDensity = Utils.findRequiredViewAsType(source, R.id.rv_friend_density, "field 'rvFriendDensity'", RecyclerView.class);
    target.ivFriendDensityNull = Utils.findRequiredViewAsType(source, R.id.iv_friend_density_null, "field 'ivFriendDensityNull'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), and the nulling below uses that local
    // rather than this.target.
    CheckFriendActivity target = this.target;
    super.unbind();

    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.llRootView = null;
    target.btSendDensity = null;
    target.llNoDensity = null;
    target.rlLeftBack = null;
    target.rvFriendDensity = null;
    target.ivFriendDensityNull = null;
  }
}
