/*
 * Assigns the contact row holder's view fields from the item view when constructed, and clears
 * them on unbind. Each lookup goes by resource ID and is checked against the expected widget type.
 * Unbind may run only once per binding.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

public class ContactFriendAdapter$AddFriendListViewHolder_ViewBinding<T extends ContactFriendAdapter$AddFriendListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactFriendAdapter$AddFriendListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has another type, and uses
    // the quoted field text in its message, so a mismatched layout shows up at bind time.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.tvTelName = Utils.findRequiredViewAsType(source, R.id.tvTelName, "field 'tvTelName'", TextView.class);
    target.rlSelectItem = Utils.findRequiredViewAsType(source, R.id.rlSelectItem, "field 'rlSelectItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.avatarContainer = null;
    target.name = null;
    target.cbSelect = null;
    target.tvTelName = null;
    target.rlSelectItem = null;

    // Dropping target marks this binding as spent, which the check above relies on.
    this.target = null;
  }
}
