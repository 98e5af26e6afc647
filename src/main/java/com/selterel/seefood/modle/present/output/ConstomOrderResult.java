/*
 * Holds one custom order as String fields plus two nested lists: comboList of Combolist combos and
 * goodslist of OrderNormal items. Each @ApiModelProperty names a data type such as Long, Integer
 * or OrderStatusType, yet every scalar field is a String, so numbers, codes and times arrive as
 * text and must be parsed by the caller. Getters return the stored value or list reference,
 * setters replace it without checking, and toString prints most fields.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class ConstomOrderResult extends OutPutObject {

  /**
   * 用户ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "用户ID")
  private String buyUserId = null;
  /**
   * 收货地址
   **/
  @ApiModelProperty(dataType = "String", notes = "收货地址")
  private String cdeliveryAddress = null;
  /**
   * 配送时间年月日
   **/
  @ApiModelProperty(dataType = "String", notes = "配送时间年月日")
  private String cdeliveryDay = null;
  /**
   * 配送时间
   **/
  @ApiModelProperty(dataType = "String", notes = "配送时间")
  private String cdeliveryTime = null;
  /**
   * 配送时间段
   **/
  @ApiModelProperty(dataType = "String", notes = "配送时间段")
  private String cdeliveryTimeslot = null;
  /**
   * 优惠金额
   **/
  @ApiModelProperty(dataType = "Integer", notes = "优惠金额")
  private String cdiscountFee = null;
  /**
   * 付款金额
   **/
  @ApiModelProperty(dataType = "Integer", notes = "付款金额")
  private String cneedpayFee = null;
  /**
   * 套餐列表
   **/
  @ApiModelProperty(dataType = "Combolist", notes = "套餐列表")
  private List<Combolist> comboList = null;
  /**
   * 送达时间
   **/
  @ApiModelProperty(dataType = "Long", notes = "送达时间")
  private String creceiveTime = null;
  /**
   * 提货方式：0-门店自提  1-送货上门
   **/
  @ApiModelProperty(dataType = "ReceivingWayType", notes = "提货方式：0-门店自提  1-送货上门")
  private String creceivingWay = null;
  /**
   * 退货原因
   **/
  @ApiModelProperty(dataType = "String", notes = "退货原因")
  private String creturnReason = null;
  /**
   * 总金额
   **/
  @ApiModelProperty(dataType = "Integer", notes = "总金额")
  private String ctotalFee = null;
  /**
   * 配送人名称
   **/
  private String deliverName = null;
  /**
   * 配送人电话
   **/
  private String deliverPhone = null;
  /**
   * 商品列表
   **/
  @ApiModelProperty(dataType = "OrderNormal", notes = "商品列表")
  private List<OrderNormal> goodslist = null;
  /**
   * 标签描述
   **/
  @ApiModelProperty(dataType = "String", notes = "标签描述")
  private String labelDesc = null;
  /**
   * 标签ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "标签ID")
  private String labelId = null;
  /**
   * 定制订单编码
   **/
  @ApiModelProperty(dataType = "String", notes = "定制订单编码")
  private String ordCustomCode = null;
  /**
   * 定制订单ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "定制订单ID")
  private String ordCustomId = null;
  /**
   * 订单状态：0-待付款 1-支付中 2-待发货  3-已发货 4-配送中 5-已收货 6-退货中 7-退货完成 8-已失效
   **/
  @ApiModelProperty(dataType = "OrderStatusType", notes = "订单状态：0-待付款 1-支付中 2-待发货  3-已发货 4-配送中 5-已收货 6-退货中 7-退货完成 8-已失效")
  private String ordCustomStatus = null;
  /**
   * 定制订单创建时间
   **/
  @ApiModelProperty(dataType = "Long", notes = "定制订单创建时间")
  private String ordCustomTime = null;
  /**
   * 定制类型：0-视频定制订单  1-系统定制订单
   **/
  @ApiModelProperty(dataType = "OrderCustomType", notes = "定制类型：0-视频定制订单  1-系统定制订单")
  private String ordCustomType = null;
  /**
   * 需求订单ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "需求订单ID")
  private String ordPreId = null;
  /**
   * 定制年龄
   **/
  @ApiModelProperty(dataType = "Integer", notes = "定制年龄")
  private String propertyAge = null;
  /**
   * 定制性别
   **/
  @ApiModelProperty(dataType = "SexType", notes = "定制性别")
  private String propertySex = null;
  /**
   * 导购ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "导购ID")
  private String salesId = null;
  /**
   * 门店ID
   **/
  @ApiModelProperty(dataType = "Long", notes = "门店ID")
  public String storeId = null;
  /**
   * 门店名称
   **/
  @ApiModelProperty(dataType = "String", notes = "门店名称")
  private String storeName = null;
  /**
   * 支付时间
   **/
  @ApiModelProperty(dataType = "Long", notes = "支付时间")
  private String cPayTime = null;

  public String getBuyUserId() {
    return buyUserId;
  }

  public String getCdeliveryAddress() {
    return cdeliveryAddress;
  }

  /**
   * cdeliveryDay, cdeliveryTime and cdeliveryTimeslot are three separate strings. No code here
   * combines them or checks them against one another.
   */
  public String getCdeliveryDay() {
    return cdeliveryDay;
  }

  public String getCdeliveryTime() {
    return cdeliveryTime;
  }

  public String getCdeliveryTimeslot() {
    return cdeliveryTimeslot;
  }

  /**
   * cdiscountFee, cneedpayFee and ctotalFee are annotated Integer but held as text. To compare or
   * add them, parse each with Integer.parseInt, which throws NumberFormatException on null or on
   * non-numeric text such as "12.5".
   */
  public String getCdiscountFee() {
    return cdiscountFee;
  }

  public String getCneedpayFee() {
    return cneedpayFee;
  }

  /**
   * comboList and goodslist are independent lists, each null until set. Nothing here requires one,
   * both or neither to be present.
   */
  public List<Combolist> getComboList() {
    return comboList;
  }

  /**
   * creceiveTime, ordCustomTime and cPayTime are annotated Long yet stored as text, so any time
   * arithmetic needs Long.parseLong first.
   */
  public String getCreceiveTime() {
    return creceiveTime;
  }

  /**
   * creceivingWay holds the pickup mode as the text "0" or "1" according to its field note.
   * Compare it with "0".equals(way), which also gives false for null, rather than ==, because ==
   * on Strings tests identity.
   */
  public String getCreceivingWay() {
    return creceivingWay;
  }

  public String getCreturnReason() {
    return creturnReason;
  }

  public String getCtotalFee() {
    return ctotalFee;
  }

  public String getDeliverName() {
    return deliverName;
  }

  public String getDeliverPhone() {
    return deliverPhone;
  }

  /**
   * Returns the live goodslist reference, not a copy. It is null until set, so check for null
   * before iterating.
   */
  public List<OrderNormal> getGoodslist() {
    return goodslist;
  }

  public String getLabelDesc() {
    return labelDesc;
  }

  public String getLabelId() {
    return labelId;
  }

  public String getOrdCustomCode() {
    return ordCustomCode;
  }

  public String getOrdCustomId() {
    return ordCustomId;
  }

  /**
   * ordCustomStatus stores the status code as text such as "3". Nothing here checks that it lies
   * in the documented 0 to 8 range, so an unknown code passes through unchanged.
   */
  public String getOrdCustomStatus() {
    return ordCustomStatus;
  }

  public String getOrdCustomTime() {
    return ordCustomTime;
  }

  /**
   * ordCustomType follows the same pattern with "0" or "1"; use String.equals when branching on
   * it.
   */
  public String getOrdCustomType() {
    return ordCustomType;
  }

  public String getOrdPreId() {
    return ordPreId;
  }

  /**
   * propertyAge is annotated Integer and propertySex SexType, but both hold whatever text was set,
   * with no range or value check.
   */
  public String getPropertyAge() {
    return propertyAge;
  }

  public String getPropertySex() {
    return propertySex;
  }

  public String getSalesId() {
    return salesId;
  }

  /**
   * storeId is the only public field, so code may read or write it directly instead of through
   * this getter and setStoreId. Both paths see the same value.
   */
  public String getStoreId() {
    return storeId;
  }

  public String getStoreName() {
    return storeName;
  }

  /**
   * The accessor names keep the field's lowercase c, so callers must use getcPayTime and
   * setcPayTime rather than getCPayTime.
   */
  public String getcPayTime() {
    return cPayTime;
  }

  public void setBuyUserId(String buyUserId) {
    this.buyUserId = buyUserId;
  }

  public void setCdeliveryAddress(String cdeliveryAddress) {
    this.cdeliveryAddress = cdeliveryAddress;
  }

  public void setCdeliveryDay(String cdeliveryDay) {
    this.cdeliveryDay = cdeliveryDay;
  }

  public void setCdeliveryTime(String cdeliveryTime) {
    this.cdeliveryTime = cdeliveryTime;
  }

  public void setCdeliveryTimeslot(String cdeliveryTimeslot) {
    this.cdeliveryTimeslot = cdeliveryTimeslot;
  }

  public void setCdiscountFee(String cdiscountFee) {
    this.cdiscountFee = cdiscountFee;
  }

  public void setCneedpayFee(String cneedpayFee) {
    this.cneedpayFee = cneedpayFee;
  }

  public void setComboList(List<Combolist> comboList) {
    this.comboList = comboList;
  }

  public void setCreceiveTime(String creceiveTime) {
    this.creceiveTime = creceiveTime;
  }

  public void setCreceivingWay(String creceivingWay) {
    this.creceivingWay = creceivingWay;
  }

  public void setCreturnReason(String creturnReason) {
    this.creturnReason = creturnReason;
  }

  public void setCtotalFee(String ctotalFee) {
    this.ctotalFee = ctotalFee;
  }

  public void setDeliverName(String deliverName) {
    this.deliverName = deliverName;
  }

  public void setDeliverPhone(String deliverPhone) {
    this.deliverPhone = deliverPhone;
  }

  /**
   * Stores the given list itself, so later changes the caller makes to that list also appear in
   * this order.
   */
  public void setGoodslist(List<OrderNormal> goodslist) {
    this.goodslist = goodslist;
  }

  public void setLabelDesc(String labelDesc) {
    this.labelDesc = labelDesc;
  }

  public void setLabelId(String labelId) {
    this.labelId = labelId;
  }

  public void setOrdCustomCode(String ordCustomCode) {
    this.ordCustomCode = ordCustomCode;
  }

  public void setOrdCustomId(String ordCustomId) {
    this.ordCustomId = ordCustomId;
  }

  public void setOrdCustomStatus(String ordCustomStatus) {
    this.ordCustomStatus = ordCustomStatus;
  }

  public void setOrdCustomTime(String ordCustomTime) {
    this.ordCustomTime = ordCustomTime;
  }

  public void setOrdCustomType(String ordCustomType) {
    this.ordCustomType = ordCustomType;
  }

  public void setOrdPreId(String ordPreId) {
    this.ordPreId = ordPreId;
  }

  public void setPropertyAge(String propertyAge) {
    this.propertyAge = propertyAge;
  }

  public void setPropertySex(String propertySex) {
    this.propertySex = propertySex;
  }

  public void setSalesId(String salesId) {
    this.salesId = salesId;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setcPayTime(String cPayTime) {
    this.cPayTime = cPayTime;
  }

  @Override
  public String toString() {
    // Fields print in a fixed order that differs from their declaration order, starting with
    // ordCustomId. String fields are quoted and unset ones show as 'null'. goodslist and comboList
    // print through their elements' toString, for example comboList=null when unset.
    return "ConstomOrderResult{" +
        "ordCustomId='" + ordCustomId + '\'' +
        ", ordCustomCode='" + ordCustomCode + '\'' +
        ", ordPreId='" + ordPreId + '\'' +
        ", ordCustomTime='" + ordCustomTime + '\'' +
        ", buyUserId='" + buyUserId + '\'' +
        ", ordCustomType='" + ordCustomType + '\'' +
        ", salesId='" + salesId + '\'' +
        ", cdiscountFee='" + cdiscountFee + '\'' +
        ", cneedpayFee='" + cneedpayFee + '\'' +
        ", ctotalFee='" + ctotalFee + '\'' +
        ", creceivingWay='" + creceivingWay + '\'' +
        ", creceiveTime='" + creceiveTime + '\'' +
        ", cdeliveryAddress='" + cdeliveryAddress + '\'' +
        ", cdeliveryTimeslot='" + cdeliveryTimeslot + '\'' +
        ", cPayTime='" + cPayTime + '\'' +
        ", creturnReason='" + creturnReason + '\'' +
        ", ordCustomStatus='" + ordCustomStatus + '\'' +
        ", cdeliveryTime='" + cdeliveryTime + '\'' +
        ", goodslist=" + goodslist +
        ", storeName='" + storeName + '\'' +
        ", propertyAge='" + propertyAge + '\'' +
        ", propertySex='" + propertySex + '\'' +
        ", labelId='" + labelId + '\'' +
        ", labelDesc='" + labelDesc + '\'' +
        ", storeId='" + storeId + '\'' +
        ", cdeliveryDay='" + cdeliveryDay + '\'' +
        ", comboList=" + comboList +
        '}';
  }
}
