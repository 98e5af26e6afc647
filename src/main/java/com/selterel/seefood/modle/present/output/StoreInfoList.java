/*
 * Wraps a list of StoreInfoResult entries as one ParamObject, the whole store list returned in one
 * response. The list is stored and returned as given, with no copying or filtering.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

//门店信息列表
@Data
@Builder
@ApiModel
@ToString
public class StoreInfoList extends ParamObject {
  //门店信息列表
  @ApiModelProperty(dataType = "java.util.List", notes = "所有店铺信息")
  private List<StoreInfoResult> list;

  public List<StoreInfoResult> getList() {
    return list;
  }

  public void setList(List<StoreInfoResult> list) {
    this.list = list;
  }

  /**
   * Relies on the list's own toString, which in turn calls StoreInfoResult.toString for each
   * store, so one call prints every store.
   */
  @Override
  public String toString() {
    return "StoreInfoList{" +
        "list=" + list +
        '}';
  }
}
