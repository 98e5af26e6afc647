/*
 * Carries an activity type and a bonus amount, both as plain Strings, so the bonus is not parsed
 * or formatted here; toString prints both quoted, with an unset value shown as 'null'.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

public class BonusResult extends OutPutObject {
    private String activityType;
    private String bonus;

    public String getActivityType() {
        return this.activityType;
    }

    public String getBonus() {
        return this.bonus;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String toString() {
        return "BonusResult{activityType='" + this.activityType + '\'' + ", bonus='" + this.bonus + '\'' + '}';
    }
}
