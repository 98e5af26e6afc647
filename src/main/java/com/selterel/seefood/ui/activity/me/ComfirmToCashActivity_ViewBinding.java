/*
 * Connects six views of the ComfirmToCashActivity layout to the activity's fields: the title text,
 * the two title icons, the confirm text and two buttons. Each lookup is by id in the source view
 * and fails with an exception if the view is absent or not of the named type. unbind() throws
 * IllegalStateException once the target is already cleared. Otherwise it nulls every field and
 * then drops the target.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class ComfirmToCashActivity_ViewBinding<T extends ComfirmToCashActivity> implements Unbinder {
  /**
   * The bound activity. unbind() uses a null value here to tell that the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public ComfirmToCashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvComfirmTocash = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_tocash, "field 'tvComfirmTocash'", TextView.class);
    target.btCheckOrder = Utils.findRequiredViewAsType(source, R.id.bt_check_order, "field 'btCheckOrder'", Button.class);
    target.btComfirmOrder = Utils.findRequiredViewAsType(source, R.id.bt_comfirm_order, "field 'btComfirmOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivTitleLeft = null;
    target.tvComfirmTocash = null;
    target.btCheckOrder = null;
    target.btComfirmOrder = null;

    this.target = null;
  }
}
