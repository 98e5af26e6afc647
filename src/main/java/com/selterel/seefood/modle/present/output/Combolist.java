/*
 * Represents one combo line in an order. Gson fills the amount, id, image, name, unit price and a
 * nested Goodslist list from the named JSON keys. Two boolean fields, visible and isCheck, have no
 * @SerializedName, start false, and are changed through setVisible and setCheck.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class Combolist  extends OutPutObject{

  /**
   * comboAmount and unitComboPrice are both text, so any number built from them has to parse them
   * first, for example "2" into 2.
   */
  @SerializedName("comboAmount")
  private String comboAmount = null;
  @SerializedName("comboId")
  private String comboId = null;
  @SerializedName("comboImageM")
  private String comboImageM = null;
  @SerializedName("comboName")
  private String comboName = null;
  @SerializedName("goodslist")
  private List<Goodslist> goodslist = null;
  @SerializedName("unitComboPrice")
  private String unitComboPrice = null;

  /**
   * visible and isCheck default to false on each new instance, independent of any other field.
   */
  private  boolean  visible=false;
  private boolean isCheck=false;

  /**
   * 购买此商品的数量
   **/
  public String getComboAmount() {
    return comboAmount;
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
   * 套餐信息列表
   **/
  public List<Goodslist> getGoodslist() {
    return goodslist;
  }

  /**
   * 套餐单品总价
   **/
  public String getUnitComboPrice() {
    return unitComboPrice;
  }

  public boolean isCheck() {
    return isCheck;
  }

  public boolean isVisible() {
    return visible;
  }

  /**
   * setCheck writes isCheck, which is the field isCheck() reads; the accessor pair uses the name
   * "check" even though the field is named isCheck.
   */
  public void setCheck(boolean check) {
    isCheck = check;
  }

  public void setComboAmount(String comboAmount) {
    this.comboAmount = comboAmount;
  }

  public void setComboId(String comboId) {
    this.comboId = comboId;
  }

  public void setComboImageM(String comboImageM) {
    this.comboImageM = comboImageM;
  }

  public void setComboName(String comboName) {
    this.comboName = comboName;
  }

  public void setGoodslist(List<Goodslist> goodslist) {
    this.goodslist = goodslist;
  }

  public void setUnitComboPrice(String unitComboPrice) {
    this.unitComboPrice = unitComboPrice;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public String toString() {
    // toString leaves out visible and isCheck, so two objects that differ only in those flags
    // print the same text.
    return "Combolist{" +
        "comboAmount='" + comboAmount + '\'' +
        ", comboId='" + comboId + '\'' +
        ", comboImageM='" + comboImageM + '\'' +
        ", comboName='" + comboName + '\'' +
        ", goodslist=" + goodslist +
        ", unitComboPrice='" + unitComboPrice + '\'' +
        '}';
  }
}
