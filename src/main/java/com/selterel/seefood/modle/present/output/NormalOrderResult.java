/*
 * Carries one order's details for output: buyer and sales ids, store, delivery, status, payment
 * and refund data, fee amounts as text, an OrderType and the list of OrderGoods lines. Values
 * enter only through setters and leave through getters and toString, and nothing is computed or
 * checked on the way. Several facts are held twice, in fields whose names differ only in letter
 * case, such as nDeliveryAddress and ndeliveryAddress. Each getter and setter family reaches only
 * its own field, so a reader must use the same family the writer used. Two accessor pairs instead
 * share one field each: ndeliveryFee and npayableAmount.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.OrderType;

import java.util.List;

public class NormalOrderResult extends ParamObject {

    private String buyUserId;           //买家用户id
    /**
     * Held as text with no numeric check, like the other fee and amount fields of this class.
     */
    private  String couponFee;
    /**
     * Reached only by getnDeliveryAddress and setnDeliveryAddress, and independent of
     * ndeliveryAddress below.
     */
    @ApiModelProperty(dataType = "String", notes = "收货地址")
    private String nDeliveryAddress;
    /**
     * Reached only by getnDeliveryTime and setnDeliveryTime; setting ndeliveryTime leaves it
     * unchanged.
     */
    @ApiModelProperty(dataType = "String", notes = "收货时间")
    private String nDeliveryTime;
    /**
     * Behind getNdeliveryAddress and setNdeliveryAddress; writing nDeliveryAddress does not touch
     * this field.
     */
    private String ndeliveryAddress;
    private String ndeliveryTime;
    /**
     * Starts with a capital letter, unlike the other fields. Its setter assigns it without this.,
     * which works because the parameter nordStatusEnum differs in case and so does not shadow the
     * field.
     */
    private String NordStatusEnum;
    /**
     * Status code stored as text. The annotation documents codes 0 to 8, but any string is
     * accepted because no check is made.
     */
    @ApiModelProperty(dataType = "OrderStatusType", notes = "订单状态:0-待付款 1-支付中 2-待发货  3-已发货 4-配送中 5-已收货 6-退货中 7-退货完成 8-已失效")
    private String nOrdStatus;
    /**
     * Separate from nOrdStatus and reached through getNordStatus and setNordStatus.
     */
    private String nordStatus;
    /**
     * Filled only through setNpayTime; nPayTime further down is the separate field behind
     * setnPayTime.
     */
    private String npayTime;
    private String nreceiveTime;        //收货时间
    private String NreceivingWayEnum;
    /**
     * Receiving way code stored as text. The annotation documents 0 to 2, and nothing here
     * enforces that range.
     */
    @ApiModelProperty(dataType = "ReceivingWayType", notes = "收货方式:0-门店自提  1-送货上门 2-存入水果仓库")
    private String nReceivingWay;
    private String nreceivingWay;
    private String nremark;
    @ApiModelProperty(dataType = "String", notes = "退货原因")
    private String nReturnReason;
    private String nreturnReason;
    private String ntotalFee;   //商品总价
    private String ordNormalCode;       //订单id
    private String ordNormalId;
    private String ordNormalTime;
    private String ordPreId;
    private String salesId;         //销售用户
    private String storeName;       //门店名称
    /**
     * The setter stores the list reference it is given without copying it, so later changes to
     * that list show through getOrderGoods and toString.
     */
    private List<OrderGoods> orderGoods;        //订单商品信息
    private String deliverName;
    private String deliverPhone;
    /**
     * Backs both getNdeliveryFee and getnDeliveryFee and both matching setters, so whichever
     * setter ran last sets the value.
     */
    private String ndeliveryFee;            //配送费用


    /**
     * Exposed as norderType through getNorderType and setNorderType, and printed under that label
     * by toString.
     */
    private OrderType nordType;

    /**
     * Separate from nreceiveTime; only getnReceiveTime and setnReceiveTime reach it.
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "收货时间")
    private String nReceiveTime;
    @ApiModelProperty(dataType = "Timestamp", notes = "支付时间")
    private String nPayTime;
    /**
     * Annotated as Integer but held as a String. getNpayableAmount and getnPayableAmount both
     * return it, and either setter overwrites it.
     */
    @ApiModelProperty(dataType = "Integer", notes = "应付金额")
    private String npayableAmount;

    public String getBuyUserId() {
        return buyUserId;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public String getNdeliveryAddress() {
        return ndeliveryAddress;
    }

    public String getNdeliveryFee() {
        return ndeliveryFee;
    }

    public String getNdeliveryTime() {
        return ndeliveryTime;
    }

    public String getNordStatus() {
        return nordStatus;
    }

    public String getNordStatusEnum() {
        return NordStatusEnum;
    }

    public OrderType getNorderType() {
        return nordType;
    }

    public String getNpayTime() {
        return npayTime;
    }

    public String getNpayableAmount() {
        return npayableAmount;
    }

    public String getNreceiveTime() {
        return nreceiveTime;
    }

    public String getNreceivingWay() {
        return nreceivingWay;
    }

    public String getNreceivingWayEnum() {
        return NreceivingWayEnum;
    }

    public String getNremark() {
        return nremark;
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

    public List<OrderGoods> getOrderGoods() {
        return orderGoods;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * A lowercase n after get marks the accessors of the camel-case fields such as
     * nDeliveryAddress; the capital-N versions above read their all-lowercase twins.
     */
    public String getnDeliveryAddress() {
        return nDeliveryAddress;
    }

    /**
     * Returns the same field as getNdeliveryFee, because there is no separate nDeliveryFee field.
     */
    public String getnDeliveryFee() {
        return ndeliveryFee;
    }

    public String getnDeliveryTime() {
        return nDeliveryTime;
    }

    public String getnOrdStatus() {
        return nOrdStatus;
    }

    public String getnPayTime() {
        return nPayTime;
    }

    public String getnPayableAmount() {
        return npayableAmount;
    }

    public String getnReceiveTime() {
        return nReceiveTime;
    }

    public String getnReceivingWay() {
        return nReceivingWay;
    }

    public String getnReturnReason() {
        return nReturnReason;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public void setNdeliveryAddress(String ndeliveryAddress) {
        this.ndeliveryAddress = ndeliveryAddress;
    }

    public void setNdeliveryFee(String ndeliveryFee) {
        this.ndeliveryFee = ndeliveryFee;
    }

    public void setNdeliveryTime(String ndeliveryTime) {
        this.ndeliveryTime = ndeliveryTime;
    }

    public void setNordStatus(String nordStatus) {
        this.nordStatus = nordStatus;
    }

    public void setNordStatusEnum(String nordStatusEnum) {
        NordStatusEnum = nordStatusEnum;
    }

    public void setNorderType(OrderType nordType) {
        this.nordType = nordType;
    }

    public void setNpayTime(String npayTime) {
        this.npayTime = npayTime;
    }

    public void setNpayableAmount(String npayableAmount) {
        this.npayableAmount = npayableAmount;
    }

    public void setNreceiveTime(String nreceiveTime) {
        this.nreceiveTime = nreceiveTime;
    }

    public void setNreceivingWay(String nreceivingWay) {
        this.nreceivingWay = nreceivingWay;
    }

    public void setNreceivingWayEnum(String nreceivingWayEnum) {
        NreceivingWayEnum = nreceivingWayEnum;
    }

    public void setNremark(String nremark) {
        this.nremark = nremark;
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

    public void setOrdPreId(String ordPreId) {
        this.ordPreId = ordPreId;
    }

    public void setOrderGoods(List<OrderGoods> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setnDeliveryAddress(String nDeliveryAddress) {
        this.nDeliveryAddress = nDeliveryAddress;
    }

    /**
     * Writes the shared ndeliveryFee field, replacing any value set through setNdeliveryFee.
     */
    public void setnDeliveryFee(String ndeliveryFee) {
        this.ndeliveryFee = ndeliveryFee;
    }

    public void setnDeliveryTime(String nDeliveryTime) {
        this.nDeliveryTime = nDeliveryTime;
    }

    public void setnOrdStatus(String nOrdStatus) {
        this.nOrdStatus = nOrdStatus;
    }

    public void setnPayTime(String nPayTime) {
        this.nPayTime = nPayTime;
    }

    public void setnPayableAmount(String npayableAmount) {
        this.npayableAmount = npayableAmount;
    }

    public void setnReceiveTime(String nReceiveTime) {
        this.nReceiveTime = nReceiveTime;
    }

    public void setnReceivingWay(String nReceivingWay) {
        this.nReceivingWay = nReceivingWay;
    }

    public void setnReturnReason(String nReturnReason) {
        this.nReturnReason = nReturnReason;
    }

    /**
     * Builds one line of text listing the fields in a fixed order, each String value in single
     * quotes and each null shown as null. orderGoods is rendered through the list's own toString.
     * nremark is not included.
     */
    @Override
    public String toString() {
        return "NormalOrderResult{" +
                "buyUserId='" + buyUserId + '\'' +
                ", couponFee='" + couponFee + '\'' +
                ", ndeliveryAddress='" + ndeliveryAddress + '\'' +
                ", ndeliveryTime='" + ndeliveryTime + '\'' +
                ", NordStatusEnum='" + NordStatusEnum + '\'' +
                ", nordStatus='" + nordStatus + '\'' +
                ", npayTime='" + npayTime + '\'' +
                ", nreceiveTime='" + nreceiveTime + '\'' +
                ", NreceivingWayEnum='" + NreceivingWayEnum + '\'' +
                ", nreceivingWay='" + nreceivingWay + '\'' +
                ", nreturnReason='" + nreturnReason + '\'' +
                ", ntotalFee='" + ntotalFee + '\'' +
                ", ordNormalCode='" + ordNormalCode + '\'' +
                ", ordNormalId='" + ordNormalId + '\'' +
                ", ordNormalTime='" + ordNormalTime + '\'' +
                ", ordPreId='" + ordPreId + '\'' +
                ", salesId='" + salesId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", orderGoods=" + orderGoods +
                ", deliverName='" + deliverName + '\'' +
                ", deliverPhone='" + deliverPhone + '\'' +
                ", ndeliveryFee='" + ndeliveryFee + '\'' +
                ", norderType='" + nordType + '\'' +
                ", nReceiveTime='" + nReceiveTime + '\'' +
                ", nPayTime='" + nPayTime + '\'' +
                ", npayableAmount='" + npayableAmount + '\'' +
                ", nDeliveryAddress='" + nDeliveryAddress + '\'' +
                ", nOrdStatus='" + nOrdStatus + '\'' +
                ", nReceivingWay='" + nReceivingWay + '\'' +
                ", nDeliveryTime='" + nDeliveryTime + '\'' +
                ", nReturnReason='" + nReturnReason + '\'' +
                '}';
    }
}
