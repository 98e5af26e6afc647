/*
 * Describes one delivery address for a user: ids, the recipient's name, mobile and sex, the
 * address text and street detail, coordinates and a default flag. Each field is declared just
 * above its getter, and all setters are grouped after them. Every value, including ids and
 * coordinates, is held as a String, so no parsing or range checking happens in this class.
 * toString lists the fields in its own order for logging.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

@Data
@ApiModel
@ToString
public class AddressResult extends ParamObject {
    /**
     * The note describes a Long id, but it is carried as text and passed on unparsed.
     */
    @ApiModelProperty(dataType = "Long", notes = "地址ID")
    private String addressId;

    public String getAddressId() {
        return this.addressId;
    }

    /**
     * Per the note, this is the latitude, held as text; addressY below holds the longitude.
     */
    @ApiModelProperty(dataType = "Double", notes = "地址纬度")
    private String addressX;

    public String getAddressX() {
        return this.addressX;
    }

    /**
     * Per the note, the longitude, paired with addressX.
     */
    @ApiModelProperty(dataType = "Double", notes = "地址经度")
    private String addressY;

    public String getAddressY() {
        return this.addressY;
    }

    /**
     * Per the note, the address detail text; deliveryDetail and streetDetail are separate fields
     * without annotations.
     */
    @ApiModelProperty(dataType = "String", notes = "地址详情")
    private String deliveryAddress;
    private String deliveryDetail;

    public String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public String getDeliveryDetail() {
        return this.deliveryDetail;
    }

    @ApiModelProperty(dataType = "String", notes = "收货人电话")
    private String deliveryMobile;

    public String getDeliveryMobile() {
        return this.deliveryMobile;
    }

    @ApiModelProperty(dataType = "String", notes = "收货人姓名")
    private String deliveryName;

    public String getDeliveryName() {
        return this.deliveryName;
    }

    private String deliverySex;

    public String getDeliverySex() {
        return this.deliverySex;
    }

    /**
     * Per the note, whether this is the default address; it is kept as a String, so the exact
     * values for yes and no come from callers.
     */
    @ApiModelProperty(dataType = "String", notes = "是否默认")
    private String isDefault;

    public String getIsDefault() {
        return this.isDefault;
    }

    private String streetDetail;

    public String getStreetDetail() {
        return this.streetDetail;
    }

    @ApiModelProperty(dataType = "Long", notes = "用户ID")
    private String userId;

    public String getUserId() {
        return this.userId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressX(String addressX) {
        this.addressX = addressX;
    }

    public void setAddressY(String addressY) {
        this.addressY = addressY;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryDetail(String deliveryDetail) {
        this.deliveryDetail = deliveryDetail;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliverySex(String deliverySex) {
        this.deliverySex = deliverySex;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setStreetDetail(String streetDetail) {
        this.streetDetail = streetDetail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints deliverySex under the label sexType and leaves streetDetail out, so a log line never
     * shows the street detail.
     */
    public String toString() {
        return "AddressResult{addressId='" + this.addressId + '\'' + ", userId='" + this.userId + '\'' + ", deliveryName='" + this.deliveryName + '\'' + ", deliveryMobile='" + this.deliveryMobile + '\'' + ", deliveryAddress='" + this.deliveryAddress + '\'' + ", sexType='" + this.deliverySex + '\'' + ", deliveryDetail='" + this.deliveryDetail + '\'' + ", isDefault='" + this.isDefault + '\'' + ", addressX='" + this.addressX + '\'' + ", addressY='" + this.addressY + '\'' + '}';
    }
}
