/*
 * Holds one growth-value record as plain fields with getters and setters. It has ids for the
 * record, fruiter, activity, operator user and related item, a creation time, type and body
 * strings, an avatar, and three doubles: the growth value, the remaining value and the total. The
 * numeric fields are primitives, so an unset value reads as 0 or 0.0 and can't be told apart from
 * a real zero.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.common.OutPutObject;

@ApiModel
public class UserFruiterGrowthRecord extends OutPutObject {
    /**
     * activityId, fruiterId and id are int while operatorUserId and relationId are long, so an id
     * above 2147483647 fits only in the long fields.
     */
    private int activityId;
    private String avatar;
    /**
     * The time is a raw long whose unit isn't fixed by this class, so check what produces it
     * before turning it into a date.
     */
    private long createTime;
    private int fruiterId;
    private String growthBody;
    private String growthType;
    /**
     * Growth values are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004; round before
     * display or before comparing for equality.
     */
    private double growthValue;
    private int id;
    private long operatorUserId;
    private long relationId;
    private double remainGrowthValue;
    private double totalGrowthValue;

    public int getActivityId() {
        return activityId;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFruiterId() {
        return fruiterId;
    }

    public String getGrowthBody() {
        return growthBody;
    }

    public String getGrowthType() {
        return growthType;
    }

    public double getGrowthValue() {
        return growthValue;
    }

    public int getId() {
        return id;
    }

    public long getOperatorUserId() {
        return operatorUserId;
    }

    public long getRelationId() {
        return relationId;
    }

    public double getRemainGrowthValue() {
        return remainGrowthValue;
    }

    public double getTotalGrowthValue() {
        return totalGrowthValue;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFruiterId(int fruiterId) {
        this.fruiterId = fruiterId;
    }

    public void setGrowthBody(String growthBody) {
        this.growthBody = growthBody;
    }

    public void setGrowthType(String growthType) {
        this.growthType = growthType;
    }

    public void setGrowthValue(double growthValue) {
        this.growthValue = growthValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperatorUserId(long operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setRemainGrowthValue(double remainGrowthValue) {
        this.remainGrowthValue = remainGrowthValue;
    }

    public void setTotalGrowthValue(double totalGrowthValue) {
        this.totalGrowthValue = totalGrowthValue;
    }
}
