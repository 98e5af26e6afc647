/*
 * Names where an order came from: video, searched video, exclusive video or pickup; each constant
 * stores a label that getDisplayTag reads.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel
public enum OrderSourceType implements ShowType<OrderSourceType>  {

    vedioType("视频订单"),
    searchVedioType("搜索视频订单"),
    privilegeVedioType("专属视频订单"),

    takeVedioType("提货订单");

    private final String displayTag;

    OrderSourceType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
