/*
 * Carries one customer order as output data. Times, money amounts and identifiers are all kept as
 * strings exactly as set, with no parsing, formatting or checking, so callers that need arithmetic
 * or ordering must convert them first. Only the order status and the receiving way are enum-typed,
 * which limits them to the constants of those enum types or null. Each getter and setter touches
 * one field, so no call order is required, and any field never set stays null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;
import com.selterel.seefood.modle.enumeration.type.OrderStatusType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;

/**
 * Extends OutPutObject so an order result can be passed wherever that base type is expected;
 * everything order-specific lives in the seventeen private fields below.
 */
public class CustOrderResult extends OutPutObject {
    /**
     * 订单时间
     */
    private String ordCustomTime;

    /**
     * 预订单ID
     */
    private String ordPreId;

    /**
     *订单应付总金额
     */
    private String cTotalFee;

    /**
     * 	收货时间
     */
    private String cReceiveTime;

    /**
     * 购买用户ID
     */
    private String buyUserId;

    /**
     * 订单支付时间
     */
    private String nPayTime;

    /**
     * 订单待支付费用
     */
    private String cNeedpayFee;

    /**
     * 	订单详细地址
     */
    private String cDeliveryAddress;

    /**
     * 	销售人员UserID
     */
    private String salesId;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 订单状态
     */
    private OrderStatusType ordCustomStatus;

    /**
     * 	收货方式
     */
    private ReceivingWayType cReceivingWay;

    /**
     * 配送时间
     */
    private String cDeliveryTime;

    /**
     * 选购订单ID
     */
    private String ordCustomId;

    /**
     * 	退货原因
     */
    private String cReturnReason;

    /**
     * 订单优惠金额
     */
    private String cDiscountFee;

    /**
     * 订单选购号
     */
    private String ordCustomCode;

    public String getBuyUserId() {
        return buyUserId;
    }

    public String getOrdCustomCode() {
        return ordCustomCode;
    }

    public String getOrdCustomId() {
        return ordCustomId;
    }

    /**
     * Returns the constant last stored by setOrdCustomStatus, or null if it was never set; a
     * switch on a null enum throws NullPointerException, so check for null first.
     */
    public OrderStatusType getOrdCustomStatus() {
        return ordCustomStatus;
    }

    public String getOrdCustomTime() {
        return ordCustomTime;
    }

    public String getOrdPreId() {
        return ordPreId;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * The lowercase letter after get, here and in the other c- and n-prefixed accessors, keeps the
     * JavaBeans property name equal to the field name, cDeliveryAddress; renaming to
     * getCDeliveryAddress would make the derived property CDeliveryAddress instead.
     */
    public String getcDeliveryAddress() {
        return cDeliveryAddress;
    }

    public String getcDeliveryTime() {
        return cDeliveryTime;
    }

    public String getcDiscountFee() {
        return cDiscountFee;
    }

    public String getcNeedpayFee() {
        return cNeedpayFee;
    }

    public String getcReceiveTime() {
        return cReceiveTime;
    }

    public ReceivingWayType getcReceivingWay() {
        return cReceivingWay;
    }

    public String getcReturnReason() {
        return cReturnReason;
    }

    /**
     * Returns the total as stored text, and text compares by characters: "9.90".compareTo("10.00")
     * is positive although 9.90 is smaller, so parse before comparing or summing.
     */
    public String getcTotalFee() {
        return cTotalFee;
    }

    public String getnPayTime() {
        return nPayTime;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setOrdCustomCode(String ordCustomCode) {
        this.ordCustomCode = ordCustomCode;
    }

    public void setOrdCustomId(String ordCustomId) {
        this.ordCustomId = ordCustomId;
    }

    /**
     * Stores the reference as given, null included; nothing here relates the status to other
     * fields such as nPayTime or cReturnReason.
     */
    public void setOrdCustomStatus(OrderStatusType ordCustomStatus) {
        this.ordCustomStatus = ordCustomStatus;
    }

    public void setOrdCustomTime(String ordCustomTime) {
        this.ordCustomTime = ordCustomTime;
    }

    public void setOrdPreId(String ordPreId) {
        this.ordPreId = ordPreId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setcDeliveryAddress(String cDeliveryAddress) {
        this.cDeliveryAddress = cDeliveryAddress;
    }

    public void setcDeliveryTime(String cDeliveryTime) {
        this.cDeliveryTime = cDeliveryTime;
    }

    public void setcDiscountFee(String cDiscountFee) {
        this.cDiscountFee = cDiscountFee;
    }

    public void setcNeedpayFee(String cNeedpayFee) {
        this.cNeedpayFee = cNeedpayFee;
    }

    public void setcReceiveTime(String cReceiveTime) {
        this.cReceiveTime = cReceiveTime;
    }

    public void setcReceivingWay(ReceivingWayType cReceivingWay) {
        this.cReceivingWay = cReceivingWay;
    }

    public void setcReturnReason(String cReturnReason) {
        this.cReturnReason = cReturnReason;
    }

    public void setcTotalFee(String cTotalFee) {
        this.cTotalFee = cTotalFee;
    }

    public void setnPayTime(String nPayTime) {
        this.nPayTime = nPayTime;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, quoting String fields but not the two
        // enums, so an unset fee prints as cTotalFee='null' while an unset status prints as
        // ordCustomStatus=null.
        return "CustOrderResult{" +
                "ordCustomTime='" + ordCustomTime + '\'' +
                ", ordPreId='" + ordPreId + '\'' +
                ", cTotalFee='" + cTotalFee + '\'' +
                ", cReceiveTime='" + cReceiveTime + '\'' +
                ", buyUserId='" + buyUserId + '\'' +
                ", nPayTime='" + nPayTime + '\'' +
                ", cNeedpayFee='" + cNeedpayFee + '\'' +
                ", cDeliveryAddress='" + cDeliveryAddress + '\'' +
                ", salesId='" + salesId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", ordCustomStatus=" + ordCustomStatus +
                ", cReceivingWay=" + cReceivingWay +
                ", cDeliveryTime='" + cDeliveryTime + '\'' +
                ", ordCustomId='" + ordCustomId + '\'' +
                ", cReturnReason='" + cReturnReason + '\'' +
                ", cDiscountFee='" + cDiscountFee + '\'' +
                ", ordCustomCode='" + ordCustomCode + '\'' +
                '}';
    }
}
