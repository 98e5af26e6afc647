/*
 * Describes one recommended standard combo meal as a Gson-mapped output object. It holds the
 * combo's name, price, three image addresses, its goods list and two flags, all read from the JSON
 * keys named in @SerializedName. A separate check field holds a selection state. The getters and
 * setters change nothing on the way through.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * 推荐标准营养餐
 */
public class SysComboResult extends OutPutObject {

  @SerializedName("comboDimageF")
  private String comboDimageF = null;

  @SerializedName("comboImageD")
  private String comboImageD = null;

  @SerializedName("comboImageM")
  private String comboImageM = null;

  @SerializedName("comboName")
  private String comboName = null;

  /**
   * Price kept as a String, so no numeric parsing or rounding happens here.
   */
  @SerializedName("comboPrice")
  private String comboPrice = null;

  /**
   * The goods in this combo, each a GoodsInfoResult; null when the key is absent, so callers must
   * null-check before iterating.
   */
  @SerializedName("goodsList")
  private List<GoodsInfoResult> goodsList = null;

  /**
   * The shelf and recommend flags are both Strings, so the values that mean yes are fixed by the
   * producer, not here.
   */
  @SerializedName("ifShelves")
  private String ifShelves = null;

  @SerializedName("isRecommend")
  private String isRecommend = null;

  @SerializedName("sysComboId")
  private String sysComboId = null;

  private boolean check = false;

  /**
   * 标准营养餐图片
   **/
  public String getComboDimageF() {
    return comboDimageF;
  }

  /**
   * 详情大图
   **/
  public String getComboImageD() {
    return comboImageD;
  }

  /**
   * 列表小图
   **/
  public String getComboImageM() {
    return comboImageM;
  }

  /**
   * 组合食物名称
   **/
  public String getComboName() {
    return comboName;
  }

  /**
   * 组合食物单价
   **/
  public String getComboPrice() {
    return comboPrice;
  }

  /**
   * 标准营养餐页面商品列表
   **/
  public List<GoodsInfoResult> getGoodsList() {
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
   * 标准营养餐Id
   **/
  public String getSysComboId() {
    return sysComboId;
  }

  /**
   * Reads the selection flag; because it is a primitive boolean it is never null.
   */
  public boolean isCheck() {
    return check;
  }

  public void setCheck(boolean check) {
    this.check = check;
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

  /**
   * Prints every field, including check and the goods list through each GoodsInfoResult's own
   * toString.
   */
  @Override public String toString() {
    return "SysComboResult{" +
        "comboDimageF='" + comboDimageF + '\'' +
        ", comboImageD='" + comboImageD + '\'' +
        ", comboImageM='" + comboImageM + '\'' +
        ", comboName='" + comboName + '\'' +
        ", comboPrice='" + comboPrice + '\'' +
        ", goodsList=" + goodsList +
        ", ifShelves='" + ifShelves + '\'' +
        ", isRecommend='" + isRecommend + '\'' +
        ", sysComboId='" + sysComboId + '\'' +
        ", check=" + check +
        '}';
  }
}
