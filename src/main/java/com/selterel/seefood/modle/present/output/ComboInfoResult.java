/*
 * Describes one combo in detail, mapped by Gson from the JSON keys named in each @SerializedName.
 * It holds the name, price, three image strings, shelf and recommendation flags, a system id, a
 * collection id and a nested list of GoodsInfoResult items. All fields start null, so any key
 * absent from the JSON leaves its getter returning null.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class ComboInfoResult extends OutPutObject{

  @SerializedName("collectionId")
  private String collectionId = null;
  /**
   * Gson matches the JSON key "comboDimageF" exactly. Renaming the Java field does no harm, but
   * changing this string stops the value from being filled.
   */
  @SerializedName("comboDimageF")
  private String comboDimageF = null;
  @SerializedName("comboImageD")
  private String comboImageD = null;
  @SerializedName("comboImageM")
  private String comboImageM = null;
  @SerializedName("comboName")
  private String comboName = null;
  /**
   * comboPrice is text, not a number, so a price such as "39.9" must be parsed before any
   * arithmetic. toString prints it without quotes, unlike the other strings.
   */
  @SerializedName("comboPrice")
  private String comboPrice = null;
  @SerializedName("goodsList")
  private List<GoodsInfoResult> goodsList = null;
  /**
   * ifShelves and isRecommend are flags carried as strings. This class does not interpret them, so
   * their values are whatever the JSON sends.
   */
  @SerializedName("ifShelves")
  private String ifShelves = null;
  @SerializedName("isRecommend")
  private String isRecommend = null;
  @SerializedName("sysComboId")
  private String sysComboId = null;

  /**
   * 收藏ID
   **/
  public String getCollectionId() {
    return collectionId;
  }

  /**
   * 套餐详情图片
   **/
  public String getComboDimageF() {
    return comboDimageF;
  }

  /**
   * 套餐小图片
   **/
  public String getComboImageD() {
    return comboImageD;
  }

  /**
   * 套餐图片
   **/
  public String getComboImageM() {
    return comboImageM;
  }

  /**
   * 套餐名称
   **/
  public String getComboName() {
    return comboName;
  }

  /**
   * 套餐价格
   **/
  public String getComboPrice() {
    return comboPrice;
  }

  /**
   * 商品列表
   **/
  public List<GoodsInfoResult> getGoodsList() {
    // Returns the list reference held by this object, not a copy, so a caller that edits it
    // changes this result. It is null when the JSON has no "goodsList".
    return goodsList;
  }

  /**
   * 是否上架
   **/
  public String getIfShelves() {
    return ifShelves;
  }

  /**
   * 是否推荐
   **/
  public String getIsRecommend() {
    return isRecommend;
  }

  /**
   * 系统套餐ID
   **/
  public String getSysComboId() {
    return sysComboId;
  }

  public void setCollectionId(String collectionId) {
    this.collectionId = collectionId;
  }

  public void setComboDimageF(String comboDimageF) {
    this.comboDimageF = comboDimageF;
  }

  public void setComboImageD(String comboImageD) {
    this.comboImageD = comboImageD;
  }

  public void setComboImageM(String comboImageM) {
    this.comboImageM = comboImageM;
  }

  public void setComboName(String comboName) {
    this.comboName = comboName;
  }

  public void setComboPrice(String comboPrice) {
    this.comboPrice = comboPrice;
  }

  public void setGoodsList(List<GoodsInfoResult> goodsList) {
    this.goodsList = goodsList;
  }

  public void setIfShelves(String ifShelves) {
    this.ifShelves = ifShelves;
  }

  public void setIsRecommend(String isRecommend) {
    this.isRecommend = isRecommend;
  }

  public void setSysComboId(String sysComboId) {
    this.sysComboId = sysComboId;
  }

  @Override
  public String toString() {
    // For example, a combo with comboName "A", comboPrice "10" and no goods prints as
    // ...comboName='A', comboPrice=10, goodsList=null, ...
    return "ComboInfoResult{" +
        "collectionId='" + collectionId + '\'' +
        ", comboDimageF='" + comboDimageF + '\'' +
        ", comboImageD='" + comboImageD + '\'' +
        ", comboImageM='" + comboImageM + '\'' +
        ", comboName='" + comboName + '\'' +
        ", comboPrice=" + comboPrice +
        ", goodsList=" + goodsList +
        ", ifShelves='" + ifShelves + '\'' +
        ", isRecommend='" + isRecommend + '\'' +
        ", sysComboId='" + sysComboId + '\'' +
        '}';
  }

}
