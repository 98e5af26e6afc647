/*
 * Binds the header holder's two views by id when constructed, and clears them again on unbind.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnUseFavorableAdapter$MyHeadViewHolder_ViewBinding<T extends UnUseFavorableAdapter$MyHeadViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UnUseFavorableAdapter$MyHeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // A view that is missing or of the wrong type makes findRequiredViewAsType throw, with the
        // field named in the message.
        target.ivNoFavrable = Utils.findRequiredViewAsType(source, R.id.iv_no_favrable, "field 'ivNoFavrable'", ImageView.class);
        target.rlNoFavrable = Utils.findRequiredViewAsType(source, R.id.rl_no_favrable, "field 'rlNoFavrable'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        // unbind works only once, because a second call finds target null and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivNoFavrable = null;
        target.rlNoFavrable = null;
        // Dropping the target releases the holder and marks the bindings as cleared.
        this.target = null;
    }
}
