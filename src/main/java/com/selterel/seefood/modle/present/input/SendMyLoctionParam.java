/*
 * Reports a user's position together with the client type; all four values are text set through
 * setters and none is read back here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Reports the user's position; locationX is the latitude, locationY the longitude.
 */
public class SendMyLoctionParam extends ParamObject {
    /**
     * clientType is stored as given; nothing here limits it to known values.
     */
    private String clientType;
    private String locationX;
    private String locationY;
    private String userId;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
