/*
 * Holds one feedback entry with its reply, a list of such entries, or both, since the array field
 * is a list of this same class. Values are strings stored and returned unchanged, and each
 * accessor works on its own field with no call order required.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class FeedBackResult extends ParamObject {
    /**
     * Self-referencing list: each item may carry its own array in turn, so code walking the
     * entries should treat a null array as having no nested entries.
     */
    private List<FeedBackResult> array;
    private String feedbackContent;
    private String feedbackEditor;
    private String feedbackId;
    private String feedbackSource;
    /**
     * Status is free text here; this class holds no set of allowed values.
     */
    private String feedbackStatus;
    private String feedbackTime;
    private String feedbackTitle;
    private String replyContent;
    private String replyTime;
    private String replyer;

    public List<FeedBackResult> getArray() {
        return array;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackEditor() {
        return feedbackEditor;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackSource() {
        return feedbackSource;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyer() {
        return replyer;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getArray.
     */
    public void setArray(List<FeedBackResult> array) {
        this.array = array;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackEditor(String feedbackEditor) {
        this.feedbackEditor = feedbackEditor;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setFeedbackSource(String feedbackSource) {
        this.feedbackSource = feedbackSource;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public void setFeedbackTitle(String feedbackTitle) {
        this.feedbackTitle = feedbackTitle;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyer(String replyer) {
        this.replyer = replyer;
    }
}
