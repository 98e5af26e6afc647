/*
 * Keeps only the view reference; detach ignores released and always clears mView, so subclasses
 * must null-check mView in asynchronous callbacks.
 */
package com.easemob.redpacketsdk.presenter;

/**
 * Base of the screen presenters in presenter.impl; mView is the attached view, null once detached.
 */
public class BasePresenter<V> implements IBasePresenter<V> {
    protected V mView;

    @Override
    public void attach(V view) {
        mView = view;
    }

    @Override
    public void detach(boolean released) {
        mView = null;
    }
}
