/*
 * Holds the same four sharing fields as ActivityShareInfo (coupon description, fruit count, reward
 * way and share type) plus a userId. It is a plain mutable bean and, unlike ActivityShareInfo,
 * does not extend ParamObject. Nothing is validated or defaulted, so every field is null until its
 * setter runs.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.enumeration.type.RewardWayType;
import com.selterel.seefood.modle.enumeration.type.ShareType;

public class SharingReceiveParam {
    private String couponDescription;
    /**
     * The count is kept as text, so no numeric parsing or range check happens here.
     */
    private String fruitCount;
    private RewardWayType rewardWayType;
    private ShareType shareType;
    private String userId;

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

    public String getUserId() {
        return this.userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
