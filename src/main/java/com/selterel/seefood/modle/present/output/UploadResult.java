/*
 * Holds a file upload result as three strings bound to JSON by @SerializedName. Each starts null
 * and stays null if the response lacks its key. The serialized names match the field names, so a
 * Java field can be renamed without changing the JSON key as long as the annotation is kept.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

public class UploadResult extends OutPutObject {
    @SerializedName("fileUrl")
    private String fileUrl = null;
    @SerializedName("origFileName")
    private String origFileName = null;
    @SerializedName("targetFileName")
    private String targetFileName = null;

    public String getFileUrl() {
        return fileUrl;
    }


    public String getOrigFileName() {
        return origFileName;
    }

    public String getTargetFileName() {
        return targetFileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }


    public void setOrigFileName(String origFileName) {
        this.origFileName = origFileName;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    /**
     * Unset fields print as 'null' in quotes, the same as the literal text "null".
     */
    @Override
    public String toString() {
        return "UploadResult{" +
                "fileUrl='" + fileUrl + '\'' +
                ", origFileName='" + origFileName + '\'' +
                ", targetFileName='" + targetFileName + '\'' +
                '}';
    }
}
