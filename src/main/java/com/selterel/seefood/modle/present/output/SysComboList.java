/*
 * Wraps the list of recommended combo meals as an output object; the list starts as null and is
 * stored and returned as given.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * 推荐标准营养餐列表
 */
public class SysComboList extends OutPutObject {

  private List<SysComboResult> list = null;

  public List<SysComboResult> getList() {
    return list;
  }

  public void setList(List<SysComboResult> list) {
    this.list = list;
  }

  @Override public String toString() {
    return "SysComboList{" +
        "list=" + list +
        '}';
  }
}
