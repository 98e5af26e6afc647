/*
 * ButterKnife binder for MyMomentActivity. The constructor first lets the base binder handle the
 * shared views, then assigns nine views found by id in source to the activity's fields. These are
 * the title's right-hand text, a refreshable recycler list, a comment input row with its send
 * icon, and a circular progress bar. Every lookup is required, so a missing id or a wrong view
 * type throws during binding. unbind calls the base unbind and then clears the same nine fields.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class MyMomentActivity_ViewBinding<T extends MyMomentActivity> extends MyBaseAppCompatActivity_ViewBinding<T>{
  @UiThread
  public MyMomentActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Cast to TextView; the id must refer to a TextView in the layout, or binding fails.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The pull-to-refresh wrapper comes from the TwinklingRefreshLayout library.
    target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
    // The field is named editText but is bound to the id circleEt, so a search by field name will
    // not find this id.
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.edittextbody, "field 'edittextbody'", LinearLayout.class);
    // A circular progress bar from the circularprogressbar library.
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", CircularProgressBar.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after the base unbind has
    // run.
    T target = this.target;
    super.unbind();

    target.tvTitleRight = null;
    target.llRootView = null;
    target.recyclerView = null;
    target.trRefresh = null;
    target.editText = null;
    target.sendIv = null;
    target.edittextbody = null;
    target.videoProgress = null;
    target.bodyLayout = null;
  }
}
