/*
 * Holds a smaller order request: user, store, address, delivery mode and date, goods list and
 * delivery fee. Unlike the fuller order parameter, the delivery mode here is a plain String, so
 * any text is accepted and no enum check happens on set. Each accessor only reads or writes its
 * field, and nothing is validated.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.present.output.GoodsResult;

import java.util.List;

@ApiModel
@Data
@ToString
public class CrPickNormalOrderParam extends ParamObject {
    @ApiModelProperty(dataType = "Long", notes = "用户id")
    private String userId;
    @ApiModelProperty(dataType = "Long", notes = " 门店id")
    private String storeId;
    @ApiModelProperty(dataType = "Long", notes = "收货地址ID")
    private String addressId;
    /**
     * Free text, so values such as an enum constant name and other spellings are all stored as
     * sent.
     */
    @ApiModelProperty(dataType = "String", notes = "配送方式")
    private String nreceivingWay;
    @ApiModelProperty(dataType = "String", notes = "配送日期")
    private String deliveryTime;
    @ApiModelProperty(dataType = "java.util.List", notes = "配送日期")
    private List<GoodsResult> orderGoods;
    /**
     * Held as text although the annotation labels it Integer, so a value such as "5" must be
     * parsed before it enters any sum.
     */
    @ApiModelProperty(dataType = "Integer", notes = "配送费用")
    private String ndeliveryFee;

    public String getAddressId() {
        return addressId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getNdeliveryFee() {
        return ndeliveryFee;
    }

    public String getNreceivingWay() {
        return nreceivingWay;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this request's
     * goods.
     */
    public List<GoodsResult> getOrderGoods() {
        return orderGoods;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setNdeliveryFee(String ndeliveryFee) {
        this.ndeliveryFee = ndeliveryFee;
    }

    public void setNreceivingWay(String nreceivingWay) {
        this.nreceivingWay = nreceivingWay;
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
}
