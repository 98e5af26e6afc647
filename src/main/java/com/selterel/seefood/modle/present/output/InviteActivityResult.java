/*
 * Exposes the coupon image and invite code of an invitation activity through getters only; both
 * stay null if never filled.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Invitation activity: coupon image and the user's invite code.
 */
public class InviteActivityResult extends OutPutObject {
    private String couponImg;
    private String inviteCode;

    public String getCouponImg() {
        return couponImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
