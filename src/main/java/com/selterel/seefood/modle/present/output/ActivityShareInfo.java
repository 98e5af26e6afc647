/*
 * Holds a share's coupon description, fruit count, reward way and share type, the fields
 * SharingReceiveParam also carries apart from its userId, and extends ParamObject. Every field
 * starts null, and the setters store values as given without checks.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.RewardWayType;
import com.selterel.seefood.modle.enumeration.type.ShareType;

public class ActivityShareInfo extends ParamObject {
    private String couponDescription;
    /**
     * The count is kept as text; no numeric parsing or range check is done here.
     */
    private String fruitCount;
    private RewardWayType rewardWayType;
    private ShareType shareType;

    public String getCouponDescription() {
        return this.couponDescription;
    }

    public String getFruitCount() {
        return this.fruitCount;
    }

    public RewardWayType getRewardWayType() {
        return this.rewardWayType;
    }

    public ShareType getShareType() {
        return this.shareType;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setFruitCount(String fruitCount) {
        this.fruitCount = fruitCount;
    }

    public void setRewardWayType(RewardWayType rewardWayType) {
        this.rewardWayType = rewardWayType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
