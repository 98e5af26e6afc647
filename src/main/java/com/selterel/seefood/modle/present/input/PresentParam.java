/*
 * Describes a gift: giving and receiving user ids, a message and a list of goods. Unlike most
 * parameters here, the ids are Long objects, so an unset id is null rather than text. The class
 * declares no accessors of its own.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@ApiModel
@Data
@ToString
public class PresentParam extends ParamObject {
    @ApiModelProperty(dataType = "Long", notes = "赠送发起用户ID")
    private Long sourceUserId;
    @ApiModelProperty(dataType = "Long", notes = "赠送接收用户ID")
    private Long targetUserId;
    @ApiModelProperty(dataType = "String", notes = "赠送留言")
    private String presentMessage;
    @ApiModelProperty(dataType = "GoodsParam", notes = "赠送商品列表")
    private List<GoodsParam> goodsList;
}
