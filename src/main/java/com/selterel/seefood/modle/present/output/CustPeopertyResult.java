/*
 * Holds one customer's property and label record as five string fields for output, with plain
 * accessors and a toString for logging.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Every field is explicitly initialised to null, the same as Java's default, so a fresh instance
 * prints each value as 'null'.
 */
public class CustPeopertyResult extends OutPutObject {
    /**
     * 标签描述
     */
    private String labelDesc = null;
    /**
     * 	标签ID
     */
    private String labelId = null;
    /**
     * 用户年龄段
     */
    private String propertyAge = null;
    /**
     * 客户属性ID
     */
    private String propertyId = null;
    /**
     * 用户性别
     */
    private String propertySex = null;

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getPropertyAge() {
        return propertyAge;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertySex() {
        return propertySex;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPropertyAge(String propertyAge) {
        this.propertyAge = propertyAge;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertySex(String propertySex) {
        this.propertySex = propertySex;
    }

    @Override
    public String toString() {
        // With only labelId set to "7", the text is CustPeopertyResult{labelDesc='null',
        // labelId='7', propertyAge='null', propertyId='null', propertySex='null'}.
        return "CustPeopertyResult{" +
                "labelDesc='" + labelDesc + '\'' +
                ", labelId='" + labelId + '\'' +
                ", propertyAge='" + propertyAge + '\'' +
                ", propertyId='" + propertyId + '\'' +
                ", propertySex='" + propertySex + '\'' +
                '}';
    }
}
