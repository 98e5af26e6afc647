/*
 * Carries three strings for an uploaded image: its URL, the original file name and the target file
 * name. It has the same fields as UploadResult but extends ParamObject and has no @SerializedName
 * bindings, so its JSON keys follow the naming policy.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

public class UpImage extends ParamObject {
    /**
     * No initialisers, so all three names are null until set.
     */
    private String fileUrl;
    private String origFileName;
    private String targetFileName;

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

    @Override
    public String toString() {
        return "UpImage{" +
                "fileUrl='" + fileUrl + '\'' +
                ", origFileName='" + origFileName + '\'' +
                ", targetFileName='" + targetFileName + '\'' +
                '}';
    }
}
