/*
 * Carries the inputs of an activity reward as plain mutable fields: activity and reward ids, the
 * operating user, the activity kind and two counters kept as text. Each getter and setter reads or
 * writes one field with no check, so every value stays null until it is set.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.enumeration.type.ActivityType;

public class ActivityRewardInfo {
    private String activityId;
    private String operUser;
    private ActivityType activityType;
    /**
     * Kept as a String rather than a number or flag, so callers must parse it before comparing or
     * counting.
     */
    private String alreadyUse;
    private String rewardId;
    /**
     * Also text: a count such as "2" has to be parsed before any arithmetic.
     */
    private String extraRewardTimes;

    public String getActivityId() {
        return activityId;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public String getAlreadyUse() {
        return alreadyUse;
    }

    public String getExtraRewardTimes() {
        return extraRewardTimes;
    }

    public String getOperUser() {
        return operUser;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public void setAlreadyUse(String alreadyUse) {
        this.alreadyUse = alreadyUse;
    }

    public void setExtraRewardTimes(String extraRewardTimes) {
        this.extraRewardTimes = extraRewardTimes;
    }

    public void setOperUser(String operUser) {
        this.operUser = operUser;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }
}
