/*
 * Gathers what an order request carries: buyer, store, address, delivery mode and date, the goods
 * list, fees, remark, coupon and flash-sale ids. Fees and ids are kept as strings, so any sum or
 * id lookup has to parse them first. Two accessor pairs are aliases: entityId reads and writes
 * couponId, and nReceivingWay reads and writes nreceivingWay, so setting either name changes the
 * same field.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.ReceivingWayType;
import com.selterel.seefood.modle.present.output.GoodsResult;

import java.util.List;

@ApiModel
@Data
@ToString
public class CrNormalOrderParam extends ParamObject {
    @ApiModelProperty(dataType = "Long", notes = "用户id")
    private String buyUserId;
    @ApiModelProperty(dataType = "Long", notes = " 门店id")
    private String storeId;
    @ApiModelProperty(dataType = "Long", notes = "收货地址ID")
    private String addressId;
    @ApiModelProperty(dataType = "String", notes = "配送方式")
    private ReceivingWayType nreceivingWay;
    @ApiModelProperty(dataType = "String", notes = "配送日期")
    private String deliveryTime;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<GoodsResult> orderGoods;
    private String ndeliveryFee;
    private String nremark;
    /**
     * Starts as the text "0", so a request that never sets an order fee reads back "0" rather than
     * null, unlike every other field here.
     */
    private String norderFee = "0";
    private String couponId;
    private String couponFee;
    private String userId;
    private String flashsaleId;

    public String getAddressId() {
        return addressId;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Returns couponId, so entityId and couponId are always the same value.
     */
    public String getEntityId() {
        return couponId;
    }

    public String getFlashsaleId() {
        return flashsaleId;
    }

    public String getNdeliveryFee() {
        return ndeliveryFee;
    }

    public String getNorderFee() {
        return norderFee;
    }

    public ReceivingWayType getNreceivingWay() {
        return nreceivingWay;
    }

    public String getNremark() {
        return nremark;
    }

    public List<GoodsResult> getOrderGoods() {
        return orderGoods;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Second name for nreceivingWay that differs only in a capital letter; both getters return the
     * same field.
     */
    public ReceivingWayType getnReceivingWay() {
        return nreceivingWay;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Writes couponId, so calling this after setCouponId overwrites the coupon id, and the reverse
     * order does the same.
     */
    public void setEntityId(String entityId) {
        this.couponId = entityId;
    }

    public void setFlashsaleId(String flashsaleId) {
        this.flashsaleId = flashsaleId;
    }

    public void setNdeliveryFee(String ndeliveryFee) {
        this.ndeliveryFee = ndeliveryFee;
    }

    public void setNorderFee(String norderFee) {
        this.norderFee = norderFee;
    }

    public void setNreceivingWay(ReceivingWayType nreceivingWay) {
        this.nreceivingWay = nreceivingWay;
    }

    public void setNremark(String nremark) {
        this.nremark = nremark;
    }

    public void setOrderGoods(List<GoodsResult> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Writes the same field as setNreceivingWay, so whichever of the two runs last wins.
     */
    public void setnReceivingWay(ReceivingWayType nReceivingWay) {
        this.nreceivingWay = nReceivingWay;
    }

    /**
     * Includes only buyer, store, delivery mode, address, date and goods; fees, remark, coupon,
     * user and flash-sale ids never appear in the text. The enum prints through its own toString
     * inside quotes, and the goods print through List.toString.
     */
    @Override
    public String toString() {
        return "CrNormalOrderParam{" +
                "buyUserId='" + buyUserId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", nReceivingWay='" + nreceivingWay + '\'' +
                ", addressId='" + addressId + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", orderGoods=" + orderGoods +
                '}';
    }
}
