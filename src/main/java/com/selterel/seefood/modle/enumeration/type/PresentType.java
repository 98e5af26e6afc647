/*
 * Sources a present can come from (warehouse, chat, map, awards or lucky bag), each constant
 * exposing its label through getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "礼物赠送来源")
public enum PresentType implements ShowType<PresentType> {

    warehousePresented("仓库赠送"),
    chatPresented("聊天赠送"),
    mapPresented("地图赠送"),
    oscarAwards("颁奖"),
    luckyBag("福袋");

    /**
     * Final and set once per constant in the constructor.
     */
    private final String displayTag;

    PresentType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
