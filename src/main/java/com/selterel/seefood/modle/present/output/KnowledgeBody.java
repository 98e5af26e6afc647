/*
 * Pairs an EvaluationStatusType evaluation status with the evaluating user held as a string.
 * Unlike the other classes here, it extends no base class.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.enumeration.type.EvaluationStatusType;

public class KnowledgeBody {
    /**
     * 评估状态
     */
    private EvaluationStatusType evaluateStatus;
    /**
     * 评估用户
     */
    private String evaluationUser;

    /**
     * Returns the enum constant, or null when no status has been set.
     */
    public EvaluationStatusType getEvaluateStatus() {
        return evaluateStatus;
    }

    public String getEvaluationUser() {
        return evaluationUser;
    }

    public void setEvaluateStatus(EvaluationStatusType evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setEvaluationUser(String evaluationUser) {
        this.evaluationUser = evaluationUser;
    }
}
