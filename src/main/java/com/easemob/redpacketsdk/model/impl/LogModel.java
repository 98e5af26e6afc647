/*
 * Adds nothing of its own; the class and its nested LogView only give presenter package types a
 * name here.
 */
package com.easemob.redpacketsdk.model.impl;

import com.easemob.redpacketsdk.presenter.LogPresenter;

/**
 * The log upload as model of presenter.impl.LogPresenter; the upload itself is
 * presenter.LogPresenter's.
 */
public class LogModel extends LogPresenter {

    public interface LogView extends com.easemob.redpacketsdk.presenter.LogView {
    }
}
