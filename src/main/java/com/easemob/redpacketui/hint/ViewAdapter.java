/*
 * currentView tracks which view now sits in the content view's slot. show takes that slot's index,
 * detaches the new view from any old parent, and puts it in the same index. clear is show of the
 * original view, so every swap can be undone.
 */
package com.easemob.redpacketui.hint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewHost over one content view: show swaps the content view for another view at the same
 * place in its parent, with the same layout params; clear swaps the content view back. A content
 * view without a parent cannot be swapped, and then nothing is shown.
 */
public class ViewAdapter implements ViewHost {

    private final View contentView;
    /**
     * Whichever view now occupies the slot; it starts as the content view.
     */
    private View currentView;

    public ViewAdapter(View contentView) {
        this.contentView = contentView;
        this.currentView = contentView;
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated with no root, so the layout's own root params are dropped until show applies
        // the content view's.
        return LayoutInflater.from(contentView.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void show(View view) {
        // Showing what is already there does nothing, which also makes clear a no-op when nothing
        // was swapped.
        if (view == currentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        // The index is read before anything is removed, so the new view lands where the old one
        // stood.
        int index = parent.indexOfChild(currentView);
        // A view can have only one parent, and addView refuses one that is still attached
        // elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.removeViewAt(index);
        // The content view's params are reused, so every swapped-in view takes the content's size
        // and placement.
        parent.addView(view, index, contentView.getLayoutParams());
        currentView = view;
    }

    @Override
    public void clear() {
        show(contentView);
    }

    @Override
    public Context getContext() {
        return contentView.getContext();
    }
}
