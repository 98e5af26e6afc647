/*
 * Sets ContactListActivity's two bound fields from the source view and clears them again in
 * unbind(). The stored target also serves as a flag that binding is still live.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class ContactListActivity_ViewBinding<T extends ContactListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flContactFragment = Utils.findRequiredViewAsType(source, R.id.fl_contact_fragment, "field 'flContactFragment'", FrameLayout.class);
    target.include_head = Utils.findRequiredView(source, R.id.include_head, "field 'include_head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContactFragment = null;
    target.include_head = null;

    // Dropping the reference is what lets the check above detect a repeated unbind().
    this.target = null;
  }
}
