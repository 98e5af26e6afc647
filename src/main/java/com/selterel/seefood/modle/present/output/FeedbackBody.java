/*
 * Carries the three parts of a feedback submission, content, editor and title, as a Serializable
 * bean with independent getters and setters.
 */
package com.selterel.seefood.modle.present.output;

import java.io.Serializable;

/**
 * Implements java.io.Serializable directly instead of extending ParamObject or OutPutObject, so it
 * inherits nothing from the base types of the sibling classes.
 */
public class FeedbackBody implements Serializable {
    private String feedbackContent;
    private String feedbackEditor;
    private String feedbackTitle;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackEditor() {
        return feedbackEditor;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackEditor(String feedbackEditor) {
        this.feedbackEditor = feedbackEditor;
    }

    public void setFeedbackTitle(String feedbackTitle) {
        this.feedbackTitle = feedbackTitle;
    }
}
