/*
 * Describes one goods display category with its own id, a parent id, a name and a rank, all held
 * as strings. The class has plain accessors and a toString that prints each value in single
 * quotes, so a null shows as 'null'.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

@ApiModel
public class GoodsShareClassification extends OutPutObject {
    @ApiModelProperty(dataType = "Long", notes = "商品分类展示分类主键")
    private String classificationId;

    /**
     * Kept as an independent string; this class does not resolve it or check it against any
     * classificationId.
     */
    @ApiModelProperty(dataType = "Long", notes = "父级编号")
    private String fatherClassId;

    @ApiModelProperty(dataType = "String", notes = "分类名称")
    private String className;

    /**
     * Documented as Integer but stored as a String, so sorting on it as text puts "10" before "9";
     * parse it to order categories by number.
     */
    @ApiModelProperty(dataType = "Integer", notes = "排序字段")
    private String classRank;

    public String getClassName() {
        return className;
    }

    public String getClassRank() {
        return classRank;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public String getFatherClassId() {
        return fatherClassId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassRank(String classRank) {
        this.classRank = classRank;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public void setFatherClassId(String fatherClassId) {
        this.fatherClassId = fatherClassId;
    }

    @Override
    public String toString() {
        return "GoodsShareClassification{" +
                "classificationId='" + classificationId + '\'' +
                ", fatherClassId='" + fatherClassId + '\'' +
                ", className='" + className + '\'' +
                ", classRank='" + classRank + '\'' +
                '}';
    }
}
