/*
 * Holds the intimacy ranking as a list of IntimatevalResult rows inside a ParamObject, read and
 * replaced through getList and setList.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.EqualsAndHashCode.EqualsAndHashCode;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

/**
 * 亲密值排行
 **/
@ApiModel
@Builder
@Data
@EqualsAndHashCode(callSuper = true)
public class IntimatevalList extends ParamObject {
    /**
     * The list is stored and returned by reference, so editing the returned list edits this
     * object's contents. Null is allowed.
     */
    @ApiModelProperty(dataType = "IntimatevalResult", notes = "返回好友列表")
    private List<IntimatevalResult> array;

    public List<IntimatevalResult> getList() {
        return array;
    }

    public void setList(List<IntimatevalResult> list) {
        this.array = list;
    }
}
