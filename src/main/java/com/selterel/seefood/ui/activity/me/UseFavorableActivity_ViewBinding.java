/*
 * Binds UseFavorableActivity's list, its empty panel, the panel's text and the title's right-hand
 * text, and clears them all again in unbind. The three clickable views share one debouncing
 * listener, which drops a click that follows another too closely and otherwise forwards it to
 * target.onClick. Separate references to those views are kept because unbind clears the target's
 * fields before it removes the listeners.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * Binds the views of UseFavorableActivity on top of the title bar; the list, the empty panel and its link call
 * the screen's onClick.
 */
public class UseFavorableActivity_ViewBinding<T extends UseFavorableActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    /**
     * Held apart from the target's fields so the listeners can still be removed in unbind.
     */
    private View clickList;
    private View clickEmpty;
    private View clickLink;

    @UiThread
    public UseFavorableActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.rlFavorable = Utils.findRequiredViewAsType(source, R.id.rl_favorable_activity, "field 'rlFavorable'", RecyclerView.class);
        target.flNoFavorable = Utils.findRequiredViewAsType(source, R.id.fl_no_favorable, "field 'flNoFavorable'", FrameLayout.class);
        target.tvNoFavorable = Utils.findRequiredViewAsType(source, R.id.tv_no_favorable, "field 'tvNoFavorable'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        clickList = target.rlFavorable;
        clickEmpty = target.flNoFavorable;
        clickLink = target.tvNoFavorable;
        clickList.setOnClickListener(onClick);
        clickEmpty.setOnClickListener(onClick);
        clickLink.setOnClickListener(onClick);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so its fields can still be
        // cleared after the base binding has unbound.
        T target = this.target;
        super.unbind();

        target.rlFavorable = null;
        target.flNoFavorable = null;
        target.tvNoFavorable = null;
        target.tvTitleRight = null;
        // Removing the listeners drops the reference each one holds to the target.
        clickList.setOnClickListener(null);
        clickEmpty.setOnClickListener(null);
        clickLink.setOnClickListener(null);
        clickList = null;
        clickEmpty = null;
        clickLink = null;
    }
}
