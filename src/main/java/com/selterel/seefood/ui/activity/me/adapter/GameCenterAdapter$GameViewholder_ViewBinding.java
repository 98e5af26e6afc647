/*
 * Assigns the image, name and play-count views of a GameViewholder from one inflated game row, and
 * nulls them on unbind. The binding must be constructed before those fields are read.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class GameCenterAdapter$GameViewholder_ViewBinding<T extends GameCenterAdapter.GameViewholder> implements Unbinder {
  protected T target;

  @UiThread
  public GameCenterAdapter$GameViewholder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during construction, with the field named in the
    // message.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvRecordPeople = Utils.findRequiredViewAsType(source, R.id.tv_record_people, "field 'tvRecordPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvRecordPeople = null;

    this.target = null;
  }
}
