/*
 * Distinguishes two custom order kinds, video-custom and system-custom orders; the constructor
 * stores each label and getDisplayTag returns it.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "定制订单类型")
public enum OrderCustomType implements ShowType<OrderCustomType> {

    unShelves("视频定制订单"),//未上货
    shelvesed("系统定制订单");//已上货

    private final String displayTag;

    OrderCustomType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
