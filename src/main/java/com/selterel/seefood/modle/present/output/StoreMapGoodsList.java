/*
 * Wraps a list of StoreMapGoodsResult entries, each product with its store, as one ParamObject.
 * The list is stored and returned as given.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

//门店制图商品信息列表
@Data
@ApiModel
@Builder
@ToString
public class StoreMapGoodsList extends ParamObject {
  @ApiModelProperty(dataType = "java.util.List", notes = "商品列表")
  private List<StoreMapGoodsResult> list;

  public List<StoreMapGoodsResult> getList() {
    return list;
  }

  public void setList(List<StoreMapGoodsResult> list) {
    this.list = list;
  }

  /**
   * Prints the list with its own toString, which calls StoreMapGoodsResult.toString for each item,
   * and that call in turn prints the nested store.
   */
  @Override
  public String toString() {
    return "StoreMapGoodsList{" +
        "list=" + list +
        '}';
  }
}
