/*
 * Wraps a list of HotKeyWordsResult keywords in a ParamObject. The list is exposed through getList
 * and setList rather than through accessors named after the array field.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@ApiModel
@Builder
@Data
@ToString
public class HotKeyWordsList extends ParamObject {
    /**
     * 关键字
     */
    @ApiModelProperty(dataType = "java.util.List",notes = "关键字")
    private List<HotKeyWordsResult> array;

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object.
     */
    public List<HotKeyWordsResult> getList() {
        return array;
    }

    /**
     * The hand-written toString labels the field "list", matching the accessor names rather than
     * the field name array.
     */
    @Override
    public String toString() {
        return "HotKeyWordsList{" +
                "list=" + array +
                '}';
    }

    public void setList(List<HotKeyWordsResult> list) {
        this.array = list;
    }
}
