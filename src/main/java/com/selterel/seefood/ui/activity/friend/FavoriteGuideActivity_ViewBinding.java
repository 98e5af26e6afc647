/*
 * Binds the nine annotated view fields of FavoriteGuideActivity to views under the given root, and
 * clears them again on unbind. The constructor runs the base binding first, so inherited fields
 * are bound before these. It then looks up each id with Utils.findRequiredViewAsType, which throws
 * when a view is absent or of the wrong type and names the field in its message. unbind nulls
 * every one of the nine fields so the activity holds no views afterwards.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.MyEmptyRecyclView;

public class FavoriteGuideActivity_ViewBinding<T extends FavoriteGuideActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FavoriteGuideActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Every lookup is required, so the layout act_favorite_division must contain all nine ids with
    // matching view types, or construction fails at this point.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rvFavoriteDivision = Utils.findRequiredViewAsType(source, R.id.rv_favorite_division, "field 'rvFavoriteDivision'", MyEmptyRecyclView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.ivNoRecode = Utils.findRequiredViewAsType(source, R.id.iv_no_recode, "field 'ivNoRecode'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind(), because the base unbind can clear
    // this.target and the fields below must still be reachable.
    T target = this.target;

    super.unbind();

    target.rlLeftBack = null;
    target.query = null;
    target.searchClear = null;
    target.rvFavoriteDivision = null;
    target.tvTitleRight = null;
    target.llRootView = null;
    target.ivNoRecode = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
  }
}
