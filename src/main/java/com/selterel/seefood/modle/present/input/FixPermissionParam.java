/*
 * Carries a user id and two sharing settings, one for information and one for location. Each is a
 * String stored and returned as sent, with no parsing or check.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

public class FixPermissionParam extends ParamObject {
    private String informationSharing;
    private String locationSharing;
    private String userId;

    public String getInformationSharing() {
        return informationSharing;
    }

    public String getLocationSharing() {
        return locationSharing;
    }

    public String getUserId() {
        return userId;
    }

    public void setInformationSharing(String informationSharing) {
        this.informationSharing = informationSharing;
    }

    public void setLocationSharing(String locationSharing) {
        this.locationSharing = locationSharing;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
