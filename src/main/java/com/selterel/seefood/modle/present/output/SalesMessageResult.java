/*
 * Carries one sales person's profile and their store as a Gson-mapped output object extending
 * OutPutObject. Each field is filled from JSON and read back through plain getters and setters
 * that do no checks or conversions. Six fields name their JSON key with @SerializedName. storeId
 * has no annotation, so its key follows the field-naming policy of the Gson instance in use.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

/**
 * 营养师信息
 *
 */
public class SalesMessageResult extends OutPutObject {

  /**
   * Unlike the other fields, this one has no explicit JSON key and no initializer, though it still
   * starts as null like the rest.
   */
  private String storeId;

  @SerializedName("remark")
  private String remark = null;

  @SerializedName("salesIcon")
  private String salesIcon = null;

  @SerializedName("salesId")
  private String salesId = null;

  @SerializedName("salesNick")
  private String salesNick = null;

  /**
   * Kept as free text; nothing in this class limits it to a fixed set of values.
   */
  @SerializedName("sexType")
  private String sexType = null;

  @SerializedName("storeName")
  private String storeName = null;

  /**
   * 个人简介
   **/
  public String getRemark() {
    return remark;
  }

  /**
   * 头像
   **/
  public String getSalesIcon() {
    return salesIcon;
  }

  /**
   * 营养师Id
   **/
  public String getSalesId() {
    return salesId;
  }

  /**
   * 营养师昵称
   **/
  public String getSalesNick() {
    return salesNick;
  }

  /**
   * 性别
   **/
  public String getSexType() {
    return sexType;
  }

  /**
   * 店铺ID
   **/
  public String getStoreId() {
    return storeId;
  }

  /**
   * 店铺
   **/
  public String getStoreName() {
    return storeName;
  }

  /**
   * Setters store the value as given, including null, so callers that need a value must check for
   * null themselves.
   */
  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setSalesIcon(String salesIcon) {
    this.salesIcon = salesIcon;
  }

  public void setSalesId(String salesId) {
    this.salesId = salesId;
  }

  public void setSalesNick(String salesNick) {
    this.salesNick = salesNick;
  }

  public void setSexType(String sexType) {
    this.sexType = sexType;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  /**
   * Prints every field, with storeId last, and writes each null field as the text null inside the
   * quotes.
   */
  @Override public String toString() {
    return "SalesMessageResult{" +
        "remark='" + remark + '\'' +
        ", salesIcon='" + salesIcon + '\'' +
        ", salesId='" + salesId + '\'' +
        ", salesNick='" + salesNick + '\'' +
        ", sexType='" + sexType + '\'' +
        ", storeName='" + storeName + '\'' +
        ", storeId='" + storeId + '\'' +
        '}';
  }
}
