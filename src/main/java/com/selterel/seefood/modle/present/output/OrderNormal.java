/*
 * Holds one order record as plain strings for Gson mapping, and each field's @SerializedName key
 * equals its field name, so JSON keys and Java names line up one to one. Values pass in and out
 * unchanged through the paired getters and setters. Amounts, dates and status codes are never
 * parsed, checked or converted. toString builds a readable dump of all seventeen fields for
 * logging. Instances share no state and need no order of calls.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

/**
 * OrderNormal
 */
public class OrderNormal extends OutPutObject {
    /**
     * 买家id
     */
    @SerializedName("buyUserId")
    private String buyUserId = null;
    /**
     * 优惠价
     */
    @SerializedName("couponFee")
    private String couponFee = null;
    /**
     * 收货地址
     */
    @SerializedName("ndeliveryAddress")
    private String ndeliveryAddress = null;
    /**
     * 配送日期
     */
    @SerializedName("ndeliveryDay")
    private String ndeliveryDay = null;
    /**
     * 配送时间段
     */
    @SerializedName("ndeliveryTimeslot")
    private String ndeliveryTimeslot = null;
    /**
     * 订单状态
     */
    @SerializedName("nordStatus")
    private String nordStatus = null;
    /**
     * 支付日期
     */
    @SerializedName("npayTime")
    private String npayTime = null;
    /**
     * 应付总额
     */
    @SerializedName("npayableAmount")
    private String npayableAmount = null;
    /**
     * 收货方式
     */
    @SerializedName("nreceivingWay")
    private String nreceivingWay = null;
    /**
     * 退货原因
     */
    @SerializedName("nreturnReason")
    private String nreturnReason = null;
    /**
     * 总价
     */
    @SerializedName("ntotalFee")
    private String ntotalFee = null;
    /**
     * 订单编码
     */
    @SerializedName("ordNormalCode")
    private String ordNormalCode = null;
    /**
     * 订单id
     */
    @SerializedName("ordNormalId")
    private String ordNormalId = null;
    /**
     * 下单日期
     */
    @SerializedName("ordNormalTime")
    private String ordNormalTime = null;
    /**
     * 预订单id
     */
    @SerializedName("ordPreId")
    private String ordPreId = null;
    /**
     * 卖家id
     */
    @SerializedName("salesId")
    private String salesId = null;
    /**
     * 门店id
     */
    @SerializedName("storeId")
    private String storeId = null;

    /**
     * Gson uses a no-argument constructor when one exists, so the field initializers run and any
     * key missing from the JSON leaves its field null.
     */
    public OrderNormal() {
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    /**
     * The coupon value stays a string, so callers must parse it before doing arithmetic; a null or
     * non-numeric value is passed back untouched.
     */
    public String getCouponFee() {
        return couponFee;
    }

    public String getNdeliveryAddress() {
        return ndeliveryAddress;
    }

    public String getNdeliveryDay() {
        return ndeliveryDay;
    }

    public String getNdeliveryTimeslot() {
        return ndeliveryTimeslot;
    }

    /**
     * The status comes back as the raw string received; the caller decides what its values mean.
     */
    public String getNordStatus() {
        return nordStatus;
    }

    public String getNpayTime() {
        return npayTime;
    }

    /**
     * The payable amount and the total fee are separate strings, and nothing here links them, so
     * this class never checks that the payable amount equals the total minus the coupon value.
     */
    public String getNpayableAmount() {
        return npayableAmount;
    }

    public String getNreceivingWay() {
        return nreceivingWay;
    }

    public String getNreturnReason() {
        return nreturnReason;
    }

    public String getNtotalFee() {
        return ntotalFee;
    }

    public String getOrdNormalCode() {
        return ordNormalCode;
    }

    public String getOrdNormalId() {
        return ordNormalId;
    }

    public String getOrdNormalTime() {
        return ordNormalTime;
    }

    public String getOrdPreId() {
        return ordPreId;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Setters store the given reference with no trimming or null check, so passing null clears the
     * field, and Gson then leaves the key out of its output unless it is set to serialize nulls.
     */
    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public void setNdeliveryAddress(String ndeliveryAddress) {
        this.ndeliveryAddress = ndeliveryAddress;
    }

    public void setNdeliveryDay(String ndeliveryDay) {
        this.ndeliveryDay = ndeliveryDay;
    }

    public void setNdeliveryTimeslot(String ndeliveryTimeslot) {
        this.ndeliveryTimeslot = ndeliveryTimeslot;
    }

    public void setNordStatus(String nordStatus) {
        this.nordStatus = nordStatus;
    }

    public void setNpayTime(String npayTime) {
        this.npayTime = npayTime;
    }

    public void setNpayableAmount(String npayableAmount) {
        this.npayableAmount = npayableAmount;
    }

    public void setNreceivingWay(String nreceivingWay) {
        this.nreceivingWay = nreceivingWay;
    }

    public void setNreturnReason(String nreturnReason) {
        this.nreturnReason = nreturnReason;
    }

    public void setNtotalFee(String ntotalFee) {
        this.ntotalFee = ntotalFee;
    }

    public void setOrdNormalCode(String ordNormalCode) {
        this.ordNormalCode = ordNormalCode;
    }

    public void setOrdNormalId(String ordNormalId) {
        this.ordNormalId = ordNormalId;
    }

    public void setOrdNormalTime(String ordNormalTime) {
        this.ordNormalTime = ordNormalTime;
    }

    /**
     * Links this order to a pre-order id, the same field name that PreOrIdResult carries.
     */
    public void setOrdPreId(String ordPreId) {
        this.ordPreId = ordPreId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null field prints as 'null'; for example
        // buyUserId "42" gives buyUserId='42' and an unset couponFee gives couponFee='null', so
        // the text is for reading, not for parsing back.
        return "OrderNormal{" +
                "buyUserId='" + buyUserId + '\'' +
                ", couponFee='" + couponFee + '\'' +
                ", ndeliveryAddress='" + ndeliveryAddress + '\'' +
                ", ndeliveryDay='" + ndeliveryDay + '\'' +
                ", ndeliveryTimeslot='" + ndeliveryTimeslot + '\'' +
                ", nordStatus='" + nordStatus + '\'' +
                ", npayTime='" + npayTime + '\'' +
                ", npayableAmount='" + npayableAmount + '\'' +
                ", nreceivingWay='" + nreceivingWay + '\'' +
                ", nreturnReason='" + nreturnReason + '\'' +
                ", ntotalFee='" + ntotalFee + '\'' +
                ", ordNormalCode='" + ordNormalCode + '\'' +
                ", ordNormalId='" + ordNormalId + '\'' +
                ", ordNormalTime='" + ordNormalTime + '\'' +
                ", ordPreId='" + ordPreId + '\'' +
                ", salesId='" + salesId + '\'' +
                ", storeId='" + storeId + '\'' +
                '}';
    }
}
