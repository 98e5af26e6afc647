/*
 * Groups a user's coupons into one list of UserCouponResult plus three counts named unUseCount,
 * usingCount and expiringCount. The counts have package access, so code in this package can read
 * them directly, while other code goes through the getters.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@ApiModel
@Builder
@Data
public class UserCouponsResult extends ParamObject {

    @ApiModelProperty(dataType = "UserCouponResult", notes = "我的优惠券列表")
    private List<UserCouponResult> list;
    /**
     * The counts are strings, so a count of 3 is "3" and must be parsed before arithmetic. Nothing
     * ties them to the size of list.
     */
    String unUseCount;
    String usingCount;
    String expiringCount;

    public String getExpiringCount() {
        return expiringCount;
    }

    public List<UserCouponResult> getList() {
        return list;
    }

    public String getUnUseCount() {
        return unUseCount;
    }

    public String getUsingCount() {
        return usingCount;
    }

    public void setExpiringCount(String expiringCount) {
        this.expiringCount = expiringCount;
    }

    public void setList(List<UserCouponResult> list) {
        this.list = list;
    }

    public void setUnUseCount(String unUseCount) {
        this.unUseCount = unUseCount;
    }

    public void setUsingCount(String usingCount) {
        this.usingCount = usingCount;
    }
}
