/*
 * Collects a buyer id, a label id, and age and sex values, all as strings that the setters store
 * without any check.
 */
package com.selterel.seefood.modle.present.input;

public class CommitPropertyParam {
    private String buyUserId;
    private String labelId;
    private String propertyAge;
    private String propertySex;

    public String getBuyUserId() {
        return buyUserId;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getPropertyAge() {
        return propertyAge;
    }

    public String getPropertySex() {
        return propertySex;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPropertyAge(String propertyAge) {
        this.propertyAge = propertyAge;
    }

    public void setPropertySex(String propertySex) {
        this.propertySex = propertySex;
    }

    /**
     * Prints every field inside single quotes; a null field shows as propertyAge='null', because
     * string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "CommitPropertyParam{" +
                "buyUserId='" + buyUserId + '\'' +
                ", labelId='" + labelId + '\'' +
                ", propertyAge='" + propertyAge + '\'' +
                ", propertySex='" + propertySex + '\'' +
                '}';
    }
}
