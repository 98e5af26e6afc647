/*
 * Carries one collected combo as Gson fields: each JSON key named in a @SerializedName fills the
 * matching String field. Every field stays null until Gson or a setter fills it. toString wraps
 * each value in quotes, so a missing value shows as 'null'.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

public class CollectionComboResult extends OutPutObject{

  /**
   * collectionId and comboId are separate keys; both are plain text and are never checked or
   * parsed in this class.
   */
  @SerializedName("collectionId")
  private String collectionId = null;
  /**
   * collectionTime keeps whatever text the JSON holds. No date parsing happens here, so callers
   * must convert it themselves.
   */
  @SerializedName("collectionTime")
  private String collectionTime = null;
  @SerializedName("comboId")
  private String comboId = null;
  @SerializedName("comboImage")
  private String comboImage = null;
  @SerializedName("comboName")
  private String comboName = null;
  @SerializedName("comboType")
  private String comboType = null;

  /**
   * 收藏ID
   **/
  public String getCollectionId() {
    return collectionId;
  }

  /**
   * 收藏时间
   **/
  public String getCollectionTime() {
    return collectionTime;
  }

  /**
   * 套餐ID
   **/
  public String getComboId() {
    return comboId;
  }

  /**
   * 套餐图片
   **/
  public String getComboImage() {
    return comboImage;
  }

  /**
   * 套餐名称
   **/
  public String getComboName() {
    return comboName;
  }

  /**
   * 套餐类型
   **/
  public String getComboType() {
    return comboType;
  }

  public void setCollectionId(String collectionId) {
    this.collectionId = collectionId;
  }

  public void setCollectionTime(String collectionTime) {
    this.collectionTime = collectionTime;
  }

  public void setComboId(String comboId) {
    this.comboId = comboId;
  }

  public void setComboImage(String comboImage) {
    this.comboImage = comboImage;
  }

  public void setComboName(String comboName) {
    this.comboName = comboName;
  }

  public void setComboType(String comboType) {
    this.comboType = comboType;
  }

  @Override
  public String toString() {
    return "CollectionComboResult{" +
        "collectionId='" + collectionId + '\'' +
        ", collectionTime='" + collectionTime + '\'' +
        ", comboId='" + comboId + '\'' +
        ", comboImage='" + comboImage + '\'' +
        ", comboName='" + comboName + '\'' +
        ", comboType='" + comboType + '\'' +
        '}';
  }

}
