/*
 * Wraps a list of ConstomOrderResult custom orders in one result object. The list starts null and
 * is returned and replaced by reference. toString prints it through each element's own toString.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class ConstomOrderList extends OutPutObject {

  private List<ConstomOrderResult> customOrderList;

  public List<ConstomOrderResult> getCustomOrderList() {
    return customOrderList;
  }

  public void setCustomOrderList(
      List<ConstomOrderResult> customOrderList) {
    this.customOrderList = customOrderList;
  }

  @Override
  public String toString() {
    return "ConstomOrderList{" +
        "customOrderList=" + customOrderList +
        '}';
  }
}
