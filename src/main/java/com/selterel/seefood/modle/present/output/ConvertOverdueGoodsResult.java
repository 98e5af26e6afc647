/*
 * Carries three text values of a conversion result (a count, a time and an amount) as a
 * ParamObject. Each getter turns an unset field into an empty string instead of null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * @PackageName: com.selterel.seefood.modle.present.output
 * @Description: 临期商品转换
 */
public class ConvertOverdueGoodsResult extends ParamObject {
    /**
     * 转换股笔数
     */
    private  String content;
    /**
     * 转换时间
     */
    private String convertAt;
    /**
     * 转换金额
     */
    private String totalValue;

    /**
     * As with the other two getters, a null field is read back as an empty string. The setters
     * store null as given, so the substitution happens only on read.
     */
    public String getContent() {
        return content==null?"":content;
    }

    public String getConvertAt() {
        return convertAt==null?"":convertAt;
    }

    public String getTotalValue() {
        return totalValue==null?"":totalValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConvertAt(String convertAt) {
        this.convertAt = convertAt;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }


}
