/*
 * Wraps a list of AdvertiseInfoResult in one field shared by two accessor pairs. getArray/setArray
 * and getList/setList read and write the same reference, so a list set through one name is visible
 * through the other, and toString labels it list.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@Data
@Builder
@ApiModel
public class AdvertiseInfosResult extends ParamObject {
    @ApiModelProperty(dataType = "AdvertiseInfoResult", notes = "广告列表")
    private List<AdvertiseInfoResult> array;

    public List<AdvertiseInfoResult> getArray() {
        return this.array;
    }

    public List<AdvertiseInfoResult> getList() {
        return this.array;
    }

    public void setArray(List<AdvertiseInfoResult> array) {
        this.array = array;
    }

    public void setList(List<AdvertiseInfoResult> array) {
        this.array = array;
    }

    public String toString() {
        return "AdvertiseInfosResult{list=" + this.array + '}';
    }
}
