/*
 * Holds one recharge activity rule: the activity and rule ids, the amount to recharge and the
 * bonus given with it. All four values are strings passed through unchanged, so an entry with
 * rechargeFee "100" and giveFee "20" stays text, and any sum such as 120 is left to the caller.
 * RechargeActivityResultList collects these entries.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * RechargeActivityResult的相关内容
 */
public class RechargeActivityResult extends OutPutObject {
    /**
     * activityRechargeId
     */
    private String activityRechargeId;
    /**
     * giveFee
     */
    private String giveFee;
    /**
     * rechargeFee
     */
    private String rechargeFee;
    /**
     * ruleId
     */
    private String ruleId;

    public RechargeActivityResult() {
    }

    public String getActivityRechargeId() {
        return activityRechargeId;
    }

    public String getGiveFee() {
        return giveFee;
    }

    public String getRechargeFee() {
        return rechargeFee;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setActivityRechargeId(String activityRechargeId) {
        this.activityRechargeId = activityRechargeId;
    }

    public void setGiveFee(String giveFee) {
        this.giveFee = giveFee;
    }

    public void setRechargeFee(String rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public String toString() {
        // Every field prints in single quotes, and a null one prints as 'null'.
        return "RechargeActivityResult{" +
                "activityRechargeId='" + activityRechargeId + '\'' +
                ", giveFee='" + giveFee + '\'' +
                ", rechargeFee='" + rechargeFee + '\'' +
                ", ruleId='" + ruleId + '\'' +
                '}';
    }
}
