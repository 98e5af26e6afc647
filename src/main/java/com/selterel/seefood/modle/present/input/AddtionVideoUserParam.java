/*
 * Write-only pair of ids on top of ParamObject's code and message; both ids stay null until set.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Adds a sales person as a video contact of the user.
 */
public class AddtionVideoUserParam extends ParamObject {
    private String salesId;
    private String userId;

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
