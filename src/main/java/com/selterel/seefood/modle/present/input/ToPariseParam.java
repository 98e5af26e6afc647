/*
 * Holds the moment and user ids of one like; both are only set through setters.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Likes a moment.
 */
public class ToPariseParam extends ParamObject {
    private String momentId;
    private String userId;

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
