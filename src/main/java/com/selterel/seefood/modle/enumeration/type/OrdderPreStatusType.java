/*
 * Processing states for a pre-order: unprocessed, processed, finished and expired, each bound to a
 * label that getDisplayTag returns verbatim.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "订单状态")
public enum OrdderPreStatusType implements ShowType<OrdderPreStatusType>  {

    unProcess("未处理"),
    processed("已处理"),
    processComplete("已结束"),
    expired("已过期");

    /**
     * Final, so each state's label is fixed for the life of the enum.
     */
    private final String displayTag;

    OrdderPreStatusType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
