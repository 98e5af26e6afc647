/*
 * Carries the moment id, the reporting user and the reason text of a report, each set through its
 * own setter. The reason is free text; nothing here limits its length.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Reports a moment with a reason.
 */
public class ReportMomentParam extends ParamObject {
    private String momentsId;
    private String reportReason;
    private String userId;

    public void setMomentsId(String momentsId) {
        this.momentsId = momentsId;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
