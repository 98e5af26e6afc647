/*
 * Declares a ParamObject subtype with no fields of its own, so any state it carries comes from
 * ParamObject. Its annotations come from the project's own annotation package.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.EqualsAndHashCode.EqualsAndHashCode;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel("更新操作返回参数")
@Builder
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class CountEmptyResult extends ParamObject {

}
