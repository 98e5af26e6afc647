/*
 * Carries a version-check result: an id, a latest-version string, flags marking the release as
 * mandatory or new, an order number, a time value, update notes and a download address. Every
 * field is private with a plain getter and setter, and toString prints all eight fields for
 * logging.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

public class VersionNumResult extends ParamObject {
    private int id;
    /**
     * Primitive booleans default to false, so a result on which setIsMandatory or setIsNew was
     * never called reports a version that is neither mandatory nor new.
     */
    private boolean isMandatory;
    private String latestVersion;
    private boolean isNew;
    private int orderNo;
    /**
     * Held as a long, and nothing here fixes its unit, so producers and readers must agree on one.
     */
    private long versionTime;
    private String updateContent;
    private String downloadAddress;

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public int getId() {
        return id;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public long getVersionTime() {
        return versionTime;
    }

    /**
     * The boolean getters put "is" before the field name, giving isIsMandatory and isIsNew. Under
     * JavaBeans rules, renaming them changes the property names that reflective tools see.
     */
    public boolean isIsMandatory() {
        return isMandatory;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionTime(long versionTime) {
        this.versionTime = versionTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric or boolean fields are not, so an
        // unset string prints as 'null'.
        return "VersionNumResult{" +
                "id=" + id +
                ", isMandatory=" + isMandatory +
                ", latestVersion='" + latestVersion + '\'' +
                ", isNew=" + isNew +
                ", orderNo=" + orderNo +
                ", versionTime=" + versionTime +
                ", updateContent='" + updateContent + '\'' +
                ", downloadAddress='" + downloadAddress + '\'' +
                '}';
    }
}
