/*
 * Carries a user id and a single String named mobiles. No splitting or format check happens here,
 * so the reader decides how its contents are parsed.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

public class MobileParam extends ParamObject {
    private String mobiles;
    private String userId;

    public String getMobiles() {
        return mobiles;
    }

    public String getUserId() {
        return userId;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
