/*
 * Carries a list of KnowledgeResult entries inside a ParamObject, and toString prints the list.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class KnowledgeListResult extends ParamObject {
    /**
     * Explicitly starts null, so callers must check before iterating if setKnowledgeList was never
     * called.
     */
    private List<KnowledgeResult> knowledgeList = null;

    public List<KnowledgeResult> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeResult> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    @Override
    public String toString() {
        return "KnowledgeListResult{" +
                "knowledgeList=" + knowledgeList +
                '}';
    }
}
