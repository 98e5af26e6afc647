/*
 * Carries one normal order for output: buyer, pre-order and sales ids, order code and id,
 * creation, payment, delivery and receipt times, delivery address, status and receiving way as
 * enums, return reason, store name, and the total, payable and coupon amounts. Every value except
 * the two enums is held as a String, even where the property annotation names Long, Integer or
 * Timestamp. Accessors read and write fields directly without checks, and toString renders all
 * seventeen declared fields.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.OrderStatusType;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;

@ApiModel("更新操作返回参数")
@Data
@ToString
public class CrNormalOrderResult extends ParamObject {

    /**
     * 订单用户
     */
    @ApiModelProperty(dataType = "Long", notes = "订单用户")
    private String buyUserId;
    /**
     * 优惠金额
     */
    @ApiModelProperty(dataType = "Integer", notes = "优惠金额")
    private String couponFee;
    /**
     * 收货地址
     */
    @ApiModelProperty(dataType = "String", notes = "收货地址")
    private String nDeliveryAddress;
    /**
     * 收货时间
     */
    @ApiModelProperty(dataType = "String", notes = "收货时间")
    private String nDeliveryTime;
    /**
     * 订单状态:0-待付款 1-支付中 2-待发货  3-已发货 4-配送中 5-已收货 6-退货中 7-退货完成 8-已失效
     */
    @ApiModelProperty(dataType = "OrderStatusType", notes = "订单状态:0-待付款 1-支付中 2-待发货  3-已发货 4-配送中 5-已收货 6-退货中 7-退货完成 8-已失效")
    private OrderStatusType nOrdStatus;
    /**
     * 支付时间
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "支付时间")
    private String nPayTime;
    /**
     * 应付金额
     */
    @ApiModelProperty(dataType = "Integer", notes = "应付金额")
    private String nPayableAmount;
    /**
     * 收货时间
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "收货时间")
    private String nReceiveTime;
    /**
     * 收货方式:0-门店自提  1-送货上门 2-存入水果仓库
     */
    @ApiModelProperty(dataType = "ReceivingWayType", notes = "收货方式:0-门店自提  1-送货上门 2-存入水果仓库")
    private ReceivingWayType nReceivingWay;
    /**
     * 退货原因
     */
    @ApiModelProperty(dataType = "String", notes = "退货原因")
    private String nReturnReason;
    /**
     * 订单总价
     */
    @ApiModelProperty(dataType = "Integer", notes = "订单总价")
    private String nTotalFee;
    /**
     * 订单编号
     */
    @ApiModelProperty(dataType = "String", notes = "订单编号")
    private String ordNormalCode;
    /**
     * 订单id
     */
    @ApiModelProperty(dataType = "Long", notes = "订单id")
    private String ordNormalId;
    /**
     * 创建时间
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "创建时间")
    private String ordNormalTime;
    /**
     * 需求订单编号
     */
    @ApiModelProperty(dataType = "Long", notes = "需求订单编号")
    private String ordPreId;
    /**
     * 导购编码
     */
    @ApiModelProperty(dataType = "Long", notes = "导购编码")
    private String salesId;
    /**
     * 门店名字
     */
    @ApiModelProperty(dataType = "String", notes = "门店名字")
    private String storeName;

    /**
     * Ids annotated as Long (buyer, order, pre-order, sales) are stored and returned as String.
     * Numeric comparison or arithmetic needs parsing first, and a null id is returned as null.
     */
    public String getBuyUserId() {
        return buyUserId;
    }

    /**
     * The coupon amount is annotated as Integer but held as text, so callers parse it before doing
     * arithmetic.
     */
    public String getCouponFee() {
        return couponFee;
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

    public String getStoreName() {
        return storeName;
    }

    /**
     * Accessors for the n-prefixed fields keep the lower-case n right after get or set, as in
     * getnDeliveryAddress for nDeliveryAddress. Renaming one of these fields therefore means
     * renaming both of its methods in the same pattern.
     */
    public String getnDeliveryAddress() {
        return nDeliveryAddress;
    }

    public String getnDeliveryTime() {
        return nDeliveryTime;
    }

    /**
     * Returns the OrderStatusType as stored, or null if it was never set. No status transition is
     * checked here.
     */
    public OrderStatusType getnOrdStatus() {
        return nOrdStatus;
    }

    public String getnPayTime() {
        return nPayTime;
    }

    /**
     * Payable amount, total fee and coupon fee are three independent text fields. Each is set on
     * its own, and none is computed from the others.
     */
    public String getnPayableAmount() {
        return nPayableAmount;
    }

    public String getnReceiveTime() {
        return nReceiveTime;
    }

    /**
     * Returns the ReceivingWayType as stored, or null when unset. The setter accepts any value,
     * including null.
     */
    public ReceivingWayType getnReceivingWay() {
        return nReceivingWay;
    }

    public String getnReturnReason() {
        return nReturnReason;
    }

    public String getnTotalFee() {
        return nTotalFee;
    }

    /**
     * Setters assign their argument directly, including null, and return nothing.
     */
    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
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

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setnDeliveryAddress(String nDeliveryAddress) {
        this.nDeliveryAddress = nDeliveryAddress;
    }

    public void setnDeliveryTime(String nDeliveryTime) {
        this.nDeliveryTime = nDeliveryTime;
    }

    public void setnOrdStatus(OrderStatusType nOrdStatus) {
        this.nOrdStatus = nOrdStatus;
    }

    public void setnPayTime(String nPayTime) {
        this.nPayTime = nPayTime;
    }

    public void setnPayableAmount(String nPayableAmount) {
        this.nPayableAmount = nPayableAmount;
    }

    public void setnReceiveTime(String nReceiveTime) {
        this.nReceiveTime = nReceiveTime;
    }

    public void setnReceivingWay(ReceivingWayType nReceivingWay) {
        this.nReceivingWay = nReceivingWay;
    }

    public void setnReturnReason(String nReturnReason) {
        this.nReturnReason = nReturnReason;
    }

    public void setnTotalFee(String nTotalFee) {
        this.nTotalFee = nTotalFee;
    }

    /**
     * Lists all seventeen fields in a fixed order that differs from the declaration order. String
     * fields are wrapped in single quotes and the two enums are not. For example, ordPreId "12"
     * with status unset renders as ordPreId='12' and nOrdStatus=null. A null string field prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "CrNormalOrderResult{" +
                "ordNormalTime='" + ordNormalTime + '\'' +
                ", ordPreId='" + ordPreId + '\'' +
                ", nTotalFee='" + nTotalFee + '\'' +
                ", nReceiveTime='" + nReceiveTime + '\'' +
                ", buyUserId='" + buyUserId + '\'' +
                ", nPayTime='" + nPayTime + '\'' +
                ", nPayableAmount='" + nPayableAmount + '\'' +
                ", nDeliveryAddress='" + nDeliveryAddress + '\'' +
                ", salesId='" + salesId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", nOrdStatus=" + nOrdStatus +
                ", nReceivingWay=" + nReceivingWay +
                ", nDeliveryTime='" + nDeliveryTime + '\'' +
                ", ordNormalId='" + ordNormalId + '\'' +
                ", nReturnReason='" + nReturnReason + '\'' +
                ", couponFee='" + couponFee + '\'' +
                ", ordNormalCode='" + ordNormalCode + '\'' +
                '}';
    }
}
