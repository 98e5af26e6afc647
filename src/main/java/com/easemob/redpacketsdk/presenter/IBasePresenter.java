/*
 * The released flag is passed through; BasePresenter's detach does not read it.
 */
package com.easemob.redpacketsdk.presenter;

/**
 * A screen presenter: attach gives it the view, detach drops the view and stops its requests.
 */
public interface IBasePresenter<V> {
    void attach(V view);

    void detach(boolean released);
}
