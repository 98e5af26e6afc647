/*
 * Carries only the new remark text; which friend it applies to is not part of this object.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * New remark name for a friend.
 */
public class FixFriendRemarks extends ParamObject {
    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
