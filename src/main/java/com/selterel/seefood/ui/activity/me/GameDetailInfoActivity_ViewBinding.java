/*
 * Assigns each of GameDetailInfoActivity's bound fields its view from the layout: the back and
 * share areas, the reward and game RecyclerViews, a TwinklingRefreshLayout, rank and history text,
 * an empty-state layout and a CustomerScrollView. Each lookup throws with the field's name when
 * the id is missing or the view is not of the requested type. No click listeners are attached, so
 * unbind() only has to null the fields after the base class's teardown.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.selterel.seefood.widget.CustomerScrollView;

/**
 * 游戏历史记录
 */
public class GameDetailInfoActivity_ViewBinding<T extends GameDetailInfoActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public GameDetailInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Despite its name, ivRightShare is bound as a LinearLayout, so the layout's
    // R.id.iv_right_share must be a LinearLayout or a subclass of it, or binding fails.
    target.ivRightShare = Utils.findRequiredViewAsType(source, R.id.iv_right_share, "field 'ivRightShare'", LinearLayout.class);
    target.rlGameRewardList = Utils.findRequiredViewAsType(source, R.id.rl_game_reward_list, "field 'rlGameRewardList'", RecyclerView.class);
    target.tlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tl_refreshLayout, "field 'tlRefreshLayout'", TwinklingRefreshLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.rlGameList = Utils.findRequiredViewAsType(source, R.id.rl_game_list, "field 'rlGameList'", RecyclerView.class);
    target.tvReciverRule = Utils.findRequiredViewAsType(source, R.id.tv_reciver_rule, "field 'tvReciverRule'", TextView.class);
    target.llGameHistory = Utils.findRequiredViewAsType(source, R.id.ll_game_history, "field 'llGameHistory'", LinearLayout.class);
    target.llTopRank = Utils.findRequiredViewAsType(source, R.id.ll_top_rank, "field 'llTopRank'", LinearLayout.class);
    // rlNullBg is bound as a RelativeLayout, unlike the LinearLayout containers around it, so
    // changing its tag in the layout means changing the type here too.
    target.rlNullBg = Utils.findRequiredViewAsType(source, R.id.rl_null_bg, "field 'rlNullBg'", RelativeLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvRankNumbers = Utils.findRequiredViewAsType(source, R.id.tv_rank_numbers, "field 'tvRankNumbers'", TextView.class);
    target.tvGameHistoryNumbers = Utils.findRequiredViewAsType(source, R.id.tv_game_history_numbers, "field 'tvGameHistoryNumbers'", TextView.class);
    target.ivMyself = Utils.findRequiredViewAsType(source, R.id.iv_myself, "field 'ivMyself'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    // scrollView must be a CustomerScrollView in the layout; a plain ScrollView under that id
    // would make this lookup throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
  }

  @Override
  public void unbind() {
    // target is held in a local before super.unbind() so all seventeen fields can still be cleared
    // once the base class has finished.
    T target = this.target;
    super.unbind();

    target.ivLeftBack = null;
    target.llBack = null;
    target.ivRightShare = null;
    target.rlGameRewardList = null;
    target.tlRefreshLayout = null;
    target.tvLookMore = null;
    target.rlGameList = null;
    target.tvReciverRule = null;
    target.llGameHistory = null;
    target.llTopRank = null;
    target.rlNullBg = null;
    target.tvRank = null;
    target.tvRankNumbers = null;
    target.tvGameHistoryNumbers = null;
    target.ivMyself = null;
    target.tvMe = null;
    target.scrollView = null;
  }
}
