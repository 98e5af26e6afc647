/*
 * Holds one knowledge article as plain text fields, along with a code and a message. Values go in
 * through setters and come back through getters, with no conversion or checks. Every field is a
 * String and starts as null, counts and times included, so a caller that parses a number must
 * handle both null and non-numeric text. toString prints fourteen of the fifteen fields:
 * browseCount can be set and read but does not appear in that output.
 */
package com.selterel.seefood.modle.present.output;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled one
 * setter at a time.
 */
public class KnowledgeResult {
    /**
     * The explicit null initializers match the default for reference fields. They make plain that
     * an unset value reads back as null, not as an empty string.
     */
    private String badReview = null;
    private String code = null;
    private String highPraise = null;
    private String isEvaluated = null;
    private String knowledgeClass = null;
    private String knowledgeContent = null;
    private String knowledgeEditor = null;
    private String knowledgeId = null;
    private String knowledgeTime = null;
    private String knowledgeTitle = null;
    private String mainImage = null;
    private String message = null;
    private String publishTime = null;
    private String subTitle = null;
    /**
     * Declared last and left out of toString, so logging an instance never shows the browse count,
     * even when it has been set.
     */
    private String browseCount = null;

    /**
     * Like every getter here, returns the stored reference as it is, null included.
     */
    public String getBadReview() {
        return badReview;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getCode() {
        return code;
    }

    public String getHighPraise() {
        return highPraise;
    }

    public String getIsEvaluated() {
        return isEvaluated;
    }

    public String getKnowledgeClass() {
        return knowledgeClass;
    }

    public String getKnowledgeContent() {
        return knowledgeContent;
    }

    public String getKnowledgeEditor() {
        return knowledgeEditor;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeTime() {
        return knowledgeTime;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getMessage() {
        return message;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setBadReview(String badReview) {
        this.badReview = badReview;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHighPraise(String highPraise) {
        this.highPraise = highPraise;
    }

    public void setIsEvaluated(String isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public void setKnowledgeClass(String knowledgeClass) {
        this.knowledgeClass = knowledgeClass;
    }

    public void setKnowledgeContent(String knowledgeContent) {
        this.knowledgeContent = knowledgeContent;
    }

    public void setKnowledgeEditor(String knowledgeEditor) {
        this.knowledgeEditor = knowledgeEditor;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeTime(String knowledgeTime) {
        this.knowledgeTime = knowledgeTime;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null inside the quotes. An unset title
        // prints as knowledgeTitle='null' and cannot be told apart from a title that is literally
        // that word.
        return "KnowledgeResult{" +
                "badReview='" + badReview + '\'' +
                ", code='" + code + '\'' +
                ", highPraise='" + highPraise + '\'' +
                ", isEvaluated='" + isEvaluated + '\'' +
                ", knowledgeClass='" + knowledgeClass + '\'' +
                ", knowledgeContent='" + knowledgeContent + '\'' +
                ", knowledgeEditor='" + knowledgeEditor + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", knowledgeTime='" + knowledgeTime + '\'' +
                ", knowledgeTitle='" + knowledgeTitle + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", message='" + message + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }
}
