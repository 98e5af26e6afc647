/*
 * Holds the activity and user ids for receiving an activity's coupon; both values are only set,
 * never read back here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Receives the coupon of an activity.
 */
public class ReceiveCouponParam extends ParamObject {
    private String activityId;
    private String userId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
