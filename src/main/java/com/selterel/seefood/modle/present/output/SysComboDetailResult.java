/*
 * Pairs one standard combo meal, a ComboInfoResult, with a collection flag as a Gson-mapped output
 * object. The getters and setters hold both values with no checks.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

/**
 * 标准营养餐详情
 */
public class SysComboDetailResult extends OutPutObject {

  /**
   * A String, not a boolean, so this class does not fix what the flag values are; it stays null
   * when the JSON has no such key.
   */
  @SerializedName("isCollection")
  private String isCollection = null;

  /**
   * The nested combo is read from the JSON key sysCombo and stays null if that key is absent.
   */
  @SerializedName("sysCombo")
  private ComboInfoResult sysCombo = null;

  /**
   * 是否收藏
   **/
  public String getIsCollection() {
    return isCollection;
  }

  /**
   * 标准营养餐
   **/
  public ComboInfoResult getSysCombo() {
    return sysCombo;
  }

  public void setIsCollection(String isCollection) {
    this.isCollection = isCollection;
  }

  public void setSysCombo(ComboInfoResult sysCombo) {
    this.sysCombo = sysCombo;
  }

  @Override public String toString() {
    return "SysComboDetailResult{" +
        "isCollection='" + isCollection + '\'' +
        ", sysCombo=" + sysCombo +
        '}';
  }
}
