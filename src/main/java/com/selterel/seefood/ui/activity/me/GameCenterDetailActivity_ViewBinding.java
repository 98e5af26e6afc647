/*
 * Connects GameCenterDetailActivity's fields to views in its layout and routes start-button taps
 * to the activity's onViewClicked(). Each lookup fails with a message naming the field when the id
 * is absent or the view has another type. unbind() nulls every bound field and detaches the button
 * listener, which is why the button view is also kept in this object.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * 游戏简介
 */
public class GameCenterDetailActivity_ViewBinding<T extends GameCenterDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Kept separately from target.btnStartGame so unbind() can still remove the click listener after
   * the activity's fields are nulled.
   */
  private View btnStartGameView;

  @UiThread
  public GameCenterDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameNames = Utils.findRequiredViewAsType(source, R.id.tv_game_names, "field 'tvGameNames'", TextView.class);
    target.tvGameIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_game_introduce, "field 'tvGameIntroduce'", TextView.class);
    // The view is fetched first and cast afterwards because the same view also gets the click
    // listener; the message names both the field and the method that depend on it.
    View view = Utils.findRequiredView(source, R.id.btn_start_game, "field 'btnStartGame' and method 'onViewClicked'");
    target.btnStartGame = Utils.castView(view, R.id.btn_start_game, "field 'btnStartGame'", Button.class);
    btnStartGameView = view;
    // DebouncingOnClickListener drops taps that arrive before the first tap's re-enable step has
    // run on the main thread, so a quick double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    target.tvDayTopChengji = Utils.findRequiredViewAsType(source, R.id.tv_day_top_chengji, "field 'tvDayTopChengji'", TextView.class);
    target.tvIssueChengji = Utils.findRequiredViewAsType(source, R.id.tv_issue_chengji, "field 'tvIssueChengji'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.slScroll = Utils.findRequiredViewAsType(source, R.id.sl_scroll, "field 'slScroll'", ScrollView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivGameImg = null;
    target.tvGameNames = null;
    target.tvGameIntroduce = null;
    target.btnStartGame = null;
    target.tvRuleContent = null;
    target.tvDayTopChengji = null;
    target.tvIssueChengji = null;
    target.tvTime = null;
    target.slScroll = null;
    target.ll_head = null;
    target.ivGift = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    btnStartGameView.setOnClickListener(null);
    btnStartGameView = null;
  }
}
