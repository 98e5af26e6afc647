/*
 * Holds one result receiver for a request presenter; setView and setCallback write the same field,
 * and release or a null argument makes isDetached true.
 */
package com.easemob.redpacketsdk.mvp;

/**
 * Base of the request presenters ("models"): view receives the results until release is called.
 */
public class BasePresenter2<V> {
    public V view;

    public void setView(V view) {
        this.view = view;
    }

    public void setCallback(V callback) {
        this.view = callback;
    }

    public boolean isViewDetached() {
        return view == null;
    }

    public boolean isDetached() {
        return isViewDetached();
    }

    public void release() {
        view = null;
    }
}
