/*
 * Declares a user growth-value record with an id, a user id, an available and a total growth
 * value, and an activation time, each labelled by @ApiModelProperty. Growth values are Double and
 * the activation time is a String.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;

public class UserFruiter {
    /**
     * 主键
     */
    @ApiModelProperty(dataType = "Long", notes = "主键")
    private Long id;


    /**
     * 用户id
     */
    @ApiModelProperty(dataType = "Long", notes = "用户id")
    private Long userId;


    /**
     * 可用成长值
     */
    @ApiModelProperty(dataType = "Long", notes = "可用成长值")
    private Double growthValue;


    /**
     * 累计成长值
     */
    @ApiModelProperty(dataType = "Long", notes = "累计成长值")
    private Double totalGrowthValue;


    /**
     * 激活时间
     */
    @ApiModelProperty(dataType = "Date", notes = "激活时间")

    private String activateAt;

}
