/*
 * Wraps a list of gift order results as one ParamObject and exposes it through getList and
 * setList.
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
public class MyPresentOrderList extends ParamObject {
    @ApiModelProperty(dataType = "java.util.List", notes = "赠送订单列表")
    private List<MyPresentOrderResult> array;

    /**
     * The accessors are named list while the field is array, so JavaBeans introspection sees a
     * property called list. toString also labels it list.
     */
    public List<MyPresentOrderResult> getList() {
        return array;
    }

    public void setList(List<MyPresentOrderResult> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "MyPresentOrderList{" +
                "list=" + array +
                '}';
    }
}
