/*
 * Holds the three ids that link a user to a chosen sales person and property; all are set through
 * setters and none can be read back here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Picks a sales person (and property) as the user's favourite guide.
 */
public class CreateCustomVideoParam extends ParamObject {
    private String propertyId;
    private String salesId;
    private String userId;

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
