/*
 * Fills the view fields of FruitTreetActivity from its inflated layout and empties them again on
 * unbind. The constructor runs the parent binding first, then looks up each field by its resource
 * id. Most lookups also cast to the field's declared widget type, while hintDoat and bottomLine
 * are taken as plain View. unbind reads the target into a local before calling super.unbind(),
 * then sets the same fields to null, so after unbind the activity holds none of these views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bakerj.infinitecards.InfiniteCardView;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitTreetActivity_ViewBinding<T extends FruitTreetActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field if its id is missing
   * from source. A layout that drops any of these ids therefore breaks this constructor instead of
   * leaving a null field.
   */
  @UiThread
  public FruitTreetActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // The card stack comes from the infinitecards library. Its id, test_infinite_CardView, is the
    // one the layout must declare, even though the field is named mCardView.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.test_infinite_CardView, "field 'mCardView'", InfiniteCardView.class);
    target.tvTreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tree_title, "field 'tvTreeTitle'", TextView.class);
    // The ids below fall into groups that share a prefix: tree_null, seedling and tree_state. Each
    // group has its own container (llTreeNull, llSeedling, llTreeState), which is bound further
    // down.
    target.ivTreeNull = Utils.findRequiredViewAsType(source, R.id.iv_tree_null, "field 'ivTreeNull'", ImageView.class);
    target.btActivateTree = Utils.findRequiredViewAsType(source, R.id.bt_activate_tree, "field 'btActivateTree'", Button.class);
    target.ivGetBottom = Utils.findRequiredViewAsType(source, R.id.iv_get_bottom, "field 'ivGetBottom'", ImageView.class);
    target.ivGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'ivGet'", ImageView.class);
    target.rlSeedlingWrap = Utils.findRequiredViewAsType(source, R.id.rl_seedling_wrap, "field 'rlSeedlingWrap'", RelativeLayout.class);
    target.rlSeedling = Utils.findRequiredViewAsType(source, R.id.rl_seedling, "field 'rlSeedling'", RelativeLayout.class);
    target.tvSeedlingShare = Utils.findRequiredViewAsType(source, R.id.tv_seedling_share, "field 'tvSeedlingShare'", TextView.class);
    target.ivGetBottomState = Utils.findRequiredViewAsType(source, R.id.iv_get_bottom_state, "field 'ivGetBottomState'", ImageView.class);
    target.ivGetState = Utils.findRequiredViewAsType(source, R.id.iv_get_state, "field 'ivGetState'", ImageView.class);
    target.rlTreeStateWrap = Utils.findRequiredViewAsType(source, R.id.rl_tree_state_wrap, "field 'rlTreeStateWrap'", RelativeLayout.class);
    target.rlTreeStateIn = Utils.findRequiredViewAsType(source, R.id.rl_tree_state_in, "field 'rlTreeStateIn'", RelativeLayout.class);
    target.rlProgressSeedling = Utils.findRequiredViewAsType(source, R.id.rl_progress_seedling, "field 'rlProgressSeedling'", RelativeLayout.class);
    target.ivTreeProgressState = Utils.findRequiredViewAsType(source, R.id.iv_tree_progress_state, "field 'ivTreeProgressState'", ImageView.class);
    // These fields use underscores in their names. The quoted string passed with each lookup only
    // appears in the failure message, so it matches the field name exactly.
    target.bt_pick = Utils.findRequiredViewAsType(source, R.id.bt_pick, "field 'bt_pick'", Button.class);
    target.tv_tree_state_share = Utils.findRequiredViewAsType(source, R.id.tv_tree_state_share, "field 'tv_tree_state_share'", TextView.class);
    target.ll_tree_state_num = Utils.findRequiredViewAsType(source, R.id.ll_tree_state_num, "field 'll_tree_state_num'", LinearLayout.class);
    target.tv_desc_share = Utils.findRequiredViewAsType(source, R.id.tv_desc_share, "field 'tv_desc_share'", TextView.class);
    target.rlProgressTreeState = Utils.findRequiredViewAsType(source, R.id.rl_progress_tree_state, "field 'rlProgressTreeState'", RelativeLayout.class);
    target.llTreeNull = Utils.findRequiredViewAsType(source, R.id.ll_tree_null, "field 'llTreeNull'", LinearLayout.class);
    target.llSeedling = Utils.findRequiredViewAsType(source, R.id.ll_seedling, "field 'llSeedling'", LinearLayout.class);
    target.llTreeState = Utils.findRequiredViewAsType(source, R.id.ll_tree_state, "field 'llTreeState'", LinearLayout.class);
    // The four growth text views come in pairs of a value and a total: one pair for the seedling
    // group and one for the tree_state_in group.
    target.tvGrowthSeedling = Utils.findRequiredViewAsType(source, R.id.tv_growth_seedling, "field 'tvGrowthSeedling'", TextView.class);
    target.tvTotalGrowthSeedling = Utils.findRequiredViewAsType(source, R.id.tv_total_growth_seedling, "field 'tvTotalGrowthSeedling'", TextView.class);
    target.tvGrowthTreeStateIn = Utils.findRequiredViewAsType(source, R.id.tv_growth_tree_state_in, "field 'tvGrowthTreeStateIn'", TextView.class);
    target.tvTotalGrowthTreeStateIn = Utils.findRequiredViewAsType(source, R.id.tv_total_growth_tree_state_in, "field 'tvTotalGrowthTreeStateIn'", TextView.class);
  }

  /**
   * Clears exactly the fields the constructor set, in the same order, so any binding added above
   * needs a matching null here.
   */
  @Override
  public void unbind() {
    // Read before super.unbind(), so the fields can still be reached whatever the parent does to
    // its own target reference.
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.mCardView = null;
    target.tvTreeTitle = null;
    target.ivTreeNull = null;
    target.btActivateTree = null;
    target.ivGetBottom = null;
    target.ivGet = null;
    target.rlSeedlingWrap = null;
    target.rlSeedling = null;
    target.tvSeedlingShare = null;
    target.ivGetBottomState = null;
    target.ivGetState = null;
    target.rlTreeStateWrap = null;
    target.rlTreeStateIn = null;
    target.rlProgressSeedling = null;
    target.ivTreeProgressState = null;
    target.bt_pick = null;
    target.tv_tree_state_share = null;
    target.ll_tree_state_num = null;
    target.tv_desc_share = null;
    target.rlProgressTreeState = null;
    target.llTreeNull = null;
    target.llSeedling = null;
    target.llTreeState = null;
    target.tvGrowthSeedling = null;
    target.tvTotalGrowthSeedling = null;
    target.tvGrowthTreeStateIn = null;
    target.tvTotalGrowthTreeStateIn = null;
  }
}
