/*
 * Represents one piece of copy text with its author, type, creation time, id, title and default
 * flag, stored as strings and annotated with ApiModelProperty notes for API description. It
 * extends ParamObject rather than OutPutObject, and all access goes through the explicit getters
 * and setters.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel
@Data
public class DefaultDocumentResult extends ParamObject {
    @ApiModelProperty(dataType = "String", notes = "文案作者")
    private String author;
    @ApiModelProperty(dataType = "String", notes = "文案类型")
    private String contentType;
    /**
     * The annotation describes a Timestamp while the field is a String, so whatever is set is kept
     * as text with no time conversion; id below is likewise described as Long but stored as a
     * String.
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "创建时间")
    private String createdAt;
    @ApiModelProperty(dataType = "Long", notes = "文案id")
    private String id;
    @ApiModelProperty(dataType = "String", notes = "是否为默认文案")
    private String isDefault;
    @ApiModelProperty(dataType = "String", notes = "文案内容")
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
