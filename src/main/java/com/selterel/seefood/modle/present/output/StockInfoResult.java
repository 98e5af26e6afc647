/*
 * Wraps a list of StockInfo movement records in one ParamObject; the list is stored and returned
 * as given, null included.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

//出入库信息列表
public class StockInfoResult extends ParamObject {

  private List<StockInfo> array;

  public List<StockInfo> getArray() {
    return array;
  }

  public void setArray(List<StockInfo> array) {
    this.array = array;
  }
}
