/*
 * Splits system-built combo packages from video-customised ones; the displayed text comes from the
 * label, not from the constant names friend and shopping.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 套餐类型
 */
@ApiModel("套餐类型")
public enum ComboType  implements  ShowType<ComboType>{
    friend("系统定制套餐"),
    shopping("视频定制套餐");

    private final String displayTag;

    ComboType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
