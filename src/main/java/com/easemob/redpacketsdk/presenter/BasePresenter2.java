package com.easemob.redpacketsdk.presenter;

/**
 * Same as mvp.BasePresenter2, under the name the presenter package uses.
 */
public class BasePresenter2<V> extends com.easemob.redpacketsdk.mvp.BasePresenter2<V> {
}
